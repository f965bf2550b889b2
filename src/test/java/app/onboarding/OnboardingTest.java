/*
 * Drives OnboardingActivity under Robolectric through sign-up against the BackendServer that
 * Harness starts: a mobile number typed after the fixed 06 prefix, the SMS code the server
 * generated for that number, then a 5-digit PIN typed twice. All tests share one static server,
 * and most use their own number so their subscribers and codes stay apart. Every action is
 * followed by Harness.settle or by waitFor on a Dutch screen text, because the requests are
 * answered on other threads. Failures armed with server.fail are cleared in a finally so later
 * tests see a normal server.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.code.splitters.alphacomm.Harness;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.code.splitters.alphacomm.ui.onboarding.OnboardingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import server.BackendServer;

/** Sign-up in OnboardingActivity as a new user does it: number, SMS code, PIN. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Harness.server();
    }

    /**
     * setup() runs the activity through create, start and resume; settle then lets the first step
     * lay out and its requests complete.
     */
    private static OnboardingActivity start() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        Harness.settle();
        return activity;
    }

    /** The input field of the shown step. */
    private static EditText field(OnboardingActivity activity) {
        // Fetched anew on each call, and the tests call it again after a step changes, since
        // another step may show a different field.
        return Harness.shown(activity, EditText.class);
    }

    /** Types key by key after what the field holds. */
    private static void type(OnboardingActivity activity, String keys) {
        EditText field = field(activity);
        // Appends one character at a time so the field's text listeners see each keystroke as a
        // user's typing would; the screen settles once at the end.
        for (char key : keys.toCharArray()) {
            field.getText().append(key);
        }
        Harness.settle();
    }

    private static boolean nextEnabled(OnboardingActivity activity) {
        // Reads isEnabled of binding.titleText; the tests use it as the state of the Volgende
        // step.
        return activity.binding.titleText.isEnabled();
    }

    private static void next(OnboardingActivity activity) {
        Harness.click(activity, "Volgende");
    }

    /** Number and SMS code for number 06 + rest: ends on the PIN step. */
    private static OnboardingActivity toPinStep(String rest) {
        OnboardingActivity activity = start();
        type(activity, rest);
        next(activity);
        // The code request is asynchronous, so the test waits for the code step's title before
        // typing into its field.
        Harness.waitFor(() -> Harness.text(activity).contains("Verificatiecode"));
        type(activity, server.smsCode("316" + rest));
        next(activity);
        Harness.waitFor(() -> Harness.text(activity).contains("Pincode kiezen"));
        return activity;
    }

    @Test
    public void numberEnablesNextOnlyWhenLongEnoughAndGetsACode() {
        OnboardingActivity activity = start();
        assertTrue(Harness.text(activity), Harness.text(activity).contains("Mobiel nummer"));
        assertEquals("06", field(activity).getText().toString());
        assertFalse(nextEnabled(activity));
        EditText field = field(activity);
        // Deleting the 6 of the prefix must leave "06" in place.
        field.getText().delete(1, 2);
        assertEquals("the 06 prefix stays", "06", field(activity).getText().toString());

        // "06" plus 12345 is 7 characters, too short; one more digit makes 8 and enables Next.
        type(activity, "12345");
        assertFalse("7 characters are too short", nextEnabled(activity));
        type(activity, "6");
        assertTrue(nextEnabled(activity));
        // 06123456701 has 11 characters and the server refuses it; removing the last character
        // leaves the 10-character 0612345670, which is accepted.
        type(activity, "701");
        next(activity);
        Harness.waitFor(() -> Harness.dialog() != null);
        assertTrue(Harness.text(activity), Harness.text(activity).contains("Ongeldig mobiel nummer"));
        Harness.pressOk();
        field = field(activity);
        field.getText().delete(field.length() - 1, field.length());
        assertEquals("0612345670", field.getText().toString());

        next(activity);
        Harness.waitFor(() -> Harness.text(activity).contains("Verificatiecode"));
        assertEquals(6, server.smsCode("31612345670").length());
        assertFalse("next waits for the 6-character code", nextEnabled(activity));
    }

    @Test
    public void aPastedNumberWithoutThePrefixLeavesTheEmptyPrefixAndNextOff() {
        OnboardingActivity activity = start();
        EditText field = field(activity);
        // Replacing the whole text with a number in international form resets the field to the
        // bare prefix rather than keeping any digits.
        field.getText().replace(0, field.length(), "31612345678");
        Harness.settle();
        assertEquals("06", field(activity).getText().toString());
        assertFalse(nextEnabled(activity));
    }

    @Test
    public void aPinLookupThatCannotReachTheServerShowsTheError() {
        OnboardingActivity activity = start();
        type(activity, "12345707");
        next(activity);
        Harness.waitFor(() -> Harness.text(activity).contains("Verificatiecode"));
        type(activity, server.smsCode("31612345707"));
        // Arms a failure on the has-pin lookup that follows the code step; the finally clears it
        // with null even when an assertion fails.
        server.fail("GET pin/has-pin", 0);
        try {
            next(activity);
            Harness.waitFor(() -> Harness.dialog() != null);
            assertTrue(Harness.text(activity), Harness.text(activity).contains("Er ging iets mis"));
        } finally {
            server.fail("GET pin/has-pin", null);
        }
    }

    @Test
    public void wrongCodeShowsTheErrorDialogAndTheRightOneMovesOnToThePinStep() {
        OnboardingActivity activity = start();
        type(activity, "12345702");
        next(activity);
        Harness.waitFor(() -> Harness.text(activity).contains("Verificatiecode"));
        String code = server.smsCode("31612345702");
        // Changes only the first character, so the result always differs and keeps the length of
        // 6: 123456 gives 923456, and 987654 gives 087654.
        String wrong = (code.charAt(0) == '9' ? "0" : "9") + code.substring(1);

        type(activity, wrong);
        assertTrue(nextEnabled(activity));
        next(activity);
        Harness.waitFor(() -> Harness.dialog() != null);
        assertTrue(Harness.text(activity), Harness.text(activity).contains("Er ging iets mis"));
        assertTrue(Harness.text(activity), Harness.text(activity).contains("Onjuiste verificatiecode"));
        Harness.pressOk();
        assertTrue(Harness.text(activity), Harness.text(activity).contains("Verificatiecode"));

        // type appends, so the wrong code is cleared before the right one goes in.
        field(activity).setText("");
        type(activity, code);
        next(activity);
        Harness.waitFor(() -> Harness.text(activity).contains("Pincode kiezen"));
    }

    @Test
    public void twoEqualPinsCreateThePinAndOpenMain() {
        OnboardingActivity activity = toPinStep("12345703");
        type(activity, "27491");
        assertTrue(Harness.text(activity), Harness.text(activity).contains("Herhaal je pincode"));
        type(activity, "27491");
        // Entering the second matching PIN starts MainActivity by itself, so the test waits for
        // the started intent.
        Harness.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // MainActivity is built from the very intent onboarding sent; a new subscriber shows a
        // balance of 0,00.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Harness.settle();
        assertTrue(Harness.text(home), Harness.text(home).contains("Totaal tegoed | € | 0,00"));
    }

    @Test
    public void aSubscriberWhoHasAPinGoesFromTheCodeStraightToMain() {
        // A subscriber that already has a PIN skips the PIN step after the code is verified.
        server.createSubscriber("31612345706", Harness.PIN, 3);
        OnboardingActivity activity = start();
        type(activity, "12345706");
        next(activity);
        Harness.waitFor(() -> Harness.text(activity).contains("Verificatiecode"));
        type(activity, server.smsCode("31612345706"));
        next(activity);
        Harness.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void differentPinsShowTheMismatchAndAWeakOneTheTooWeakMessage() {
        OnboardingActivity activity = toPinStep("12345704");
        type(activity, "27491");
        type(activity, "27492");
        assertTrue(Harness.text(activity), Harness.text(activity).contains("De pincodes komen niet overeen"));
        Harness.pressOk();

        // A second activity with another number, so the weak-PIN check runs on a fresh PIN step.
        OnboardingActivity weak = toPinStep("12345705");
        type(weak, "11111");
        type(weak, "11111");
        Harness.waitFor(() -> Harness.text(weak).contains("te makkelijk te raden"));
        Harness.pressOk();
        assertTrue(Harness.text(weak), Harness.text(weak).contains("Kies een pincode van 5 cijfers"));
        // A refused PIN leaves the user on the PIN step and starts no activity.
        assertEquals(null, shadowOf(weak).getNextStartedActivity());
    }

    @Test
    public void aPinTheServerRefusesShowsItsMessageAndThePinStepAgain() throws IOException {
        // signedIn creates the subscriber with Harness.PIN already set, so the server refuses a
        // second PIN with its own message.
        Harness.signedIn(0);
        // The PIN-setup intent opens onboarding directly at the PIN step for the session that is
        // already saved.
        Intent pinSetup = OnboardingActivity.createPinSetupIntent(RuntimeEnvironment.getApplication());
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class, pinSetup).setup().get();
        Harness.settle();
        type(activity, "27491");
        type(activity, "27491");
        Harness.waitFor(() -> Harness.dialog() != null);
        assertTrue(Harness.text(activity), Harness.text(activity).contains("Er is al een pincode ingesteld"));
        Harness.pressOk();
        assertTrue(Harness.text(activity), Harness.text(activity).contains("Kies een pincode van 5 cijfers"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
