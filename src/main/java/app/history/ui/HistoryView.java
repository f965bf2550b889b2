/*
 * Empty navigator contract that HistoryViewModel takes as its navigator type.
 */
package app.history.ui;

public interface HistoryView {

}
