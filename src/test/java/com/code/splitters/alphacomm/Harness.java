package com.code.splitters.alphacomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.poovam.pinedittextfield.CirclePinField;

import app.repository.session.SharedPrefsSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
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

    /** A call of the server's API with the saved access token, as another client makes it (json may be null): its status. */
    public static int call(String method, String route, String json) throws IOException {
        String token = new SharedPrefsSession(RuntimeEnvironment.getApplication(), "alditalk_pref").getAccessToken();
        HttpURLConnection http = (HttpURLConnection) new URL(server().baseUrl() + route).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        return http.getResponseCode();
    }

    /** The page at this URL as the server serves it. */
    public static String page(String url) throws IOException {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** The URL the app opened in the browser: the next started activity, which must be a view intent. */
    public static String browsed(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /** Taps a tab of the bottom bar (R.id.navigation_home ...) and lets the screen settle. */
    public static void tab(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** The topmost shown view with this text; fails with the screen's texts if none shows. */
    public static View view(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            fail("no view shows \"" + text + "\" on: " + text(activity));
        }
        return view;
    }

    /** The topmost shown view of this type (the last one drawn); fails with the screen's texts if none shows. */
    public static <T extends View> T shown(Activity activity, Class<T> type) {
        T view = shown(activity.getWindow().getDecorView(), type);
        if (view == null) {
            fail("no " + type.getSimpleName() + " shows on: " + text(activity));
        }
        return view;
    }

    /** Types the digits into the shown PIN field, key by key. */
    public static void typePin(Activity activity, String pin) {
        CirclePinField field = shown(activity, CirclePinField.class);
        for (char key : pin.toCharArray()) {
            field.getText().append(key);
        }
        settle();
    }

    /**
     * A finger pulling the shown list down from its top. Robolectric draws no frames, so the spinner's
     * animation is drawn here frame by frame; its end starts the refresh, as on a device.
     */
    public static void pullToRefresh(Activity activity) {
        SwipeRefreshLayout layout = shown(activity, SwipeRefreshLayout.class);
        Canvas canvas = new Canvas(Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888));
        ShadowView.setUseRealViewAnimations(true);
        try {
            Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
            circle.setAccessible(true);
            Method drawChild = ViewGroup.class.getDeclaredMethod("drawChild", Canvas.class, View.class, long.class);
            drawChild.setAccessible(true);
            long t = SystemClock.uptimeMillis();
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
            for (int y = 80; y <= 650; y += 30) {
                layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 650, 0));
            for (int frame = 0; frame < 30; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                drawChild.invoke(layout, canvas, circle.get(layout), SystemClock.uptimeMillis());
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
        settle();
    }

    /** Whether a spinner (an indeterminate progress bar, not a steps bar) shows on the screen. */
    public static boolean spinning(Activity activity) {
        return spinning(activity.getWindow().getDecorView());
    }

    private static boolean spinning(View view) {
        if (view instanceof ProgressBar && ((ProgressBar) view).isIndeterminate() && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (spinning(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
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

    private static <T extends View> T shown(View view, Class<T> type) {
        if (!view.isShown()) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                T found = shown(group.getChildAt(i), type);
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
