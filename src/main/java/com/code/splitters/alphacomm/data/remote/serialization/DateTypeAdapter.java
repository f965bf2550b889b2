/*
 * Converts between a JSON number of seconds since the epoch and a Joda LocalDate. Fields opt in
 * through @JsonAdapter, as the recurring date does.
 */
package com.code.splitters.alphacomm.data.remote.serialization;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.format.ISODateTimeFormat;
import org.joda.time.LocalDate;

public class DateTypeAdapter extends TypeAdapter<LocalDate> {

    @Override
    public LocalDate read(JsonReader in) throws IOException {
        if (in != null) {
            // The value arrives as seconds since the epoch
            Date date = new java.util.Date(in.nextLong() * 1000);
            // The instant is formatted as yyyy-MM-dd in the device's default time zone and then
            // parsed back, so the day depends on that zone and the time of day is dropped. For
            // example, 90 seconds becomes 90000 ms, which is reduced to the calendar day
            // containing that instant.
            return LocalDate.parse(new SimpleDateFormat("yyyy-MM-dd").format(date), ISODateTimeFormat.localDateParser());
        }
        return null;
    }

    @Override
    public void write(JsonWriter out, LocalDate value) throws IOException {
        // Writes the year-month-day text of the date, or an empty string for null, rather than a
        // number of seconds.
        String timestamp = value != null ? value.toString() : "";
        out.value(timestamp);
    }
}
