/*
 * Checks the dashboard against the server's seeded data. Each test signs in a seeded mobile number
 * through the inherited helper, launches HomeActivity with the intent that sign-in produced, and
 * reads what it shows. tiles waits for the grid's adapter and returns the grid's visible texts,
 * while the update test watches Robolectric's list of shown dialogs instead.
 */
package net.telrarix.operations.ui.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.telrarix.operations.R;
import net.telrarix.operations.StubServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The dashboard: tiles from the server's counts, gated by the user's permissions. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends StubServerTest {

    private List<String> tiles(HomeActivity home) {
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        waitFor("the tiles", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // Laying the grid out 4000 pixels tall gives the RecyclerView room to bind every tile, not
        // just those that fit one screen, before texts walks its children.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 4000);
        return texts(grid);
    }

    @Test
    public void tilesShowTheSeededCounts() {
        Intent home = signIn("9876500001");
        HomeActivity activity = launch(HomeActivity.class, home);
        List<String> tiles = tiles(activity);
        // Texts come in drawing order, so each tile contributes its title followed by its count.
        assertEquals(List.of("Expected Manifests", "3", "Expected Shipments", "4", "RTO Pending Manifest", "2",
                "RTO Waybills", "2", "Inventory", "3", "Pending DRS", "2", "Pending Closure DRS", "1"), tiles);
    }

    @Test
    public void minimumVersionAboveThisBuildForcesTheUpdatePrompt() {
        // This is set before sign-in, so the config the app fetches already carries the higher
        // minimum.
        server.state().config.getAsJsonObject("opsAppVersion").addProperty("minimum", 30);
        Intent home = signIn("9876500001");
        launch(HomeActivity.class, home);
        Dialog[] prompt = new Dialog[1];
        waitFor("the update prompt", () -> {
            // Any shown dialog that is still open and has a proceed button counts as the prompt.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(R.id.button_proceed) != null) {
                    prompt[0] = dialog;
                }
            }
            return prompt[0] != null;
        });
        // A hidden cancel button leaves no way to dismiss the prompt, which is what makes it
        // forced.
        assertEquals(View.GONE, prompt[0].findViewById(R.id.button_cancel).getVisibility());
        assertEquals(View.VISIBLE, prompt[0].findViewById(R.id.button_proceed).getVisibility());
    }

    @Test
    public void userWithoutDrsAndManifestCreateGetsNoSuchTiles() {
        Intent home = signIn("9876500002");
        HomeActivity activity = launch(HomeActivity.class, home);
        List<String> tiles = tiles(activity);
        assertTrue(tiles.contains("Expected Manifests"));
        assertFalse(tiles.contains("Pending DRS"));
        assertFalse(tiles.contains("RTO Waybills"));
        // The FAB reveals the actions; this user gets scan but not DRS creation.
        activity.findViewById(R.id.fab_add).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyt_scan).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lyt_create_drs).getVisibility());
    }
}
