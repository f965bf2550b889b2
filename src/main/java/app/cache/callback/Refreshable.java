/*
 * Callback interface with one no-argument refresh method that returns nothing.
 */
package app.cache.callback;

public interface Refreshable {
    void refresh();
}
