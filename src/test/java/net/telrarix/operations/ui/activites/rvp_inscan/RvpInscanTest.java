/*
 * Tests reverse-pickup in-scan, with the screen opened as a deep link carrying a waybill. The
 * screen first shows an image capture sheet, then a QC sheet, and only after both records the
 * in-scan on the server. Helpers lay views out so their RecyclerViews create rows, and they search
 * the whole view tree by id because rows repeat the same ids. Camera requests are answered with a
 * generated JPEG. Outcomes are read from server state: consignment status, location, the inScanned
 * flag and overages.
 */
package net.telrarix.operations.ui.activites.rvp_inscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;


import net.telrarix.operations.R;
import net.telrarix.operations.StubServerTest;
import net.telrarix.operations.ui.activites.drs.FragmentQC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubs.server.StubState;

/** Reverse-pickup in-scan: the server asks for images and a QC check before it takes the waybill. */
@RunWith(RobolectricTestRunner.class)
public class RvpInscanTest extends StubServerTest {

    /** Opens the screen as the host does for a deep link, with its waybill_number extra. */
    private ActivityRVPPickupSuccessInscan open(String waybill) {
        return launch(ActivityRVPPickupSuccessInscan.class, toScreen(waybill));
    }

    private Intent toScreen(String waybill) {
        // signIn is called only for its sign-in, and the intent it returns is not used. The screen
        // is opened directly with is_deep_link_flag and the waybill.
        signIn("9876500001");
        Application app = RuntimeEnvironment.getApplication();
        return new Intent(app, ActivityRVPPickupSuccessInscan.class)
                .putExtra("is_deep_link_flag", true)
                .putExtra("waybill_number", waybill);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(Activity screen, Class<T> type) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null && f.isAdded()) {
                return (T) f;
            }
        }
        return null;
    }

    /** Lays the view out on a phone-sized width so its lists make their rows. */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // The height is the measured one, capped at 4000, so every row the list creates gets laid
        // out.
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /**
     * A depth-first walk that collects every view with the id, the root included. It is needed
     * because each RecyclerView row reuses the same ids.
     */
    private static List<View> withId(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(withId(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    private static byte[] jpeg() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ImageIO encodes a blank 64x48 RGB image as a real JPEG, so the bytes handed back can be
        // decoded like a camera photo.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /** Acts as the camera app: writes a photo into the EXTRA_OUTPUT the screen asked for and returns OK. */
    private static void takePhoto(Activity screen, byte[] photo) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the camera was not opened", request);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        // The screen chose the output Uri, and the photo bytes are served for it before the OK
        // result is delivered.
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(photo));
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void pickupIsInScannedAfterItsImagesAndQc() throws IOException {
        // Only this test opens the camera, so only this test grants CAMERA.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The screen is opened with lower-case wb6001, yet the sheet must show WB6001.
        ActivityRVPPickupSuccessInscan screen = open("wb6001");

        // The image sheet appears without any tap, as the first step for this waybill.
        waitFor("the image sheet", () -> shown(screen, FragmentImageCptureGenaricModel.class) != null);
        FragmentImageCptureGenaricModel images = shown(screen, FragmentImageCptureGenaricModel.class);
        View sheet = images.getView();
        assertEquals("WB6001", ((TextView) sheet.findViewById(R.id.waybill_no_tv)).getText().toString());
        // Close (the ripple hands its click to its label) asks first, saying what closing gives
        // up; Cancel keeps the sheet.
        ((ViewGroup) sheet.findViewById(R.id.close_button)).getChildAt(0).performClick();
        Dialog close = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) close.findViewById(R.id.main_message)).getText().toString().startsWith("Close without finishing?"));
        // Cancel keeps the sheet open, so the loop below keeps working on the same sheet view.
        close.findViewById(R.id.button_cancel).performClick();
        byte[] photo = jpeg();
        // Two slots are filled one after the other. On pass 0 two pickers are visible and on pass
        // 1 only one, because a filled slot hides its picker.
        for (int slot = 0; slot < 2; slot++) {
            // The sheet is laid out again on each pass, because adding an image rebinds the rows.
            layout(sheet);
            List<View> pickers = withId(sheet.findViewById(R.id.recyclerView), R.id.image_select_button);
            assertEquals(2 - slot, pickers.stream().filter(v -> v.getVisibility() == View.VISIBLE).count());
            pickers.stream().filter(v -> v.getVisibility() == View.VISIBLE).findFirst().get().performClick();
            takePhoto(screen, photo);
            int uploaded = slot + 1;
            // Uploads land under scans/WB6001/ in the bucket. The count must reach slot + 1 before
            // the next photo, so each upload is seen on its own.
            waitFor("upload " + uploaded, () -> server.state().blobs.keySet().stream()
                    .filter(k -> k.startsWith("/s3/ops-stub-bucket/scans/WB6001/")).count() == uploaded);
            // A slot shows view_pod_image only after its upload. Layout runs inside the poll so
            // the rebound rows are measured each time.
            waitFor("the slot to fill", () -> {
                layout(sheet);
                return withId(sheet.findViewById(R.id.recyclerView), R.id.view_pod_image).stream()
                        .filter(v -> v.getVisibility() == View.VISIBLE).count() == uploaded;
            });
        }
        // With both images uploaded, saving moves the flow on to the QC sheet.
        sheet.findViewById(R.id.btn_save).performClick();

        waitFor("the QC sheet", () -> shown(screen, FragmentQC.class) != null);
        View qc = shown(screen, FragmentQC.class).getView();
        layout(qc);
        assertTrue(texts(qc).contains("Is the product undamaged and complete?"));
        // radio_b views appear in several places in the QC sheet, and the first one whose text is
        // Yes is clicked.
        withId(qc, R.id.radio_b).stream().filter(v -> "Yes".contentEquals(((TextView) v).getText()))
                .findFirst().get().performClick();
        qc.findViewById(R.id.btn_save).performClick();

        TextView status = screen.findViewById(R.id.status_tv_1);
        // details_layout becoming visible marks the server's in-scan reply.
        waitFor("the in-scan", () -> screen.findViewById(R.id.details_layout).getVisibility() == View.VISIBLE);
        assertEquals("WB6001", ((TextView) screen.findViewById(R.id.waybill_no_tv)).getText().toString());
        assertEquals("INWARD", status.getText().toString());
        assertEquals(View.VISIBLE, status.getVisibility());
        // The chip's fill is not its text's colour, so the status can be read.
        assertNotEquals(status.getCurrentTextColor(), ((GradientDrawable) status.getBackground()).getColor().getDefaultColor());
        // The latest dialog reports that QC passed.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("QC passed"));
        assertEquals("WB6001 scanned", ShadowToast.getTextOfLatestToast());

        StubState.Consignment c = server.state().consignment("WB6001");
        assertEquals("INWARD", c.consignmentStatus);
        assertEquals("L1", c.locationId);
        assertTrue(c.inScanned);
        // No overage is recorded, so the in-scan at L1 matched what the server expected.
        assertTrue(server.state().overages.isEmpty());
    }

    @Test
    public void imageSheetRebuiltAfterRotationStillShowsItsWaybillAndSlots() {
        ActivityController<ActivityRVPPickupSuccessInscan> controller =
                Robolectric.buildActivity(ActivityRVPPickupSuccessInscan.class, toScreen("wb6001")).setup();
        // The sheet must exist before recreate, so the rebuild restores a sheet that was actually
        // shown.
        waitFor("the image sheet", () -> shown(controller.get(), FragmentImageCptureGenaricModel.class) != null);

        // The system rebuilds the screen and its sheet, as after a rotation.
        ActivityRVPPickupSuccessInscan screen = controller.recreate().get();
        waitFor("the rebuilt sheet", () -> shown(screen, FragmentImageCptureGenaricModel.class) != null);
        View sheet = shown(screen, FragmentImageCptureGenaricModel.class).getView();
        assertEquals("WB6001", ((TextView) sheet.findViewById(R.id.waybill_no_tv)).getText().toString());
        layout(sheet);
        // Both picker buttons are present after the rebuild, so the number of slots survives
        // recreation.
        assertEquals(2, withId(sheet.findViewById(R.id.recyclerView), R.id.image_select_button).size());
    }

    @Test
    public void deliveredWaybillIsRefused() {
        ActivityRVPPickupSuccessInscan screen = open("WB3003");
        // WB3003 is already delivered on the server, so opening it only shows a refusal toast.
        waitFor("the refusal", () -> "Waybill WB3003 is already delivered".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_layout).getVisibility());
        assertFalse(screen.findViewById(R.id.details_layout).getVisibility() == View.VISIBLE);
    }
}
