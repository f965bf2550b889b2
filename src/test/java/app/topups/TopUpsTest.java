/*
 * Exercises the top-ups tab of MainActivity against the shared BackendServer: one-off top-ups paid
 * through the server's browser page or through a stored method and the PIN, setting, changing and
 * turning off automatic top-up, confirming a payment method, vouchers, and requests lost on the
 * network. Each test starts a signed-in MainActivity with a balance through Harness, moves through
 * screens by clicking shown texts and the options-menu item R.id.next, and asserts on the screen
 * text joined with " | ". A payment stays pending until the test calls
 * server.confirmLatestPayment; a tab switch or pull-to-refresh then fetches the new state.
 * Failures armed with server.fail are cleared in a finally block.
 */
package app.topups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.code.splitters.alphacomm.Harness;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.medion.alditalknl.R;

import org.joda.time.LocalDate;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Locale;

import server.BackendServer;

/** The top-ups tab in MainActivity against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class TopUpsTest {

    /**
     * The menu's texts in screen order, joined as Harness.text joins them; the automatic row's
     * status follows it, either "Uit" or the name of the confirmed method.
     */
    private static final String MENU = "Hoe wil je opwaarderen? | Eenmalig opwaarderen | Automatisch opwaarderen";

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Harness.server();
    }

    @Test
    public void menuListsTheThreeWaysToTopUp() throws IOException {
        MainActivity main = openTopUps(5);
        String screen = Harness.text(main);
        // endsWith because the toolbar and other views come earlier in the joined text.
        assertTrue(screen, screen.endsWith(MENU + " | Uit | Opwaarderen met tegoedcode"));
        assertEquals("Opwaarderen", main.binding.mainToolbarTitle.getText().toString());
    }

    @Test
    public void oneOffTopUpOpensTheServersPageAndRaisesTheBalanceOnceConfirmed() throws IOException {
        MainActivity main = openTopUps(5);
        Harness.click(main, "Eenmalig opwaarderen");
        Harness.click(main, "€ 10,00");
        next(main);
        assertTrue(Harness.text(main), Harness.text(main).endsWith("Kies een betaalmethode | iDEAL | PayPal | Creditcard"));
        Harness.click(main, "PayPal");

        // Choosing PayPal opens the server's pay page in a browser instead of charging in the app.
        String page = browsedPage(main);
        assertTrue(page, page.contains("Betaling in behandeling") && page.contains("Opwaardering: € 10,00 via PayPal"));
        assertTrue(Harness.text(main), Harness.text(main).contains("Totaal tegoed | € | 5,00"));   // unpaid yet
        // Confirming the pending payment on the server is what credits it; the home tab then
        // refetches and shows 5 + 10 = 15.
        assertTrue(server.confirmLatestPayment(Harness.MSISDN) != null);
        Harness.tab(main, R.id.navigation_home);
        assertTrue(Harness.text(main), Harness.text(main).contains("Totaal tegoed | € | 15,00"));
    }

    @Test
    public void smallAmountIsCollectedFromTheStoredMethodAfterThePin() throws IOException {
        MainActivity main = Harness.startMain(5);
        // The ids are the server's method and option pair that shows as the name in the trailing
        // comment.
        storePaymentMethod("3", "6");                     // Creditcard - Visa
        Harness.tab(main, R.id.navigation_topups);
        Harness.click(main, "Eenmalig opwaarderen");
        Harness.click(main, "€ 25,00");                   // above € 20: no automatic collection
        next(main);
        // No stored method is offered for 25; going back and choosing 20 offers it.
        assertFalse(Harness.text(main), Harness.text(main).contains("Creditcard - Visa"));
        main.onBackPressed();
        Harness.settle();
        Harness.click(main, "€ 20,00");
        next(main);
        assertTrue(Harness.text(main), Harness.text(main).contains("Stel nieuwe betaalgegevens in"));
        Harness.click(main, "Creditcard - Visa");
        // The stored method is charged only after the PIN, and the balance still reads 5 until the
        // server confirms: 5 + 20 = 25.
        Harness.typePin(main, Harness.PIN);

        assertTrue(Harness.text(main), Harness.text(main).contains("Totaal tegoed | € | 5,00"));
        assertTrue(server.confirmLatestPayment(Harness.MSISDN) != null);
        Harness.tab(main, R.id.navigation_home);
        assertTrue(Harness.text(main), Harness.text(main).contains("Totaal tegoed | € | 25,00"));
    }

    @Test
    public void idealTopUpGoesThroughTheBankChoice() throws IOException {
        MainActivity main = openTopUps(5);
        Harness.click(main, "Eenmalig opwaarderen");
        Harness.click(main, "€ 15,00");
        next(main);
        // iDEAL asks for a bank before the page opens, and the bank shows in the page's text.
        Harness.click(main, "iDEAL");
        assertTrue(Harness.text(main), Harness.text(main).endsWith("ABN AMRO | ING | Rabobank | SNS Bank"));
        Harness.click(main, "Rabobank");
        String page = browsedPage(main);
        assertTrue(page, page.contains("Opwaardering: € 15,00 via iDEAL (Rabobank)"));
        assertTrue(Harness.text(main), Harness.text(main).contains("Totaal tegoed | € | 5,00"));
    }

    @Test
    public void collectionStopsAtAWrongPinAndShowsTheServersRefusal() throws IOException {
        MainActivity main = Harness.startMain(5);
        storePaymentMethod("1", "1");                     // iDEAL - ABN AMRO
        Harness.tab(main, R.id.navigation_topups);
        Harness.click(main, "Eenmalig opwaarderen");
        Harness.click(main, "€ 10,00");
        next(main);
        Harness.click(main, "iDEAL - ABN AMRO");
        // A PIN other than Harness.PIN is refused by the server; after OK the PIN dialog shows
        // again for another try.
        Harness.typePin(main, "13579");
        assertTrue(Harness.text(main), Harness.text(main).endsWith("Er ging iets mis | Onjuiste pincode | Sluiten"));
        Harness.pressOk();
        assertTrue(Harness.text(main), Harness.text(main).endsWith("Pincode | Voer je pincode in ter bevestiging"));

        // Removing the method on the server between tries makes the correct PIN fail with the
        // missing-method message; the negative button returns to the menu.
        Harness.call("DELETE", "subscriber/payment-info", null);   // the method is withdrawn meanwhile
        Harness.typePin(main, Harness.PIN);
        assertTrue(Harness.text(main), Harness.text(main).endsWith(
                "Er ging iets mis | Stel eerst een betaalmethode in | Sluiten"));
        Harness.press(android.content.DialogInterface.BUTTON_NEGATIVE);
        assertTrue(Harness.text(main), Harness.text(main).endsWith(MENU + " | Uit | Opwaarderen met tegoedcode"));
    }

    @Test
    public void automaticTopUpIsSetChangedAndTurnedOff() throws IOException {
        MainActivity main = Harness.startMain(5);
        // A confirmed stored method lets the automatic screen open straight to its settings.
        storePaymentMethod("1", "2");                     // iDEAL - ING
        Harness.tab(main, R.id.navigation_topups);
        Harness.click(main, "Automatisch opwaarderen");
        assertFalse(Harness.text(main), Harness.text(main).contains("Uitzetten"));
        // Next stays off until amount, period and next debit are all chosen.
        assertFalse(nextEnabled(main));

        Harness.click(main, "Bedrag");
        assertTrue(Harness.text(main), Harness.text(main).endsWith("Kies een bedrag | € 10,00 | € 15,00 | € 20,00"));
        Harness.click(main, "€ 15,00");
        next(main);
        Harness.click(main, "Periode");
        Harness.click(main, "Elke maand");
        next(main);
        Harness.click(main, "Volgende afschrijving");
        // The month's last day is never before today, whatever day the test runs; the expected
        // text formats it as day, short Dutch month and year.
        LocalDate last = LocalDate.now().dayOfMonth().withMaximumValue();
        pickDay(main, last.getDayOfMonth());
        next(main);
        String date = last.toString("d MMM yyyy", new Locale("nl", "NL"));
        assertTrue(Harness.text(main), Harness.text(main).endsWith(
                "Bedrag | € 15,00 | Periode | Elke maand | Volgende afschrijving | " + date));
        next(main);
        Harness.typePin(main, Harness.PIN);
        assertTrue(Harness.text(main), Harness.text(main).contains("Automatisch opwaarderen is ingesteld."));
        Harness.pressOk();

        Harness.click(main, "Automatisch opwaarderen");       // as the server now reports it
        assertTrue(Harness.text(main), Harness.text(main).endsWith(
                "Bedrag | € 15,00 | Periode | Elke maand | Volgende afschrijving | " + date + " | Uitzetten"));
        // With the settings just loaded from the server, Next is off until one of them changes, as
        // changing the amount to 20 then shows.
        assertFalse(nextEnabled(main));                        // nothing changed yet
        Harness.click(main, "Bedrag");
        Harness.click(main, "€ 20,00");
        next(main);
        assertTrue(nextEnabled(main));
        next(main);
        Harness.typePin(main, Harness.PIN);
        Harness.pressOk();
        Harness.click(main, "Automatisch opwaarderen");
        assertTrue(Harness.text(main), Harness.text(main).contains("Bedrag | € 20,00 | Periode | Elke maand"));

        // Turning automatic top-up off asks for confirmation, returns to the menu title and leaves
        // the settings empty.
        Harness.click(main, "Uitzetten");
        assertTrue(Harness.text(main), Harness.text(main).endsWith("Uitzetten? | Annuleren | OK"));
        Harness.pressOk();
        assertEquals("Opwaarderen", main.binding.mainToolbarTitle.getText().toString());
        Harness.click(main, "Automatisch opwaarderen");
        assertTrue(Harness.text(main), Harness.text(main).endsWith("Bedrag | Periode | Volgende afschrijving"));
    }

    @Test
    public void verifiedPaymentMethodIsStoredOnceConfirmedAndShownOnTheAutomaticRow() throws IOException {
        MainActivity main = openTopUps(5);
        Harness.click(main, "Automatisch opwaarderen");
        // Without a confirmed method the automatic row asks to confirm payment details first; OK
        // leads to a list that offers only iDEAL and Creditcard.
        assertTrue(Harness.text(main), Harness.text(main).contains(
                "Voor automatisch opwaarderen moet je eerst je betaalgegevens bevestigen. Wil je dat nu doen?"));
        Harness.pressOk();
        assertTrue(Harness.text(main), Harness.text(main).endsWith("Kies een betaalmethode | iDEAL | Creditcard"));
        Harness.click(main, "Creditcard");
        Harness.pressOk();
        Harness.click(main, "Mastercard");
        String page = browsedPage(main);
        assertTrue(page, page.contains("Betaling in behandeling") && page.contains("via Creditcard (Mastercard)"));

        Harness.tab(main, R.id.navigation_topups);
        // The row still shows "Uit" while the payment is pending; after confirmation a
        // pull-to-refresh shows "Creditcard" there.
        assertTrue(Harness.text(main), Harness.text(main).endsWith(MENU + " | Uit | Opwaarderen met tegoedcode"));
        assertTrue(server.confirmLatestPayment(Harness.MSISDN) != null);
        Harness.pullToRefresh(main);
        assertTrue(Harness.text(main), Harness.text(main).endsWith(MENU + " | Creditcard | Opwaarderen met tegoedcode"));
        Harness.click(main, "Automatisch opwaarderen");       // now straight to the settings
        assertTrue(Harness.text(main), Harness.text(main).endsWith("Bedrag | Periode | Volgende afschrijving"));
    }

    @Test
    public void voucherOfAnAcceptedLengthIsRedeemedFromTheBanner() throws IOException {
        MainActivity main = openTopUps(5);
        Harness.click(main, "Opwaarderen met tegoedcode");
        EditText code = main.findViewById(R.id.voucherEt);
        // The banner with Volgende appears only for accepted lengths: 11 digits show none, while
        // 12 and 16 digits show it.
        code.setText("56785678567");                             // 11 digits: no banner
        Harness.settle();
        assertFalse(Harness.text(main), Harness.text(main).contains("Volgende"));
        code.setText("567856785679");                            // 12 digits, unknown to the server
        Harness.settle();
        Harness.click(main, "Volgende");
        // A 12-digit code the server does not know is refused with its own message.
        assertTrue(Harness.text(main), Harness.text(main).endsWith("Er ging iets mis | Ongeldige voucher | Sluiten"));
        Harness.pressOk();

        code.setText("5678567856785678");                        // 16 digits, € 25
        Harness.settle();
        Harness.click(main, "Volgende");
        assertFalse(Harness.text(main), Harness.text(main).contains("Volgende"));
        // The 16-digit code adds 25 to the balance of 5, giving 30, and the banner goes away.
        assertTrue(Harness.text(main), Harness.text(main).contains("Totaal tegoed | € | 30,00"));
    }

    // ---- driving the screens ----------------------------------------------------------------

    private static MainActivity openTopUps(double balance) throws IOException {
        MainActivity main = Harness.startMain(balance);
        Harness.tab(main, R.id.navigation_topups);
        return main;
    }

    private static void next(MainActivity main) {
        // Asserts the menu click was handled, so a missing or hidden item fails here instead of
        // later.
        assertTrue(shadowOf(main).clickMenuItem(R.id.next));
        Harness.settle();
    }

    private static boolean nextEnabled(MainActivity main) {
        // Reads the enabled state of the same options-menu item that next clicks.
        return shadowOf(main).getOptionsMenu().findItem(R.id.next).isEnabled();
    }

    /** The page the app opened in the browser, as the server serves it. */
    private static String browsedPage(MainActivity main) throws IOException {
        // Harness.browsed requires the next started activity to be a view intent and returns its
        // URL.
        String url = Harness.browsed(main);
        // The pay pages share the server's address with the API: a base ending in /api/v1/ has
        // /pay/ there instead.
        assertTrue(url, url.startsWith(server.baseUrl().replace("/api/v1/", "/pay/")));
        return Harness.page(url);
    }

    /** Taps a day of the month the calendar shows. */
    private static void pickDay(MainActivity main, int day) {
        // Works out the day's cell through the month view's non-public getBoundsForDay and taps
        // its centre with a down and an up 50 ms apart.
        View month = shownMonth(main.getWindow().getDecorView());
        Rect bounds = new Rect();
        try {
            Method boundsForDay =
                    month.getClass().getDeclaredMethod("getBoundsForDay", int.class, Rect.class);
            boundsForDay.setAccessible(true);
            boundsForDay.invoke(month, day, bounds);
        } catch (ReflectiveOperationException e) {
            // Turned into an assertion error so the test fails with the reflective cause attached.
            throw new AssertionError(e);
        }
        long t = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bounds.exactCenterX(), bounds.exactCenterY(), 0));
        Harness.settle();
    }

    private static View shownMonth(View view) {
        if (!view.isShown()) {
            return null;
        }
        // Matched by simple class name, and among the month pages only the one whose left edge is
        // at 0 is taken, the one placed at its parent's left edge.
        if (view.getClass().getSimpleName().equals("SimpleMonthView") && view.getLeft() == 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order; returns the first match, or null when none is shown.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownMonth(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sets up a confirmed payment method on the server, as saving one in the app leaves it. */
    private static void storePaymentMethod(String methodId, String optionId) throws IOException {
        // Posts the method as another client would, using the saved access token, and requires
        // status 200.
        assertEquals(200, Harness.call("POST", "subscriber/payment-info",
                "{\"paymentMethodId\":\"" + methodId + "\",\"paymentMethodOptionsId\":\"" + optionId + "\"}"));
        // The server answers the POST with a pending payment; confirming it leaves the method
        // stored as confirmed.
        assertTrue(server.confirmLatestPayment(Harness.MSISDN) != null);
    }

    @Test
    public void paymentMethodsLostOnTheNetworkShowAnErrorAndNoSpinner() throws IOException {
        MainActivity main = openTopUps(5);
        Harness.click(main, "Eenmalig opwaarderen");
        Harness.click(main, "€ 10,00");
        // Only the method-list request fails; the finally clears it even if next throws.
        server.fail("GET topup/payment-method", 0);
        try {
            next(main);
        } finally {
            server.fail("GET topup/payment-method", null);
        }
        // The error shows in place of the list under its title, and the loading spinner must be
        // gone.
        assertTrue(Harness.text(main), Harness.text(main).contains("Kies een betaalmethode | Er ging iets mis"));
        assertFalse(Harness.spinning(main));
    }

    @Test
    public void aTopUpPaymentLostOnTheNetworkShowsAnErrorAndStopsTheSpinner() throws IOException {
        MainActivity main = openTopUps(5);
        Harness.click(main, "Eenmalig opwaarderen");
        Harness.click(main, "€ 10,00");
        next(main);
        // Both paths are tried with the payment request failing: PayPal shows an error dialog that
        // the negative button closes, while iDEAL shows the error under the bank list.
        server.fail("POST topup/pay", 0);
        try {
            Harness.click(main, "PayPal");
            assertTrue(Harness.text(main), Harness.text(main).contains("Er ging iets mis"));
            assertFalse(Harness.spinning(main));
            Harness.press(DialogInterface.BUTTON_NEGATIVE);

            Harness.click(main, "iDEAL");
            Harness.click(main, "Rabobank");
            assertTrue(Harness.text(main), Harness.text(main).contains("Rabobank | SNS Bank | Er ging iets mis"));
            assertFalse(Harness.spinning(main));
        } finally {
            server.fail("POST topup/pay", null);
        }
    }

    @Test
    public void aVoucherRefusedWithAnEmptyBodyShowsTheGeneralError() throws IOException {
        MainActivity main = openTopUps(5);
        Harness.click(main, "Opwaarderen met tegoedcode");
        ((EditText) main.findViewById(R.id.voucherEt)).setText("5678567856785678");
        Harness.settle();
        // Arms the refusal the test name describes as one with an empty body; the app then falls
        // back to its general error message.
        server.fail("POST voucher", -502);
        try {
            Harness.click(main, "Volgende");
        } finally {
            server.fail("POST voucher", null);
        }
        assertTrue(Harness.text(main), Harness.text(main).endsWith(
                "Er ging iets mis | Er is iets misgegaan. Probeer het later opnieuw. | Sluiten"));
    }
}
