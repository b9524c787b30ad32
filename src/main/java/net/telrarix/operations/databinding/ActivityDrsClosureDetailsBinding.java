/*
 * Gives typed access to the views of the activity_drs_closure_details layout, including a nested
 * binding for the toolbar view. inflate creates the tree and passes its root to bind, which finds
 * sixteen required children by id in a fixed order. Along the way, bind wraps the toolbar view
 * through CustomToolBarBinding.bind before the binding is built. If a lookup fails, bind throws
 * with the resource name of the first missing id, so any binding that is created holds every view.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import net.telrarix.operations.R;
import net.telrarix.operations.ui.custom_views.CustomDropDownNew;

public final class ActivityDrsClosureDetailsBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. It is separate from rootLayout, which is a child found
   * under it by R.id.root_layout, because child lookups never return rootView itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextView deliveredTv;

  @NonNull
  public final LinearLayout outForDeliveryLayout;

  @NonNull
  public final TextView pendingTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewOfd;

  @NonNull
  public final TextView respondButtonTv;

  @NonNull
  public final CustomDropDownNew riderEt;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialRippleLayout scanBtn1;

  @NonNull
  public final MaterialRippleLayout scnBtn;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the nested CustomToolBarBinding built from the view with id toolbar, not that view
   * itself.
   */
  @NonNull
  public final CustomToolBarBinding toolbar;

  @NonNull
  public final TextView unDeliveredTv;

  @NonNull
  public final LinearLayout unDeliveryLayout;

  /**
   * Many parameters share a type, such as the TextViews, the RecyclerViews and the two
   * MaterialRippleLayouts, so bind must pass arguments in exactly this order.
   */
  private ActivityDrsClosureDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull MaterialButton btnSave, @NonNull TextView deliveredTv,
      @NonNull LinearLayout outForDeliveryLayout, @NonNull TextView pendingTv,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewOfd,
      @NonNull TextView respondButtonTv, @NonNull CustomDropDownNew riderEt,
      @NonNull LinearLayout rootLayout, @NonNull MaterialRippleLayout scanBtn1,
      @NonNull MaterialRippleLayout scnBtn, @NonNull NestedScrollView scrollView,
      @NonNull CustomToolBarBinding toolbar, @NonNull TextView unDeliveredTv,
      @NonNull LinearLayout unDeliveryLayout) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.btnSave = btnSave;
    this.deliveredTv = deliveredTv;
    this.outForDeliveryLayout = outForDeliveryLayout;
    this.pendingTv = pendingTv;
    this.recyclerView = recyclerView;
    this.recyclerViewOfd = recyclerViewOfd;
    this.respondButtonTv = respondButtonTv;
    this.riderEt = riderEt;
    this.rootLayout = rootLayout;
    this.scanBtn1 = scanBtn1;
    this.scnBtn = scnBtn;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.unDeliveredTv = unDeliveredTv;
    this.unDeliveryLayout = unDeliveryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrsClosureDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container LayoutParams nor attached; the caller
    // attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrsClosureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated layout rather than parent,
    // while parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_drs_closure_details, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast. Children are searched beneath it, so
   * fields such as rootLayout and scrollView always refer to descendants.
   */
  @NonNull
  public static ActivityDrsClosureDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Ids are checked in this order and the first null breaks out. For example, if everything
    // through scroll_view is present but toolbar is missing, id is R.id.toolbar and the message
    // names id/toolbar.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.delivered_tv;
      TextView deliveredTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveredTv == null) {
        break missingId;
      }

      id = R.id.out_for_delivery_layout;
      LinearLayout outForDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (outForDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.pending_tv;
      TextView pendingTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_ofd;
      RecyclerView recyclerViewOfd = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOfd == null) {
        break missingId;
      }

      id = R.id.respond_button_tv;
      TextView respondButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (respondButtonTv == null) {
        break missingId;
      }

      id = R.id.rider_et;
      // findChildViewById returns whatever view has rider_et, cast to CustomDropDownNew, so that
      // view must be of this type or the assignment throws ClassCastException.
      CustomDropDownNew riderEt = ViewBindings.findChildViewById(rootView, id);
      if (riderEt == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.scan_btn_1;
      MaterialRippleLayout scanBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn1 == null) {
        break missingId;
      }

      id = R.id.scn_btn;
      MaterialRippleLayout scnBtn = ViewBindings.findChildViewById(rootView, id);
      if (scnBtn == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is only handed on to CustomToolBarBinding.bind, and
      // the raw view is not stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from this call propagates directly rather than through the missing-id report
      // below, since id is not used for it.
      CustomToolBarBinding binding_toolbar = CustomToolBarBinding.bind(toolbar);

      // id is reassigned before this lookup, so a miss from here on again reports through
      // missingId.
      id = R.id.un_delivered_tv;
      TextView unDeliveredTv = ViewBindings.findChildViewById(rootView, id);
      if (unDeliveredTv == null) {
        break missingId;
      }

      id = R.id.un_delivery_layout;
      LinearLayout unDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (unDeliveryLayout == null) {
        break missingId;
      }

      // The toolbar slot receives binding_toolbar, the nested binding, rather than the toolbar
      // view.
      return new ActivityDrsClosureDetailsBinding((LinearLayout) rootView, amountTv, btnSave,
          deliveredTv, outForDeliveryLayout, pendingTv, recyclerView, recyclerViewOfd,
          respondButtonTv, riderEt, rootLayout, scanBtn1, scnBtn, scrollView, binding_toolbar,
          unDeliveredTv, unDeliveryLayout);
    }
    // Turns the failed numeric id into its package:id/name form so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
