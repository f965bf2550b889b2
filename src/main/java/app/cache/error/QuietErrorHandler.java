package app.cache.error;

import f.b.m.c_2;

public final class QuietErrorHandler implements c_2 {
    public static final QuietErrorHandler INSTANCE = new QuietErrorHandler();

    private QuietErrorHandler() {
    }

    @Override
    public final void a(Object error) {
        // Only casts; null passes, any non-Throwable argument throws ClassCastException.
        Throwable throwable = (Throwable) error;
    }
}
