/*
 * Drives branch counter delivery against the test server. Each test signs in, taps the dashboard's
 * branch delivery button and opens ActivityBranchDeliveryScan with the intent that tap started.
 * The flow is: scan a waybill, wait for its details, tap deliver, proceed in the dialog, and wait
 * for the four OTP boxes in the FragmentOtpDelivery sheet. The customer's OTP is read from server
 * state, and outcomes are checked against consignment status and the cash ledger. Because the
 * sheet and the details load asynchronously, every step after a tap polls with waitFor.
 */
package net.telrarix.operations.ui.activites.branch_delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.telrarix.operations.R;
import net.telrarix.operations.StubServerTest;
import net.telrarix.operations.ui.activites.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubState;

/** Counter delivery at the branch: track a waybill, the customer's OTP, deliver, track again. */
@RunWith(RobolectricTestRunner.class)
public class BranchDeliveryTest extends StubServerTest {

    /**
     * One test scans the lower-case wb1001 and still gets WB1001's details, so the case of the
     * typed waybill does not decide the lookup.
     */
    private static void scan(ActivityBranchDeliveryScan screen, String waybill) {
        ((TextView) screen.findViewById(R.id.input_awb_one)).setText(waybill);
        screen.findViewById(R.id.scan_btn).performClick();
    }

    private static String details(ActivityBranchDeliveryScan screen) {
        return ((TextView) screen.findViewById(R.id.details_tv)).getText().toString();
    }

    /**
     * Returns the first attached FragmentOtpDelivery, or null before delivery starts or while the
     * sheet is being rebuilt. Callers poll it through waitFor.
     */
    private static FragmentOtpDelivery sheet(ActivityBranchDeliveryScan screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentOtpDelivery) {
                return (FragmentOtpDelivery) f;
            }
        }
        return null;
    }

    /**
     * Puts one character of otp into each of the four boxes in order, so otp must be at least four
     * characters long.
     */
    private static void typeOtp(View sheet, String otp) {
        int[] boxes = {R.id.input_first, R.id.input_second, R.id.input_third, R.id.input_fourth};
        for (int i = 0; i < 4; i++) {
            ((TextView) sheet.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
    }

    /** Opens the Branch delivery screen from the dashboard's FAB, as the signed-in user U1. */
    private ActivityBranchDeliveryScan open() {
        return launch(ActivityBranchDeliveryScan.class, toBranchDelivery());
    }

    /**
     * The started intent is returned rather than launched, so callers can run it either with
     * launch or through an ActivityController.
     */
    private Intent toBranchDelivery() {
        HomeActivity home = launch(HomeActivity.class, signIn("9876500001"));
        home.findViewById(R.id.fab_branch_delivery).performClick();
        Intent started = nextStarted(home);
        assertEquals(ActivityBranchDeliveryScan.class.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Scans the waybill, confirms delivery and waits for the OTP sheet to ask for the code. */
    private static void openOtpSheet(ActivityBranchDeliveryScan screen, String waybill) {
        scan(screen, waybill);
        // The deliver button becomes visible only once the scanned shipment has loaded.
        waitFor("the shipment", () -> screen.findViewById(R.id.del_btn).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.del_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_cancel).performClick();
        waitForOtpBoxes(screen);
    }

    private static void waitForOtpBoxes(ActivityBranchDeliveryScan screen) {
        // The sheet counts as ready only when it exists, has a view and shows sms_layout. The
        // checks run in that order so a null view is never dereferenced.
        waitFor("the OTP boxes", () -> sheet(screen) != null && sheet(screen).getView() != null
                && sheet(screen).getView().findViewById(R.id.sms_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void codShipmentIsDeliveredWithTheCustomersOtp() {
        ActivityBranchDeliveryScan screen = open();
        scan(screen, "wb1001");
        View deliver = screen.findViewById(R.id.del_btn);
        // The test waits for the INWARD status text, not just the button, so the details are
        // filled in before their contents are checked.
        waitFor("the shipment", () -> details(screen).contains("Status: INWARD"));
        assertEquals(View.VISIBLE, deliver.getVisibility());
        assertTrue(details(screen), details(screen).contains("Payment type: COD"));
        assertTrue(details(screen), details(screen).contains("Customer: Neha Gupta"));

        deliver.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog shows the COD amount with a thousands separator, so 1250 appears as 1,250.
        assertTrue(texts(confirm.getWindow().getDecorView()).toString().contains("1,250"));
        confirm.findViewById(R.id.button_cancel).performClick(); // the button labelled "Proceed"

        waitForOtpBoxes(screen);
        View otpSheet = sheet(screen).getView();
        // The OTP is looked up by the upper-case waybill, even though the scan used lower case.
        String otp = server.state().deliveryOtp("WB1001");

        // A wrong OTP is refused: the boxes are cleared and nothing is delivered.
        typeOtp(otpSheet, otp.equals("0000") ? "1111" : "0000");
        otpSheet.findViewById(R.id.btn_save).performClick();
        waitFor("the refusal", () -> "Invalid OTP".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("", ((TextView) otpSheet.findViewById(R.id.input_first)).getText().toString());
        // After a refusal the first box is cleared and btn_mark stays hidden, so a wrong code
        // cannot lead to marking the delivery.
        assertEquals(View.GONE, otpSheet.findViewById(R.id.btn_mark).getVisibility());

        typeOtp(otpSheet, otp);
        otpSheet.findViewById(R.id.btn_save).performClick();
        // btn_save only checks the OTP. btn_mark appears after a correct code, and tapping it
        // performs the delivery.
        waitFor("the delivery button", () -> otpSheet.findViewById(R.id.btn_mark).getVisibility() == View.VISIBLE);
        otpSheet.findViewById(R.id.btn_mark).performClick();
        // The screen returning to empty_layout is the sign that the delivery call has finished.
        waitFor("the screen to clear", () -> screen.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals("Mark delivered successfully", ShadowToast.getTextOfLatestToast());

        StubState.Consignment c = server.state().consignment("WB1001");
        assertEquals("DEL", c.consignmentStatus);
        // A counter COD delivery writes exactly one cash ledger entry, at location L1, for the
        // full 1250.
        assertEquals(1, server.state().cashLedger.size());
        assertEquals("WB1001", server.state().cashLedger.get(0).waybillNo);
        assertEquals("L1", server.state().cashLedger.get(0).locationId);
        assertEquals(1250, server.state().cashLedger.get(0).amount, 0.001);

        // Tracking it again shows it delivered, with nothing more to do.
        scan(screen, "WB1001");
        waitFor("the delivered shipment", () -> details(screen).contains("Status: DEL"));
        // Once the status is DEL, the deliver button, the same view found earlier, stays hidden.
        assertEquals(View.GONE, deliver.getVisibility());
    }

    @Test
    public void otpSheetRebuiltAfterRotationStillDeliversTheShipment() {
        // Built with an ActivityController instead of launch so the activity can be recreated
        // halfway through.
        ActivityController<ActivityBranchDeliveryScan> controller =
                Robolectric.buildActivity(ActivityBranchDeliveryScan.class, toBranchDelivery()).setup();
        openOtpSheet(controller.get(), "WB1001");

        // The system rebuilds the screen and its sheet, as after a rotation.
        ActivityBranchDeliveryScan screen = controller.recreate().get();
        waitForOtpBoxes(screen);
        View otpSheet = sheet(screen).getView();
        // The rebuilt sheet still shows WB1001, so the waybill survives recreation.
        assertEquals("WB1001", ((TextView) otpSheet.findViewById(R.id.waybill_no_tv)).getText().toString());
        typeOtp(otpSheet, server.state().deliveryOtp("WB1001"));
        otpSheet.findViewById(R.id.btn_save).performClick();
        waitFor("the delivery button", () -> otpSheet.findViewById(R.id.btn_mark).getVisibility() == View.VISIBLE);
        otpSheet.findViewById(R.id.btn_mark).performClick();
        waitFor("the delivery", () -> "Mark delivered successfully".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("DEL", server.state().consignment("WB1001").consignmentStatus);
    }

    @Test
    public void shipmentBoundForAHubGetsNoOtp() {
        ActivityBranchDeliveryScan screen = open();
        scan(screen, "WB1004");
        View deliver = screen.findViewById(R.id.del_btn);
        waitFor("the shipment", () -> deliver.getVisibility() == View.VISIBLE);
        assertTrue(details(screen), details(screen).contains("Payment type: Prepaid"));
        deliver.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_cancel).performClick();
        waitFor("the refusal", () -> "Waybill WB1004 is bound for Okhla Hub".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // No OTP was created on the server, the boxes never appear, and the shipment stays INWARD.
        assertNull(server.state().deliveryOtp("WB1004"));
        assertFalse(sheet(screen).getView().findViewById(R.id.sms_layout).getVisibility() == View.VISIBLE);
        assertEquals("INWARD", server.state().consignment("WB1004").consignmentStatus);
    }

    @Test
    public void unknownWaybillIsReported() {
        ActivityBranchDeliveryScan screen = open();
        scan(screen, "WB9999");
        waitFor("the refusal", () -> "Waybill WB9999 not found".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // An unknown waybill leaves the empty view showing and the details hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.details_layout).getVisibility());
    }
}
