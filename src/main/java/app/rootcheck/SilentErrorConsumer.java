package app.rootcheck;

import f.b.m.c_2;

/**
 * Shared stateless instance. The private constructor keeps INSTANCE the only one.
 */
public final class SilentErrorConsumer implements c_2 {
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    @Override
    public final void a(Object error) {
        // Errors are ignored
    }

    private SilentErrorConsumer() {
    }
}
