/*
 * Singleton RxJava Consumer that swallows errors: accept casts the argument to Throwable and does
 * nothing with it afterwards.
 */
package app.cache.error;

import io.reactivex.functions.Consumer;

public final class SwallowingErrorHandler implements Consumer {
    public static final SwallowingErrorHandler INSTANCE = new SwallowingErrorHandler();

    private SwallowingErrorHandler() {
    }

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
    }
}
