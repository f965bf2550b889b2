/*
 * RxJava Consumer singleton that casts each error to Throwable and then ignores it; the private
 * constructor keeps INSTANCE the only instance.
 */
package app.onboarding;

import io.reactivex.functions.Consumer;

public final class DefaultErrorHandler implements Consumer {
    public static final DefaultErrorHandler INSTANCE = new DefaultErrorHandler();

    private DefaultErrorHandler() {
    }

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
    }
}
