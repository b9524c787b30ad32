/*
 * Walks a return-to-origin DRS through its whole life against the stub server, checking both the
 * screens and the server's stored records. Each hop clicks a control, takes the intent that screen
 * started with nextStarted, and launches the next activity from it, so the screens run one at a
 * time rather than through a back stack. The path is home, listing, create, summary, listing
 * again, details, closure. Helpers lay out a whole window to collect its visible texts and pick a
 * drop-down entry by firing its item listener. Others answer the common scan screen with a code,
 * and find a row by its text and climb to the view that holds its click listener. The second test
 * checks a seeded DRS's details, the signature rule on closure, and the drawer's RTO Manifest
 * entry.
 */
package net.telrarix.operations.ui.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import net.telrarix.operations.R;
import net.telrarix.operations.StubServerTest;
import net.telrarix.operations.ui.activites.rto_manfiest.ActivityRTOManifest;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import stubs.server.StubState;

/** RTO DRS: listed from home, created for a shipper, waybills validated and added, then closed. */
@RunWith(RobolectricTestRunner.class)
public class RtoDrsTest extends StubServerTest {

    /**
     * Rows of a RecyclerView do not exist before layout, so the decor view is measured and laid
     * out on a 1080x1920 frame before its texts are collected.
     */
    private static List<String> screen(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return texts(root);
    }

    /** Opens the listing as a user does; its first load waits 300 ms for the pager. */
    private RTOListingActivity openListing(HomeActivity home, String drsCode) {
        home.findViewById(R.id.fab_rto_drs_closure).performClick();
        Intent toListing = nextStarted(home);
        assertEquals(RTOListingActivity.class.getName(), toListing.getComponent().getClassName());
        RTOListingActivity listing = launch(RTOListingActivity.class, toListing);
        // 400 ms covers the listing's delayed first load; waitFor then keeps checking until the
        // server's answer has put the DRS code on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor("the RTO DRS " + drsCode + " listed", () -> screen(listing).contains(drsCode));
        return listing;
    }

    private static void pick(AutoCompleteTextView spinner, String name) {
        // The adapter is filled only once the choices arrive from the server, so this waits for a
        // non-empty adapter before searching it.
        waitFor("the choices of a picker", () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 0);
        ListAdapter adapter = spinner.getAdapter();
        // An exact-label linear search in which the first match wins; a name not among the items
        // fails the test with an AssertionError.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(adapter.getItem(i))) {
                spinner.setText(name);
                // The listener is called directly with a null parent and view and the index as
                // both position and id, so this works only while the listener reads the position
                // alone.
                spinner.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
        throw new AssertionError(name + " is not offered");
    }

    private static void scan(Activity activity, View scanButton, String waybill) {
        scanButton.performClick();
        Intent toScan = nextStarted(activity);
        assertEquals(ActivityCommonScan.class.getName(), toScan.getComponent().getClassName());
        // The common scan screen is not run; the test returns RESULT_OK with the waybill in CODE,
        // the extra that screen sends back.
        shadowOf(activity).receiveResult(toScan, Activity.RESULT_OK, new Intent().putExtra("CODE", waybill));
    }

    private static View clickableAncestor(View view) {
        // Climbs parents until one has a click listener; the walk fails once it passes the
        // window's root, so the text must sit inside a clickable row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View findText(View view, String text) {
        // Depth-first, children in order; contentEquals compares a String with any CharSequence
        // text. The first exact match is returned, or null if there is none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void createAddWaybillsAndCloseAnRtoDrs() throws IOException {
        HomeActivity home = launch(HomeActivity.class, signIn("9876500001"));
        home.findViewById(R.id.fab_add).performClick();
        // The add button expands the quick actions, which must show the RTO DRS entry before its
        // button is clicked.
        assertEquals(View.VISIBLE, home.findViewById(R.id.lyt_rto_drs_closure).getVisibility());
        // R-L1-0001 is the seeded DRS; seeing it listed shows that the listing has loaded before a
        // new DRS is created.
        RTOListingActivity listing = openListing(home, "R-L1-0001");

        // Create: shipper Bookhive Retail, employee Mohan Singh.
        listing.findViewById(R.id.fab).performClick();
        Intent toCreate = nextStarted(listing);
        // A phone is in touch mode, where a screen's first frame focuses no view. Robolectric starts
        // out of it, so a slow shipper list left the first frame focusing the shipper drop-down,
        // which then threw filtering with no adapter.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        ActivityCreateRtoDrs create = launch(ActivityCreateRtoDrs.class, toCreate);
        // The new DRS's code is read from the create screen, so the server record can be looked up
        // by it after saving.
        String code = ((TextView) create.findViewById(R.id.text_view_awb)).getText().toString();
        pick(create.findViewById(R.id.customer_spinner), "Bookhive Retail");
        pick(create.findViewById(R.id.employee_spinner), "Mohan Singh");
        assertTrue(screen(create).contains("Mohan Singh"));
        create.findViewById(R.id.btn_save).performClick();
        Intent toSummary = nextStarted(create);
        // The test keeps this record and later checks its closure fields, so it relies on it being
        // the object the stub server updates.
        StubState.Drs created = server.state().drs(code);
        assertEquals("PENDING", created.drsStatus);
        // Picking Bookhive Retail stores customer id CU1.
        assertEquals("CU1", created.customerId);

        // Waybills: WB4001 belongs to another shipper and WB4004 lies in a bag, both refused; WB4003 is added.
        ActivityCreateRtoDrsSummery summary = launch(ActivityCreateRtoDrsSummery.class, toSummary);
        // The scanned-count view doubles as the scan control.
        View scanned = summary.findViewById(R.id.scanned_count_tv);
        scan(summary, scanned, "WB4001");
        // The null check guards the first wait, made before any toast may exist; later waits skip
        // it because a toast is then shown.
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("WB4001 is not an RTO of Bookhive Retail"));
        scan(summary, scanned, "WB4004");
        waitFor("the bag refusal", () -> ShadowToast.getTextOfLatestToast().contains("WB4004 is already in manifest MR-L1-0002"));
        scan(summary, scanned, "WB4003");
        TextView waybills = summary.findViewById(R.id.way_bills_tv);
        waitFor("WB4003 on the DRS", () -> "WB4003".contentEquals(waybills.getText()));
        // Only WB4003 reaches the server record; the two refused waybills leave no trace there.
        assertEquals(List.of("WB4003"), created.waybills);

        // The new DRS is listed; its row opens the details, whose closure button opens the closure.
        RTOListingActivity again = openListing(home, code);
        // The code's text view is not itself clickable, so the click goes to the nearest ancestor
        // that is, the list row.
        View row = clickableAncestor(findText(again.getWindow().getDecorView(), code));
        row.performClick();
        Intent toDetails = nextStarted(again);
        RTODrsDeatilsActivity details = launch(RTODrsDeatilsActivity.class, toDetails);
        details.findViewById(R.id.btn_closure).performClick();
        Intent toClosure = nextStarted(details);
        RtoDrsClosureActivity closure = launch(RtoDrsClosureActivity.class, toClosure);

        ((TextView) closure.findViewById(R.id.input_reciver_name)).setText("Neha Kapoor");
        ((TextView) closure.findViewById(R.id.input_mobile_number)).setText("9811122233");
        ((ViewGroup) closure.findViewById(R.id.signature_pad)).getChildAt(0).performClick();
        Intent toSignature = nextStarted(closure);
        assertEquals(SignatureActivity.class.getName(), toSignature.getComponent().getClassName());
        // The closure needs only a file path back from the signature screen, so a small file is
        // written to the cache and its path returned in BitmapImage.
        File signature = new File(closure.getCacheDir(), "signature.png");
        try (FileOutputStream out = new FileOutputStream(signature)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(closure).receiveResult(toSignature, Activity.RESULT_OK,
                new Intent().putExtra("BitmapImage", signature.getPath()));
        closure.findViewById(R.id.btn_save).performClick();
        // Saving talks to the server first, so the test waits for the screen to finish before
        // checking the record.
        waitFor("the closure to finish", closure::isFinishing);

        assertEquals("CLOSED", created.drsStatus);
        assertEquals("Neha Kapoor", created.receiverName);
        assertEquals("9811122233", created.receiverMobile);
        // The one proof URL comes from the signature file uploaded on save.
        assertEquals(1, created.proofUrls.size());
        assertEquals("RTD", server.state().consignment("WB4003").consignmentStatus);
        // Handed back to the shipper, WB4003 has left the branch's stock.
        assertEquals(null, server.state().consignment("WB4003").locationId);
    }

    @Test
    public void seededDrsShowsItsWaybillAndIsNotClosedWithoutASignature() {
        HomeActivity home = launch(HomeActivity.class, signIn("9876500001"));
        RTOListingActivity listing = openListing(home, "R-L1-0001");
        // The seeded DRS's row opens its details, whose texts must include its shipper, a person's
        // name and its waybill.
        clickableAncestor(findText(listing.getWindow().getDecorView(), "R-L1-0001")).performClick();
        RTODrsDeatilsActivity details = launch(RTODrsDeatilsActivity.class, nextStarted(listing));
        List<String> shown = screen(details);
        assertTrue(shown.contains("Urban Threads"));
        assertTrue(shown.contains("Sunil Yadav"));
        assertTrue(shown.contains("WB4005"));

        details.findViewById(R.id.btn_closure).performClick();
        RtoDrsClosureActivity closure = launch(RtoDrsClosureActivity.class, nextStarted(details));
        ((TextView) closure.findViewById(R.id.input_reciver_name)).setText("Neha Kapoor");
        ((TextView) closure.findViewById(R.id.input_mobile_number)).setText("9811122233");
        // With no signature returned, the save is refused at once with a toast and the server
        // record stays PENDING.
        closure.findViewById(R.id.btn_save).performClick();
        assertEquals("Please take receiver signature", ShadowToast.getTextOfLatestToast());
        assertEquals("PENDING", server.state().drs("R-L1-0001").drsStatus);

        // The list claims no drawer item: RTO Manifest is not marked and opens its own screen.
        Menu drawer = ((NavigationView) listing.findViewById(R.id.nav_view)).getMenu();
        // The listing leaves RTO Manifest unchecked in its drawer.
        assertFalse(drawer.findItem(R.id.nav_rto).isChecked());
        // Flags 0 run the item's selection handling as a tap would, which starts the manifest
        // screen.
        drawer.performIdentifierAction(R.id.nav_rto, 0);
        assertEquals(ActivityRTOManifest.class.getName(), nextStarted(listing).getComponent().getClassName());
    }
}
