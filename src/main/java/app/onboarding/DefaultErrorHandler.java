package app.onboarding;

import f.b.m.c_2;

public final class DefaultErrorHandler implements c_2 {
    public static final DefaultErrorHandler INSTANCE = new DefaultErrorHandler();

    private DefaultErrorHandler() {
    }

    @Override
    public final void a(Object error) {
        // Only casts, so errors routed here reach neither the navigator nor the user.
        Throwable throwable = (Throwable) error;
    }
}
