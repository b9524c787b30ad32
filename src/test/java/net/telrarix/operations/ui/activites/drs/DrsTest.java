/*
 * Exercises the DRS screens against the stub server. The tests create a DRS and link waybills by
 * typed codes, list it and de-link a waybill, open the inventory tab from its tile, and check the
 * refusals when linking. Each screen's started intent is fetched with nextStarted and launched by
 * hand. Dashboard tile counts, read as the text that follows each tile title, are compared before
 * and after, which shows what changed on the server. shown lays a view out at phone width before
 * reading it, since a list has no rows until laid out; tapRipple clicks through the ripple wrapper
 * that holds the click listener.
 */
package net.telrarix.operations.ui.activites.drs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.telrarix.operations.R;
import net.telrarix.operations.StubServerTest;
import net.telrarix.operations.ui.activites.ActivityCustomDropDown;
import net.telrarix.operations.ui.activites.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import stubs.server.StubState;

/** DRS jobs: create a DRS for a rider, link waybills by typing them, list it, de-link in its details. */
@RunWith(RobolectricTestRunner.class)
public class DrsTest extends StubServerTest {

    /** Lays the view out on a phone-sized width and returns its visible texts. */
    private static List<String> shown(View view) {
        // Measures at exactly 1080 px wide and at most 4000 px tall, then lays out at the measured
        // height, which can be 0 for an empty list.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return texts(view);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A MaterialRippleLayout hands its click listener to its child, so a tap lands there. */
    private static void tapRipple(View ripple) {
        ((ViewGroup) ripple).getChildAt(0).performClick();
    }

    /**
     * Sends the code through the manual field and the scan button, the same path a scanned code
     * takes.
     */
    private static void type(Activity scanner, String code) {
        ((TextView) scanner.findViewById(R.id.input_awb_one)).setText(code);
        scanner.findViewById(R.id.scan_btn).performClick();
    }

    /**
     * Launches a new dashboard on each call, so the tiles show the server state at that moment.
     */
    private List<String> tiles(Intent home) {
        HomeActivity activity = launch(HomeActivity.class, home);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        waitFor("the tiles", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        return shown(grid);
    }

    @Test
    public void createLinkListAndDeLink() {
        Intent homeIntent = signIn("9876500001");
        List<String> before = tiles(homeIntent);
        // Inventory starts at 3 and Pending DRS at 2; after one DRS with a single waybill left,
        // they become 2 and 3.
        assertEquals("3", before.get(before.indexOf("Inventory") + 1));
        assertEquals("2", before.get(before.indexOf("Pending DRS") + 1));

        // Dashboard: the add button reveals Create DRS.
        HomeActivity home = launch(HomeActivity.class, homeIntent);
        home.findViewById(R.id.fab_add).performClick();
        home.findViewById(R.id.fab_created_drs).performClick();
        ActivityCreateDRS create = launch(ActivityCreateDRS.class, nextStarted(home));
        // The DRS code is shown before saving and is later used to look up the DRS on the server.
        String code = text(create, R.id.text_view_awb);
        assertTrue(code, code.startsWith("D-L1-"));

        // Pick the second rider of the branch.
        create.findViewById(R.id.rider_et).performClick();
        Intent picker = nextStarted(create);
        assertEquals(ActivityCustomDropDown.class.getName(), picker.getComponent().getClassName());
        assertEquals(List.of("Mohan Singh", "Sunil Yadav", "Imran Khan"), picker.getStringArrayListExtra("values_list"));
        // Position 1 is the second rider, whom the server records as R2.
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selected_pos", 1));
        assertTrue(texts(create.findViewById(R.id.rider_et)).contains("Sunil Yadav"));
        create.findViewById(R.id.btn_save).performClick();

        // Link two waybills of the inventory by typing them; one still in transit is refused.
        ActivityDrsLinkActivity link = launch(ActivityDrsLinkActivity.class, nextStarted(create));
        // This same object is read again after the link and de-link steps, and its waybills list
        // shows both changes.
        StubState.Drs drs = server.state().drs(code);
        assertEquals("PENDING", drs.drsStatus);
        assertEquals("R2", drs.riderId);
        // The total is the three waybills in the branch inventory.
        waitFor("the counts", () -> text(link, R.id.total_count_tv).equals(" / 3"));
        // Typed in lower case and shown as WB1001, so the code is upper-cased on the way.
        type(link, "wb1001");
        waitFor("the first link", () -> text(link, R.id.scanned_count_tv).equals("1"));
        assertEquals("WB1001", text(link, R.id.waybill_no_tv));
        type(link, "WB2001");
        waitFor("the refusal", () -> link.findViewById(R.id.error_lyt).getVisibility() == View.VISIBLE);
        // The error text is passed as the assertion message, so a failure shows what was
        // displayed.
        assertTrue(text(link, R.id.error_tv), text(link, R.id.error_tv).contains("not in DRS inventory"));
        // The refusal sits on the orange error card, not the green one of the last link.
        GradientDrawable card = (GradientDrawable) link.findViewById(R.id.scan_details).getBackground();
        // The card's color is compared as a packed ARGB value.
        assertEquals(0xFFFFD7B5, card.getColor().getDefaultColor());
        type(link, "WB1002");
        waitFor("the second link", () -> text(link, R.id.scanned_count_tv).equals("2"));
        assertEquals(" / 3", text(link, R.id.total_count_tv));
        // Only the two accepted waybills are linked; the refused one is absent.
        assertEquals(List.of("WB1001", "WB1002"), drs.waybills);
        link.findViewById(R.id.btn_proceed).performClick();
        assertEquals(ActivityDrsDetails.class.getName(), nextStarted(link).getComponent().getClassName());

        // The open list shows the new DRS first with its two waybills.
        HomeActivity home2 = launch(HomeActivity.class, homeIntent);
        RecyclerView grid = home2.findViewById(R.id.recyclerView);
        waitFor("the tiles", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        shown(grid);
        // Taps every tile whose texts include "Pending DRS".
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains("Pending DRS")) {
                tapRipple(grid.getChildAt(i).findViewById(R.id.metrics_lyt));
            }
        }
        DrsListingActivity listing = launch(DrsListingActivity.class, nextStarted(home2));
        // Lets pending main-thread work run for 400 ms before the open-DRS fragment's view is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        RecyclerView open = listing.openDrsFragment.getView().findViewById(R.id.recyclerView);
        // Three open DRSs: the two pending before the test plus the new one.
        waitFor("the open DRSs", () -> open.getAdapter().getItemCount() == 3);
        List<String> rows = shown(open);
        assertEquals(code, rows.get(0));
        // The "Waybills" label is followed by its count in the row's texts.
        assertEquals("2", rows.get(rows.indexOf("Waybills") + 1));

        // Open it and de-link WB1001 after confirming.
        tapRipple(open.getChildAt(0));
        ActivityDrsDetails details = launch(ActivityDrsDetails.class, nextStarted(listing));
        waitFor("the details", () -> text(details, R.id.shipments_tv).equals("2"));
        RecyclerView list = details.findViewById(R.id.recyclerView);
        assertEquals(List.of("WB1001", "WB1002"), shown(list));
        list.getChildAt(0).findViewById(R.id.delete_btn).performClick();
        // The delete button asks for confirmation first; the proceed button of the latest dialog
        // gives it.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_proceed).performClick();
        waitFor("the de-link", () -> text(details, R.id.shipments_tv).equals("1"));
        assertEquals(List.of("WB1002"), shown(list));
        assertEquals(List.of("WB1002"), drs.waybills);

        // The dashboard follows: one more pending DRS, one waybill left in inventory.
        List<String> after = tiles(homeIntent);
        // The inventory of 3 lost the two linked waybills and got back the de-linked one, leaving
        // 2; the new DRS raises Pending DRS from 2 to 3.
        assertEquals("2", after.get(after.indexOf("Inventory") + 1));
        assertEquals("3", after.get(after.indexOf("Pending DRS") + 1));
    }

    @Test
    public void inventoryTileOpensTheInventoryTab() {
        Intent homeIntent = signIn("9876500001");
        HomeActivity home = launch(HomeActivity.class, homeIntent);
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        waitFor("the tiles", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        shown(grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains("Inventory")) {
                tapRipple(grid.getChildAt(i).findViewById(R.id.metrics_lyt));
            }
        }
        DrsListingActivity listing = launch(DrsListingActivity.class, nextStarted(home));
        // The tile opens the listing already on the inventory tab.
        assertEquals(DrsListingActivity.TAB_INVENTORY, listing.viewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View tab = listing.inventoryFragment.getView();
        // The inventory list fills only after its show button is pressed.
        tab.findViewById(R.id.btn_show).performClick();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        waitFor("the inventory", () -> list.getAdapter().getItemCount() == 3);
        List<String> rows = shown(list);
        // Each row contributes three texts, so indices 0, 3 and 6 are the waybill numbers, and
        // index 2 is the first row's third text.
        assertEquals(List.of("WB1001", "WB1002", "WB1003"), List.of(rows.get(0), rows.get(3), rows.get(6)));
        assertEquals("110017 - DEL", rows.get(2));
    }

    @Test
    public void linkingRefusesWaybillsOnADrsOrUnknown() {
        Intent homeIntent = signIn("9876500001");
        // An explicit intent to the details screen, with the package name taken from the sign-in
        // intent and the DRS code as CODE.
        Intent open = new Intent().putExtra("CODE", "D-L1-0001");
        open.setClassName(homeIntent.getComponent().getPackageName(), ActivityDrsDetails.class.getName());
        ActivityDrsDetails details = launch(ActivityDrsDetails.class, open);
        waitFor("the details", () -> text(details, R.id.shipments_tv).equals("1"));
        // The edit menu item opens the link screen for this DRS.
        shadowOf(details).clickMenuItem(R.id.menu_edit);
        ActivityDrsLinkActivity link = launch(ActivityDrsLinkActivity.class, nextStarted(details));
        waitFor("the counts", () -> text(link, R.id.total_count_tv).equals(" / 4"));
        type(link, "WB3002");
        waitFor("the refusal", () -> text(link, R.id.error_tv).contains("already on DRS D-L1-0002"));
        type(link, "WB9999");
        waitFor("the refusal", () -> text(link, R.id.error_tv).contains("WB9999 not found"));
        // The count stays at 1, for the already linked WB3001, because both refused codes were
        // left off the DRS.
        assertEquals("1", text(link, R.id.scanned_count_tv));
        assertEquals(List.of("WB3001"), server.state().drs("D-L1-0001").waybills);
    }
}
