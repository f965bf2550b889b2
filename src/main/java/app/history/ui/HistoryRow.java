/*
 * One history list row; viewType tells which of item, dateHeader or summary is set.
 */
package app.history.ui;

public class HistoryRow {

    public int viewType;
    public HistoryItem item;
    public DateHeader dateHeader;
    public HistorySummary summary;

}
