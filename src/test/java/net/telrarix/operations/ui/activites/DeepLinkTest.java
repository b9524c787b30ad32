/*
 * Checks link routing end to end. dispatch builds a VIEW intent, asserts that the manifest
 * resolves it to DeepLinkActivity, builds that activity and returns the intent it started.
 * assertOpens then compares the target class, the deep-link flag and two string extras. The
 * pattern test feeds in one link per route, and the no-match test expects nothing started and a
 * toast. The dashboard test types a link into the common scanner, follows the VIEW intent it emits
 * through dispatch, and then runs the unload screen against the server.
 */
package net.telrarix.operations.ui.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.airbnb.deeplinkdispatch.DeepLink;

import net.telrarix.operations.R;
import net.telrarix.operations.StubServerTest;
import net.telrarix.operations.ui.activites.drs.ActivityDrsClosureDetails;
import net.telrarix.operations.ui.activites.forward_manifest.ActivityForwardManifestScan;
import net.telrarix.operations.ui.activites.manifest_unload.ActivityManifestWaybillUnload;
import net.telrarix.operations.ui.activites.rto_manfiest.ActivityRTOManifestScan;
import net.telrarix.operations.ui.activites.rvp_inscan.ActivityRVPPickupSuccessInscan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Links, scanned on the dashboard or opened from outside, reach their screens with parameters. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest extends StubServerTest {

    /** Opens the link as the system would: resolved through the manifest, then dispatched. */
    private Intent dispatch(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        // A failure here means the manifest's intent filters do not claim the link's scheme and
        // host, before any dispatch logic runs.
        assertEquals(DeepLinkActivity.class.getName(), handler.activityInfo.name);
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get();
        // Dispatch happens during setup(), so the recorded intent is the routed screen, or null if
        // nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Intent opened, Class<?> screen, String key, String value, String key2, String value2) {
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        // DeepLink.IS_DEEP_LINK is the extra that DeepLinkDispatch adds to intents it builds from
        // a link.
        assertTrue(opened.getBooleanExtra(DeepLink.IS_DEEP_LINK, false));
        assertEquals(value, opened.getStringExtra(key));
        assertEquals(value2, opened.getStringExtra(key2));
    }

    @Test
    public void eachLinkPatternOpensItsScreenWithItsParameters() {
        assertOpens(dispatch("opsbranch://ops.example/drs/riders/R3/waybills/WB3006"),
                ActivityDrsClosureDetails.class, "rider_id", "R3", "waybill_number", "WB3006");
        assertOpens(dispatch("https://app-links.example/manifests/BAG100/link/waybills/WB1001"),
                ActivityForwardManifestScan.class, "manifest_code", "BAG100", "waybill_number", "WB1001");
        assertOpens(dispatch("https://ops.example/manifest_unload/manifests/M7/waybills/WB2001"),
                ActivityManifestWaybillUnload.class, "manifest_id", "M7", "waybill_number", "WB2001");
        // This route has one parameter, so the same pair fills both slots.
        assertOpens(dispatch("appbranch://ops-portal.example/lead/in_scan/waybills/WB6001"),
                ActivityRVPPickupSuccessInscan.class, "waybill_number", "WB6001", "waybill_number", "WB6001");
        assertOpens(dispatch("log10branch://ops-console.example/rto/manifests/RTO9/link/waybills/WB4001"),
                ActivityRTOManifestScan.class, "manifest_code", "RTO9", "waybill_number", "WB4001");
    }

    @Test
    public void linkThatMatchesNoScreenOpensNothing() {
        assertNull(dispatch("opsbranch://ops.example/unknown/path"));
        // The link resolves to DeepLinkActivity but matches no route, so the only result is a
        // toast.
        assertEquals("Invalid link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanQrCodeOnTheDashboardHandsTheTypedLinkOn() {
        HomeActivity home = launch(HomeActivity.class, signIn("9876500001"));
        // The menu handler is called with a fake item, which needs no inflated menu.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_scan));
        ActivityCommonScan scan = launch(ActivityCommonScan.class, shadowOf(home).getNextStartedActivity());
        String link = "https://ops.example/manifest_unload/manifests/MB-H1-0001/waybills/WB2001";
        ((TextView) scan.findViewById(R.id.input_awb_one)).setText(link);
        // Scan takes the typed text, and proceed then hands it on as a VIEW intent carrying the
        // link unchanged.
        scan.findViewById(R.id.scan_btn).performClick();
        scan.findViewById(R.id.btn_proceed).performClick();
        Intent view = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());
        Intent opened = dispatch(view.getDataString());
        assertOpens(opened, ActivityManifestWaybillUnload.class,
                "manifest_id", "MB-H1-0001", "waybill_number", "WB2001");

        // The screen scans the bag in, then unloads the link's waybill at once.
        ActivityManifestWaybillUnload unload = launch(ActivityManifestWaybillUnload.class, opened);
        TextView shown = unload.findViewById(R.id.waybill_no_tv);
        // This polls because the label changes only after the server's unload reply is handled.
        waitFor("WB2001 unloaded", () -> "WB2001".contentEquals(shown.getText()));
        // The server recorded exactly one waybill against the bag, the one from the link.
        assertEquals(List.of("WB2001"), server.state().manifest("MB-H1-0001").scanned);
    }
}
