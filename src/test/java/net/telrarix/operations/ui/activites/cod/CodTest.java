/*
 * Checks the branch COD screen's three tabs and the Pay to flow against the stub server's ledger.
 * The listing builds its tab fragments after a delay, so fragment advances the main looper until a
 * fragment of the wanted type has a view; list and openSettlements reach each tab's RecyclerView
 * through it. Rows are measured and laid out by hand before their texts are read, because a
 * RecyclerView has no child views until layout. The first test reads the Collect, Remittance and
 * Settlements tabs, then pays a customer 300 with a camera photo as proof. It then sees the new
 * settlement and the lower outstanding amount after a refresh. The second test makes the screen's
 * outstanding figure stale and expects the server to refuse.
 */
package net.telrarix.operations.ui.activites.cod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import net.telrarix.operations.R;
import net.telrarix.operations.StubServerTest;
import net.telrarix.operations.ui.activites.HomeActivity;
import net.telrarix.operations.ui.activites.drs.ActivityDrsClosureDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

import stubs.server.StubState;

/** COD: the three tabs of the branch's ledger, then paying a customer with a photo as proof. */
@RunWith(RobolectricTestRunner.class)
public class CodTest extends StubServerTest {

    @Test
    public void paysCustomerWithProofAndTheSettlementIsListed() {
        // Granting CAMERA up front lets the cam button go straight to the capture intent that
        // takePhoto answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = launch(HomeActivity.class, signIn("9876500001"));
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_cod, 0);
        // The controller is kept so the listing can be paused and resumed later to trigger its
        // refresh.
        ActivityController<CodListingActivity> codController = Robolectric.buildActivity(CodListingActivity.class, nextStarted(home)).setup();
        CodListingActivity cod = codController.get();

        // Cash collectable: riders' COD on DRSs not yet closed, highest first.
        RecyclerView collect = list(cod, CollectTableFragment.class);
        waitFor("the riders' cash", () -> collect.getAdapter().getItemCount() == 2);
        // Highest first: Imran Khan's 1,650 comes before Sunil Yadav's 1,100. This tab groups
        // thousands with a comma, unlike the remittance tab.
        assertEquals(List.of("Imran Khan", "Amount to collect", "₹ 1,650"), rowTexts(collect, 0));
        assertEquals(List.of("Sunil Yadav", "Amount to collect", "₹ 1,100"), rowTexts(collect, 1));

        // Remittance: receivable from riders, then payable to customers (CU2 had 250 of 750 settled).
        RemittanceFragment remittanceTab = fragment(cod, RemittanceFragment.class);
        RecyclerView remittance = remittanceTab.requireView().findViewById(R.id.recyclerView);
        waitFor("the riders' remittance", () -> remittance.getAdapter().getItemCount() == 2);
        has(rowTexts(remittance, 0), "Imran Khan", "₹ 1650");
        // A rider's row opens the closure of that rider's DRSs.
        ((ViewGroup) remittance.getChildAt(0).findViewById(R.id.top_layout)).getChildAt(0).performClick();
        Intent toClosure = nextStarted(cod);
        assertEquals(ActivityDrsClosureDetails.class.getName(), toClosure.getComponent().getClassName());
        // DRS_USER holds the rider's serialized record, checked here for id R3.
        assertTrue(toClosure.getStringExtra("DRS_USER").contains("\"id\":\"R3\""));
        // btn_show switches the same list from riders to customers.
        remittanceTab.requireView().findViewById(R.id.btn_show).performClick();
        waitFor("the customers' remittance", () -> remittance.getAdapter().getItemCount() == 2);
        has(rowTexts(remittance, 0), "Bookhive Retail", "₹ 2000");
        // Urban Threads is CU2: 750 owed less 250 settled leaves ₹ 500.
        has(rowTexts(remittance, 1), "Urban Threads", "₹ 500");

        // Settlements: the seeded approved one.
        RecyclerView settlements = openSettlements(cod);
        waitFor("the settlements", () -> settlements.getAdapter().getItemCount() == 1);
        // The seeded settlement is the approved 250 already deducted from CU2.
        has(rowTexts(settlements, 0), "STL-0901", "APPROVED", "Saket Branch", "Asha Verma", "₹ 250");

        // An OUT row opens Pay to with that customer and its outstanding amount.
        layOut(remittance);
        ((ViewGroup) remittance.getChildAt(1).findViewById(R.id.top_layout)).getChildAt(0).performClick();
        PayToActivity pay = launch(PayToActivity.class, nextStarted(cod));
        TextView outstanding = pay.findViewById(R.id.tv_outstanding_amount);
        // amount_lyt appears only once the customer's outstanding amount has loaded.
        waitFor("the customer's outstanding amount", () -> pay.findViewById(R.id.amount_lyt).getVisibility() == View.VISIBLE);
        assertEquals("Urban Threads", ((TextView) pay.findViewById(R.id.pay_to_spinner)).getText().toString());
        assertEquals("₹ 500", outstanding.getText().toString());
        AutoCompleteTextView mode = pay.findViewById(R.id.payment_mode_spinner);
        // Payment mode 0 is the one stored as CASH DEPOSIT below.
        mode.getOnItemClickListener().onItemClick(null, null, 0, 0);

        // The proof, from the camera.
        pay.findViewById(R.id.cam_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the action_cam item, as a tap on that entry
        // would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_cam));
        takePhoto(pay);
        waitFor("the proof shown", () -> pay.findViewById(R.id.cam_iamge).getVisibility() == View.VISIBLE);

        // The screen refuses an amount above the outstanding one, or none.
        TextView amount = pay.findViewById(R.id.input_paybel_amount);
        View send = pay.findViewById(R.id.send_button);
        // The send button follows the typed amount without a click. 500.01 is one paisa over the
        // 500 outstanding and an empty field has no amount, so both disable it, while 300 enables
        // it.
        amount.setText("500.01");
        assertFalse(send.isEnabled());
        amount.setText("");
        assertFalse(send.isEnabled());
        amount.setText("300");
        assertTrue(send.isEnabled());
        send.performClick();
        waitFor("the settlement request", pay::isFinishing);

        StubState state = server.state();
        // The newest settlement is the last one added.
        StubState.CodSettlement made = state.codSettlements.get(state.codSettlements.size() - 1);
        assertEquals("CU2", made.customerId);
        assertEquals(300.0, made.amount, 0.001);
        assertEquals("REQUEST_FOR_APPROVAL", made.approvalStatus);
        assertEquals("CASH DEPOSIT", made.mode);
        assertEquals("Payment", made.proofUrl);
        // The proof is stored as Payment, and a non-empty upload exists under its blob path.
        assertTrue(state.blobs.get("/b2b/v1/Payment").length > 0);

        // Back on COD, the refresh flag rebuilds the screen: the request is listed and CU2's
        // outstanding amount fell by 300.
        codController.pause().resume();
        CodListingActivity again = launch(CodListingActivity.class, nextStarted(cod));
        RecyclerView newSettlements = openSettlements(again);
        // The new request is now listed first, ahead of the seeded one.
        waitFor("the new settlement", () -> newSettlements.getAdapter().getItemCount() == 2);
        has(rowTexts(newSettlements, 0), made.id, "REQUEST_FOR_APPROVAL", "Asha Verma", "₹ 300");
        RemittanceFragment newRemittance = fragment(again, RemittanceFragment.class);
        newRemittance.requireView().findViewById(R.id.btn_show).performClick();
        RecyclerView customers = newRemittance.requireView().findViewById(R.id.recyclerView);
        // 500 outstanding less the pending 300 leaves ₹ 200, so the pending request already counts
        // against the balance.
        waitFor("the customers' remittance", () -> customers.getAdapter().getItemCount() == 2
                && rowTexts(customers, 1).contains("₹ 200"));
        assertTrue(rowTexts(customers, 1).contains("Urban Threads"));
    }

    @Test
    public void serverRefusesAnAmountAboveWhatIsOutstandingNow() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Only the stored session is needed; the listing is launched directly.
        signIn("9876500001");
        CodListingActivity cod = launch(CodListingActivity.class, new Intent());
        // The tabs must be set up before the add button is used.
        fragment(cod, CollectTableFragment.class);
        cod.findViewById(R.id.fab).performClick();
        PayToActivity pay = launch(PayToActivity.class, nextStarted(cod));
        AutoCompleteTextView customer = pay.findViewById(R.id.pay_to_spinner);
        waitFor("the customers", () -> customer.getAdapter() != null && customer.getAdapter().getCount() == 2);
        // Index 0 is Bookhive Retail, CU1, with 2000 outstanding.
        customer.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("₹ 2000", ((TextView) pay.findViewById(R.id.tv_outstanding_amount)).getText().toString());
        ((AutoCompleteTextView) pay.findViewById(R.id.payment_mode_spinner)).getOnItemClickListener().onItemClick(null, null, 1, 1);
        pay.findViewById(R.id.cam_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_cam));
        takePhoto(pay);
        waitFor("the proof shown", () -> pay.findViewById(R.id.cam_iamge).getVisibility() == View.VISIBLE);
        ((TextView) pay.findViewById(R.id.input_paybel_amount)).setText("500");

        // Meanwhile another request settles most of it, so the screen's figure is stale.
        StubState state = server.state();
        StubState.CodSettlement other = new StubState.CodSettlement();
        other.id = "STL-0902";
        other.customerId = "CU1";
        other.locationId = "L1";
        other.userId = "U2";
        // A pending 1900 for CU1 leaves 2000 − 1900 = 100 outstanding on the server, while the
        // screen still shows 2000 and accepts 500.
        other.amount = 1900;
        other.approvalType = "BRANCH_CUSTOMER";
        other.approvalStatus = "REQUEST_FOR_APPROVAL";
        other.createdAt = state.now();
        state.codSettlements.add(other);

        pay.findViewById(R.id.send_button).performClick();
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Amount 500 is more than the 100 outstanding for Bookhive Retail", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // The seeded settlement plus the added one; the refused request stored nothing.
        assertEquals(2, state.codSettlements.size());
    }

    private static void has(List<String> row, String... wanted) {
        assertTrue(row.toString(), row.containsAll(List.of(wanted)));
    }

    /** Waits for the 300 ms tab set-up, then returns the tab fragment of that type once its view exists. */
    private static <T extends Fragment> T fragment(CodListingActivity cod, Class<T> type) {
        // A one-element array lets the lambda hand the found fragment out.
        Object[] found = new Object[1];
        waitFor("the " + type.getSimpleName() + " tab", () -> {
            // Each check advances the looper 100 ms, so the delayed tab set-up runs while waitFor
            // keeps checking.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // If more than one fragment matches, the last one in the manager's list wins.
            for (Fragment f : cod.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static RecyclerView list(CodListingActivity cod, Class<? extends Fragment> type) {
        return fragment(cod, type).requireView().findViewById(R.id.recyclerView);
    }

    /** Selects the Settlements tab, which loads its list on selection. */
    private static RecyclerView openSettlements(CodListingActivity cod) {
        RecyclerView settlements = list(cod, TransactionsFragment.class);
        ((androidx.viewpager.widget.ViewPager) cod.findViewById(R.id.view_pager)).setCurrentItem(2);
        return settlements;
    }

    private static List<String> rowTexts(RecyclerView list, int row) {
        layOut(list);
        View child = list.getChildAt(row);
        // The row itself is also measured and laid out so its own child views are sized before
        // their texts are read.
        layOut(child);
        return texts(child);
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // Math.max keeps the height at least 1, so a view that measures to zero still gets laid
        // out.
        view.layout(0, 0, 1080, Math.max(view.getMeasuredHeight(), 1));
    }

    /** Answers the camera request as the camera app would: writes a JPEG to EXTRA_OUTPUT and returns OK. */
    private static void takePhoto(Activity host) {
        // The capture request is the last activity started for a result, which must be
        // ACTION_IMAGE_CAPTURE carrying an EXTRA_OUTPUT URI.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // An 8x8 bitmap compressed as JPEG at quality 90 gives a small valid image.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Reads of the output URI through this content resolver return those bytes, a fresh stream
        // for each read, as if the camera had written there.
        shadowOf(host.getContentResolver()).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        // An empty OK result suffices because the screen reads the photo from its own output URI.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
    }
}
