package app.topups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.code.splitters.alphacomm.Harness;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.medion.alditalknl.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import server.BackendServer;

/** The top-ups tab (J12–J18) in MainActivity against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class TopUpsTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Harness.server();
    }

    private static MainActivity openTopUps(double balance) throws IOException {
        MainActivity main = Harness.startMain(balance);
        main.findViewById(R.id.navigation_topups).performClick();
        Harness.settle();
        return main;
    }

    @Test
    public void explore() throws IOException {
        MainActivity main = openTopUps(5);
        Harness.click(main, "Automatisch opwaarderen");
        System.out.println("DIALOG: " + Harness.text(main));
        Harness.pressOk();
        System.out.println("VERIFY: " + Harness.text(main));
        Harness.click(main, "iDEAL");
        System.out.println("SEPA: " + Harness.text(main));
        Harness.pressOk();
        System.out.println("DETAILS: " + Harness.text(main));
        Harness.click(main, "ING");
        Intent browser = shadowOf(main).getNextStartedActivity();
        System.out.println("BROWSER: " + browser.getData());
        System.out.println("CONFIRM: " + server.confirmLatestPayment(Harness.MSISDN));
        main.findViewById(R.id.navigation_topups).performClick();
        Harness.settle();
        System.out.println("MENU: " + Harness.text(main));
        Harness.click(main, "Automatisch opwaarderen");
        System.out.println("AUTO: " + Harness.text(main));
        Harness.click(main, "Bedrag");
        System.out.println("AMOUNT: " + Harness.text(main));
        Harness.click(main, "€ 15,00");
        shadowOf(main).clickMenuItem(R.id.next);
        Harness.settle();
        System.out.println("AUTO2: " + Harness.text(main));
        Harness.click(main, "Periode");
        System.out.println("PERIOD: " + Harness.text(main));
        Harness.click(main, "Elke maand");
        shadowOf(main).clickMenuItem(R.id.next);
        Harness.settle();
        System.out.println("AUTO3: " + Harness.text(main));
        Harness.click(main, "Volgende afschrijving");
        System.out.println("CAL: " + Harness.text(main));
        pickDay(main, 28);
        shadowOf(main).clickMenuItem(R.id.next);
        Harness.settle();
        System.out.println("AUTO4: " + Harness.text(main));
        shadowOf(main).clickMenuItem(R.id.next);
        Harness.settle();
        System.out.println("PIN: " + Harness.text(main));
        ((android.widget.EditText) main.findViewById(R.id.pinView)).setText(Harness.PIN);
        Harness.settle();
        System.out.println("AFTERPIN: " + Harness.text(main));
        Harness.pressOk();
        System.out.println("AFTEROK: " + Harness.text(main));
        Harness.click(main, "Automatisch opwaarderen");
        System.out.println("AUTO5: " + Harness.text(main));
    }

    /** Taps a day of the month the calendar shows. */
    private static void pickDay(MainActivity main, int day) {
        View month = find(main.getWindow().getDecorView(), "android.widget.SimpleMonthView");
        android.graphics.Rect bounds = new android.graphics.Rect();
        try {
            java.lang.reflect.Method m = month.getClass().getDeclaredMethod("getBoundsForDay", int.class, android.graphics.Rect.class);
            m.setAccessible(true);
            m.invoke(month, day, bounds);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        long t = android.os.SystemClock.uptimeMillis();
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0));
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, bounds.exactCenterX(), bounds.exactCenterY(), 0));
        Harness.settle();
    }

    private static View find(View v, String className) {
        if (!v.isShown()) return null;
        if (v.getClass().getName().equals(className) && v.getLeft() == 0) return v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View f = find(((android.view.ViewGroup) v).getChildAt(i), className);
            if (f != null) return f;
        }
        return null;
    }
}
