/*
 * A stateless RxJava Consumer that discards every value passed to it. It is shared through the
 * single INSTANCE, since the private constructor blocks other instances.
 */
package app.rootcheck;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumer implements Consumer {
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    @Override
    public final void accept(Object error) {
        // Errors are ignored
    }

    private SilentErrorConsumer() {
    }
}
