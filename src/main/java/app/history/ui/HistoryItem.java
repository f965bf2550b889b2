/*
 * Bindable model for one history entry, holding its texts, icon type and time in observable fields
 * for the item layout. The time string is parsed and cut to hours and minutes, e.g. a value at
 * half past two in the afternoon shows as 14:30.
 */
package app.history.ui;

import androidx.databinding.ObservableField;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class HistoryItem {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> activityName = new ObservableField<>();
    public final ObservableField<String> cost = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> detailsText = new ObservableField<>();
    public final ObservableField<String> quantity = new ObservableField<>();
    public final ObservableField<Integer> iconType = new ObservableField<>();

    public HistoryItem(String title, String activityName, String cost, String time, String detailsText, String quantity, Integer iconType) {
        this.title.set(title);
        this.activityName.set(activityName);
        this.cost.set(cost);
        DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm");
        // DateTime.parse keeps the offset written in the string, so the hour shown is local to
        // that offset; unreadable text throws.
        this.time.set(org.joda.time.DateTime.parse(time).toString(formatter));
        this.detailsText.set(detailsText);
        this.quantity.set(quantity);
        this.iconType.set(iconType);
    }

}
