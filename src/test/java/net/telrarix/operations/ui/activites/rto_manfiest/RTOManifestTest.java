/*
 * Drives the RTO manifest flow end to end against the stub server and checks each step. A
 * signed-in user opens the list from the dashboard tile, creates a bag from a scanned code, links
 * two RTO waybills on the scan screen while a forward waybill is refused, and locks the bag from
 * its details. The test then checks the same list after a resume, and a freshly launched list, for
 * the new bag and for an emptied waybills tab. Server state is read through server.state() to
 * confirm what the screens sent.
 */
package net.telrarix.operations.ui.activites.rto_manfiest;

import static net.telrarix.operations.ui.activites.forward_manifest.ForwardManifestTest.confirmDialog;
import static net.telrarix.operations.ui.activites.forward_manifest.ForwardManifestTest.pick;
import static net.telrarix.operations.ui.activites.forward_manifest.ForwardManifestTest.rows;
import static net.telrarix.operations.ui.activites.forward_manifest.ForwardManifestTest.scan;
import static net.telrarix.operations.ui.activites.forward_manifest.ForwardManifestTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.telrarix.operations.R;
import net.telrarix.operations.StubServerTest;
import net.telrarix.operations.ui.activites.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubs.server.StubState;

/** RTO manifests from the dashboard tile: create a bag, link RTO waybills, lock it; its waybills leave the RTO waybills tab. */
@RunWith(RobolectricTestRunner.class)
public class RTOManifestTest extends StubServerTest {


    /**
     * A tab's label holds its title and its count on two lines, so the waits compare whole strings
     * such as "Manifest\n2".
     */
    private static String tab(ActivityRTOManifest list, int position) {
        return ((TextView) list.binding.appBarLyt.tabLayout.getTabAt(position)).getText().toString();
    }

    /**
     * The fragment must already have its view, because getView() is only set once the view exists.
     */
    private static RecyclerView listOf(androidx.fragment.app.Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void createLinkAndLockAnRtoBagFromTheDashboard() {
        HomeActivity home = launch(HomeActivity.class, signIn("9876500001"));
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        List<String> tiles = rows(home, grid, 1);
        // The tile's count follows its title in the row texts, so 2 here matches the two waybills
        // the Waybills tab shows later.
        assertEquals("2", tiles.get(tiles.indexOf("RTO Pending Manifest") + 1));
        // Clicks the first metric of every grid child whose texts contain the tile title, which
        // starts the list screen.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains("RTO Pending Manifest")) {
                ((ViewGroup) grid.getChildAt(i).findViewById(R.id.metrics_lyt)).getChildAt(0).performClick();
            }
        }
        Intent toList = nextStarted(home);
        // The list is built through a controller rather than launched, so that its lifecycle can
        // be cycled after the lock.
        ActivityController<ActivityRTOManifest> listController = Robolectric.buildActivity(ActivityRTOManifest.class, toList).setup();
        ActivityRTOManifest list = listController.get();
        // Lets delayed main-thread work run before the tab counts are polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor("both tabs", () -> tab(list, 0).equals("Manifest\n2") && tab(list, 1).equals("Waybills\n2"));
        assertTrue(rows(list, listOf(list.manifestFragment), 2).contains("MR-L1-0002"));
        List<String> waybills = rows(list, listOf(list.waybillFragment), 2);
        assertTrue(waybills.contains("WB4001") && waybills.contains("WB4003"));

        // Create: a scanned bag code, destination Gurugram Hub.
        list.binding.appBarLyt.fab.performClick();
        ActivityRTOBagCreation create = launch(ActivityRTOBagCreation.class, nextStarted(list));
        create.findViewById(R.id.code_et).performClick();
        // Tapping the code field starts another activity, and the test hands back its result with
        // a CODE extra instead of running it.
        shadowOf(create).receiveResult(nextStarted(create), Activity.RESULT_OK, new Intent().putExtra("CODE", "RB-L1-7001"));
        create.findViewById(R.id.destination_et).performClick();
        pick(create, "Gurugram Hub");
        create.findViewById(R.id.btn_save).performClick();
        Intent toScan = nextStarted(create);
        // The same bag object is checked after linking and after locking, so the test relies on it
        // showing later changes.
        StubState.Manifest bag = server.state().manifest("RB-L1-7001");
        assertEquals("RTO", bag.flowType);

        // Link WB4001 and WB4003; the forward WB5101 is refused.
        ActivityRTOManifestScan scanner = launch(ActivityRTOManifestScan.class, toScan);
        // The total is 2, the same two RTO waybills the list showed.
        waitFor("the counts", () -> text(scanner, R.id.total_count_tv).equals(" / 2"));
        scan(scanner, "WB4001");
        waitFor("WB4001 linked", () -> text(scanner, R.id.scanned_count_tv).equals("1"));
        // The refused scan must not count: the next wait expects 2 only after WB4003.
        scan(scanner, "WB5101");
        waitFor("WB5101 refused", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("WB5101 is a FORWARD shipment"));
        scan(scanner, "WB4003");
        waitFor("WB4003 linked", () -> text(scanner, R.id.scanned_count_tv).equals("2"));
        // The bag holds exactly the two RTO waybills, in scan order, and WB5101 is absent.
        assertEquals(List.of("WB4001", "WB4003"), bag.waybills);

        // Details, then lock.
        scanner.findViewById(R.id.tool_bar_action_button_tv).performClick();
        ActivityRTOManifestDetails details = launch(ActivityRTOManifestDetails.class, nextStarted(scanner));
        assertTrue(rows(details, details.findViewById(R.id.recyclerView), 2).contains("WB4003"));
        details.findViewById(R.id.lock_manifest_btn).performClick();
        confirmDialog();
        // Locking closes the details screen, and bag.isLocked is read only after that.
        waitFor("the details to close", details::isFinishing);
        assertTrue(bag.isLocked);

        // Back on the first list, the new bag shows at once and the Manifest tab counts it.
        listController.pause().stop().restart().resume();
        waitFor("the new bag's count", () -> tab(list, 0).equals("Manifest\n3"));
        assertTrue(rows(list, listOf(list.manifestFragment), 3).contains("RB-L1-7001"));

        // The list holds the new bag, and its waybills have left the waybills tab.
        ActivityRTOManifest again = launch(ActivityRTOManifest.class, toList);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor("both tabs", () -> tab(again, 0).equals("Manifest\n3") && tab(again, 1).equals("Waybills\n0"));
        assertTrue(rows(again, listOf(again.manifestFragment), 3).contains("RB-L1-7001"));
        assertEquals(0, listOf(again.waybillFragment).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, again.waybillFragment.getView().findViewById(R.id.empty_layout).getVisibility());
    }
}
