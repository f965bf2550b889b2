package com.code.splitters.alphacomm;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (not a test): runs the app under Robolectric against the server replacement
 * and prints what the screen shows. -Dscreen.start=splash (the launcher), onboarding, or main
 * (MainActivity with a saved session, behind the splash gate); the argument is main's tab: home,
 * bundles, topups, history or settings. Robolectric's sandbox is built by its JUnit runner, so
 * the screen is drawn by {@link ScreenDumpRun}.
 */
public final class ScreenDump {
    public static void main(String[] args) {
        System.setProperty("screen.tab", args.length > 0 ? args[0] : "home");
        Result result = new JUnitCore().run(ScreenDumpRun.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
