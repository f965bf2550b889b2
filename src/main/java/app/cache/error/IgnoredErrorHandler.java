/*
 * RxJava Consumer singleton whose accept casts the argument to Throwable and does nothing else, so
 * the error is dropped.
 */
package app.cache.error;

import io.reactivex.functions.Consumer;

public final class IgnoredErrorHandler implements Consumer {
    public static final IgnoredErrorHandler INSTANCE = new IgnoredErrorHandler();

    private IgnoredErrorHandler() {
    }

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
    }
}
