/*
 * Checks the home tab of MainActivity against the shared server: the balance card, the bundle
 * rows, pull to refresh and the dialogs for stopping a bundle's automatic renewal. Tests that need
 * a bundle sign in and buy it straight from the server with signedInWithBundle, then start the
 * activity with the local startMain. The other tests use Harness.startMain. home finds the
 * HomeFragment so a test can reach its binding and adapter, and recurredBundleId reads the renewal
 * id that the app holds for the bundle row.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.code.splitters.alphacomm.Harness;
import com.code.splitters.alphacomm.ui.main.MainActivity;

import app.ui.binding.PrepaidBalanceBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The home tab in MainActivity against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class HomeTest {

    /**
     * The mark shown on a bundle that renews automatically.
     */
    private static final String RENEWS = "Wordt automatisch verlengd";

    /**
     * Only starts the server; the tests reach it afterwards through Harness.server().
     */
    @BeforeClass
    public static void startServer() throws IOException {
        Harness.server();
    }

    /**
     * A signed-in subscriber who bought a bundle with call credit through the server's own route:
     * Bundel S, or the renewable Bundel L with automatic renewal.
     */
    private static void signedInWithBundle(double balance, boolean recurring) throws IOException {
        // The balance is set before the purchase, so the bundle's price is taken off it.
        Harness.signedIn(balance);
        // The purchase must answer 200; isRecurring carries the same flag that chooses the bundle
        // id.
        assertEquals(200, Harness.call("POST", "bundle/pay", "{\"id\":" + (recurring ? 3 : 1) + ",\"paymentMethodId\":4,\"paymentMethodOptionsId\":8,"
                + "\"pin\":\"" + Harness.PIN + "\",\"isRecurring\":" + recurring + "}"));
    }

    private static MainActivity startMain() {
        // Unlike Harness.startMain, it signs no one in, so it must follow a sign-in made
        // beforehand.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.settle();
        return activity;
    }

    private static HomeFragment home(MainActivity main) {
        // Scans every fragment instead of looking one up by tag; if no HomeFragment is found, the
        // AssertionError fails the test.
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no home");
    }

    @Test
    public void balanceAndBundleUnitsShowFromTheServerAndPullToRefreshReloads() throws IOException {
        signedInWithBundle(20, false);
        Harness.server().giveBonus(Harness.MSISDN, 2.5, 30);
        Harness.server().recordUsage(Harness.MSISDN, 2, 10);
        MainActivity main = startMain();
        String screen = Harness.text(main);
        // 20 less the bundle's 5 is the main credit, valid for half a year; with the bonus the total
        String validUntil = LocalDate.now().plusDays(183).format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.US));
        // Main credit of 15,00 plus the 2,50 bonus gives the total of 17,50.
        assertTrue(screen, screen.contains("Totaal tegoed | € | 17,50 | Geldig tot | " + validUntil));
        assertTrue(screen, screen.contains("Beltegoed | € | 15,00 | Bonustegoed | € | 2,50"));
        // a row per unit with what remains of it
        assertTrue(screen, screen.contains("Bundel S | min/sms | minsms | Resterend | 90 | 100"));
        assertTrue(screen, screen.contains("Bundel S | MB | data | Resterend | 1024 | 1024"));
        // Bundel S was bought without renewal, so no renewal mark shows.
        assertFalse(screen, screen.contains(RENEWS));

        // 1124 MB: the bundle's 1024 and 100 MB off the main credit (5 euros)
        Harness.server().recordUsage(Harness.MSISDN, 3, 1124);
        Harness.pullToRefresh(main);
        screen = Harness.text(main);
        // 10,00 left on the credit plus the unchanged 2,50 bonus.
        assertTrue(screen, screen.contains("Totaal tegoed | € | 12,50"));
        assertTrue(screen, screen.contains("Beltegoed | € | 10,00 | Bonustegoed | € | 2,50"));
        assertTrue(screen, screen.contains("Bundel S | MB | data | Resterend | 0 | 1024"));
    }

    @Test
    public void withoutBundlesTheEmptyRowOpensBundlesAndTheTopUpLinkOpensTopUps() throws IOException {
        MainActivity main = Harness.startMain(12.5);
        assertTrue(Harness.text(main), Harness.text(main).contains("Je hebt op dit moment geen bundel."));
        Harness.click(main, "Bekijk bundels");
        // The link in the empty row switches the main screen to the bundles tab, whose name the
        // toolbar shows.
        assertEquals("Bundels", main.binding.mainToolbarTitle.getText().toString());

        Harness.tab(main, com.medion.alditalknl.R.id.navigation_home);
        // the card's top-up link (the bottom bar shows the same word)
        RecyclerView list = home(main).binding.recyclerView;
        ((PrepaidBalanceBinding) ((HomeAdapter.ActionViewHolder) list.findViewHolderForAdapterPosition(0)).binding)
                .topUpText.performClick();
        // Settle lets the tab switch started by the card's link finish before the toolbar is read.
        Harness.settle();
        assertEquals("Opwaarderen", main.binding.mainToolbarTitle.getText().toString());
    }

    @Test
    public void creditAndBonusRowsOpenTheirDetails() throws IOException {
        MainActivity main = Harness.startMain(12.5);
        Harness.click(main, "Beltegoed");
        assertTrue(Harness.text(main), Harness.text(main).contains("Met je beltegoed betaal je"));

        // Back closes the details and returns to the home rows.
        main.onBackPressed();
        Harness.settle();
        assertFalse(Harness.text(main), Harness.text(main).contains("Met je beltegoed betaal je"));
        Harness.click(main, "Bonustegoed");
        assertTrue(Harness.text(main), Harness.text(main).contains("Bonustegoed is extra tegoed"));
    }

    @Test
    public void cancellingARecurringBundleRemovesItsMarkAfterTheDialog() throws IOException {
        signedInWithBundle(20, true);
        MainActivity main = startMain();
        // Bought with renewal, the bundle shows its mark.
        assertTrue(Harness.text(main), Harness.text(main).contains(RENEWS));

        // Annuleren in the question sends nothing
        Harness.click(main, "min/sms");
        assertTrue(Harness.text(main), Harness.text(main).contains("Wil je stoppen met het automatisch verlengen"));
        // The negative button closes the question without a request, leaving no dialog open.
        Harness.press(DialogInterface.BUTTON_NEGATIVE);
        assertNull(Harness.dialog());

        Harness.click(main, "min/sms");
        // OK confirms the stop, and the server's answer then brings up a closing message.
        Harness.pressOk();
        Harness.waitFor(() -> Harness.text(main).contains("Je bundel wordt niet meer automatisch verlengd."));
        Harness.click(main, "Sluiten");
        // After the message is closed, the mark is gone from the bundle row.
        assertFalse(Harness.text(main), Harness.text(main).contains(RENEWS));

        // a bundle that no longer renews offers nothing
        Harness.click(main, "min/sms");
        // Tapping the same row now opens no dialog.
        assertNull(Harness.dialog());
    }

    @Test
    public void cancellingARenewalAlreadyStoppedElsewhereShowsTheErrorAndReloads() throws IOException {
        signedInWithBundle(20, true);
        MainActivity main = startMain();
        // The renewal is stopped directly on the server with the id the app holds, so the app's
        // own request that follows is refused.
        assertEquals(204, Harness.call("DELETE", "subscriber/recurring-bundle?id=" + recurredBundleId(main), null));

        Harness.click(main, "min/sms");
        Harness.pressOk();
        // After the error is closed, the bundle row no longer shows the renewal mark.
        Harness.waitFor(() -> Harness.text(main).contains("Automatisch verlengen kon niet worden stopgezet."));
        Harness.click(main, "Sluiten");
        assertFalse(Harness.text(main), Harness.text(main).contains(RENEWS));
    }

    @Test
    public void aRefusedBalanceShowsTheServersMessageAndEndsTheShimmer() throws IOException {
        // The failure is set before the activity starts, so the very first balance load is
        // refused.
        Harness.server().fail("GET main-balance", 500);
        try {
            MainActivity main = Harness.startMain(12.5);
            assertTrue(Harness.text(main), Harness.text(main).contains("Error | Er ging iets mis"));
            // The loading shimmer is hidden even though no balance arrived.
            assertEquals(View.GONE, home(main).binding.shimmerContainer.getVisibility());
        } finally {
            Harness.server().fail("GET main-balance", null);
        }
    }

    private static Integer recurredBundleId(MainActivity main) {
        // Position 0 is the balance card, so index 1 is the first bundle row.
        return home(main).adapter.items.get(1).bundleItem.recurringBundleId.get();
    }
}
