/*
 * Opens the history tab of MainActivity after recording usage, top-ups and payments on the shared
 * BackendServer, then reads the RecyclerView's rows and the monthly summary above it. Rows are
 * read through rows and textOf, which collect the texts of visible views depth first and join them
 * with " | ". assertRow adds checks of a row's trailing time and its icon. Only rows already laid
 * out can be read, so tests scroll the list before reading further records. After the filter
 * switch, tests advance the main looper's clock through reloaded before reading the new list.
 * Paging is tested by recording more records than one page holds.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.code.splitters.alphacomm.Harness;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.medion.alditalknl.R;

import app.history.ui.HistoryFragment;

import org.joda.time.LocalDate;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.regex.Pattern;

import server.BackendServer;

/** The history tab in MainActivity against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class HistoryTest {

    /**
     * Set once before all tests; a test that makes a route fail resets it in its finally block.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Harness.server();
    }

    @Test
    public void summaryAndRowsByDayMatchTheServersHistory() throws IOException {
        MainActivity main = Harness.startMain(50);
        server.recordUsage(Harness.MSISDN, 2, 5);        // call off the credit: € 0,75
        server.recordUsage(Harness.MSISDN, 1, 2);        // sms off the credit: € 0,30
        // Harness.call returns the status code; integer division and multiplying back by 100 turns
        // any 2xx code into 200, so 201 or 204 pass as well.
        assertEquals(200, Harness.call("POST", "voucher", "{\"voucherCode\":\"123412341234\"}") / 100 * 100);  // top-up € 10
        assertEquals(200, Harness.call("POST", "bundle/pay",
                "{\"id\":\"1\",\"paymentMethodId\":\"2\",\"paymentMethodOptionsId\":\"5\"}") / 100 * 100);
        // Confirming the payment completes the bundle purchase, so it appears as a bundle record.
        server.confirmLatestPayment(Harness.MSISDN);                                              // bundle € 5
        server.recordUsage(Harness.MSISDN, 3, 20);       // data inside the bundle

        RecyclerView list = openHistory(main);

        String screen = Harness.text(main);
        // The month name is formatted with the Dutch locale, so it matches the heading the app
        // shows.
        String month = LocalDate.now().toString("MMMM yyyy", new Locale("nl", "NL"));
        // Beltegoed sums the two credit charges, € 0,75 + € 0,30 = € 1,05; the data used inside
        // the bundle costs nothing.
        assertTrue(screen, screen.contains("Jouw overzicht van " + month
                + " | Bundels | € 5,00 | Opwaarderingen | € 10,00 | Beltegoed | € 1,05"));
        String day = LocalDate.now().toString("d MMMM yyyy", new Locale("nl", "NL"));
        List<String> rows = rows(list);
        // The tall screen fits one day header and four records, listed newest first, so the data
        // use leads and the call, recorded first, comes last.
        assertEquals(5, rows.size());
        assertEquals(day, rows.get(0));
        assertRow("Internet | Bundel S | € 0,00", R.drawable.ic_globe, list, 1);
        assertRow("Bundel S | PayPal | € 5,00", R.drawable.ic_bundles, list, 2);
        assertRow("Opwaardering | Voucher | +€ 10,00", R.drawable.ic_topups, list, 3);
        assertRow("Sms | Beltegoed | -€ 0,30", R.drawable.ic_text, list, 4);
        // the call is the fifth record: below the screen until the list scrolls
        list.scrollBy(0, 10000);
        Harness.settle();
        assertRow("Bellen | Beltegoed | -€ 0,75", R.drawable.ic_phone, list, 5);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAlsoAfterTheFilterChanged() throws IOException {
        MainActivity main = Harness.startMain(300);
        // With i units at € 0,15 each, record i costs i × 0,15: the newest sms (i = 60) costs €
        // 9,00 and the oldest € 0,15.
        for (int i = 1; i <= 60; i++) {
            server.recordUsage(Harness.MSISDN, 1, i);    // € 0,15 per sms: the oldest costs € 0,15
        }
        // The data records are added last, so they lead the list until the filter hides them.
        for (int i = 0; i < 5; i++) {
            server.recordUsage(Harness.MSISDN, 3, 20);
        }
        RecyclerView list = openHistory(main);
        assertTrue(rows(list).get(1).startsWith("Internet | Beltegoed | -€ 1,00"));
        assertEquals(51, list.getAdapter().getItemCount());     // a day header and 50 records
        // 65 records in all: the first page holds 50, and the second holds the remaining 15 under
        // its own day header, so 51 + 1 + 15 = 67 rows.
        assertLastPageLoadsOnScroll(list, 67);

        main.findViewById(R.id.filterSwitch).performClick();    // without the data records
        reloaded();
        assertTrue(rows(list).toString(), rows(list).get(1).startsWith("Sms | Beltegoed | -€ 9,00"));
        assertEquals(51, list.getAdapter().getItemCount());
        // Without the data records 60 remain: 51 rows for the first page, then a header and 10
        // records, so 62.
        assertLastPageLoadsOnScroll(list, 62);
    }

    /** Scrolled to the end, the second page (with a day header) follows the first, once. */
    private static void assertLastPageLoadsOnScroll(RecyclerView list, int rowCount) {
        // A large scroll reaches the end of whatever is loaded, which triggers loading the next
        // page.
        list.scrollBy(0, 100000);
        Harness.waitFor(() -> list.getAdapter().getItemCount() == rowCount);
        // Scrolling to the end again must not load a further page, so the count has to stay at
        // rowCount.
        list.scrollBy(0, 100000);
        Harness.settle();
        List<String> rows = rows(list);
        // The last row is the oldest sms, followed by its time.
        assertTrue(rows.toString(), rows.get(rows.size() - 1).startsWith("Sms | Beltegoed | -€ 0,15 | "));
        assertEquals(rowCount, list.getAdapter().getItemCount());
    }

    @Test
    public void filterSwitchHidesAndShowsDataRecords() throws IOException {
        MainActivity main = Harness.startMain(50);
        server.recordUsage(Harness.MSISDN, 1, 1);
        server.recordUsage(Harness.MSISDN, 3, 10);
        server.recordUsage(Harness.MSISDN, 2, 1);
        RecyclerView list = openHistory(main);
        // One day header and three records.
        assertEquals(4, rows(list).size());
        assertTrue(Harness.text(main).contains("Internet"));

        View filterSwitch = main.findViewById(R.id.filterSwitch);
        filterSwitch.performClick();
        reloaded();
        List<String> rows = rows(list);
        assertEquals(rows.toString(), 3, rows.size());
        // With data hidden, the call, which is newer than the sms, comes first.
        assertTrue(rows.get(1).startsWith("Bellen") && rows.get(2).startsWith("Sms"));
        assertFalse(Harness.text(main).contains("Internet"));

        // A second click shows the data record again, back in its place between the call and the
        // sms.
        filterSwitch.performClick();
        reloaded();
        assertEquals(4, rows(list).size());
        assertTrue(rows(list).get(2).startsWith("Internet"));
    }

    @Test
    public void aRefusedRequestShowsTheServersMessage() throws IOException {
        MainActivity main = Harness.startMain(50);
        server.recordUsage(Harness.MSISDN, 1, 1);
        // The device zone is saved so that the finally block can restore it even if opening the
        // tab fails.
        TimeZone deviceZone = TimeZone.getDefault();
        TimeZone.setDefault(new SimpleTimeZone(0, "Lunar/Base"));    // an id the server does not take
        try {
            // The zone is restored right after the tab opens, so the screen checked below shows
            // the answer to the request made with the changed zone.
            Harness.tab(main, R.id.navigation_history);
        } finally {
            TimeZone.setDefault(deviceZone);
        }
        String screen = Harness.text(main);
        assertTrue(screen, screen.contains("Onbekende tijdzone"));
        // A refused request shows no records at all.
        assertFalse(screen, screen.contains("Sms"));
    }

    @Test
    public void aRecreatedScreenKeepsTheSummaryAndTheFirstDay() throws IOException {
        Harness.signedIn(50);
        server.recordUsage(Harness.MSISDN, 1, 1);
        // An ActivityController lets the test recreate the activity; controller.get() then returns
        // the new instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Harness.settle();
        openHistory(controller.get());
        controller.recreate();
        Harness.settle();
        String screen = Harness.text(controller.get());
        // One sms unit at € 0,15 with no bundles or top-ups gives this summary.
        assertTrue(screen, screen.contains("Jouw overzicht van " + LocalDate.now().toString("MMMM yyyy", new Locale("nl", "NL"))
                + " | Bundels | € 0,00 | Opwaarderingen | € 0,00 | Beltegoed | € 0,15"));
        // The first day header is followed directly by the sms row.
        assertTrue(screen, screen.contains(LocalDate.now().toString("d MMMM yyyy", new Locale("nl", "NL")) + " | Sms"));
    }

    @Test
    public void aHistoryThatCannotLoadShowsAnError() throws IOException {
        MainActivity main = Harness.startMain(50);
        // The history call is made to fail; the failure is cleared in finally before the
        // assertion, since the error dialog is already up by then.
        server.fail("GET history", 0);
        try {
            Harness.tab(main, R.id.navigation_history);
            Harness.waitFor(() -> Harness.dialog() != null);
        } finally {
            server.fail("GET history", null);
        }
        assertTrue(Harness.text(main), Harness.text(main).contains("Er ging iets mis"));
    }

    private static RecyclerView openHistory(MainActivity main) {
        Harness.tab(main, R.id.navigation_history);
        // The fragment is found by its TAG, and its binding is read directly to reach the list.
        HistoryFragment fragment = (HistoryFragment) main.getSupportFragmentManager().findFragmentByTag(HistoryFragment.TAG);
        RecyclerView list = fragment.binding.list;
        // Waits for the first rows, because the history arrives only after the tab opens.
        Harness.waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /** The switch reloads after 500 ms. */
    private static void reloaded() {
        // Advances the main looper's clock by the delay instead of waiting in real time; settle
        // then lets the reload finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Harness.settle();
    }

    /** The texts of each shown row, joined as Harness.text joins them. */
    private static List<String> rows(RecyclerView list) {
        // Only attached children are read, so rows below the screen are missing until the list
        // scrolls.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(textOf(list.getChildAt(i)));
        }
        return rows;
    }

    /** Row at adapter position: its texts start with the pattern, then the time; and its icon. */
    private static void assertRow(String texts, int icon, RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        String row = textOf(holder.itemView);
        // Pattern.quote makes characters such as "|", "+" and "€" literal; the row must end with "
        // | " and a two-digit hours:minutes time.
        assertTrue(row, row.matches(Pattern.quote(texts) + " \\| \\d\\d:\\d\\d"));
        ImageView image = holder.itemView.findViewById(R.id.symbolImg);
        // The icon is checked by the drawable resource it was created from.
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    private static String textOf(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its children too, so the whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out so they add no empty field between separators.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
