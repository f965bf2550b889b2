package app.cache.error;

import f.b.m.c_2;

public final class SilentErrorLogger implements c_2 {
    public static final SilentErrorLogger INSTANCE = new SilentErrorLogger();

    private SilentErrorLogger() {
    }

    @Override
    public final void a(Object error) {
        // Only casts; null passes, any non-Throwable argument throws ClassCastException.
        Throwable throwable = (Throwable) error;
    }
}
