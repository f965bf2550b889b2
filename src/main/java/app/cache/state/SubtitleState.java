package app.cache.state;

import app.cache.callback.Refreshable;

import c.k.m;

/**
 * Compares title by reference, so an equal but distinct string still counts as a change.
 */
public class SubtitleState {
    public final m<String> title = new m<>();
    public final m<String> subtitle = new m<>();
    public Refreshable listener;

    public SubtitleState(final String title) {
        // Notify observers only when the value changes
        if (title != this.title.c) {
            this.title.c = title;
            this.title.d();
        }
    }
}
