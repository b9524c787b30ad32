/*
 * Drives the inbound trip screens under Robolectric against the stub server. The path is sign-in,
 * then the drawer's inbound entry, then the "Trips inbound" type, then actions on the first trip
 * row. The first test arrives trip T1 and unloads two of its three bags, one of them misrouted and
 * accepted only on a second scan. It then gives a reason for the missing bag, completes the trip,
 * opens its details and filters the list. Activity results are handed back by the test through
 * receiveResult, using the intent each screen was started with; the toUnload field carries that
 * intent from openUnloadOfArrivedTrip to the end of the first test.
 */
package net.telrarix.operations.ui.activites.inbound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import net.telrarix.operations.R;
import net.telrarix.operations.StubServerTest;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.ui.activites.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.StubState;

/** Inbound trips: arrive a trip, unload its bags (a misrouted one re-scanned), validate, complete. */
@RunWith(RobolectricTestRunner.class)
public class InboundTripTest extends StubServerTest {


    /** Lays the list out so its rows exist, and returns the texts of the first row. */
    private static List<String> firstRow(RecyclerView list) {
        // Width is exactly 1080 and height at most 4000, so the RecyclerView binds and attaches
        // its rows; before a layout pass it has no children for getChildAt to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return texts(list.getChildAt(0));
    }

    /**
     * Clicks button_proceed on the most recent dialog, whether it asks to arrive, to complete or
     * to go on to the reasons; getLatestDialog returns null if no dialog was shown, so this then
     * throws.
     */
    private static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button_proceed).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types a bag code into the scanner and sends it, once no request is running. */
    private static void scan(ActivityTripManifestUnload unload, String code) {
        ((TextView) unload.findViewById(R.id.input_awb_one)).setText(code);
        unload.findViewById(R.id.scan_btn).performClick();
    }

    /** The intent the list started the unload screen with, for handing its result back. */
    private Intent toUnload;

    /**
     * The row's button reads Unload only once the trip is ARRIVED, and here it starts the unload
     * screen. The intent is kept in toUnload so the list's result can be delivered for that
     * request. The wait covers both the visible counts and a non-empty MANIFEST_REASONS
     * preference, so scanning starts only after the manifest and its reasons have loaded.
     */
    private ActivityTripManifestUnload openUnloadOfArrivedTrip(ActivityInboundTrips trips, RecyclerView list) {
        list.getChildAt(0).findViewById(R.id.button).performClick();
        toUnload = nextStarted(trips);
        assertEquals("T1", toUnload.getStringExtra("tripId"));
        ActivityTripManifestUnload unload = launch(ActivityTripManifestUnload.class, toUnload);
        SharedPrefUtils prefs = SharedPrefUtils.getInstance(unload);
        waitFor("the counts and reasons", () -> unload.findViewById(R.id.count_layout).getVisibility() == View.VISIBLE
                && prefs.getValue("MANIFEST_REASONS", "").length() > 0);
        return unload;
    }

    /**
     * Returns null until the reason sheet has been added, which is why callers test it inside
     * waitFor and also require a view.
     */
    private static Fragment sheet(ActivityTripValidate validate) {
        for (Fragment f : validate.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentTripValidateReasonSelection) {
                return f;
            }
        }
        return null;
    }

    /**
     * Each screen is launched from the intent its predecessor started, so the chain is home, then
     * inbound types, then inbound trips. The assert on "Trips inbound" checks that the first type
     * row is the one clicked.
     */
    private ActivityInboundTrips openTrips() {
        HomeActivity home = launch(HomeActivity.class, signIn("9876500001"));
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_inbound, 0);
        ActivityInboundTypes types = launch(ActivityInboundTypes.class, nextStarted(home));
        RecyclerView typeList = types.findViewById(R.id.recycler_view);
        assertEquals("Trips inbound", firstRow(typeList).get(0));
        typeList.getChildAt(0).findViewById(R.id.main_lyt).performClick();
        return launch(ActivityInboundTrips.class, nextStarted(types));
    }

    @Test
    public void tripArrivesIsUnloadedWithAMisrouteAndValidatedWithAReason() {
        // t1 is fetched before the app acts, and its fields are asserted after each server call,
        // so they reflect what the stub server records.
        StubState.Trip t1 = server.state().trip("T1");
        ActivityInboundTrips trips = openTrips();
        RecyclerView list = trips.findViewById(R.id.recyclerView);
        waitFor("the trips", () -> list.getAdapter().getItemCount() == 1);
        // Before arrival the row ends with "Mark Arrived" and shows PENDING with the trip's three
        // incoming manifests.
        assertEquals(List.of("TRIP-H1-L1-0001", "PENDING", "Okhla Hub - Saket Branch", "Incoming manifests : 3",
                "Mark Arrived"), firstRow(list));

        // Arrive.
        list.getChildAt(0).findViewById(R.id.button).performClick();
        confirmLatestDialog();
        waitFor("the trip to show arrived", () -> firstRow(list).contains("ARRIVED"));
        // The server record and the row change together: ARRIVED status, and the button now reads
        // Unload.
        assertEquals("ARRIVED", t1.tripStatus);
        assertTrue(firstRow(list).contains("Unload"));

        // Unload: nothing scanned of three bags.
        ActivityTripManifestUnload unload = openUnloadOfArrivedTrip(trips, list);
        // Nothing is scanned yet, so the counts read 0 of the trip's 3 bags.
        assertEquals("0", text(unload, R.id.scanned_count_tv));
        assertEquals(" / 3", text(unload, R.id.total_count_tv));

        scan(unload, "MB-H1-0001");
        waitFor("the first bag", () -> text(unload, R.id.scanned_count_tv).equals("1"));
        assertEquals("MB-H1-0001", text(unload, R.id.bag_id_tv));
        assertEquals("RECEIVED", server.state().manifest("MB-H1-0001").status);

        // The misrouted bag is held on its first scan and goes through on the second.
        scan(unload, "MB-H1-0004");
        // The first scan of the misrouted bag changes no count, so the hidden progress bar is the
        // only sign that its answer arrived.
        waitFor("the misroute answer", () -> unload.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals("1", text(unload, R.id.scanned_count_tv));
        assertFalse(t1.unloaded.contains("MB-H1-0004"));
        scan(unload, "MB-H1-0004");
        waitFor("the misrouted bag", () -> text(unload, R.id.scanned_count_tv).equals("2"));
        // The second scan is accepted, and the bag label gets the "(Misroute Bag)" suffix.
        assertEquals("MB-H1-0004 (Misroute Bag)", text(unload, R.id.bag_id_tv));
        assertEquals("MISROUTE", server.state().manifest("MB-H1-0004").status);
        // The total stays 3: the misrouted bag raises the scanned count (1 to 2) but not the
        // total.
        assertEquals(" / 3", text(unload, R.id.total_count_tv));

        // Unload with MB-H1-0002 missing: validation fails and leads to the reasons.
        unload.findViewById(R.id.btn_unload).performClick();
        // getLatestDialog can still return the earlier arrive dialog, so the wait requires a
        // showing dialog whose text mentions "no reason".
        waitFor("the validation answer", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("no reason"));
        confirmLatestDialog();
        // Confirming starts the validate screen; the intent is kept so its result can be handed
        // back to the unload screen.
        Intent toValidate = nextStarted(unload);
        ActivityTripValidate validate = launch(ActivityTripValidate.class, toValidate);
        waitFor("the validate counts", () -> validate.findViewById(R.id.root_layout).getVisibility() == View.VISIBLE);
        // 3 bags, 2 scanned (MB-H1-0001 and MB-H1-0004), so 1 is pending (MB-H1-0002); with no
        // overage, its layout stays hidden.
        assertEquals("Total manifests : 3", text(validate, R.id.total_count_tv));
        assertEquals("Scanned : 2", text(validate, R.id.scanned_count_tv));
        assertEquals("Pending : 1", text(validate, R.id.pending_count_tv));
        assertEquals(View.GONE, validate.findViewById(R.id.overage_layout).getVisibility());

        validate.findViewById(R.id.pending_select_reason_btn).performClick();
        // The sheet's view is needed before its list can be found, so both the fragment and its
        // view must exist.
        waitFor("the reason sheet", () -> sheet(validate) != null && sheet(validate).getView() != null);
        View sheetView = sheet(validate).getView();
        RecyclerView pending = sheetView.findViewById(R.id.recycler_view);
        waitFor("the pending bags", () -> pending.getAdapter().getItemCount() == 1);
        assertEquals("1 Pending shipments", ((TextView) sheetView.findViewById(R.id.count_tv)).getText().toString());
        // The ripple passes its click listener on to its child.
        ((ViewGroup) sheetView.findViewById(R.id.update_status_button)).getChildAt(0).performClick();
        // The popup is never really shown here, so the item click goes straight to its listener.
        // The first item, "Bag not on the vehicle", is saved on the server as MRS1.
        PopupMenu reasons = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Bag not on the vehicle", reasons.getMenu().getItem(0).getTitle().toString());
        shadowOf(reasons).getOnMenuItemClickListener().onMenuItemClick(reasons.getMenu().getItem(0));
        sheetView.findViewById(R.id.btn_save).performClick();
        waitFor("the reason to be saved", () -> validate.findViewById(R.id.pending_completed_iv).getVisibility() == View.VISIBLE);
        assertEquals("MRS1", t1.reasons.get("MB-H1-0002"));

        // Save returns to the unload screen, which validates again and closes.
        validate.findViewById(R.id.btn_save).performClick();
        // Save finishes the validate screen; the test then delivers RESULT_OK to the unload screen
        // itself with the same intent.
        assertTrue(validate.isFinishing());
        shadowOf(unload).receiveResult(toValidate, Activity.RESULT_OK, null);
        // On that result the unload screen validates again, ends with RESULT_OK, and the server
        // marks the trip validated.
        waitFor("the unload screen to close", unload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(unload).getResultCode());
        assertTrue(t1.validated);

        // Back on the list the trip can be completed.
        shadowOf(trips).receiveResult(toUnload, Activity.RESULT_OK, null);
        // Delivering the unload result to the list makes the row's button change to Complete.
        waitFor("the complete action", () -> firstRow(list).contains("Complete"));
        list.getChildAt(0).findViewById(R.id.button).performClick();
        confirmLatestDialog();
        waitFor("the trip to show completed", () -> firstRow(list).contains("COMPLETED"));
        // A completed trip's row has four texts, with no action button label.
        assertEquals(List.of("TRIP-H1-L1-0001", "COMPLETED", "Okhla Hub - Saket Branch", "Incoming manifests : 3"),
                firstRow(list));
        assertEquals("COMPLETED", t1.tripStatus);
        assertEquals("MRS1", t1.reasons.get("MB-H1-0002"));
        // unloaded keeps scan order, and MB-H1-0002 is absent since it was never scanned.
        assertEquals(List.of("MB-H1-0001", "MB-H1-0004"), t1.unloaded);

        // The row opens the trip's details with its counts.
        list.getChildAt(0).findViewById(R.id.top_layout).performClick();
        // The details screen shows the origin and counts, and hides its action button for the
        // completed trip.
        ActivityInboundTripDetails details = launch(ActivityInboundTripDetails.class, nextStarted(trips));
        waitFor("the details", () -> details.findViewById(R.id.top_lyt).getVisibility() == View.VISIBLE);
        assertEquals("Okhla Hub", text(details, R.id.origin_tv));
        assertEquals("Manifests : 3", text(details, R.id.manifest_count_tv));
        assertEquals("Shipments : 3", text(details, R.id.shipments_count_tv));
        assertEquals(View.GONE, details.findViewById(R.id.button_action).getVisibility());

        // Filtering the list by status Pending leaves no trip.
        ((ViewGroup) trips.findViewById(R.id.filter_btn)).getChildAt(0).performClick();
        // A one-slot array lets the lambda record the fragment, since a lambda may only capture
        // effectively final locals.
        Fragment[] filters = new Fragment[1];
        waitFor("the filter sheet", () -> {
            for (Fragment f : trips.getSupportFragmentManager().getFragments()) {
                if (f instanceof FragmentInboundTripFilters && f.getView() != null) {
                    filters[0] = f;
                }
            }
            return filters[0] != null;
        });
        // The Pending status filter excludes the completed trip, so the list becomes empty.
        filters[0].getView().findViewById(R.id.pending_btn).performClick();
        filters[0].getView().findViewById(R.id.btn_save).performClick();
        waitFor("the filtered list", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void unknownAndRepeatedBagsAreRefusedWithTheServersReason() {
        // T1 is set to ARRIVED up front, so the row's button opens the unload screen without the
        // arrive step.
        server.state().trip("T1").tripStatus = "ARRIVED";
        ActivityInboundTrips trips = openTrips();
        RecyclerView list = trips.findViewById(R.id.recyclerView);
        waitFor("the trips", () -> list.getAdapter().getItemCount() == 1);
        ActivityTripManifestUnload unload = openUnloadOfArrivedTrip(trips, list);

        scan(unload, "MB-XX-9999");
        // An unknown bag code is refused with a toast carrying the server's message.
        waitFor("the refusal", () -> "Bag MB-XX-9999 not found".equals(ShadowToast.getTextOfLatestToast()));
        scan(unload, "MB-H1-0002");
        waitFor("the bag", () -> text(unload, R.id.scanned_count_tv).equals("1"));
        scan(unload, "MB-H1-0002");
        // A second scan of an accepted bag is refused; the count stays 1 and the server lists
        // MB-H1-0002 once.
        waitFor("the repeat refusal", () -> "Bag MB-H1-0002 is already unloaded".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(unload, R.id.scanned_count_tv));
        assertEquals(List.of("MB-H1-0002"), server.state().trip("T1").unloaded);
    }
}
