/*
 * Tests the forward manifest (bag) screens against the stub server. One test runs create, link,
 * lock, unlock and recode starting from the drawer; one checks that the create button depends on
 * the user's rights; one de-links the last waybill and then deletes the empty bag. The static
 * helpers are public: rows waits for a list and lays out the whole window before reading it, scan
 * sends a typed code, pick answers the dropdown activity by name, and confirmDialog presses
 * proceed on the latest dialog. Started intents are launched by hand, and server.state() objects
 * are checked after each action.
 */
package net.telrarix.operations.ui.activites.forward_manifest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import net.telrarix.operations.R;
import net.telrarix.operations.StubServerTest;
import net.telrarix.operations.ui.activites.ActivityCustomDropDown;
import net.telrarix.operations.ui.activites.HomeActivity;
import net.telrarix.operations.ui.custom_views.CustomDropDownNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubs.server.StubState;

/** Forward manifests from the drawer: create a bag, link waybills, lock it, then unlock it under a new code. */
@RunWith(RobolectricTestRunner.class)
public class ForwardManifestTest extends StubServerTest {

    /** The visible texts of a list, once it has laid out at least the given number of rows. */
    public static List<String> rows(Activity activity, RecyclerView list, int atLeast) {
        // Waits until the adapter holds at least atLeast items, then lays out the whole window at
        // an exact 1080×4000 px, so that lists nested inside it get bounds and rows.
        waitFor("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= atLeast);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return texts(list);
    }

    /** Types a code into the scanner's manual input and sends it. */
    public static void scan(Activity activity, String code) {
        ((TextView) activity.findViewById(R.id.input_awb_one)).setText(code);
        activity.findViewById(R.id.scan_btn).performClick();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks the named entry in the dropdown the activity opened. */
    public static void pick(Activity activity, String name) {
        Intent dropDown = nextStarted(activity);
        assertEquals(ActivityCustomDropDown.class.getName(), dropDown.getComponent().getClassName());
        // Picking by name means the test does not depend on the order of entries. A name that is
        // not offered fails the assertion below before any -1 is sent back as selected_pos.
        int pos = dropDown.getStringArrayListExtra("values_list").indexOf(name);
        assertTrue(name + " offered", pos >= 0);
        shadowOf(activity).receiveResult(dropDown, Activity.RESULT_OK, new Intent().putExtra("selected_pos", pos));
    }

    /**
     * Only works when the latest dialog has a proceed button.
     */
    public static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button_proceed).performClick();
    }


    @Test
    public void createLinkLockThenUnlockUnderANewCode() {
        HomeActivity home = launch(HomeActivity.class, signIn("9876500001"));
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_forward_manifest, 0);
        Intent toList = nextStarted(home);
        // The controller is kept so the same list can later go through pause, stop, restart and
        // resume.
        ActivityController<ActivityForwardManifest> listController = Robolectric.buildActivity(ActivityForwardManifest.class, toList).setup();
        ActivityForwardManifest list = listController.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(rows(list, list.findViewById(R.id.recyclerView), 1).contains("MF-L1-0001"));

        // Create: a code from the server, destination Gurugram Hub.
        list.findViewById(R.id.fab).performClick();
        ActivityCreateManifest create = launch(ActivityCreateManifest.class, nextStarted(list));
        CustomDropDownNew codeEt = create.findViewById(R.id.code_et);
        // The icon fetches a code from the server; the wait below checks that the code has arrived
        // with its prefix.
        codeEt.icon.performClick();
        waitFor("a code", () -> codeEt.valueTv.getText().toString().startsWith("MB-L1-"));
        String code = codeEt.valueTv.getText().toString();
        create.findViewById(R.id.destination_et).performClick();
        pick(create, "Gurugram Hub");
        create.findViewById(R.id.btn_save).performClick();
        Intent toScan = nextStarted(create);
        // This object is checked again after the recode, where its code has changed but its
        // waybills stay the same.
        StubState.Manifest bag = server.state().manifest(code);
        assertEquals("H2", bag.destLocId);
        assertEquals("PENDING", bag.status);

        // Link: WB5101 links, WB1004 (bound for Okhla Hub) is refused, WB5102 asks for its packet first.
        ActivityForwardManifestScan scanner = launch(ActivityForwardManifestScan.class, toScan);
        // The total counts the waybills that can go to this destination.
        waitFor("the counts", () -> text(scanner, R.id.total_count_tv).equals(" / 2"));
        scan(scanner, "WB5101");
        waitFor("WB5101 linked", () -> text(scanner, R.id.scanned_count_tv).equals("1"));
        assertEquals("WB5101", text(scanner, R.id.waybill_no_tv));
        // The refused waybill leaves the count at 1; the wait is on the toast text instead.
        scan(scanner, "WB1004");
        waitFor("WB1004 refused", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("WB1004 is bound for Okhla Hub"));
        scan(scanner, "WB5102");
        waitFor("a packet asked for", () -> text(scanner, R.id.scan_waybill_tv).equals("SCAN PACKET"));
        scan(scanner, "PKT5102");
        waitFor("WB5102 linked", () -> text(scanner, R.id.scanned_count_tv).equals("2"));
        assertEquals(List.of("WB5101", "WB5102"), bag.waybills);

        // Details, then lock.
        scanner.findViewById(R.id.tool_bar_action_button_tv).performClick();
        ActivityForwardManifestDetails details = launch(ActivityForwardManifestDetails.class, nextStarted(scanner));
        List<String> linked = rows(details, details.findViewById(R.id.recyclerView), 2);
        assertTrue(linked.contains("WB5101") && linked.contains("WB5102"));
        details.findViewById(R.id.lock_manifest_btn).performClick();
        confirmDialog();
        waitFor("the details to close", details::isFinishing);
        assertTrue(bag.isLocked);

        // Back on the first list, the new bag shows at once, locked.
        listController.pause().stop().restart().resume();
        List<String> returned = rows(list, list.findViewById(R.id.recyclerView), 2);
        assertTrue(returned.contains(code) && returned.contains("LOCKED"));

        // The list shows it locked; unlock by scanning it, then replace its code with a new one.
        ActivityForwardManifest again = launch(ActivityForwardManifest.class, toList);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        RecyclerView rows = again.findViewById(R.id.recyclerView);
        assertTrue(rows(again, rows, 2).contains("LOCKED"));
        // Keeps the index of the last visible row whose texts include the new code.
        int row = -1;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(code)) {
                row = i;
            }
        }
        rows.getChildAt(row).findViewById(R.id.btn_unlock).performClick();
        waitFor("the unlock sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.code_et).performClick();
        Intent codeScan = nextStarted(again);
        // The code field starts a scan screen; its result is answered here with the bag's code,
        // and the looper is idled so the sheet takes it in.
        shadowOf(again).receiveResult(codeScan, Activity.RESULT_OK, new Intent().putExtra("CODE", code));
        shadowOf(Looper.getMainLooper()).idle();
        // Replace brings up the field for the new code.
        sheet.findViewById(R.id.btn_replace).performClick();
        CustomDropDownNew newCodeEt = sheet.findViewById(R.id.new_code_et);
        newCodeEt.icon.performClick();
        waitFor("a new code", () -> newCodeEt.valueTv.getText().toString().startsWith("MB-L1-"));
        String newCode = newCodeEt.valueTv.getText().toString();
        sheet.findViewById(R.id.btn_save).performClick();
        Intent reopened = nextStarted(again);
        assertEquals(ActivityForwardManifestDetails.class.getName(), reopened.getComponent().getClassName());
        assertEquals(newCode, reopened.getStringExtra("CODE"));
        // The old code no longer finds a bag, while the same object now carries the new code, is
        // unlocked and keeps both waybills.
        assertNull(server.state().manifest(code));
        assertEquals(newCode, bag.code);
        assertFalse(bag.isLocked);
        assertEquals(List.of("WB5101", "WB5102"), bag.waybills);

        // Back on the dashboard, its drawer opens Forward Manifest again.
        again.onBackPressed();
        assertTrue(again.isFinishing());
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_forward_manifest, 0);
        assertEquals(ActivityForwardManifest.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void createIsOfferedOnlyWithTheForwardManifestCreateRight() {
        // This user may create RTO manifests but not forward ones.
        signIn("9876500002");
        // Launched straight from an empty intent, after signing in as the user without the create
        // right.
        ActivityForwardManifest list = launch(ActivityForwardManifest.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, list.findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void deLinkTheLastWaybillThenDeleteTheEmptyBag() {
        signIn("9876500001");
        ActivityForwardManifest list = launch(ActivityForwardManifest.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        RecyclerView bags = list.findViewById(R.id.recyclerView);
        rows(list, bags, 1);
        ((ViewGroup) bags.getChildAt(0)).getChildAt(0).performClick();
        ActivityForwardManifestDetails details = launch(ActivityForwardManifestDetails.class, nextStarted(list));
        RecyclerView linked = details.findViewById(R.id.recyclerView);
        assertTrue(rows(details, linked, 1).contains("WB1004"));
        StubState.Manifest bag = server.state().manifest("MF-L1-0001");

        linked.getChildAt(0).findViewById(R.id.delete_btn).performClick();
        confirmDialog();
        waitFor("the row to go", () -> linked.getAdapter().getItemCount() == 0);
        assertTrue(bag.waybills.isEmpty());
        // With no waybills left, the lock button is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.lock_manifest_btn).getVisibility());

        shadowOf(details).clickMenuItem(R.id.menu_delete);
        confirmDialog();
        waitFor("the details to close", details::isFinishing);
        // After deletion the bag is inactive and can no longer be looked up by its code.
        assertFalse(bag.isActive);
        assertNull(server.state().manifest("MF-L1-0001"));
    }
}
