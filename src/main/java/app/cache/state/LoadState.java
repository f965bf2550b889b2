package app.cache.state;

import app.cache.callback.Refreshable;

import androidx.databinding.ObservableField;

/**
 * The constructor only touches message; loading, listener and errorCode keep their defaults,
 * errorCode starting as null.
 */
public class LoadState {
    public final ObservableField<String> message = new ObservableField<>();
    public final ObservableField<Boolean> loading = new ObservableField<>();
    public Refreshable listener;
    public Integer errorCode;

    public LoadState(final String message) {
        // Notify observers only when the value changes
        this.message.set(message);
    }
}
