package app.cache.error;

import f.b.m.c_2;

public final class SwallowingErrorHandler implements c_2 {
    public static final SwallowingErrorHandler INSTANCE = new SwallowingErrorHandler();

    private SwallowingErrorHandler() {
    }

    @Override
    public final void a(Object error) {
        // Only casts; null passes, any non-Throwable argument throws ClassCastException.
        Throwable throwable = (Throwable) error;
    }
}
