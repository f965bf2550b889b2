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
        this.title.set(title);
    }

    /**
     * Same reference check as the constructor; passing the string already held notifies no one.
     */
    public void setSubtitle(final String subtitle) {
        this.subtitle.set(subtitle);
    }
}
