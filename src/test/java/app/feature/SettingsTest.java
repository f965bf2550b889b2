package app.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.code.splitters.alphacomm.Harness;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.code.splitters.alphacomm.ui.onboarding.OnboardingActivity;
import com.medion.alditalknl.R;
import com.poovam.pinedittextfield.CirclePinField;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import app.repository.session.SharedPrefsSession;
import server.BackendServer;

/** The settings tab (J22–J29) in MainActivity against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SettingsTest {

    private static final String NEW_PIN = "48213";

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Harness.server();
    }

    private static MainActivity openSettings() throws IOException {
        MainActivity main = Harness.startMain(10);
        settingsTab(main);
        return main;
    }

    private static void settingsTab(MainActivity main) {
        main.findViewById(R.id.navigation_settings).performClick();
        Harness.settle();
    }

    private static boolean shows(MainActivity main, String text) {
        return Harness.text(main).contains(text);
    }

    /** Types the digits into the shown PIN field, key by key. */
    private static void typePin(MainActivity main, String pin) {
        CirclePinField field = pinField(main.getWindow().getDecorView());
        assertNotNull(Harness.text(main), field);
        for (char key : pin.toCharArray()) {
            field.getText().append(key);
        }
        Harness.settle();
    }

    private static CirclePinField pinField(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof CirclePinField) {
            return (CirclePinField) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                CirclePinField found = pinField(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Pulls the settings screen down as a finger does. */
    private static void pullToRefresh(MainActivity main) {
        View list = main.findViewById(R.id.profileTitle).getRootView();
        View swipe = findSwipe(main.getWindow().getDecorView());
        long now = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 100, 0));
        for (int y = 120; y <= 1200; y += 60) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 1300, MotionEvent.ACTION_UP, 200, 1200, 0));
        Harness.settle();
    }

    private static View findSwipe(View view) {
        if (view instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findSwipe(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void explore() throws IOException {
        MainActivity main = openSettings();
        System.out.println("SETTINGS: " + Harness.text(main));
        Harness.click(main, "Automatische incasso");
        System.out.println("VERIFY: " + Harness.text(main));
        Harness.click(main, "iDEAL");
        System.out.println("SEPA: " + Harness.text(main));
        Harness.pressOk();
        System.out.println("DETAILS: " + Harness.text(main));
        Harness.click(main, "ING");
        Intent browser = shadowOf(main).getNextStartedActivity();
        System.out.println("BROWSER: " + (browser == null ? null : browser.getData()));
        System.out.println("AFTER: " + Harness.text(main));
        settingsTab(main);
        System.out.println("UNPAID: " + Harness.text(main));
        System.out.println("CONFIRM: " + server.confirmLatestPayment(Harness.MSISDN));
        View sw = findSwipe(main.getWindow().getDecorView());
        System.out.println("SWIPE: " + sw + " h=" + sw.getHeight() + " w=" + sw.getWidth());
        pullToRefresh(main);
        System.out.println("REFRESHING: " + ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) sw).isRefreshing());
        System.out.println("REFRESHED: " + Harness.text(main));
        settingsTab(main);
        System.out.println("RETAB: " + Harness.text(main));
        Harness.click(main, "Automatische incasso");
        System.out.println("VERIFY2: " + Harness.text(main));
        Harness.click(main, "Uitzetten");
        System.out.println("CONFIRMOFF: " + Harness.text(main));
        Harness.pressOk();
        System.out.println("OFF: " + Harness.text(main));
    }

    @org.junit.Ignore @Test
    public void explorePin() throws IOException {
        MainActivity main = openSettings();
        Harness.click(main, "Pincode wijzigen");
        System.out.println("PIN1: " + Harness.text(main));
        typePin(main, Harness.PIN);
        System.out.println("PIN2: " + Harness.text(main));
        typePin(main, "12345");
        System.out.println("WEAK: " + Harness.text(main));
        Harness.pressOk();
        typePin(main, NEW_PIN);
        System.out.println("REPEAT: " + Harness.text(main));
        typePin(main, "48214");
        System.out.println("MISMATCH: " + Harness.text(main));
        Harness.pressOk();
        typePin(main, NEW_PIN);
        System.out.println("DONE: " + Harness.text(main));
        Harness.pressOk();
        System.out.println("BACK: " + Harness.text(main));
    }

    @org.junit.Ignore @Test
    public void exploreForgot() throws IOException {
        MainActivity main = openSettings();
        Harness.click(main, "Pincode vergeten");
        System.out.println("F1: " + Harness.text(main));
        typePin(main, NEW_PIN);
        typePin(main, NEW_PIN);
        System.out.println("F2: " + Harness.text(main));
        Harness.click(main, "iDEAL");
        System.out.println("F3: " + Harness.text(main));
        Harness.click(main, "ING");
        Intent browser = shadowOf(main).getNextStartedActivity();
        System.out.println("BROWSER: " + (browser == null ? null : browser.getData()));
        System.out.println("F4: " + Harness.text(main));
    }

    @org.junit.Ignore @Test
    public void exploreTariff() throws IOException {
        MainActivity main = openSettings();
        Harness.click(main, "Wijzigen");
        System.out.println("T1: " + Harness.text(main));
        Harness.click(main, "Voordeel");
        System.out.println("T2: " + Harness.text(main));
        shadowOf(main).clickMenuItem(R.id.next);
        Harness.settle();
        System.out.println("T3: " + Harness.text(main));
        Harness.click(main, "Veelgestelde vragen");
        Intent faq = shadowOf(main).getNextStartedActivity();
        System.out.println("FAQ: " + (faq == null ? null : faq.getData()));
        Harness.click(main, "Klantenservice");
        Intent help = shadowOf(main).getNextStartedActivity();
        System.out.println("HELP: " + (help == null ? null : help.getData()));
        Harness.click(main, "Uitloggen");
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("LOGOUT: " + (next == null ? null : next.getComponent()) + " finishing " + main.isFinishing());
        SharedPrefsSession session = new SharedPrefsSession(RuntimeEnvironment.getApplication(), "alditalk_pref");
        System.out.println("SESSION: [" + session.getAccessToken() + "][" + session.getRefreshToken() + "][" + session.getMobileNumber() + "]");
    }
}
