package net.telrarix.operations;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.ui.activites.ActivityCreateOtp;
import net.telrarix.operations.ui.activites.ActivityVerficationOtp;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Base of the job tests: starts the stand-in server on a loopback port, points the app at it, and
 * offers the waits and look-ups that drive real screens.
 */
public abstract class StubServerTest {

    /**
     * A new server is started for each test in startServer.
     */
    protected StubServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // The app keeps its preferences in a process-wide singleton; each test has a new app.
        Field prefs = SharedPrefUtils.class.getDeclaredField("mSharedPrefObj");
        prefs.setAccessible(true);
        // The receiver is null because the field is static; the next getInstance then builds
        // against this test's application.
        prefs.set(null, null);
        server = StubServer.start(0);
        // Set before any screen in the test sends a request.
        RetrofitWebConnector.apiBaseUrl = server.baseUrl();
        // Robolectric's MediaPlayer knows no media: every source plays as a short clip, so the
        // scanners' success and warning tunes can be created.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so that no later code reaches the port of this stopped server.
        RetrofitWebConnector.apiBaseUrl = "";
    }

    /** Runs the main looper until the condition holds; replies arrive on OkHttp's threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // This is a wall-clock limit of 15 seconds, because the replies come from real threads and
        // not from looper time.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Idling before each check runs the callbacks that OkHttp threads have posted to the
            // main looper.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A short sleep gives the network threads time to work without spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("Timed out waiting for " + what);
    }

    /** The next activity the given one started, waiting for it. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] found = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so each start is found only once.
        // The array carries the result out of the lambda.
        waitFor("an activity to start", () -> (found[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Starts the activity named by the intent and takes it to the resumed state. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Every visible text under the view, in drawing order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text add no entries.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Signs in through the mobile-number and OTP screens and returns the intent they start next. */
    protected Intent signIn(String mobile) {
        ActivityCreateOtp createOtp = launch(ActivityCreateOtp.class, new Intent());
        ((TextView) createOtp.findViewById(R.id.input_mobile_number)).setText(mobile);
        createOtp.findViewById(R.id.btn_get_started).performClick();
        Intent toOtp = nextStarted(createOtp);
        ActivityVerficationOtp verify = launch(ActivityVerficationOtp.class, toOtp);
        // The code typed is the last OTP the stub server issued for this number.
        typeOtp(verify, server.state().lastOtp(mobile));
        verify.findViewById(R.id.btn_get_started).performClick();
        return nextStarted(verify);
    }

    protected static void typeOtp(Activity verify, String otp) {
        // The OTP needs at least four characters, or substring throws
        // StringIndexOutOfBoundsException. Any characters after the fourth are ignored.
        int[] boxes = {R.id.input_first, R.id.input_second, R.id.input_third, R.id.input_fourth};
        for (int i = 0; i < 4; i++) {
            ((TextView) verify.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
    }
}
