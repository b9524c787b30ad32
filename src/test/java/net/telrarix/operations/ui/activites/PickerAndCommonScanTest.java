/*
 * Drives two shared picker screens under Robolectric and checks the result each one hands back to
 * its caller. The drop-down test starts the picker with a hint and a list of three names. It
 * filters the list, lays the list out by hand so the filtered row exists as a child view, taps
 * that row and reads the index from the result intent. The common-scan test opens manual entry and
 * shows that a short code leaves the bottom buttons hidden. It then enters a longer lower-case
 * code, sees it upper-cased, proceeds, and reads the code back as the result.
 */
package net.telrarix.operations.ui.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.telrarix.operations.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The shared pickers: the searchable drop-down and the common scan screen, each returning its pick. */
@RunWith(RobolectricTestRunner.class)
public class PickerAndCommonScanTest {

    /** Lets the ripples and the screens' enter and exit animations finish, as a user would. */
    private static void settle() {
        // Advancing the main looper's clock by one second runs the tasks posted within that span;
        // without it, a click delivered after the ripple or a finish queued behind an animation
        // would not have run when the asserts look.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A MaterialRippleLayout hands its click listener to its only child, which a tap ends up clicking. */
    private static void tapRipple(View ripple) {
        ((ViewGroup) ripple).getChildAt(0).performClick();
    }

    @Test
    public void dropDownReturnsThePositionOfThePickedValueInTheFullList() {
        // Deepak Rao is third in values_list, so its index in the full list is 2, while in the
        // filtered list it is 0; the final assert tells the two apart.
        Intent intent = new Intent().putExtra("hint_text", "Select Rider")
                .putStringArrayListExtra("values_list", new ArrayList<>(List.of("Imran Khan", "Sonu Yadav", "Deepak Rao")));
        ActivityCustomDropDown picker = Robolectric.buildActivity(ActivityCustomDropDown.class, intent).setup().get();
        EditText search = picker.findViewById(R.id.input_search);
        assertEquals("Select Rider", search.getHint().toString());

        // Only Deepak Rao contains rao, and only in a different case, so the expected single row
        // shows that the filter ignores case.
        search.setText("rao");
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // A RecyclerView creates its row views only during layout, so measuring and laying it out
        // on a 1080x1920 frame is what makes getChildCount reflect the filtered adapter.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Deepak Rao", ((TextView) row.findViewById(R.id.text_view_name)).getText().toString());
        tapRipple(row.findViewById(R.id.top_layout));
        // Lets the ripple deliver the click and the exit animation finish before the result is
        // read.
        settle();

        ShadowActivity shadow = shadowOf(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The default -1 makes a missing extra fail the assert instead of passing as some valid
        // index.
        assertEquals(2, shadow.getResultIntent().getIntExtra("selected_pos", -1));
    }

    @Test
    public void commonScanReturnsTheTypedCodeAndRefusesAShortOne() {
        Intent intent = new Intent().putExtra("ENTITY", "Bag Code").putExtra("TITLE", "Scan Bag");
        ActivityCommonScan scan = Robolectric.buildActivity(ActivityCommonScan.class, intent).setup().get();
        assertEquals("Scan Bag", ((TextView) scan.findViewById(R.id.message_title)).getText().toString());
        // The enter animation is let finish before the manual button is tapped, then again before
        // input_layout is checked.
        settle();
        tapRipple(scan.findViewById(R.id.manual_bt));
        settle();
        assertEquals(View.VISIBLE, scan.findViewById(R.id.input_layout).getVisibility());

        EditText input = scan.findViewById(R.id.input_awb_one);
        // BG12 is expected to be refused, which shows as the proceed area staying GONE.
        input.setText("BG12");
        scan.findViewById(R.id.scan_btn).performClick();
        settle();
        assertEquals(View.GONE, scan.findViewById(R.id.bottom_button_layout).getVisibility());

        // A lower-case code with dashes is accepted. The screen is expected to clear the input for
        // the next entry and show the code upper-cased.
        input.setText("bg-l1-0007");
        scan.findViewById(R.id.scan_btn).performClick();
        settle();
        assertEquals("", input.getText().toString());
        assertEquals("BG-L1-0007", ((TextView) scan.findViewById(R.id.waybill_no_value_tv)).getText().toString());
        scan.findViewById(R.id.btn_proceed).performClick();
        // No settle is needed here: the proceed click finishes the screen at once.
        assertTrue(scan.isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // The CODE extra carries the upper-cased form, not the text as typed.
        assertEquals("BG-L1-0007", shadowOf(scan).getResultIntent().getStringExtra("CODE"));
    }
}
