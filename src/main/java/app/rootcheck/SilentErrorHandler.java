/*
 * An RxJava Consumer that ignores whatever it receives. Its private constructor leaves INSTANCE as
 * the only instance, so callers share that one object.
 */
package app.rootcheck;

import io.reactivex.functions.Consumer;

public final class SilentErrorHandler implements Consumer {
    public static final SilentErrorHandler INSTANCE = new SilentErrorHandler();

    @Override
    public final void accept(Object error) {
        // Errors are ignored
    }

    private SilentErrorHandler() {
    }
}
