package app.history.ui;

import c.k.m;

import java.util.Locale;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateHeader {

    public final m<String> dateText = new m<>();

    public DateHeader(String date) {
        // Day, full month name and year, with Dutch month names.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("d MMMM yyyy").withLocale(new Locale("nl", "NL"));
        dateText.a(org.joda.time.DateTime.parse(date).toString(formatter));
    }
}
