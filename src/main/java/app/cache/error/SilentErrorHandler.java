/*
 * Singleton RxJava Consumer for errors that only casts the value to Throwable, so nothing is
 * logged, rethrown or reported.
 */
package app.cache.error;

import io.reactivex.functions.Consumer;

public final class SilentErrorHandler implements Consumer {
    public static final SilentErrorHandler INSTANCE = new SilentErrorHandler();

    private SilentErrorHandler() {
    }

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
    }
}
