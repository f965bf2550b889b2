/*
 * Renders one app screen under Robolectric with native graphics, prints its visible view tree and
 * can save it as a PNG. startServer runs first, and dump then reads screen.start and screen.tab.
 * For "main" it starts through Harness.startMain and clicks the chosen bottom-navigation item;
 * otherwise it builds the launched activity directly. dump then settles, measures and lays out the
 * window, and hands the content view and any Harness dialog to the recursive print.
 */
package com.code.splitters.alphacomm;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.code.splitters.alphacomm.ui.onboarding.OnboardingActivity;
import com.code.splitters.alphacomm.ui.splash.SplashActivity;
import com.medion.alditalknl.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/** Driven by {@link ScreenDump}; its name does not match Surefire's test patterns. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenDumpRun {

    /** Before the application starts: it reads the base URL when it builds its network module. */
    @BeforeClass
    public static void startServer() throws IOException {
        Harness.server();
    }

    @Test
    public void dump() throws IOException {
        // Any value other than "main" or "onboarding", including the default, builds
        // SplashActivity.
        String start = System.getProperty("screen.start", "splash");
        String tab = System.getProperty("screen.tab", "home");
        Activity activity;
        if ("main".equals(start)) {
            activity = Harness.startMain(25.0);
            // An unknown tab name falls through to home. For example "foo" gives navigation_home,
            // so no click is made, but the header still prints ", tab foo".
            int item = "bundles".equals(tab) ? R.id.navigation_bundles
                    : "topups".equals(tab) ? R.id.navigation_topups
                    : "history".equals(tab) ? R.id.navigation_history
                    : "settings".equals(tab) ? R.id.navigation_settings : R.id.navigation_home;
            // Home gets no click, so the activity is shown as startMain left it.
            if (item != R.id.navigation_home) {
                activity.findViewById(item).performClick();
            }
        } else {
            Class<? extends Activity> launched = "onboarding".equals(start) ? OnboardingActivity.class : SplashActivity.class;
            // setup() drives the activity through create, start, postCreate, resume and visible
            // before it is returned.
            activity = Robolectric.buildActivity(launched).setup().get();
        }
        Harness.settle();
        Harness.settle();
        View root = activity.getWindow().getDecorView();
        // Without an exact measure and layout the views have no size, so nothing would be drawn.
        // The 1080 by 1920 size must match the bitmap made below, so the whole window fits the
        // image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("=== " + activity.getClass().getSimpleName() + ("main".equals(start) ? ", tab " + tab : "") + " ===");
        // The tree starts at the content frame, so window decor is left out. The dialog below is
        // printed from its own decor view because it has a separate window.
        print(activity.findViewById(android.R.id.content), 0);
        Dialog dialog = Harness.dialog();
        if (dialog != null) {
            System.out.println("=== dialog ===");
            print(dialog.getWindow().getDecorView(), 0);
        }
        String png = System.getProperty("screen.png");
        // A missing or empty screen.png skips the screenshot.
        if (png != null && !png.isEmpty()) {
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so Android ignores the quality argument here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png);
        }
    }

    /**
     * Walks depth first, indenting two spaces per level, so a view at depth 2 gets four spaces. A
     * view that is not VISIBLE is skipped together with its whole subtree.
     */
    private static void print(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(Integer.toHexString(v.getId()));
            }
        }
        // Empty text is left off, so only text that is shown appears quoted.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), depth + 1);
            }
        }
    }
}
