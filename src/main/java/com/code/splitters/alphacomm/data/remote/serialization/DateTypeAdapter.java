package com.code.splitters.alphacomm.data.remote.serialization;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import k.a.a.e0.h_2;
import k.a.a.n;

public class DateTypeAdapter extends TypeAdapter<n> {

    @Override
    public n read(JsonReader in) throws IOException {
        if (in != null) {
            // The value arrives as seconds since the epoch
            Date date = new java.util.Date(in.nextLong() * 1000);
            // Formats in the device's default time zone and drops the time of day. For example,
            // 86400 becomes 1970-01-02 under UTC.
            return n.a(new SimpleDateFormat("yyyy-MM-dd").format(date), h_2.f0);
        }
        return null;
    }

    @Override
    public void write(JsonWriter out, n value) throws IOException {
        String timestamp = value != null ? value.toString() : "";
        out.value(timestamp);
    }
}
