package app.cache.state;

import app.cache.callback.Refreshable;

import c.k.m;

/**
 * The constructor only touches message; loading, listener and errorCode keep their defaults,
 * errorCode starting as null.
 */
public class LoadState {
    public final m<String> message = new m<>();
    public final m<Boolean> loading = new m<>();
    public Refreshable listener;
    public Integer errorCode;

    public LoadState(final String message) {
        // Notify observers only when the value changes
        if (message != this.message.c) {
            this.message.c = message;
            this.message.d();
        }
    }
}
