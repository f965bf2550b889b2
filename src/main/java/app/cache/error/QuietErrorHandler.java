/*
 * RxJava Consumer singleton: accept casts its argument to Throwable, and a non-Throwable argument
 * throws ClassCastException; nothing else happens.
 */
package app.cache.error;

import io.reactivex.functions.Consumer;

public final class QuietErrorHandler implements Consumer {
    public static final QuietErrorHandler INSTANCE = new QuietErrorHandler();

    private QuietErrorHandler() {
    }

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
    }
}
