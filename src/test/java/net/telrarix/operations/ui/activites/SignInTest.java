/*
 * Signs a user in end to end against the stub server. The splash routes to the mobile-number
 * screen, and the number requests an OTP. A wrong code is refused, while the right one stores the
 * session and opens the dashboard, after which a second splash skips sign-in. Stored values are
 * read through the SharedPrefUtils instance on the test application. The second test checks that
 * an unregistered number is refused with the server's message and starts no screen.
 */
package net.telrarix.operations.ui.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import net.telrarix.operations.R;
import net.telrarix.operations.StubServerTest;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.utility.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start: splash, mobile number, OTP, stored session, dashboard. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends StubServerTest {

    private SharedPrefUtils prefs() {
        return SharedPrefUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void signInWithServerOtpStoresSessionAndOpensDashboard() {
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        // Two seconds of looper time lets the splash's delayed routing run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityCreateOtp.class.getName(), next.getComponent().getClassName());

        ActivityCreateOtp createOtp = launch(ActivityCreateOtp.class, next);
        ((TextView) createOtp.findViewById(R.id.input_mobile_number)).setText("9876500001");
        createOtp.findViewById(R.id.btn_get_started).performClick();
        Intent toOtp = nextStarted(createOtp);
        ActivityVerficationOtp verify = launch(ActivityVerficationOtp.class, toOtp);

        // The OTP is taken from the server's record for this number. The wrong code is whichever
        // of 0000 and 1111 differs from it: a server OTP of 0000 gives 1111, so the wrong code can
        // never match by chance.
        String otp = server.state().lastOtp("9876500001");
        String wrong = otp.equals("0000") ? "1111" : "0000";
        typeOtp(verify, wrong);
        verify.findViewById(R.id.btn_get_started).performClick();
        TextView status = verify.findViewById(R.id.status_tv);
        // Verification is answered later, so this waits for the status line to be both visible and
        // filled before reading it.
        waitFor("the refusal", () -> status.getVisibility() == View.VISIBLE && status.getText().length() > 0);
        assertEquals("Invalid OTP", status.getText().toString());
        // A refused code stores no access token.
        assertEquals("", prefs().getValue(SharedPrefUtils.KEY.ACCESS_TOKEN, ""));

        typeOtp(verify, otp);
        verify.findViewById(R.id.btn_get_started).performClick();
        Intent home = nextStarted(verify);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertFalse(prefs().getValue(SharedPrefUtils.KEY.ACCESS_TOKEN, "").isEmpty());
        // Location L1 and user U1 come from the login answer for this number.
        assertEquals("L1", prefs().getValue(SharedPrefUtils.KEY.LOCATION_ID, ""));
        assertEquals("U1", prefs().getValue(SharedPrefUtils.KEY.USER_ID, ""));
        // The stored session grants AUDITS, AUDIT, CREATE to this user.
        assertTrue(Utils.checkPermisiions(verify, null, "AUDITS", "AUDIT", "CREATE"));
        // The drawer header's courier line shows the partner's name from the login answer.
        HomeActivity dashboard = launch(HomeActivity.class, home);
        View header = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Telrarix Logistics", ((TextView) header.findViewById(R.id.text_view_courier)).getText().toString());

        // With the session stored, the splash goes straight to the dashboard.
        SplashActivity again = launch(SplashActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds again lets the splash decide, this time from the stored session.
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownMobileNumberIsRefusedWithServerMessage() {
        // Launched straight from an empty intent; the splash is not needed here.
        ActivityCreateOtp createOtp = launch(ActivityCreateOtp.class, new Intent());
        ((TextView) createOtp.findViewById(R.id.input_mobile_number)).setText("9000000000");
        createOtp.findViewById(R.id.btn_get_started).performClick();
        waitFor("the refusal toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Mobile number not registered", ShadowToast.getTextOfLatestToast());
        // A refused number starts no next screen.
        assertEquals(null, shadowOf(createOtp).getNextStartedActivity());
    }
}
