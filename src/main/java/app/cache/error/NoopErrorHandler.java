/*
 * RxJava Consumer singleton that casts each received error to Throwable and then ignores it. The
 * private constructor keeps INSTANCE the only instance.
 */
package app.cache.error;

import io.reactivex.functions.Consumer;

public final class NoopErrorHandler implements Consumer {
    public static final NoopErrorHandler INSTANCE = new NoopErrorHandler();

    private NoopErrorHandler() {
    }

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
    }
}
