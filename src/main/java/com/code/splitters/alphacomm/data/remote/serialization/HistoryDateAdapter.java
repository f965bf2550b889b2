/*
 * Converts a JSON number of seconds since the epoch into a Joda DateTime that keeps the full
 * instant, and writes a DateTime back out as text.
 */
package com.code.splitters.alphacomm.data.remote.serialization;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

import org.joda.time.DateTime;

public class HistoryDateAdapter extends TypeAdapter<DateTime> {

    @Override
    public DateTime read(JsonReader in) throws IOException {
        if (in != null) {
            // The value arrives as seconds since the epoch
            Date date = new java.util.Date(in.nextLong() * 1000);
            // Only the millisecond value is carried over, and the DateTime takes the default time
            // zone. For example, 1500 seconds becomes 1500000 ms.
            return new DateTime(date.getTime());
        }
        return null;
    }

    @Override
    public void write(JsonWriter out, DateTime value) throws IOException {
        // The output is DateTime.toString(), an ISO date-time with its offset, or an empty string
        // for null.
        String timestamp = value != null ? value.toString() : "";
        out.value(timestamp);
    }
}
