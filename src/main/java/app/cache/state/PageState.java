package app.cache.state;

import app.cache.callback.Refreshable;

import androidx.databinding.ObservableField;

/**
 * Holds a title and subtitle; the constructor and setSubtitle compare by reference, so an equal
 * but distinct string still counts as a change.
 */
public class PageState {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public Refreshable listener;

    public PageState(final String title) {
        // Notify observers only when the value changes
        if (title != this.title.c) {
            this.title.c = title;
            this.title.notifyChange();
        }
    }

    /**
     * Same reference check as the constructor; passing the string already held skips the d() call.
     */
    public void setSubtitle(final String subtitle) {
        if (subtitle != this.subtitle.c) {
            this.subtitle.c = subtitle;
            this.subtitle.notifyChange();
        }
    }
}
