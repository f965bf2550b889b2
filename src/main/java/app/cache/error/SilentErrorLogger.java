/*
 * RxJava Consumer singleton: accept casts the incoming error to Throwable and takes no further
 * action, so nothing is logged.
 */
package app.cache.error;

import io.reactivex.functions.Consumer;

public final class SilentErrorLogger implements Consumer {
    public static final SilentErrorLogger INSTANCE = new SilentErrorLogger();

    private SilentErrorLogger() {
    }

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
    }
}
