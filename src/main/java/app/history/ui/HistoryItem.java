package app.history.ui;

import c.k.m;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class HistoryItem {

    public final m<String> title = new m<>();
    public final m<String> time = new m<>();
    public final m<String> activityName = new m<>();
    public final m<String> cost = new m<>();
    public final m<String> subtitle = new m<>();
    public final m<String> detailsText = new m<>();
    public final m<String> quantity = new m<>();
    /**
     * Read by the adapter to pick the row icon; 1, 2, 3 and 5 have their own icons.
     */
    public final m<Integer> iconType = new m<>();

    public HistoryItem(String title, String activityName, String cost, String time, String detailsText, String quantity, Integer iconType) {
        this.title.a(title);
        this.activityName.a(activityName);
        this.cost.a(cost);
        // Keeps only hours and minutes on a 24-hour clock; no locale is set, unlike the Dutch date
        // headers.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm");
        this.time.a(org.joda.time.DateTime.parse(time).toString(formatter));
        this.detailsText.a(detailsText);
        this.quantity.a(quantity);
        this.iconType.a(iconType);
    }

}
