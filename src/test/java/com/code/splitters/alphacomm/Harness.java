package com.code.splitters.alphacomm;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.code.splitters.alphacomm.ui.main.MainActivity;

import app.repository.session.SharedPrefsSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Runs the app under Robolectric against the server replacement: one server per sandbox, a saved
 * session (the app's own SharedPrefsSession), waiting for the screen to settle and reading it.
 */
public final class Harness {

    public static final String MSISDN = "31612345678";
    public static final String PIN = "27491";

    private static BackendServer server;

    private Harness() {
    }

    /**
     * The server replacement on a free port, with the app's base URL pointed at it. Call it before
     * the application is created (a test class's @BeforeClass): the app reads the URL then.
     */
    public static BackendServer server() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("alphacomm.base.url", server.baseUrl());
        return server;
    }

    /** A subscriber with PIN and balance, its tokens saved as the app saves a session. */
    public static void signedIn(double balance) throws IOException {
        BackendServer.Tokens tokens = server().createSubscriber(MSISDN, PIN, balance);
        SharedPrefsSession session = new SharedPrefsSession(RuntimeEnvironment.getApplication(), "alditalk_pref");
        session.setAccessToken(tokens.accessToken);
        session.setRefreshToken(tokens.refreshToken);
        session.setMobileNumber(MSISDN);
    }

    /** MainActivity started directly (behind the splash gate) for a signed-in subscriber. */
    public static MainActivity startMain(double balance) throws IOException {
        signedIn(balance);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper (its clock too: frames, delayed posts) while the io threads answer, about 0.6 s. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            step();
            sleep(30);
        }
        step();
    }

    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            step();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(20);
        }
        fail("timed out");
    }

    /** What the screen shows: the texts of the shown views, the topmost dialog's too. */
    public static String text(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = dialog();
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return String.join(" | ", texts);
    }

    /** The latest dialog while it shows, else null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Presses a button of the showing alert dialog (DialogInterface.BUTTON_POSITIVE ...). */
    public static void press(int which) {
        ((AlertDialog) dialog()).getButton(which).performClick();
        settle();
    }

    public static void pressOk() {
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Clicks the shown view with this text, or its nearest clickable parent. */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null && dialog() != null) {
            view = find(dialog().getWindow().getDecorView(), text);
        }
        if (view == null) {
            fail("no view shows \"" + text + "\" on: " + text(activity));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
