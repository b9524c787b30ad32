/*
 * Checks the help video screen reached from the dashboard. openHelp signs in, waits for the
 * DISPLAY_HELP_CENTER flag and opens the dashboard a second time so the help button shows. It then
 * builds ActivityHelpVideo through a controller so tests can recreate it. Each category is a
 * FragmentHelpVideo tab found by its keyName argument, and rows lays that tab's list out and reads
 * each row's texts in order. The main test compares rows in both languages, plays a video in
 * FragmentYoutube, follows the dial action and sends a like that the server counts per video, user
 * and action.
 */
package net.telrarix.operations.ui.activites.support_videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import net.telrarix.operations.R;
import net.telrarix.operations.StubServerTest;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.ui.activites.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Help videos from the dashboard: tabs by category, the language toggle, playing and liking a video. */
@RunWith(RobolectricTestRunner.class)
public class HelpVideoTest extends StubServerTest {

    /** A ripple layout hands its click listener to its one child. */
    private static void tap(View ripple) {
        ((ViewGroup) ripple).getChildAt(0).performClick();
    }

    /** The rows of the category's tab, laid out, as the user reads them. */
    private static List<List<String>> rows(ActivityHelpVideo screen, String category) {
        // Tabs are matched on keyName, such as DRS or INBOUND, not on the tab title, so the lookup
        // works in either language.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentHelpVideo && category.equals(f.getArguments().getString("keyName"))) {
                RecyclerView list = f.getView().findViewById(R.id.recycler_view);
                // The list creates child views only after a measure and layout pass. A height of
                // 4000 leaves room for every row these tests expect.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
                list.layout(0, 0, 1080, 4000);
                List<List<String>> rows = new ArrayList<>();
                // Only the children the list created are read, in display order, so any row beyond
                // the laid-out height would not be returned.
                for (int i = 0; i < list.getChildCount(); i++) {
                    rows.add(texts(list.getChildAt(i)));
                }
                return rows;
            }
        }
        // Throws rather than returning an empty list, so a missing tab is never mistaken for an
        // empty one.
        throw new AssertionError("no tab for " + category);
    }

    /** Opens the help videos from the dashboard's help button and waits for the two category tabs. */
    private ActivityController<ActivityHelpVideo> openHelp() {
        Intent toHome = signIn("9876500001");
        HomeActivity first = launch(HomeActivity.class, toHome);
        // The flag is read with a default of false, so the wait ends only once the saved config
        // sets it to true.
        waitFor("the config", () -> SharedPrefUtils.getInstance(first).getValue("DISPLAY_HELP_CENTER", false));
        // The dashboard reads the saved config when it opens, so the button shows from the next opening.
        HomeActivity home = launch(HomeActivity.class, toHome);
        // tool_bar_action_button serves as the help button, and tap hands the click to its child.
        View helpButton = home.findViewById(R.id.tool_bar_action_button);
        assertEquals(View.VISIBLE, helpButton.getVisibility());
        tap(helpButton);
        ActivityController<ActivityHelpVideo> controller =
                Robolectric.buildActivity(ActivityHelpVideo.class, nextStarted(home)).setup();
        waitForTabs(controller.get());
        return controller;
    }

    private static void waitForTabs(ActivityHelpVideo screen) {
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        // Two tabs are expected, one per category, and the rows checks below look them up by DRS
        // and INBOUND.
        waitFor("the tabs", () -> tabs.getTabCount() == 2);
    }

    /**
     * Each row reads as title, description and duration, in the order texts walks the row's views.
     */
    private static final List<List<String>> DRS_ROWS = List.of(
            List.of("Create a DRS", "Assign inventory to a rider and start the run", "2:40"),
            List.of("Close a DRS", "In-scan returns and collect cash from the rider", "3:10"));

    @Test
    public void videosByCategoryAndLanguageAndALikeReachesTheServer() {
        ActivityHelpVideo screen = openHelp().get();
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals("Delivery Run Sheets", tabs.getTabAt(0).getText().toString());
        assertEquals("Inbound", tabs.getTabAt(1).getText().toString());
        assertEquals(DRS_ROWS, rows(screen, "DRS"));
        assertEquals(List.of(List.of("Unload an inbound trip", "Mark the trip arrived and scan its bags", "4:05")),
                rows(screen, "INBOUND"));
        // title_tv shows the first DRS video's title while English is selected.
        assertEquals("Create a DRS", ((TextView) screen.findViewById(R.id.title_tv)).getText().toString());

        // The toggle switches every tab to Hindi.
        tap(screen.findViewById(R.id.language_button_custom));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // findItem(1) picks the menu item with id 1. Its listener is called directly, and the next
        // assertions show that it selects Hindi.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(1));
        // Idling lets the language change reach every tab before the rows are read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hindi", ((TextView) screen.findViewById(R.id.language_tv)).getText().toString());
        // The INBOUND title and the DRS duration both change, which shows that both tabs reloaded
        // for the new language.
        assertEquals("\u091f\u094d\u0930\u093f\u092a \u0905\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902",
                rows(screen, "INBOUND").get(0).get(0));
        assertEquals("2:55", rows(screen, "DRS").get(0).get(2));

        // Tapping a video plays its Hindi embed and offers the help-centre number.
        RecyclerView drsList = null;
        // The DRS list is found directly, because a row's details_view is what gets tapped.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentHelpVideo && "DRS".equals(f.getArguments().getString("keyName"))) {
                drsList = f.getView().findViewById(R.id.recycler_view);
            }
        }
        tap(drsList.getChildAt(0).findViewById(R.id.details_view));
        shadowOf(Looper.getMainLooper()).idle();
        FragmentYoutube player = null;
        // Keeps the last FragmentYoutube found, which is the player added by the tap.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentYoutube) {
                player = (FragmentYoutube) f;
            }
        }
        WebView web = player.getView().findViewById(R.id.web_view);
        // The embed loads drsCreateHi, the Hindi video, so playback follows the selected language.
        assertEquals("https://www.youtube.com/embed/drsCreateHi?enablejsapi=1", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, player.getView().findViewById(R.id.bottam_layout).getVisibility());
        tap(player.getView().findViewById(R.id.call_us_b));
        // The call button starts ACTION_DIAL with the help-centre number, which only opens the
        // dialer.
        Intent dial = nextStarted(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+911140001234", dial.getData().toString());
        // Closing the player leaves the feedback area, which is checked next.
        tap(player.getView().findViewById(R.id.clear_b));

        // Like: the server counts it for this video and user, and the screen thanks the user.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.feed_back_layout).getVisibility());
        tap(screen.findViewById(R.id.thumbs_up_button));
        // The server keys video actions as video/user/action, so a single like makes
        // drsCreateHi/U1/LIKE equal 1.
        waitFor("the like", () -> server.state().videoActions.getOrDefault("drsCreateHi/U1/LIKE", 0) == 1);
        waitFor("the reply", () -> {
            // Each poll advances the main looper by 300 ms, so delayed work that shows the
            // thank-you view gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return screen.findViewById(R.id.feed_back_success_layout).getVisibility() == View.VISIBLE;
        });
        assertTrue(texts(screen.findViewById(R.id.feed_back_success_layout)).contains("Thanks for your feedback"));
    }

    @Test
    public void tabsRebuiltAfterRotationStillListTheirVideos() {
        ActivityController<ActivityHelpVideo> controller = openHelp();
        // The system rebuilds the screen and its tab pages, as after a rotation.
        ActivityHelpVideo screen = controller.recreate().get();
        waitForTabs(screen);
        assertEquals(DRS_ROWS, rows(screen, "DRS"));
    }
}
