/*
 * Wraps the activity_drs_details layout, with a LinearLayout root, six TextViews, a RecyclerView,
 * a LinearLayout and a toolbar. The toolbar is held as a nested CustomToolBarBinding rather than a
 * raw view. inflate builds the tree and delegates to bind. bind resolves each id in turn and
 * either returns a complete instance or throws for the first id not found.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

public final class ActivityDrsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feTv;

  @NonNull
  public final TextView pincodesTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView routesTv;

  @NonNull
  public final TextView shipmentsTv;

  @NonNull
  public final TextView textViewAwb;

  /**
   * Built by calling CustomToolBarBinding.bind on the view found at R.id.toolbar, so the toolbar's
   * own views are reached through this object.
   */
  @NonNull
  public final CustomToolBarBinding toolbar;

  /**
   * Private; only bind calls it, once every argument has been found.
   */
  private ActivityDrsDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView feTv,
      @NonNull TextView pincodesTv, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootLayout, @NonNull TextView routesTv, @NonNull TextView shipmentsTv,
      @NonNull TextView textViewAwb, @NonNull CustomToolBarBinding toolbar) {
    this.rootView = rootView;
    this.feTv = feTv;
    this.pincodesTv = pincodesTv;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.routesTv = routesTv;
    this.shipmentsTv = shipmentsTv;
    this.textViewAwb = textViewAwb;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false, so a non-null parent only shapes layout params. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityDrsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drs_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityDrsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here with id still set to that lookup's id. The code after the
    // block then reports it.
    missingId: {
      id = R.id.fe_tv;
      TextView feTv = ViewBindings.findChildViewById(rootView, id);
      if (feTv == null) {
        break missingId;
      }

      id = R.id.pincodes_tv;
      TextView pincodesTv = ViewBindings.findChildViewById(rootView, id);
      if (pincodesTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The result is cast to RecyclerView on assignment, so a view with this id but of another
      // class throws ClassCastException rather than being reported as missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.routes_tv;
      TextView routesTv = ViewBindings.findChildViewById(rootView, id);
      if (routesTv == null) {
        break missingId;
      }

      id = R.id.shipments_tv;
      TextView shipmentsTv = ViewBindings.findChildViewById(rootView, id);
      if (shipmentsTv == null) {
        break missingId;
      }

      id = R.id.text_view_awb;
      TextView textViewAwb = ViewBindings.findChildViewById(rootView, id);
      if (textViewAwb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because only the nested binding's bind works with its contents.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolBarBinding binding_toolbar = CustomToolBarBinding.bind(toolbar);

      return new ActivityDrsDetailsBinding((LinearLayout) rootView, feTv, pincodesTv, recyclerView,
          rootLayout, routesTv, shipmentsTv, textViewAwb, binding_toolbar);
    }
    // getResourceName gives the package:type/entry form. For example, a missing routes_tv is
    // reported with a name ending in ":id/routes_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
