/*
 * Drives the DRS closure flow end to end against the stub server, which the base class exposes as
 * server, and checks both the screens and the server state after each step. The first test runs
 * from the dashboard strip to the closure details, the scan screen, the image sheet and the QC
 * sheet, then back to the details, the cash confirmation and the dashboard. Each intent a screen
 * starts is passed by hand to the next launch. The second test opens the details with an empty
 * intent, picks the rider by position and checks which waybills the scan accepts. Private helpers
 * click, lay out and read views, find sheets among the fragments, and answer the camera request
 * with a small JPEG so that image uploads reach the server.
 */
package net.telrarix.operations.ui.activites.drs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.operations.R;
import net.telrarix.operations.StubServerTest;
import net.telrarix.operations.ui.activites.HomeActivity;
import net.telrarix.operations.ui.custom_views.AutoScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

import stubs.server.StubState;

/** Closing a rider's DRS: details, in-scan of the undelivered waybill with packet, images and QC, cash, close. */
@RunWith(RobolectricTestRunner.class)
public class DrsClosureTest extends StubServerTest {


    @Test
    public void closesRidersDrsFromTheDashboardStrip() {
        // Granted before setup, so the camera permission is already held when the image sheet asks
        // for a photo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Kept as a controller rather than only the activity, so the dashboard can be paused and
        // resumed near the end to make it refresh.
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class, signIn("9876500001")).setup();
        HomeActivity home = homeController.get();
        // The pending-closure count before closing; the same tile reads 0 once the DRS is closed.
        assertEquals("1", tileCount(home, "Pending Closure DRS"));

        RecyclerView strip = home.findViewById(R.id.recyclerView_drs);
        // Waiting for exactly one item matches the single pending DRS counted on the tile above.
        waitFor("the pending-closure strip", () -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no child rows until it is measured and laid out, so getChildAt(0)
        // below needs this call first.
        layOut(strip);
        assertTrue(texts(strip).containsAll(List.of("D-L1-0003", "Imran Khan")));
        tap(strip.getChildAt(0).findViewById(R.id.top_layout));
        // The tap only records a started intent; launching that intent gives a real details
        // activity to drive.
        ActivityDrsClosureDetails details = launch(ActivityDrsClosureDetails.class, nextStarted(home));

        // The save button becoming visible is the signal that the rider's DRS has loaded.
        waitFor("the rider's DRS", () -> details.findViewById(R.id.btn_save).getVisibility() == View.VISIBLE);
        assertEquals("2", text(details, R.id.delivered_tv));
        assertEquals("1", text(details, R.id.un_delivered_tv));
        // Only the suffix is checked, so any prefix shown before the amount is not fixed by the
        // test.
        assertTrue(text(details, R.id.amount_tv).endsWith(" 1,650"));
        // The undelivered section shows while a waybill is still out; it is gone after the
        // in-scan, as checked further down.
        assertEquals(View.VISIBLE, details.findViewById(R.id.un_delivery_layout).getVisibility());

        tap(details.findViewById(R.id.scn_btn));
        Intent toScan = nextStarted(details);
        // The rider id goes to the scan screen as CODE; the same id appears on the cash ledger
        // entry at the end.
        assertEquals("R3", toScan.getStringExtra("CODE"));
        ActivityDrsClosureScan scan = launch(ActivityDrsClosureScan.class, toScan);
        waitFor("the scan screen", () -> scan.findViewById(R.id.root_layout).getVisibility() == View.VISIBLE);
        // One undelivered waybill gives a total of " / 1"; the scanned count in front becomes "1"
        // after the in-scan.
        assertEquals(" / 1", text(scan, R.id.total_count_tv));

        // The waybill is scanned first, then the screen asks for its packet, which the second scan
        // supplies.
        scanCode(scan, "WB3006");
        waitFor("the packet prompt", () -> "SCAN PACKET".equals(text(scan, R.id.scan_waybill_tv)));
        scanCode(scan, "PKT3006");
        // Returns only once the sheet's view exists, so requireView below does not throw.
        FragmentCaptureImagesUndelInscan images = waitForSheet(scan, FragmentCaptureImagesUndelInscan.class);
        RecyclerView sides = images.requireView().findViewById(R.id.recyclerView);
        // There are two image sides. For each one the list is laid out so row i exists, its select
        // button starts the camera, takePhoto answers it, and the wait makes the server blob count
        // reach 1 and then 2 in turn.
        for (int i = 0; i < 2; i++) {
            layOut(sides);
            sides.getChildAt(i).findViewById(R.id.image_select_button).performClick();
            takePhoto(scan);
            // A copy of i + 1 that does not change, which the lambda can capture.
            int uploaded = i + 1;
            waitFor("image upload " + uploaded, () -> server.state().blobs.size() == uploaded);
        }
        // The list is laid out again on every poll because the row is rebound when its image
        // arrives; only a fresh layout shows the image view's current visibility.
        waitFor("both images shown", () -> {
            layOut(sides);
            return sides.getChildAt(1).findViewById(R.id.view_pod_image).getVisibility() == View.VISIBLE;
        });
        images.requireView().findViewById(R.id.btn_save).performClick();

        FragmentQC qc = waitForSheet(scan, FragmentQC.class);
        RecyclerView questions = qc.requireView().findViewById(R.id.recyclerView);
        layOut(questions);
        assertTrue(texts(questions).contains("Is the brand tag attached?"));
        // Searches the first question row's view tree for the pager of reference images.
        AutoScrollViewPager references = find(questions.getChildAt(0), AutoScrollViewPager.class);
        assertEquals(2, references.getAdapter().getCount());
        // Running the main looper for 2.6 s lets the pager advance by itself from page 0; the next
        // line expects it on page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertEquals(1, references.getCurrentItem());
        RecyclerView options = questions.getChildAt(0).findViewById(R.id.options_rv);
        layOut(options);
        // "No": the tag is missing, so the in-scan shows the failed QC.
        options.getChildAt(1).findViewById(R.id.radio_b).performClick();
        qc.requireView().findViewById(R.id.btn_save).performClick();

        // The scanned count reaching "1" marks the end of the in-scan after QC.
        waitFor("the in-scan", () -> "1".equals(text(scan, R.id.scanned_count_tv)));
        // The failed QC is shown in a dialog, so its texts are read from the dialog's window.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("QC failed"));
        assertEquals("WB3006", text(scan, R.id.waybill_no_tv));
        assertEquals("INWARD", text(scan, R.id.status_tv_1));
        assertTrue(server.state().consignment("WB3006").inScanned);

        // The toolbar action may be wrapped in a ripple layout, which tap clicks through.
        tap(scan.findViewById(R.id.tool_bar_action_button));
        assertTrue(scan.isFinishing());
        // Under Robolectric, finishing the scan screen does not deliver a result, so RESULT_OK is
        // handed to the details screen here, and that makes it reload.
        shadowOf(details).receiveResult(toScan, Activity.RESULT_OK, null);
        waitFor("the refreshed details", () -> details.findViewById(R.id.un_delivery_layout).getVisibility() == View.GONE);

        details.findViewById(R.id.btn_save).performClick();
        // A one-element array lets the lambda keep the dialog it found, since a lambda cannot
        // assign to a local variable.
        Dialog[] shown = new Dialog[1];
        // Requiring a showing dialog with button_proceed skips earlier dialogs, such as the QC
        // one, that may still be the latest.
        waitFor("the cash confirmation", () -> (shown[0] = ShadowDialog.getLatestDialog()) != null
                && shown[0].isShowing() && shown[0].findViewById(R.id.button_proceed) != null);
        Dialog confirm = shown[0];
        // The confirmation names the same 1,650 that the amount field showed.
        assertTrue(((TextView) confirm.findViewById(R.id.main_message)).getText().toString().contains("1,650"));
        confirm.findViewById(R.id.button_proceed).performClick();
        waitFor("the closure", details::isFinishing);

        StubState state = server.state();
        assertEquals("CLOSED", state.drs("D-L1-0003").drsStatus);
        assertEquals(1, state.codLedger.size());
        assertEquals("R3", state.codLedger.get(0).riderId);
        assertEquals(1650.0, state.codLedger.get(0).amount, 0.001);

        // Back on the dashboard, the refresh flag restarts it with the new counts; the returned
        // waybill is back in the branch's inventory.
        homeController.pause().resume();
        // Pausing and resuming the dashboard starts a new one; launching that intent gives the
        // refreshed dashboard.
        HomeActivity again = launch(HomeActivity.class, nextStarted(home));
        assertEquals("0", tileCount(again, "Pending Closure DRS"));
        assertEquals("4", tileCount(again, "Inventory"));
    }

    @Test
    public void riderPickedFromTheListDeliveredWaybillRefusedOtherWaybillInScanned() {
        signIn("9876500001");
        ActivityDrsClosureDetails details = launch(ActivityDrsClosureDetails.class, new Intent());
        assertEquals(View.GONE, details.findViewById(R.id.btn_save).getVisibility());
        details.findViewById(R.id.rider_et).performClick();
        Intent picker = nextStarted(details);
        assertEquals(List.of("Mohan Singh", "Sunil Yadav", "Imran Khan"), picker.getStringArrayListExtra("values_list"));
        shadowOf(details).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selected_pos", 2));
        waitFor("the rider's DRS", () -> details.findViewById(R.id.btn_save).getVisibility() == View.VISIBLE);
        assertEquals("1", text(details, R.id.un_delivered_tv));

        tap(details.findViewById(R.id.scn_btn));
        ActivityDrsClosureScan scan = launch(ActivityDrsClosureScan.class, nextStarted(details));
        waitFor("the scan screen", () -> scan.findViewById(R.id.root_layout).getVisibility() == View.VISIBLE);
        scanCode(scan, "WB3005");
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Waybill WB3005 is delivered, only undelivered waybills are in-scanned", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(scan, R.id.scanned_count_tv));
        assertEquals("DEL", server.state().consignment("WB3005").podStatus);

        // A waybill on none of the rider's DRSs is in-scanned into the branch instead.
        scanCode(scan, "WB2004");
        waitFor("the in-scan", () -> "WB2004".equals(text(scan, R.id.waybill_no_tv)));
        assertTrue(server.state().consignment("WB2004").inScanned);
    }

    /** Clicks the view; a ripple layout hands its click listener to its child, so the child is clicked. */
    private static void tap(View view) {
        (view instanceof MaterialRippleLayout ? ((ViewGroup) view).getChildAt(0) : view).performClick();
    }

    /**
     * A depth-first search that returns the first view of the type, the root included, or null.
     * For a view that is not a group, the loop condition fails at once.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Measures at exactly 1080 px wide and at most 4000 px tall, then lays out at the measured
     * height but never below 1 px. For example, an empty list measured at 0 px still gets a height
     * of 1.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, Math.max(view.getMeasuredHeight(), 1));
    }

    /**
     * Returns the text that follows the title in the grid's flattened texts, which works because
     * each tile's count comes right after its title. A missing title gives indexOf -1, so the
     * method returns the first text.
     */
    private static String tileCount(HomeActivity home, String title) {
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        waitFor("the tiles", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        layOut(grid);
        List<String> tiles = texts(grid);
        return tiles.get(tiles.indexOf(title) + 1);
    }

    /** Types a code into the scanner and sends it, the same path a decoded barcode takes. */
    private static void scanCode(Activity scan, String code) {
        ((TextView) scan.findViewById(R.id.input_awb_one)).setText(code);
        scan.findViewById(R.id.scan_btn).performClick();
    }

    /**
     * On every poll, walks all fragments of the scan activity and keeps the last one of the type
     * whose view exists. The array holder lets the lambda report that fragment.
     */
    private static <T extends DialogFragment> T waitForSheet(ActivityDrsClosureScan scan, Class<T> type) {
        Object[] found = new Object[1];
        waitFor("the " + type.getSimpleName() + " sheet", () -> {
            for (Fragment f : scan.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Answers the camera request as the camera app would: writes a JPEG to EXTRA_OUTPUT and returns OK. */
    private static void takePhoto(Activity host) {
        // Takes the pending for-result request and checks it is an image capture before answering
        // it.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        // The Uri where the screen expects the photo to be written.
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // An 8×8 bitmap compressed at quality 90 gives valid JPEG bytes to decode and upload.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The supplier builds a new stream each time the Uri is opened, so the screen can read the
        // image more than once.
        shadowOf(host.getContentResolver()).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        // The result intent is empty because the photo is delivered at EXTRA_OUTPUT, not in the
        // result.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
    }
}
