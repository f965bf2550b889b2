/*
 * Robolectric tests that drive MainActivity's bundles tab against one BackendServer shared by the
 * whole class, and read the screen back as one string of visible texts separated by " | ". Most
 * tests open the tab through openBundles with a starting call credit. They walk from the list to
 * the details, the payment method and the PIN with choosePayment and Harness.typePin, then check
 * the confirmation, the Next action and the home tab's total and bundle rows. Failures are
 * injected with server.fail and cleared in finally blocks, because the server lives on past each
 * test.
 */
package app.bundles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.code.splitters.alphacomm.Harness;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.medion.alditalknl.R;
import com.poovam.pinedittextfield.CirclePinField;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;

import server.BackendServer;

/** The bundles tab in MainActivity against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BundlesTest {

    /**
     * The Next action is found by its visible label.
     */
    private static final String NEXT = "Volgende";

    /**
     * Started once and shared by every test, so any injected failure must be removed before a test
     * ends.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Harness.server();
    }

    @Test
    public void listShowsTheServersCategoriesAndBundlesAndRefreshShowsARenewedBundle() throws IOException {
        // A credit of 20 covers every listed bundle.
        MainActivity main = openBundles(20);
        String screen = Harness.text(main);
        // the app lists the server's categories in reverse, each followed by its bundles
        assertTrue(screen, screen.contains("Kies een bundel | Bellen en sms"
                + " | Belbundel 100 | € | 4,00 | 100 minuten | Sms-bundel 100 | € | 2,00 | 100 sms"
                + " | Internet | Internet 2 GB | € | 7,50 | 2 GB | Dagbundel 1 GB | € | 2,50 | 1 GB"
                + " | Bundels | Bundel S | € | 5,00 | 100 minuten/sms + 1 GB | Bundel M | € | 10,00"
                + " | 250 minuten/sms + 5 GB | Bundel L | € | 15,00 | 500 minuten/sms + 10 GB"));
        // No bundle is active before the renewing purchase below.
        assertFalse(screen, screen.contains("Actief"));

        // Bundel L bought with automatic renewal elsewhere: a pull on the list shows it renewing
        assertEquals(200, Harness.call("POST", "bundle/pay", "{\"id\":3,\"paymentMethodId\":4,\"paymentMethodOptionsId\":8,"
                + "\"pin\":\"" + Harness.PIN + "\",\"isRecurring\":true}"));
        // The pull reloads the list from the server, which now marks Bundel L (id 3) as active.
        Harness.pullToRefresh(main);
        screen = Harness.text(main);
        assertTrue(screen, screen.contains("Bundel L | € | 15,00 | 500 minuten/sms + 10 GB | Actief"));
    }

    @Test
    public void aTapShowsThatBundlesDetailRows() throws IOException {
        MainActivity main = openBundles(20);
        Harness.click(main, "Bundel L");
        String screen = Harness.text(main);
        // each row: the value above its label; a renewable bundle offers the renewal choice,
        // a bundle with minutes/sms the footer
        assertTrue(screen, screen.contains("Wat zit er in deze bundel? | € 15,00 | Bundel L"
                + " | Geldig in Nederland en de EU | Info | 500 minuten/sms | Belminuten/sms | 10 GB | Internet"
                + " | 30 dagen | Geldigheid | Automatisch verlengen mogelijk | Automatisch verlengen"
                + " | Automatisch verlengen | Ja, verleng deze bundel automatisch | Nee, alleen deze keer"
                + " | Sms'jes in de bundel gelden voor Nederlandse mobiele nummers."));

        // Back to the list; settle lets pending work finish before the next click.
        main.onBackPressed();
        Harness.settle();
        Harness.click(main, "Dagbundel 1 GB");
        screen = Harness.text(main);
        assertTrue(screen, screen.contains("Wat zit er in deze bundel? | € 2,50 | Dagbundel 1 GB"
                + " | Geldig in Nederland en de EU | Info | 1 GB | Internet | 1 dag | Geldigheid | Alle prijzen"));
        // The second detail screen replaced the first, and the one-day bundle offers no renewal
        // choice.
        assertFalse(screen, screen.contains("Bundel L"));
        assertFalse(screen, screen.contains("Ja, verleng"));
    }

    @Test
    public void buyingWithCallCreditAfterThePinLowersTheBalanceAndAddsTheBundleOnHome() throws IOException {
        // 15 minus Bundel M's 10 leaves the 5,00 total checked on home.
        MainActivity main = openBundles(15);
        choosePayment(main, "Bundel M", "Beltegoed");
        Harness.typePin(main, Harness.PIN);
        String screen = Harness.text(main);
        assertTrue(screen, screen.contains("Gekozen bundel | Bundel M | € 10,00 | Jouw tegoed"
                + " | Beltegoed | € 15,00 | Bonustegoed | € 0,00"));
        assertTrue(Harness.view(main, NEXT).isEnabled());      // the toolbar's Next action

        Harness.click(main, NEXT);
        screen = Harness.text(main);
        assertEquals("Home", main.binding.mainToolbarTitle.getText().toString());
        assertTrue(screen, screen.contains("Totaal tegoed | € | 5,00"));
        // Bundel M gives two home rows: 250 minutes/sms, and 5 GB shown as 5120 MB (5 × 1024).
        assertTrue(screen, screen.contains("Bundel M | min/sms | minsms | Resterend | 250 | 250"));
        assertTrue(screen, screen.contains("Bundel M | MB | data | Resterend | 5120 | 5120"));
    }

    @Test
    public void aWrongPinIsRefusedAndTooLittleMainCreditKeepsNextDisabled() throws IOException {
        MainActivity main = openBundles(7.5);
        // 7,50 main plus 5 bonus makes 12,50, which covers 10,00, but the main credit alone is
        // short.
        server.giveBonus(Harness.MSISDN, 5, 30);     // the total would cover Bundel M, the main credit does not
        choosePayment(main, "Bundel M", "Beltegoed");

        Harness.typePin(main, "11111");
        assertTrue(Harness.text(main), Harness.text(main).contains("Er ging iets mis | Onjuiste pincode"));
        Harness.press(DialogInterface.BUTTON_POSITIVE);
        // After the dialog is dismissed the PIN field is empty and the confirmation is not shown.
        assertEquals("", Harness.shown(main, CirclePinField.class).getText().toString());
        assertFalse(Harness.text(main), Harness.text(main).contains("Gekozen bundel"));

        Harness.typePin(main, Harness.PIN);
        String screen = Harness.text(main);
        assertTrue(screen, screen.contains("Bundel M | € 10,00 | Jouw tegoed | Beltegoed | € 7,50 | Bonustegoed | € 5,00"));
        // 7,50 of main credit is below 10,00, so Next stays disabled and a click keeps the
        // confirmation open.
        assertFalse(Harness.view(main, NEXT).isEnabled());
        Harness.click(main, NEXT);
        assertTrue(Harness.text(main), Harness.text(main).contains("Gekozen bundel"));

        Harness.tab(main, R.id.navigation_home);
        // Nothing was charged, so the total stays 7,50 + 5 = 12,50.
        assertTrue(Harness.text(main), Harness.text(main).contains("Totaal tegoed | € | 12,50"));
        assertFalse(Harness.text(main), Harness.text(main).contains("Bundel M"));
    }

    @Test
    public void withAutomaticRenewalOnlyCallCreditIsOfferedAndTheChosenBundleRenews() throws IOException {
        MainActivity main = openBundles(30);
        Harness.click(main, "Bundel L");
        Harness.click(main, "Ja, verleng deze bundel automatisch");
        Harness.click(main, NEXT);
        String screen = Harness.text(main);
        // With renewal chosen, the only method offered is call credit and no web method is listed.
        assertTrue(screen, screen.contains("Kies een betaalmethode | Beltegoed"));
        assertFalse(screen, screen.contains("PayPal"));
        Harness.click(main, "Beltegoed");
        Harness.typePin(main, Harness.PIN);
        assertTrue(Harness.text(main), Harness.text(main).contains("Gekozen bundel | Bundel L | € 15,00"));

        Harness.click(main, NEXT);
        screen = Harness.text(main);
        // 30 minus Bundel L's 15 leaves 15,00.
        assertTrue(screen, screen.contains("Totaal tegoed | € | 15,00"));
        // 10 GB shows as 10240 MB, and the row says the bundle renews automatically.
        assertTrue(screen, screen.contains("Bundel L | MB | data | Resterend | 10240 | 10240 | 29 | dagen resterend"
                + " | Wordt automatisch verlengd"));
    }

    @Test
    public void aPurchaseTheServerRefusesShowsItsMessageAndChargesNothing() throws IOException {
        MainActivity main = openBundles(10);
        choosePayment(main, "Bundel M", "Beltegoed");
        Harness.typePin(main, Harness.PIN);
        // 10 of credit exactly covers Bundel M, so Next is enabled before the usage below.
        assertTrue(Harness.view(main, NEXT).isEnabled());
        server.recordUsage(Harness.MSISDN, 2, 10);     // a call meanwhile: € 1,50 off the credit
        Harness.click(main, NEXT);
        // After the call only 8,50 is left, so the server refuses and its message is shown.
        assertTrue(Harness.text(main), Harness.text(main).contains("Er ging iets mis | Onvoldoende beltegoed"));
        Harness.press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(Harness.text(main), Harness.text(main).contains("Kies een bundel"));

        Harness.tab(main, R.id.navigation_home);
        // Only the call was charged: 10 minus 1,50 is 8,50.
        assertTrue(Harness.text(main), Harness.text(main).contains("Totaal tegoed | € | 8,50"));
        assertFalse(Harness.text(main), Harness.text(main).contains("Bundel M"));
    }

    @Test
    public void webMethodsOpenTheServersPaymentPageInTheBrowserAndStayUnpaid() throws IOException {
        MainActivity main = openBundles(20);
        choosePayment(main, "Bundel S", "PayPal");
        assertPendingPageOpened(main, "Bundel S: € 5,00 via PayPal (PayPal)");

        Harness.tab(main, R.id.navigation_bundles);
        choosePayment(main, "Bundel L", "iDEAL");
        // iDEAL first lists its banks, and choosing one opens the payment page.
        assertTrue(Harness.text(main), Harness.text(main).contains("ABN AMRO | ING | Rabobank | SNS Bank"));
        Harness.click(main, "ING");
        assertPendingPageOpened(main, "Bundel L: € 15,00 via iDEAL (ING)");
    }

    @Test
    public void theCallCreditScreenKeepsItsBundleAndBalancesWhenRecreated() throws IOException {
        Harness.signedIn(15);
        // A controller, unlike startMain, lets the test recreate the activity.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Harness.settle();
        Harness.tab(c.get(), R.id.navigation_bundles);
        choosePayment(c.get(), "Bundel M", "Beltegoed");
        Harness.typePin(c.get(), Harness.PIN);
        c.recreate();                                   // a rotation
        Harness.settle();
        String screen = Harness.text(c.get());
        assertTrue(screen, screen.contains("Gekozen bundel | Bundel M | € 10,00 | Jouw tegoed"
                + " | Beltegoed | € 15,00 | Bonustegoed | € 0,00"));
        // The confirmation and the enabled Next both survive recreation.
        assertTrue(Harness.view(c.get(), NEXT).isEnabled());
    }

    @Test
    public void aBundleShowsItsDetailsAgainAfterTheScreenIsRecreated() throws IOException {
        Harness.signedIn(20);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Harness.settle();
        Harness.tab(controller.get(), R.id.navigation_bundles);
        Harness.click(controller.get(), "Bundel L");
        // The details screen has to come back after recreation, not the list.
        controller.recreate();
        Harness.settle();
        String screen = Harness.text(controller.get());
        assertTrue(screen, screen.contains("Wat zit er in deze bundel? | € 15,00 | Bundel L"));
    }

    @Test
    public void aListThatCannotLoadShowsAnErrorAndEndsTheRefresh() throws IOException {
        MainActivity main = openBundles(20);
        // The bundle list request fails until the failure is cleared with null below.
        server.fail("GET brand/bundle", 0);
        try {
            Harness.pullToRefresh(main);
            // The error arrives asynchronously, so the test waits for the dialog to appear.
            Harness.waitFor(() -> Harness.dialog() != null);
        } finally {
            // Cleared even if waiting throws, so later tests get the list again.
            server.fail("GET brand/bundle", null);
        }
        assertTrue(Harness.text(main), Harness.text(main).contains("Er ging iets mis"));
        // The refresh spinner stops on failure as well as on success.
        assertFalse(Harness.shown(main, SwipeRefreshLayout.class).isRefreshing());
    }

    /** The browser shows the server's page for the payment; the app is back on home, nothing paid. */
    private static void assertPendingPageOpened(MainActivity main, String payment) throws IOException {
        // Reads the server's page for the URL the app handed to the browser.
        String page = Harness.page(Harness.browsed(main));
        assertTrue(page, page.contains("Betaling in behandeling"));
        assertTrue(page, page.contains(payment + ". De betaling is nog niet ontvangen."));
        String screen = Harness.text(main);
        assertEquals("Home", main.binding.mainToolbarTitle.getText().toString());
        // Web payments leave the starting credit of 20 untouched.
        assertTrue(screen, screen.contains("Totaal tegoed | € | 20,00"));
        // No "Resterend" means home shows no bundle row.
        assertFalse(screen, screen.contains("Resterend"));
    }

    private static MainActivity openBundles(double balance) throws IOException {
        // Starts MainActivity with this starting call credit before switching to the bundles tab.
        MainActivity main = Harness.startMain(balance);
        Harness.tab(main, R.id.navigation_bundles);
        return main;
    }

    /** From the list: the bundle, Next on its details, then the payment method. */
    private static void choosePayment(MainActivity main, String bundle, String method) {
        Harness.click(main, bundle);
        // Next on the details screen leads to the payment methods.
        Harness.click(main, NEXT);
        Harness.click(main, method);
    }

    @Test
    public void aCallCreditPurchaseLostOnTheNetworkShowsAnError() throws IOException {
        MainActivity main = openBundles(15);
        choosePayment(main, "Bundel M", "Beltegoed");
        Harness.typePin(main, Harness.PIN);
        // The pay request fails only during this click, and the failure is cleared in finally.
        server.fail("POST bundle/pay", 0);
        try {
            Harness.click(main, NEXT);
        } finally {
            server.fail("POST bundle/pay", null);
        }
        assertTrue(Harness.text(main), Harness.text(main).contains("Er ging iets mis"));
        // The negative button leads back to the bundle list.
        Harness.press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(Harness.text(main), Harness.text(main).contains("Kies een bundel"));
    }
}
