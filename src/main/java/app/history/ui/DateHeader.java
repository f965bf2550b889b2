/*
 * Formats a parseable date string as a Dutch long date for a history section header: day without
 * padding, full Dutch month name, four-digit year; DateTime.parse throws on text it cannot read.
 */
package app.history.ui;

import androidx.databinding.ObservableField;

import java.util.Locale;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateHeader {

    public final ObservableField<String> dateText = new ObservableField<>();

    public DateHeader(String date) {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("d MMMM yyyy").withLocale(new Locale("nl", "NL"));
        dateText.set(org.joda.time.DateTime.parse(date).toString(formatter));
    }
}
