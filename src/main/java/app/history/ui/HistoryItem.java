package app.history.ui;

import c.k.m;

import k.a.a.e0.a;
import k.a.a.e0.b;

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

    public HistoryItem(String title, String activityName, String cost, String time, String detailsText, String quantity, int iconType) {
        this.title.a(title);
        this.activityName.a(activityName);
        this.cost.a(cost);
        // Keeps only hours and minutes on a 24-hour clock; no locale is set, unlike the Dutch date
        // headers.
        b formatter = a.a("HH:mm");
        this.time.a(k.a.a.b.a(time).a(formatter));
        this.detailsText.a(detailsText);
        this.quantity.a(quantity);
        this.iconType.a(iconType);
    }

}
