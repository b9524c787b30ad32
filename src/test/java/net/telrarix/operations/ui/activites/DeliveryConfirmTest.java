/*
 * Exercises the proof-of-delivery screen from start to finish against the server that
 * StubServerTest provides. Each test signs in through HomeActivity and waits until the dashboard
 * has saved the config and upload credentials. It then launches DeliveryConfirmActivity with a
 * waybill's DATA built from the server's own consignment record. Helpers fill the receiver fields,
 * answer the signature and camera requests with small generated images, and tap confirm and then
 * proceed in the dialog. Results are read from server state (podStatus, pods, codLedger, blobs)
 * and from the local PodSyncitem table that queues images for upload.
 */
package net.telrarix.operations.ui.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import net.telrarix.operations.R;
import net.telrarix.operations.StubServerTest;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.datamodels.PodSyncitem;
import net.telrarix.operations.utility.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import stubs.server.Shapes;

/** Doorstep delivery: the POD screen opened by its host, the otc call, and the POD images sent to S3. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryConfirmTest extends StubServerTest {

    /**
     * Runs before every test, so the application already holds CAMERA when photo() chooses the
     * camera option.
     */
    @Before
    public void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void deliveryWithReceiverSignatureAndPhotoIsRecordedAndItsImagesSynced() throws IOException {
        // The decor view's texts must include WB3002, which shows the screen displays the waybill
        // it was opened with.
        DeliveryConfirmActivity screen = open("WB3002");
        assertTrue(texts(screen.getWindow().getDecorView()).contains("WB3002"));
        fillReceiver(screen);
        sign(screen);
        photo(screen);

        confirm(screen, "WB3002");
        // Confirming is asynchronous, and the screen finishing marks the end of the round trip.
        // Only after that are the result code, toast and server state checked.
        waitFor("the delivery to be recorded", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Waybill WB3002 delivered successfully", ShadowToast.getTextOfLatestToast());
        // A successful POD sets podStatus to DEL on the server. The relation below arrives as the
        // code NEIGHBOUR, although the spinner showed Neighbour.
        assertEquals("DEL", server.state().consignment("WB3002").podStatus);
        JsonObject pod = server.state().pods.get("WB3002");
        assertEquals("Anita Bose", pod.get("receivedBy").getAsString());
        assertEquals("9811100099", pod.get("contactNumber").getAsString());
        assertEquals("NEIGHBOUR", pod.get("relation").getAsString());
        assertEquals("CASH", pod.get("paymentType").getAsString());
        // The cash stays with the rider of the open DRS D-L1-0002 until that DRS is closed.
        assertTrue(server.state().codLedger.isEmpty());

        // The signature and the photo are queued locally, then uploaded under the names the POD links to.
        waitFor("the images to sync", () -> rows().size() == 2 && rows().stream()
                .allMatch(r -> r.getSync_status() == Utils.SYNC_STATUS.SYNC_SUCCESS.id()));
        // Each link ends in the object's name, so the text after the last '/' is looked up under
        // the bucket prefix. For example, a link ending in /x.png must match the blob
        // /s3/ops-stub-bucket/x.png.
        for (String link : new String[]{pod.get("sigImgLink").getAsString(), pod.get("podImpLink").getAsString()}) {
            String name = link.substring(link.lastIndexOf('/') + 1);
            // The link is passed as the assertion message, so a failure shows which of the two
            // images never arrived.
            assertNotNull(link, server.state().blobs.get("/s3/ops-stub-bucket/" + name));
        }
    }

    /**
     * Checks two guards: confirm is disabled without a signature, and a forced click followed by
     * proceed still sends nothing.
     */
    @Test
    public void withoutSignatureConfirmStaysOffAndIsNotSent() throws IOException {
        DeliveryConfirmActivity screen = open("WB3002");
        fillReceiver(screen);
        photo(screen);
        View button = screen.findViewById(R.id.button_confirm);
        assertFalse(button.isEnabled());
        // Confirmed anyway, the screen checks the fields again and sends nothing.
        button.performClick();
        // Proceed is tapped in the dialog that the forced click opened, so only the screen's own
        // recheck can stop the send.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_proceed).performClick();
        // Drains the main looper so that any work posted by the proceed tap has run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertTrue(server.state().pods.isEmpty());
        // podStatus stays null, the value the waybill has before any POD is recorded.
        assertEquals(null, server.state().consignment("WB3002").podStatus);
    }

    /**
     * WB3003 is a waybill the server reports as already delivered, so the refusal arrives as a
     * toast after confirm.
     */
    @Test
    public void alreadyDeliveredWaybillIsRefusedAndNothingIsQueued() throws IOException {
        DeliveryConfirmActivity screen = open("WB3003");
        fillReceiver(screen);
        sign(screen);
        photo(screen);
        confirm(screen, "WB3003");
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Waybill WB3003 is already delivered", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // An empty PodSyncitem table shows the signature and photo were not queued once the
        // delivery was refused.
        assertTrue(rows().isEmpty());
    }

    /** The waybill's configuration that asks for an ID proof with a mandatory number. */
    private static final List<Map<String, Object>> ID_PROOF = List.of(Map.of("type", "IDPROOF", "required", true,
            "fields", List.of(Map.of("name", "IDPROOF_NUMBER", "isMandatory", true, "toShow", true))));

    @Test
    public void mandatoryIdNumberTypedLastEnablesConfirmAndIsSent() throws IOException {
        // ID_PROOF adds an IDPROOF configuration with a mandatory, shown IDPROOF_NUMBER field, so
        // the proof spinner and the number input both take part.
        DeliveryConfirmActivity screen = open("WB3002", ID_PROOF);
        fillReceiver(screen);
        sign(screen);
        photo(screen);
        pickFirstProof(screen);
        // Receiver, signature, photo and proof type are all given here, yet confirm stays off.
        // That isolates the missing number as the one thing holding it back.
        assertFalse(screen.findViewById(R.id.button_confirm).isEnabled());

        // The ID number is the last field filled; it alone turns confirm on.
        ((TextView) screen.findViewById(R.id.input_id_num)).setText("XXXX-1234");
        confirm(screen, "WB3002");
        waitFor("the delivery to be recorded", screen::isFinishing);
        JsonObject pod = server.state().pods.get("WB3002");
        // The proof type is sent by the name pickFirstProof committed, here Aadhaar Card.
        assertEquals("Aadhaar Card", pod.get("idProofType").getAsString());
        assertEquals("XXXX-1234", pod.get("idProofNo").getAsString());
    }

    /**
     * Removing relations and idTypes from the server config makes the screen use its built-in
     * lists for both spinners.
     */
    @Test
    public void relationAndProofFromTheBuiltInListsWhenTheConfigHasNoneAreSent() throws IOException {
        server.state().config.remove("relations");
        server.state().config.remove("idTypes");
        DeliveryConfirmActivity screen = open("WB3002", ID_PROOF);
        // Neighbour sits at position 8 of the built-in relation list but at position 1 of the
        // config list. fillReceiver asserts the picked text in both cases.
        fillReceiver(screen, 8);
        sign(screen);
        photo(screen);
        // The proof name is captured rather than written into the test, because whatever the
        // built-in list offers first is what gets sent.
        String proof = pickFirstProof(screen);
        ((TextView) screen.findViewById(R.id.input_id_num)).setText("XXXX-1234");
        confirm(screen, "WB3002");
        waitFor("the delivery to be recorded", screen::isFinishing);
        JsonObject pod = server.state().pods.get("WB3002");
        // The built-in list sends the displayed name Neighbour, whereas the config list sends
        // NEIGHBOUR.
        assertEquals("Neighbour", pod.get("relation").getAsString());
        assertEquals(proof, pod.get("idProofType").getAsString());
    }

    /** Picks the first ID proof type offered and returns its name. */
    private static String pickFirstProof(DeliveryConfirmActivity screen) {
        MaterialBetterSpinner proof = screen.findViewById(R.id.proof_spinner);
        // showDropDown only starts the popup, so idling the main looper lets it open and fill
        // before a row is chosen.
        proof.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // setListSelection marks row 0, and performCompletion commits it to the field as a tap on
        // that row would.
        proof.setListSelection(0);
        proof.performCompletion();
        // Returns the committed text, which is the same string the screen later sends as
        // idProofType.
        return proof.getText().toString();
    }

    private DeliveryConfirmActivity open(String waybill) {
        // With null configurations, DATA has no configurations key, so no ID proof is asked for.
        return open(waybill, null);
    }

    /**
     * Signs in, lets the dashboard store config and upload credentials, then opens the POD screen
     * with the waybill's DATA (one mandatory delivery photo, and the given configurations) as
     * PaymentActivity does.
     */
    private DeliveryConfirmActivity open(String waybill, List<Map<String, Object>> configurations) {
        HomeActivity home = launch(HomeActivity.class, signIn("9876500001"));
        SharedPrefUtils prefs = SharedPrefUtils.getInstance(home);
        // Both AWS_CRED and CONFIG_RESPONSE must be non-empty before the POD screen opens. Because
        // the empty default is returned when a key is missing, that case reads as not yet stored.
        waitFor("config and upload credentials", () -> !prefs.getValue("AWS_CRED", "").isEmpty()
                && !prefs.getValue("CONFIG_RESPONSE", "").isEmpty());
        // Shapes turns the server's consignment record into a map, which the next lines extend
        // before it is serialized.
        Map<String, Object> data = new Shapes(server.state()).consignment(server.state().consignment(waybill));
        // A single DELIVERED entry with count 1 and mandatoryCount 1 gives the image list exactly
        // one required slot, which photo() fills at child 0.
        data.put("imageConfig", List.of(Map.of("type", "DELIVERED", "count", 1, "mandatoryCount", 1)));
        if (configurations != null) {
            data.put("configurations", configurations);
        }
        // DATA travels as one JSON string made by Gson, not as separate extras.
        Intent intent = new Intent(home, DeliveryConfirmActivity.class).putExtra("DATA", new Gson().toJson(data));
        return launch(DeliveryConfirmActivity.class, intent);
    }

    private static void fillReceiver(DeliveryConfirmActivity screen) {
        // Position 1 is where Neighbour sits in the server config's relation list.
        fillReceiver(screen, 1);
    }

    /** Types the receiver's name and phone and picks the relation at that place in the list, Neighbour. */
    private static void fillReceiver(DeliveryConfirmActivity screen, int relationPosition) {
        ((TextView) screen.findViewById(R.id.input_name)).setText("Anita Bose");
        ((TextView) screen.findViewById(R.id.input_phone)).setText("9811100099");
        MaterialBetterSpinner relation = screen.findViewById(R.id.relation_spinner);
        relation.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // Fails early if the relation popup did not open, for example when the relation list is
        // empty.
        assertTrue(relation.isPopupShowing());
        relation.setListSelection(relationPosition);
        relation.performCompletion();
        // Confirms the given position really holds Neighbour, so a reordered list fails here
        // rather than at the server check.
        assertEquals("Neighbour", relation.getText().toString());
    }

    /** Taps the signature pad and answers as SignatureActivity does: RESULT_OK with the saved file. */
    private static void sign(DeliveryConfirmActivity screen) throws IOException {
        // Tapping the pad starts SignatureActivity for a result. Robolectric records the request
        // instead of running it, and the next line takes that request.
        screen.findViewById(R.id.signature_pad).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SignatureActivity.class.getName(), request.intent.getComponent().getClassName());
        // The pad's clear and save controls show their words.
        SignatureActivity pad = launch(SignatureActivity.class, request.intent);
        assertTrue(texts(pad.getWindow().getDecorView()).containsAll(List.of("Clear", "Save")));
        // The pad is launched only to check its labels and is then closed. The signature file is
        // written here instead of being drawn.
        pad.finish();
        // An 8x8 PNG is written to the app's files directory, and its path is returned under
        // BitmapImage, the extra the screen reads.
        File file = new File(screen.getFilesDir(), "signature.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result goes back with the original request intent, so it reaches the screen under
        // the request code it used.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("BitmapImage", file.getPath()));
    }

    /** Taps the photo slot and answers the camera: a JPEG written to EXTRA_OUTPUT. */
    private static void photo(DeliveryConfirmActivity screen) {
        RecyclerView images = screen.findViewById(R.id.recyclerView_images);
        // The RecyclerView makes no rows until it is measured and laid out. A pass 1080 wide and
        // at most 400 high creates the view for the first slot, so child 0 exists.
        images.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        images.layout(0, 0, 1080, 400);
        images.getChildAt(0).findViewById(R.id.button_capture).performClick();
        // The capture button opens a popup menu, and its listener is called directly with the
        // action_cam item, just as tapping Camera would.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_cam));
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        // The screen chose the output Uri, and the JPEG bytes are registered for it. Reading that
        // Uri through the content resolver therefore yields the photo.
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        // An empty data intent is enough here, because the image has already been supplied at
        // EXTRA_OUTPUT.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
    }

    private static void confirm(DeliveryConfirmActivity screen, String waybill) {
        View button = screen.findViewById(R.id.button_confirm);
        // Every caller expects all fields to be filled, so a disabled button fails here instead of
        // being clicked with no effect.
        assertTrue(button.isEnabled());
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must name the waybill before proceed is tapped.
        assertTrue(((TextView) dialog.findViewById(R.id.main_message)).getText().toString().contains(waybill));
        dialog.findViewById(R.id.button_proceed).performClick();
    }

    private static List<PodSyncitem> rows() {
        // Reads every PodSyncitem row from the local ActiveAndroid table; each row is one image
        // queued for upload along with its sync status.
        return new Select().from(PodSyncitem.class).execute();
    }
}
