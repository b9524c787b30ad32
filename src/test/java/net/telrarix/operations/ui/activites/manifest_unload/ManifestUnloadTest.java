/*
 * Exercises the manifest (bag) unload flow opened from the drawer against the stub server.
 * openUnload signs in and waits for the consignment reasons. Tests then scan bag codes on
 * ActivityUnload, unload a bag's waybills on ActivityManifestWaybillUnload, and finish on
 * ActivityManifestValidate. Bottom sheets are found by type through sheet, which waits for a
 * fragment that has a view. reasonAll and takePhotos drive the reason sheet and the image capture
 * sheet; for the capture sheet, the test supplies a JPEG as the camera's output and waits for it
 * to reach the server's blobs. Checks compare screen text with the StubState manifest and
 * consignment records.
 */
package net.telrarix.operations.ui.activites.manifest_unload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import net.telrarix.operations.R;
import net.telrarix.operations.StubServerTest;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.ui.activites.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import stubs.server.StubState;

/** Manifest unload: a bag in-scanned from the drawer, its waybills unloaded, the unload validated. */
@RunWith(RobolectricTestRunner.class)
public class ManifestUnloadTest extends StubServerTest {

    /**
     * Only types and clicks; each caller waits for its own sign that the answer arrived.
     */
    private static void scan(Activity activity, String code) {
        ((TextView) activity.findViewById(R.id.input_awb_one)).setText(code);
        activity.findViewById(R.id.scan_btn).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the list out (sheets get no layout pass here) and tells whether it shows n rows. */
    private static boolean shows(RecyclerView list, int n) {
        // Called repeatedly inside waitFor, so each call lays the list out again and picks up rows
        // bound since the last pass. It compares attached children, so rows beyond the 4000 px
        // height limit would not be counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildCount() == n;
    }

    /**
     * Keeps the last fragment of the given type that has a view. The wait is labelled with the
     * type's simple name, for example "a FragmentCaptureImages", and the result is cast back to
     * that type.
     */
    private static <T extends Fragment> T sheet(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        waitFor("a " + type.getSimpleName(), () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Picks the first reason for every waybill of a FragmentReasonSelection sheet and saves. */
    private static void reasonAll(FragmentActivity activity, int expectedRows) {
        // The waits check that exactly expectedRows waybills are shown before the reason is
        // picked.
        FragmentReasonSelection sheet = sheet(activity, FragmentReasonSelection.class);
        RecyclerView list = sheet.getView().findViewById(R.id.recycler_view);
        waitFor("the sheet's waybills", () -> shows(list, expectedRows));
        ((ViewGroup) sheet.getView().findViewById(R.id.update_status_button)).getChildAt(0).performClick();
        // The popup is not actually displayed, so its listener is called directly with the first
        // reason.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        sheet.getView().findViewById(R.id.btn_save).performClick();
        // Saving removes the sheet, and isAdded turning false marks that the save went through.
        waitFor("the sheet to close", () -> !sheet.isAdded());
    }

    /** Signs in, opens Manifest unload from the drawer and waits for the reasons it loads first. */
    private ActivityUnload openUnload() {
        HomeActivity home = launch(HomeActivity.class, signIn("9876500001"));
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_man_fest, 0);
        ActivityUnload unload = launch(ActivityUnload.class, nextStarted(home));
        SharedPrefUtils prefs = SharedPrefUtils.getInstance(unload);
        // The reasons are read from preferences as text, so finding one known title shows they
        // have been stored.
        waitFor("the consignment reasons", () -> prefs.getValue("CONSIGNMENT_REASONS", "").contains("Shipment short in bag"));
        return unload;
    }

    /**
     * Fills the open capture sheet: each slot gets a camera photo (the camera's answer is supplied
     * here), which the sheet uploads to the server's presigned URL; then Save hands the images on.
     */
    private void takePhotos(ActivityManifestWaybillUnload waybills, String waybill, String... sides) throws Exception {
        // Granting these first lets the slot's button go straight to the camera intent.
        Application app = waybills.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        FragmentCaptureImages capture = sheet(waybills, FragmentCaptureImages.class);
        RecyclerView slots = capture.getView().findViewById(R.id.recyclerView);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // One 40x30 JPEG at quality 90 is made once and its bytes are served for every slot.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        for (int i = 0; i < sides.length; i++) {
            // For example, WB2005 and FRONT give /uploads/unload/WB2005/FRONT.jpg, the key the
            // stub server records the upload under.
            String path = "/uploads/unload/" + waybill + "/" + sides[i] + ".jpg";
            // The slot count must equal the number of sides, and slot i is taken to be sides[i].
            waitFor("the image slots", () -> shows(slots, sides.length));
            slots.getChildAt(i).findViewById(R.id.image_select_button).performClick();
            // The click starts ACTION_IMAGE_CAPTURE for a result, with EXTRA_OUTPUT naming the Uri
            // the photo is to be written to. Registering a stream for that Uri makes reads of it
            // return the JPEG.
            ShadowActivity.IntentForResult camera = shadowOf(waybills).getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
            Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            shadowOf(waybills.getContentResolver()).registerInputStreamSupplier(photo,
                    () -> new ByteArrayInputStream(jpeg.toByteArray()));
            // The result carries an empty intent, so the photo reaches the app only through the
            // EXTRA_OUTPUT Uri.
            shadowOf(waybills).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
            waitFor("the upload of " + sides[i], () -> server.state().blobs.containsKey(path));
        }
        // Save takes the images once the last upload's answer has landed on the main thread.
        waitFor("the capture sheet to close", () -> {
            // getView is null once the sheet is detached, so Save is clicked only while it is
            // still there.
            if (capture.getView() != null) {
                capture.getView().findViewById(R.id.btn_save).performClick();
            }
            return !capture.isAdded();
        });
    }

    @Test
    public void bagForAnotherHubIsRefusedUntilScannedAgain() {
        // MB-H1-0005 is a bag for another hub, as the misroute label below shows.
        ActivityUnload unload = openUnload();
        StubState.Manifest bag = server.state().manifest("MB-H1-0005");
        scan(unload, "MB-H1-0005");
        // The first scan only gets an answer: the details stay hidden and the bag keeps its
        // IN_TRANSIT status.
        waitFor("the misroute answer", () -> unload.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(View.GONE, unload.findViewById(R.id.details_layout).getVisibility());
        assertEquals("IN_TRANSIT", bag.status);
        scan(unload, "MB-H1-0005");
        waitFor("the bag", () -> unload.findViewById(R.id.details_layout).getVisibility() == View.VISIBLE);
        assertEquals("MB-H1-0005 (Misroute Bag)", text(unload, R.id.bag_id_tv));
        // The second scan shows the bag marked as a misroute, with no Unload button, and moves its
        // server status to MISROUTE.
        assertEquals(View.GONE, unload.findViewById(R.id.btn_unload).getVisibility());
        assertEquals("MISROUTE", bag.status);
    }

    @Test
    public void bagInScannedWaybillsUnloadedAndValidated() throws Exception {
        ActivityUnload unload = openUnload();

        // The bag in-scan: v3 check, then the scan that shows the bag and its count.
        scan(unload, "MB-H1-0006");
        // Both the Unload button and the details must show before the bag's code and count are
        // read.
        waitFor("the bag", () -> unload.findViewById(R.id.btn_unload).getVisibility() == View.VISIBLE
                && unload.findViewById(R.id.details_layout).getVisibility() == View.VISIBLE);
        assertEquals("MB-H1-0006", text(unload, R.id.bag_id_tv));
        assertEquals("3", text(unload, R.id.count_tv));
        StubState.Manifest bag = server.state().manifest("MB-H1-0006");
        // The bag must be ARRIVED for the Unload click below to start its unload.
        assertEquals("ARRIVED", bag.status);

        // Unload: the arrived bag's unload starts on the server, then the waybill page opens.
        unload.findViewById(R.id.btn_unload).performClick();
        // By the time the waybill screen's intent is taken, the server already holds UNLOADING,
        // and the intent carries the bag code as CODE.
        Intent toWaybills = nextStarted(unload);
        assertEquals("UNLOADING", bag.status);
        assertEquals("MB-H1-0006", toWaybills.getStringExtra("CODE"));
        ActivityManifestWaybillUnload waybills = launch(ActivityManifestWaybillUnload.class, toWaybills);
        waitFor("the bag's counts", () -> waybills.findViewById(R.id.root_layout).getVisibility() == View.VISIBLE);
        // The settings (tampered handling per customer) are read off the main thread.
        waitFor("the settings", () -> waybills.config != null);
        // The counts start at 0 of the bag's 3 waybills.
        assertEquals("0", text(waybills, R.id.scanned_count_tv));
        assertEquals(" / 3", text(waybills, R.id.total_count_tv));
        // The scan button shows on its own background before the first scan.
        assertEquals("SCAN WAYBILL", text(waybills, R.id.scan_waybill_tv));
        assertNotNull(waybills.findViewById(R.id.bottom_button_layout).getBackground());

        // WB2005 needs a FRONT image: the capture sheet, the camera, the upload, then the scan again.
        scan(waybills, "WB2005");
        // Scanning WB2005 opens the capture sheet; once its FRONT image is uploaded and saved, the
        // scan goes through with the image.
        takePhotos(waybills, "WB2005", "FRONT");
        waitFor("WB2005 scanned", () -> "1".equals(text(waybills, R.id.scanned_count_tv)));
        assertEquals("WB2005", text(waybills, R.id.waybill_no_tv));
        StubState.Consignment wb2005 = server.state().consignment("WB2005");
        // The accepted waybill is placed at L1, and its FRONT image URL ends with the uploaded
        // path.
        assertEquals("L1", wb2005.locationId);
        assertTrue(wb2005.unloadDetails.getAsJsonObject("unloadImages").get("FRONT").getAsString()
                .endsWith("/uploads/unload/WB2005/FRONT.jpg"));

        // Mark WB2005 tampered (its customer has tampered handling).
        assertEquals(View.VISIBLE, waybills.findViewById(R.id.mark_tampered).getVisibility());
        // The ripple hands its click listener to its label.
        ((ViewGroup) waybills.findViewById(R.id.mark_tampered)).getChildAt(0).performClick();
        // This is the ReasonSelectionFragment from the fragments package, not the
        // FragmentReasonSelection that reasonAll drives.
        DialogFragment tamper = sheet(waybills, net.telrarix.operations.ui.fragments.ReasonSelectionFragment.class);
        RecyclerView tamperReasons = tamper.getView().findViewById(R.id.recycler_view);
        waitFor("the tampered reasons", () -> shows(tamperReasons, 2));
        // The first of the two tampered reasons is saved as TMP01, and the mark button then hides.
        tamperReasons.getChildAt(0).findViewById(R.id.radio).performClick();
        tamper.getView().findViewById(R.id.btn_save).performClick();
        waitFor("the tampered mark", () -> waybills.findViewById(R.id.mark_tampered).getVisibility() == View.GONE);
        assertEquals("TMP01", wb2005.tamperedReasonId);

        // WB2004 belongs to another bag: overage.
        scan(waybills, "WB2004");
        waitFor("WB2004 scanned", () -> "WB2004".equals(text(waybills, R.id.waybill_no_tv)));
        // WB2004 belongs to another bag, so it shows as OVERAGE and lands on the bag's overage
        // list, not on scanned.
        assertEquals("OVERAGE", text(waybills, R.id.status_tv_1));
        assertEquals(List.of("WB2004"), bag.overage);

        // WB2007 is headed for Gurugram Hub: refused as misrouted, accepted when scanned again.
        scan(waybills, "WB2007");
        // The refused first scan changes no text, so the hidden progress bar signals that the
        // answer has arrived.
        waitFor("the misroute answer", () -> waybills.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertTrue(!bag.scanned.contains("WB2007"));
        scan(waybills, "WB2007");
        waitFor("WB2007 scanned", () -> "WB2007".equals(text(waybills, R.id.waybill_no_tv)));
        // scanned keeps scan order and holds only bag waybills; WB2007 is also on misrouted.
        assertEquals(List.of("WB2005", "WB2007"), bag.scanned);
        assertEquals(List.of("WB2007"), bag.misrouted);
        // The forced scan brings the server's counts: 3 scanned (overage included) of 4.
        assertEquals("3", text(waybills, R.id.scanned_count_tv));
        // Trace: 3 scanned is WB2005, WB2007 and the overage WB2004; 4 in total is the bag's 3
        // waybills plus that overage.
        assertEquals(" / 4", text(waybills, R.id.total_count_tv));

        // The scanned list behind the count.
        waybills.findViewById(R.id.total_count_tv).performClick();
        ActivityManifestWaybills scannedList = launch(ActivityManifestWaybills.class, nextStarted(waybills));
        waitFor("the scanned list", () -> scannedList.findViewById(R.id.root_layout).getVisibility() == View.VISIBLE);
        assertEquals("3 shipments", text(scannedList, R.id.count_tv));
        // The list is closed before returning to the waybill screen.
        scannedList.finish();

        // Finish: WB2006 is missing; reasons for it and the overage, then the validation.
        ((ViewGroup) waybills.findViewById(R.id.tool_bar_action_button)).getChildAt(0).performClick();
        // Kept as the started intent, although the validate screen's result is read from its own
        // shadow below.
        Intent toValidate = nextStarted(waybills);
        ActivityManifestValidate validate = launch(ActivityManifestValidate.class, toValidate);
        waitFor("the counts", () -> validate.findViewById(R.id.root_layout).getVisibility() == View.VISIBLE);
        // 4 total minus 3 scanned leaves 1 pending (WB2006), and WB2004 is the 1 overage.
        assertEquals("Total shipments : 4", text(validate, R.id.total_count_tv));
        assertEquals("Scanned : 3", text(validate, R.id.scanned_count_tv));
        assertEquals("Pending : 1", text(validate, R.id.pending_count_tv));
        assertEquals("Overage : 1", text(validate, R.id.overage_count_tv));
        validate.findViewById(R.id.pending_select_reason_btn).performClick();
        // Both sheets take their first reason, yet the pending one saves CR1 and the overage one
        // CR3, so the two sheets offer different reason lists.
        reasonAll(validate, 1);
        assertEquals("CR1", bag.reasons.get("WB2006"));
        waitFor("the pending tick", () -> validate.findViewById(R.id.pending_completed_iv).getVisibility() == View.VISIBLE);
        validate.findViewById(R.id.overage_select_reason_btn).performClick();
        reasonAll(validate, 1);
        assertEquals("CR3", bag.reasons.get("WB2004"));
        waitFor("the overage tick", () -> validate.findViewById(R.id.overage_completed_iv).getVisibility() == View.VISIBLE);
        validate.findViewById(R.id.btn_save).performClick();
        // Validation ends the screen with RESULT_OK and moves the bag to UNLOADED.
        waitFor("the validation", validate::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(validate).getResultCode());
        assertEquals("UNLOADED", bag.status);
        assertNotNull(server.state().consignment("WB2006"));
        // The missing WB2006 exists on the server but has no location, as it was never scanned.
        assertEquals(null, server.state().consignment("WB2006").locationId);
    }

    @Test
    public void waybillTakenOnceItsPacketImagesAndQcAreGiven() throws Exception {
        ActivityUnload unload = openUnload();
        scan(unload, "MB-H1-0002");
        waitFor("the bag", () -> unload.findViewById(R.id.btn_unload).getVisibility() == View.VISIBLE);
        unload.findViewById(R.id.btn_unload).performClick();
        ActivityManifestWaybillUnload waybills = launch(ActivityManifestWaybillUnload.class, nextStarted(unload));
        waitFor("the bag's counts", () -> waybills.findViewById(R.id.root_layout).getVisibility() == View.VISIBLE);

        // WB2003 answers partial: first its packet is scanned, then two images, then the QC.
        scan(waybills, "WB2003");
        // WB2003's scan answer is partial, and the prompt changes from scanning a waybill to
        // scanning its packet.
        waitFor("the packet prompt", () -> "SCAN PACKET".equals(text(waybills, R.id.scan_waybill_tv)));
        // A wrong packet first: the prompt says it does not match, and Retry leaves the packet prompt.
        scan(waybills, "PKT9999");
        Dialog mismatch = ShadowDialog.getLatestDialog();
        // A wrong packet brings a dialog whose message starts by saying the packet does not match;
        // Retry dismisses it and keeps the packet prompt.
        assertTrue(((TextView) mismatch.findViewById(R.id.main_message)).getText().toString().startsWith("This packet does not match the waybill."));
        mismatch.findViewById(R.id.button_retry).performClick();
        scan(waybills, "PKT2003");
        takePhotos(waybills, "WB2003", "FRONT", "LABEL");
        // The QC sheet is FragmentQC from the drs package, and it opens after the two images are
        // saved.
        DialogFragment qc = sheet(waybills, net.telrarix.operations.ui.activites.drs.FragmentQC.class);
        RecyclerView questions = qc.getView().findViewById(R.id.recyclerView);
        waitFor("the QC question", () -> shows(questions, 1));
        RecyclerView options = questions.getChildAt(0).findViewById(R.id.options_rv);
        waitFor("the QC options", () -> shows(options, 2));
        // Choosing radio_b in the first option row of the single question is stored as SEAL_INTACT
        // = YES.
        options.getChildAt(0).findViewById(R.id.radio_b).performClick();
        qc.getView().findViewById(R.id.btn_save).performClick();
        waitFor("WB2003 scanned", () -> "1".equals(text(waybills, R.id.scanned_count_tv)));
        assertEquals("WB2003", text(waybills, R.id.waybill_no_tv));
        // Once the waybill goes through, the latest dialog reports that QC passed.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("QC passed"));
        StubState.Consignment wb2003 = server.state().consignment("WB2003");
        // The server keeps all three steps under unloadDetails: the packet ID, two images and the
        // QC answer.
        assertEquals("PKT2003", wb2003.unloadDetails.getAsJsonObject("packetScanDetails").get("packetID").getAsString());
        assertEquals(2, wb2003.unloadDetails.getAsJsonObject("unloadImages").size());
        assertEquals("YES", wb2003.unloadDetails.getAsJsonObject("dynamicFormValuesMap").get("SEAL_INTACT").getAsString());
        assertEquals(List.of("WB2003"), server.state().manifest("MB-H1-0002").scanned);
    }
}
