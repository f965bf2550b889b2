package app.cache.state;

import app.cache.callback.Refreshable;

import androidx.databinding.ObservableField;

/**
 * A selectable row: its text, whether it is the selected one, its click listener and its id. The
 * constructor only touches message; selected, listener and id keep their defaults, id starting as
 * null.
 */
public class LoadState {
    public final ObservableField<String> message = new ObservableField<>();
    public final ObservableField<Boolean> selected = new ObservableField<>();
    public Refreshable listener;
    public Integer id;

    public LoadState(final String message) {
        // Notify observers only when the value changes
        this.message.set(message);
    }
}
