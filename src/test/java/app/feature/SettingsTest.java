/*
 * Drives the settings tab of a started MainActivity through the Harness helpers and checks its
 * visible text, browser launches and stored session against one BackendServer that every test in
 * the class shares. Each test opens the tab itself. Tests that make a server route fail reset it
 * in a finally block, so later tests see normal answers. The PIN tests rely on pinPasses, which
 * reopens the PIN change flow and reports whether the server accepted the PIN typed. This lets a
 * test check a PIN both before and after the change or payment it makes.
 */
package app.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.code.splitters.alphacomm.Harness;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.code.splitters.alphacomm.ui.onboarding.OnboardingActivity;
import com.medion.alditalknl.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;

import app.repository.session.SharedPrefsSession;
import server.BackendServer;

/** The settings tab in MainActivity against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SettingsTest {

    /**
     * The new PIN used by the change and forgotten-PIN tests; it differs from "48214", which the
     * mismatch step types as a wrong confirmation.
     */
    private static final String NEW_PIN = "48213";
    /**
     * Prompt shown only once the current PIN is accepted, so seeing it is how the tests tell that
     * the server took the PIN.
     */
    private static final String ENTER_NEW_PIN = "Kies een nieuwe pincode van 5 cijfers";

    /**
     * Started once before all tests and kept static, so subscribers and payments created by one
     * test remain on the same server for the next.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Harness.server();
    }

    /**
     * Every test begins on the same screen: a main activity from Harness.startMain, switched to
     * the settings tab.
     */
    private static MainActivity openSettings() throws IOException {
        MainActivity main = Harness.startMain(10);
        Harness.tab(main, R.id.navigation_settings);
        return main;
    }

    /**
     * Checks the whole joined screen text for a substring, so a phrase spanning several views
     * joined by " | " can be matched in one call.
     */
    private static boolean shows(MainActivity main, String text) {
        return Harness.text(main).contains(text);
    }

    /** Waits (up to about 30 s) until the screen shows text. */
    private static void await(MainActivity main, String text) {
        // Stops as soon as the text shows, so a fast screen costs no extra settle rounds; after 50
        // rounds the assertion below fails with the screen text as its message.
        for (int i = 0; i < 50 && !shows(main, text); i++) {
            Harness.settle();
        }
        assertTrue(Harness.text(main), shows(main, text));
    }

    private static void clickWhenShown(MainActivity main, String text) {
        await(main, text);
        Harness.click(main, text);
    }

    /** Whether the server takes pin as the current PIN when the user starts a PIN change. */
    private static boolean pinPasses(MainActivity main, String pin) {
        // The tab is opened again on each call, so pinPasses can run right after a previous call
        // that left the flow on another screen.
        Harness.tab(main, R.id.navigation_settings);
        Harness.click(main, "Pincode wijzigen");
        Harness.typePin(main, pin);
        // Either outcome ends the wait: a dialog means the PIN was refused, the new-PIN prompt
        // means it was taken.
        Harness.waitFor(() -> Harness.dialog() != null || shows(main, ENTER_NEW_PIN));
        boolean passed = shows(main, ENTER_NEW_PIN);
        // A refusal dialog is dismissed so that the next call or assertion does not find it still
        // open.
        if (Harness.dialog() != null) {
            Harness.pressOk();
        }
        return passed;
    }

    @Test
    public void accountRowsShowTheNumberTariffPaymentMethodAndVersion() throws IOException {
        MainActivity main = openSettings();
        // Each await matches consecutive view texts joined by " | ", so a label and its value must
        // appear side by side in this order.
        await(main, "Mobiel nummer | 0612345678 | Tarief | Basis | Wijzigen");
        await(main, "Automatische incasso | Uit");
        await(main, "Versie 2.0.13");
    }

    @Test
    public void aPaymentMethodIsStoredOnceConfirmedAndTurningItOffShowsOff() throws IOException {
        MainActivity main = openSettings();
        Harness.click(main, "Automatische incasso");
        assertFalse("only methods for recurring payment", shows(main, "PayPal"));
        clickWhenShown(main, "iDEAL");
        Harness.pressOk();
        clickWhenShown(main, "ING");
        // Choosing the bank starts an activity for the payment page; the test waits until it is
        // queued before reading its URL.
        Harness.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        String url = Harness.browsed(main);
        // The payment page must point at the local server rather than at a public address.
        assertTrue(url, url.startsWith("http://127.0.0.1:"));

        Harness.tab(main, R.id.navigation_settings);
        // Before the server confirms the payment the row still reads Uit, so a method counts only
        // once it is confirmed.
        await(main, "Automatische incasso | Uit");
        assertNotNull(server.confirmLatestPayment(Harness.MSISDN));
        // The screen does not learn of the confirmation by itself; the pull to refresh fetches the
        // stored method again.
        Harness.pullToRefresh(main);
        await(main, "Automatische incasso | iDEAL");

        Harness.click(main, "Automatische incasso");
        // Turning the method off asks for confirmation, pressed with OK, after which the row falls
        // back to Uit.
        clickWhenShown(main, "Uitzetten");
        Harness.pressOk();
        await(main, "Automatische incasso | Uit");
    }

    @Test
    public void aChangedPinPassesALaterCheckAndAWeakOrMismatchedOneIsRefused() throws IOException {
        MainActivity main = openSettings();
        Harness.click(main, "Pincode wijzigen");
        Harness.typePin(main, Harness.PIN);
        await(main, ENTER_NEW_PIN);
        // A five-digit PIN that the app refuses as too easy to guess; after OK the flow stays at
        // the new-PIN step.
        Harness.typePin(main, "12345");
        await(main, "Deze pincode is te makkelijk te raden.");
        Harness.pressOk();
        Harness.typePin(main, NEW_PIN);
        // The confirmation differs from NEW_PIN only in its last digit, which leads to the
        // mismatch message.
        Harness.typePin(main, "48214");
        await(main, "De pincodes komen niet overeen");
        Harness.pressOk();
        // After the mismatch only the confirmation is asked again, so one more entry of NEW_PIN
        // completes the change.
        Harness.typePin(main, NEW_PIN);
        await(main, "Je pincode is gewijzigd.");
        Harness.pressOk();
        // OK on the success dialog returns to the settings screen, whose text includes the tab
        // labels.
        await(main, "Instellingen | Home");

        // The old PIN must now be refused and the new one taken.
        assertFalse(pinPasses(main, Harness.PIN));
        assertTrue(pinPasses(main, NEW_PIN));
    }

    @Test
    public void thePinChangeGoesOnAfterTheScreenIsRecreated() throws IOException {
        Harness.signedIn(10);
        // Built through an ActivityController because only the controller can recreate the
        // activity mid-flow; c.get() is called after recreate to reach the new instance.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Harness.settle();
        Harness.tab(c.get(), R.id.navigation_settings);
        Harness.click(c.get(), "Pincode wijzigen");
        // The activity is recreated after the PIN screen opens and before any digits are typed, so
        // the flow must carry on in the new activity.
        c.recreate();
        Harness.settle();
        Harness.typePin(c.get(), Harness.PIN);
        await(c.get(), ENTER_NEW_PIN);
    }

    @Test
    public void aRefusedNewPinHidesTheProgressOnceAnswered() throws IOException {
        MainActivity main = openSettings();
        Harness.click(main, "Pincode wijzigen");
        Harness.typePin(main, Harness.PIN);
        await(main, ENTER_NEW_PIN);
        // From here the server answers the new-PIN check with 500, so the confirmation ends in an
        // error dialog instead of success.
        server.fail("POST pin/validate", 500);
        try {
            Harness.typePin(main, NEW_PIN);
            Harness.typePin(main, NEW_PIN);
            Harness.waitFor(() -> Harness.dialog() != null);
            Harness.pressOk();
            // After the dialog is dismissed, no progress indicator may remain spinning.
            assertFalse(Harness.spinning(main));
        } finally {
            // Passing null clears the failure for this route, restoring normal answers for later
            // tests.
            server.fail("POST pin/validate", null);
        }
    }

    @Test
    public void aForgottenPinIsReplacedOnceTheVerificationPaymentIsConfirmed() throws IOException {
        MainActivity main = openSettings();
        Harness.click(main, "Pincode vergeten");
        // The forgotten-PIN flow asks for the new PIN and its confirmation first, then for a
        // verification payment.
        Harness.typePin(main, NEW_PIN);
        Harness.typePin(main, NEW_PIN);
        await(main, "Bevestig met een betaling dat dit nummer van jou is.");
        clickWhenShown(main, "iDEAL");
        clickWhenShown(main, "ING");
        Harness.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The returned URL is not checked here; only the launch of the payment page matters.
        Harness.browsed(main);

        // Until the payment is confirmed, the new PIN must not be accepted as the current one.
        assertFalse("unpaid", pinPasses(main, NEW_PIN));
        assertNotNull(server.confirmLatestPayment(Harness.MSISDN));
        assertTrue(pinPasses(main, NEW_PIN));
    }

    @Test
    public void aChangedTariffShowsOnSettings() throws IOException {
        MainActivity main = openSettings();
        // Wijzigen is the change link of the tariff row.
        Harness.click(main, "Wijzigen");
        await(main, "Huidig tarief | Basis");
        clickWhenShown(main, "Voordeel");
        // Read right after choosing the new tariff and without await, so the details of both
        // tariffs must already be on screen together.
        String details = Harness.text(main);
        assertTrue(details, details.contains("Huidig tarief | Basis | Starttarief | € 0,00 | Per minuut | € 0,15"));
        assertTrue(details, details.contains("Nieuw tarief | Voordeel | Starttarief | € 0,05 | Per minuut | € 0,10"));
        // The next menu item submits the choice, after which the settings row shows the new tariff
        // name.
        shadowOf(main).clickMenuItem(R.id.next);
        await(main, "Tarief | Voordeel | Wijzigen");
    }

    @Test
    public void tariffCallsThatCannotReachTheServerShowTheErrorAndStopTheRefresh() throws IOException {
        MainActivity main = openSettings();
        try {
            // The current-tariff call is made to fail, so opening the tariff screen ends in the
            // generic error dialog.
            server.fail("GET subscriber/current-tariff", 0);
            Harness.click(main, "Wijzigen");
            Harness.waitFor(() -> Harness.dialog() != null);
            assertTrue(Harness.text(main), shows(main, "Er ging iets mis"));
            Harness.pressOk();
            // The tariff list call fails as well, so the pull to refresh also ends in an error
            // dialog.
            server.fail("GET tariff", 0);
            Harness.pullToRefresh(main);
            Harness.waitFor(() -> Harness.dialog() != null);
            Harness.pressOk();
            // The refresh indicator must stop once the error is dismissed, rather than keep
            // spinning.
            assertFalse(Harness.shown(main, SwipeRefreshLayout.class).isRefreshing());
        } finally {
            // Both routes are reset even if an assertion fails, since the whole class shares the
            // server.
            server.fail("GET subscriber/current-tariff", null);
            server.fail("GET tariff", null);
        }
    }

    @Test
    public void faqAndHelpOpenTheirPagesInTheBrowser() throws IOException {
        MainActivity main = openSettings();
        Harness.click(main, "Veelgestelde vragen");
        // Each row opens a fixed page in the browser rather than a screen inside the app.
        assertEquals("https://www.provider.example/services/faq/", Harness.browsed(main));
        Harness.click(main, "Klantenservice");
        assertEquals("https://www.provider.example/services/hulp-service/", Harness.browsed(main));
    }

    @Test
    public void logOutEndsOnOnboardingWithTheSessionCleared() throws IOException {
        MainActivity main = openSettings();
        Harness.click(main, "Uitloggen");
        // Logging out finishes the main activity at once.
        assertTrue(main.isFinishing());
        // Opens the same preferences file the app's session uses, so the values read are the ones
        // the app left behind.
        SharedPrefsSession session = new SharedPrefsSession(RuntimeEnvironment.getApplication(), "alditalk_pref");
        // A cleared session holds empty strings rather than missing values.
        assertEquals("", session.getAccessToken());
        assertEquals("", session.getRefreshToken());
        assertEquals("", session.getMobileNumber());
        Intent next = shadowOf(main).getNextStartedActivity();
        // The next activity started must be onboarding; it is then built from that same intent to
        // check that its first screen asks for the mobile number.
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        Harness.settle();
        assertTrue(Harness.text(onboarding), Harness.text(onboarding).contains("Mobiel nummer"));
    }
}
