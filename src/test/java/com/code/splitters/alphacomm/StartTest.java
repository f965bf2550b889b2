/*
 * Tests where SplashActivity leads after proceedAfterRootCheck: each case sets up a fresh splash,
 * waits until it has started an activity and checks which one. Without a session the route ends on
 * OnboardingActivity's phone-number step. With Harness.signedIn it ends on MainActivity, which
 * shows the balance and sets the toolbar title for each tab. If either the refresh or the has-pin
 * request fails, the route falls back to onboarding.
 */
package com.code.splitters.alphacomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.code.splitters.alphacomm.ui.onboarding.OnboardingActivity;
import com.code.splitters.alphacomm.ui.splash.SplashActivity;
import com.medion.alditalknl.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** The start, from the splash screen's proceedAfterRootCheck as a device without root reaches it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() throws IOException {
        Harness.server();
    }

    /**
     * The next activity may be started after proceedAfterRootCheck returns, so waitFor polls with
     * peek, which leaves the intent queued. getNextStartedActivity then takes it off the queue.
     */
    private static Intent startedAfterRootCheck() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.proceedAfterRootCheck();
        Harness.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutSessionEndsOnThePhoneNumberStep() {
        Intent next = startedAfterRootCheck();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        // The onboarding activity is built from the splash's own intent, so it sees the same
        // extras.
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        Harness.settle();
        assertTrue(Harness.text(onboarding), Harness.text(onboarding).contains("Mobiel nummer"));
    }

    @Test
    public void withSessionAndPinEndsOnHomeAndEachTabOpens() throws IOException {
        Harness.signedIn(12.5);
        Intent next = startedAfterRootCheck();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Harness.settle();
        // signedIn(12.5) must show up as "12,50", the amount with a decimal comma and two places.
        // The message prints the whole screen text when it does not.
        assertTrue(Harness.text(main), Harness.text(main).contains("12,50"));
        // tabs and titles are paired by index. Home is not in the list because the balance check
        // above already covers it.
        int[] tabs = {R.id.navigation_bundles, R.id.navigation_topups, R.id.navigation_history, R.id.navigation_settings};
        String[] titles = {"Bundels", "Opwaarderen", "Historie", "Instellingen"};
        for (int i = 0; i < tabs.length; i++) {
            Harness.tab(main, tabs[i]);
            assertEquals(titles[i], main.binding.mainToolbarTitle.getText().toString());
        }
    }

    @Test
    public void aSessionCheckThatCannotReachTheServerEndsOnOnboarding() throws IOException {
        try {
            // Each pass signs in again and makes only its own route fail. This shows that either
            // request failing is enough to send the start to onboarding.
            for (String route : new String[] {"POST refresh", "GET pin/has-pin"}) {
                Harness.signedIn(12.5);
                Harness.server().fail(route, 0);
                assertEquals(route, OnboardingActivity.class.getName(), startedAfterRootCheck().getComponent().getClassName());
                // Passing null clears the failure, so the next route's pass runs with only that
                // route failing.
                Harness.server().fail(route, null);
            }
        } finally {
            Harness.server().fail("POST refresh", null);
            Harness.server().fail("GET pin/has-pin", null);
        }
    }
}
