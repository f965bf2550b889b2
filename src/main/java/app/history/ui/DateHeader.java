package app.history.ui;

import c.k.m;

import java.util.Locale;

import k.a.a.e0.a;
import k.a.a.e0.b;

public class DateHeader {

    public final m<String> dateText = new m<>();

    public DateHeader(String date) {
        // Day, full month name and year, with Dutch month names.
        b formatter = a.a("d MMMM yyyy").a(new Locale("nl", "NL"));
        dateText.a(k.a.a.b.a(date).a(formatter));
    }
}
