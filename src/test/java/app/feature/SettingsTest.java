package app.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.code.splitters.alphacomm.Harness;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.code.splitters.alphacomm.ui.onboarding.OnboardingActivity;
import com.medion.alditalknl.R;
import com.poovam.pinedittextfield.CirclePinField;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Field;

import app.feature.pin.view.SettingsFragment;
import app.repository.session.SharedPrefsSession;
import server.BackendServer;

/** The settings tab (J22–J29) in MainActivity against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SettingsTest {

    private static final String NEW_PIN = "48213";
    private static final String ENTER_NEW_PIN = "Kies een nieuwe pincode van 5 cijfers";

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

    /** Waits (up to about 30 s) until the screen shows text. */
    private static void await(MainActivity main, String text) {
        for (int i = 0; i < 50 && !shows(main, text); i++) {
            Harness.settle();
        }
        assertTrue(Harness.text(main), shows(main, text));
    }

    private static void clickWhenShown(MainActivity main, String text) {
        await(main, text);
        Harness.click(main, text);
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
        if (view instanceof CirclePinField && view.isShown()) {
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

    /** Whether the server takes pin as the current PIN when the user starts a PIN change. */
    private static boolean pinPasses(MainActivity main, String pin) {
        settingsTab(main);
        Harness.click(main, "Pincode wijzigen");
        typePin(main, pin);
        Harness.waitFor(() -> Harness.dialog() != null || shows(main, ENTER_NEW_PIN));
        boolean passed = shows(main, ENTER_NEW_PIN);
        if (Harness.dialog() != null) {
            Harness.pressOk();
        }
        return passed;
    }

    /**
     * A pull to refresh: the settings screen's refresh listener, called as SwipeRefreshLayout calls
     * it when a pull ends (from its spinner animation, which Robolectric does not draw).
     */
    private static void pullToRefresh(MainActivity main) throws ReflectiveOperationException {
        SwipeRefreshLayout swipe = ((SettingsFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer)).settingsBinding.swipeRefresh;
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        Harness.settle();
    }

    @Test
    public void accountRowsShowTheNumberTariffPaymentMethodAndVersion() throws IOException {
        MainActivity main = openSettings();
        await(main, "Mobiel nummer | 0612345678 | Tarief | Basis | Wijzigen");
        await(main, "Automatische incasso | Uit");
        await(main, "Versie 2.0.13");
    }

    @Test
    public void aPaymentMethodIsStoredOnceConfirmedAndTurningItOffShowsOff() throws Exception {
        MainActivity main = openSettings();
        Harness.click(main, "Automatische incasso");
        assertFalse("only methods for recurring payment", shows(main, "PayPal"));
        clickWhenShown(main, "iDEAL");
        Harness.pressOk();
        clickWhenShown(main, "ING");
        Harness.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("http://127.0.0.1:"));

        settingsTab(main);
        await(main, "Automatische incasso | Uit");
        assertNotNull(server.confirmLatestPayment(Harness.MSISDN));
        pullToRefresh(main);
        await(main, "Automatische incasso | iDEAL");

        Harness.click(main, "Automatische incasso");
        clickWhenShown(main, "Uitzetten");
        Harness.pressOk();
        await(main, "Automatische incasso | Uit");
    }

    @Test
    public void aChangedPinPassesALaterCheckAndAWeakOrMismatchedOneIsRefused() throws IOException {
        MainActivity main = openSettings();
        Harness.click(main, "Pincode wijzigen");
        typePin(main, Harness.PIN);
        await(main, ENTER_NEW_PIN);
        typePin(main, "12345");
        await(main, "Deze pincode is te makkelijk te raden.");
        Harness.pressOk();
        typePin(main, NEW_PIN);
        typePin(main, "48214");
        await(main, "De pincodes komen niet overeen");
        Harness.pressOk();
        typePin(main, NEW_PIN);
        await(main, "Je pincode is gewijzigd.");
        Harness.pressOk();
        await(main, "Instellingen | Home");

        assertFalse(pinPasses(main, Harness.PIN));
        assertTrue(pinPasses(main, NEW_PIN));
    }

    @Test
    public void aForgottenPinIsReplacedOnceTheVerificationPaymentIsConfirmed() throws IOException {
        MainActivity main = openSettings();
        Harness.click(main, "Pincode vergeten");
        typePin(main, NEW_PIN);
        typePin(main, NEW_PIN);
        await(main, "Bevestig met een betaling dat dit nummer van jou is.");
        clickWhenShown(main, "iDEAL");
        clickWhenShown(main, "ING");
        Harness.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());

        assertFalse("unpaid", pinPasses(main, NEW_PIN));
        assertNotNull(server.confirmLatestPayment(Harness.MSISDN));
        assertTrue(pinPasses(main, NEW_PIN));
    }

    @Test
    public void aChangedTariffShowsOnSettings() throws IOException {
        MainActivity main = openSettings();
        Harness.click(main, "Wijzigen");
        await(main, "Huidig tarief | Basis");
        clickWhenShown(main, "Voordeel");
        String details = Harness.text(main);
        assertTrue(details, details.contains("Huidig tarief | Basis | Starttarief | € 0,00 | Per minuut | € 0,15"));
        assertTrue(details, details.contains("Nieuw tarief | Voordeel | Starttarief | € 0,05 | Per minuut | € 0,10"));
        shadowOf(main).clickMenuItem(R.id.next);
        await(main, "Tarief | Voordeel | Wijzigen");
    }

    @Test
    public void faqAndHelpOpenTheirPagesInTheBrowser() throws IOException {
        MainActivity main = openSettings();
        Harness.click(main, "Veelgestelde vragen");
        Intent faq = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        assertEquals("https://www.provider.example/services/faq/", faq.getDataString());
        Harness.click(main, "Klantenservice");
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("https://www.provider.example/services/hulp-service/", help.getDataString());
    }

    @Test
    public void logOutEndsOnOnboardingWithTheSessionCleared() throws IOException {
        MainActivity main = openSettings();
        Harness.click(main, "Uitloggen");
        assertTrue(main.isFinishing());
        SharedPrefsSession session = new SharedPrefsSession(RuntimeEnvironment.getApplication(), "alditalk_pref");
        assertEquals("", session.getAccessToken());
        assertEquals("", session.getRefreshToken());
        assertEquals("", session.getMobileNumber());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        Harness.settle();
        assertTrue(Harness.text(onboarding), Harness.text(onboarding).contains("Mobiel nummer"));
    }
}
