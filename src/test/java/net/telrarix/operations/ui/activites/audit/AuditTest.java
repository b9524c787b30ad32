/*
 * Exercises the hub audit from the drawer through to the listing of results, against the stub
 * server. openAudits signs in and opens Audit from the drawer. It keeps an ActivityController for
 * the list, so a test can pause and resume it as the scan screen covering it would. The list's
 * title takes the form Audit (n) once loaded. The first test starts an audit, scans a known, an
 * unknown and a repeated waybill, closes it, and checks the server's counts and the listed row.
 * The second shows that an open audit is joined from its row and that a second start is refused.
 */
package net.telrarix.operations.ui.activites.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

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

import java.util.List;

import stubs.server.StubState;

/** Hub audit from the drawer: start, scan, close, and the list showing the closed audit's counts. */
@RunWith(RobolectricTestRunner.class)
public class AuditTest extends StubServerTest {

    /** Signs in as U1 and opens Audit from the dashboard's drawer. */
    private ActivityController<AuditListingActivity> openAudits() {
        HomeActivity home = launch(HomeActivity.class, signIn("9876500001"));
        NavigationView nav = home.findViewById(R.id.nav_view);
        // Flags 0 run the Audit item's selection handling as a tap would, which starts the
        // listing.
        nav.getMenu().performIdentifierAction(R.id.nav_audit, 0);
        // setup takes the activity through create, start and resume, leaving it live for later
        // pause and resume calls.
        ActivityController<AuditListingActivity> list =
                Robolectric.buildActivity(AuditListingActivity.class, nextStarted(home)).setup();
        // The title becomes Audit ( followed by a count only after the list answer arrives, so its
        // prefix marks the load.
        waitFor("the audit list", () -> title(list.get()).startsWith("Audit ("));
        return list;
    }

    private static String title(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.message_title)).getText().toString();
    }

    private static void confirmDialog() {
        // The latest dialog is the confirmation opened by the click just before; its proceed
        // button performs the action.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button_proceed).performClick();
    }

    private static void scan(ActivityAuditScan screen, String waybill) {
        ((TextView) screen.findViewById(R.id.input_awb_one)).setText(waybill);
        screen.findViewById(R.id.scan_btn).performClick();
    }

    private static String scanned(ActivityAuditScan screen) {
        return ((TextView) screen.findViewById(R.id.scanned_count_tv)).getText().toString();
    }

    @Test
    public void startScanAndCloseAnAudit() {
        ActivityController<AuditListingActivity> list = openAudits();
        assertEquals("Audit (0)", title(list.get()));
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.fab).getVisibility());

        list.get().findViewById(R.id.fab).performClick();
        confirmDialog();
        Intent toScan = nextStarted(list.get());
        // Pausing the list as the scan screen would cover it sets up the reload that resume
        // triggers later.
        list.pause();
        ActivityAuditScan screen = launch(ActivityAuditScan.class, toScan);
        assertEquals("0", scanned(screen));

        scan(screen, "WB1001");
        waitFor("the first scan", () -> scanned(screen).equals("1"));
        assertEquals("WB1001", ((TextView) screen.findViewById(R.id.waybill_no_tv)).getText().toString());
        // An unknown waybill is still counted, and the details line names it.
        scan(screen, "ZZ9999");
        waitFor("the unknown scan", () -> scanned(screen).equals("2"));
        assertTrue(((TextView) screen.findViewById(R.id.details_tv)).getText().toString().contains("ZZ9999"));
        // The lower-case repeat of WB1001 is refused with a toast naming it in upper case, so
        // duplicates are matched ignoring case and the count stays at 2.
        scan(screen, "wb1001");
        waitFor("the repeat refused", () -> "Waybill WB1001 is already scanned in this audit".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", scanned(screen));

        screen.findViewById(R.id.btn_unload).performClick();
        confirmDialog();
        waitFor("the scan screen to close", screen::isFinishing);

        // The closed audit is the first and only one on the server.
        StubState.Audit audit = server.state().audits.get(0);
        assertTrue(audit.isFinished);
        assertEquals(List.of("WB1001", "ZZ9999"), audit.scanned);
        // Every other consignment in-scanned at L1 is missing.
        long held = server.state().consignments.stream().filter(c -> "L1".equals(c.locationId) && c.inScanned).count();
        assertEquals(1, audit.found);
        assertEquals(held - 1, audit.missing);
        assertEquals(1, audit.unexpected);

        // Back on the list: it reloads itself and shows the closed audit with its counts.
        list.resume();
        AuditListingActivity reloaded = launch(AuditListingActivity.class, nextStarted(list.get()));
        RecyclerView rows = reloaded.findViewById(R.id.recycler_view);
        waitFor("the closed audit", () -> rows.getAdapter().getItemCount() == 1);
        // AT_MOST 4000 lets the rows size themselves; layout then creates the row views read
        // below.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 4000);
        List<String> row = texts(rows.getChildAt(0));
        assertEquals("Audit (1)", title(reloaded));
        // The row's texts serve as the failure message, so a mismatch shows what was actually
        // listed.
        assertTrue(row.toString(), row.containsAll(List.of(audit.auditId, "Completed", "Asha Verma",
                "In Location: 1", "Scanned: 2", "Missing: " + (held - 1), "Overage: 1")));
    }

    @Test
    public void anOpenAuditIsJoinedFromItsRowAndCannotBeStartedTwice() {
        ActivityController<AuditListingActivity> list = openAudits();
        list.get().findViewById(R.id.fab).performClick();
        confirmDialog();
        // The scan intent is dropped; the list itself stays live and reloads behind it.
        nextStarted(list.get());

        // The list reloads behind the scan screen and shows the open audit; its row opens its scan.
        RecyclerView rows = list.get().findViewById(R.id.recycler_view);
        waitFor("the open audit", () -> rows.getAdapter().getItemCount() == 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 4000);
        // An unclosed audit's row reads In progress.
        assertTrue(texts(rows.getChildAt(0)).contains("In progress"));
        // A ripple layout hands its click listener to its child.
        ((ViewGroup) rows.getChildAt(0).findViewById(R.id.join_layout)).getChildAt(0).performClick();
        Intent join = nextStarted(list.get());
        assertEquals(ActivityAuditScan.class.getName(), join.getComponent().getClassName());
        // The AUDIT extra carries the audit, checked here only for its id.
        assertTrue(join.getStringExtra("AUDIT").contains(server.state().audits.get(0).auditId));

        list.get().findViewById(R.id.fab).performClick();
        confirmDialog();
        // String.valueOf turns a missing toast into "null", so contains does not throw before any
        // toast appears.
        waitFor("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("already in progress"));
        // The refused second start added no audit on the server.
        assertEquals(1, server.state().audits.size());
    }
}
