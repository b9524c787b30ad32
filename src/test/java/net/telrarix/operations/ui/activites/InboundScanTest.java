/*
 * Drives the shipment scanner against the server. openFromDashboard signs in, opens the scanner
 * through the dashboard's FABs and switches it to manual entry. type submits one code through the
 * keyboard's Done action and returns the result card's texts. Tests then check both the card and
 * the server's recorded consignments and overages, so the order of scans within a test matters.
 */
package net.telrarix.operations.ui.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import net.telrarix.operations.R;
import net.telrarix.operations.StubServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import stubs.server.StubState;

/** Shipment inbound scan: the dashboard's Scan FAB opens the scanner; typed waybills are in-scanned. */
@RunWith(RobolectricTestRunner.class)
public class InboundScanTest extends StubServerTest {

    private MLKitScanner openFromDashboard() {
        HomeActivity home = launch(HomeActivity.class, signIn("9876500001"));
        home.findViewById(R.id.fab_add).performClick();
        home.findViewById(R.id.fab_scan).performClick();
        Intent scan = nextStarted(home);
        assertEquals(MLKitScanner.class.getName(), scan.getComponent().getClassName());
        MLKitScanner scanner = launch(MLKitScanner.class, scan);
        // Advances the main clock one second, so work the scanner posts while starting runs before
        // manual entry is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        scanner.findViewById(R.id.manual_bt).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.enter_awb_lyt).getVisibility());
        return scanner;
    }

    /** Closes the last result, types the code, presses the keyboard's Done, and returns what the result card shows. */
    private List<String> type(MLKitScanner scanner, String code) {
        EditText input = scanner.findViewById(R.id.input_awb_one);
        View card = scanner.findViewById(R.id.status_lyt);
        // Closing the previous result first means the card read back holds only this scan's
        // outcome.
        scanner.findViewById(R.id.close_btn).performClick();
        input.setText(code);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The input is cleared once a code is handled, so an empty field marks the scan as done;
        // refused input stays in the field, which the second test relies on.
        waitFor("the scan result", () -> input.getText().length() == 0);
        card.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // The card is laid out at its own measured height, so texts sees its children in place.
        card.layout(0, 0, 1080, card.getMeasuredHeight());
        return texts(card);
    }

    @Test
    public void twoExpectedWaybillsAndAnUnknownOneAreInScanned() {
        MLKitScanner scanner = openFromDashboard();

        List<String> first = type(scanner, "WB2001");
        assertTrue(first.toString(), first.contains("Success"));
        assertTrue(first.toString(), first.contains("WB2001"));
        // The code is typed in lower case yet expected as WB2002, so it is upper-cased before
        // display.
        List<String> second = type(scanner, "wb2002");
        assertTrue(second.toString(), second.contains("Success"));
        assertTrue(second.toString(), second.contains("WB2002"));
        List<String> third = type(scanner, "WB9990001");
        // A waybill the server does not expect comes back as an overage rather than an error.
        assertTrue(third.toString(), third.contains("Overage"));
        assertTrue(third.toString(), third.contains("WB9990001"));

        for (String wb : new String[]{"WB2001", "WB2002"}) {
            StubState.Consignment c = server.state().consignment(wb);
            assertTrue(c.inScanned);
            // Each accepted waybill is stored in the server's state at location L1 with status
            // INWARD, not merely shown as a success.
            assertEquals("L1", c.locationId);
            assertEquals("INWARD", c.consignmentStatus);
        }
        assertEquals(1, server.state().overages.size());
        assertEquals("WB9990001", server.state().overages.get(0).waybillNo);
        assertEquals("L1", server.state().overages.get(0).locationId);
    }

    @Test
    public void emptyAndTooShortInputIsRefusedAndARepeatShowsNoResult() {
        MLKitScanner scanner = openFromDashboard();
        EditText input = scanner.findViewById(R.id.input_awb_one);
        // Done on an empty field, then on four characters, is refused both times: the text stays
        // and no result card appears.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        input.setText("WB20");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("WB20", input.getText().toString());
        assertNotEquals(View.VISIBLE, scanner.findViewById(R.id.status_lyt).getVisibility());
        // Neither refused input changed the server's records.
        assertFalse(server.state().consignment("WB2003").inScanned);
        assertTrue(server.state().overages.isEmpty());

        assertTrue(type(scanner, "WB2003").contains("Success"));
        // The server refuses the repeat (sync false); the screen only plays its error tune.
        assertTrue(type(scanner, "WB2003").isEmpty());
        // The refused repeat is not counted as an overage either.
        assertTrue(server.state().overages.isEmpty());
    }
}
