package app.cache.error;

import f.b.m.c_2;

public final class SilentErrorHandler implements c_2 {
    public static final SilentErrorHandler INSTANCE = new SilentErrorHandler();

    private SilentErrorHandler() {
    }

    @Override
    public final void a(Object error) {
        // Only casts; null passes, any non-Throwable argument throws ClassCastException.
        Throwable throwable = (Throwable) error;
    }
}
