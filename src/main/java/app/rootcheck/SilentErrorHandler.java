package app.rootcheck;

import f.b.m.c_2;

/**
 * Shared stateless instance. The private constructor keeps INSTANCE the only one.
 */
public final class SilentErrorHandler implements c_2 {
    public static final SilentErrorHandler INSTANCE = new SilentErrorHandler();

    @Override
    public final void a(Object error) {
        // Errors are ignored
    }

    private SilentErrorHandler() {
    }
}
