/*
 * Wraps the inflated activity_trip_manifest_unload layout so callers reach its child views through
 * typed final fields instead of repeated id lookups. Either inflate overload inflates the layout
 * resource and hands the root to bind. bind finds each required child by id, wraps three included
 * sub-layouts in their own binding types, and builds the instance through the private constructor.
 * A returned binding has every field set and fixed for its lifetime. If a child is missing, bind
 * throws before any object exists and names the first missing id.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import net.telrarix.operations.R;

public final class ActivityTripManifestUnloadBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bagIdTv;

  @NonNull
  public final MaterialButton btnUnload;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Holds a binding object for an included layout rather than a raw view, so that layout's own
   * children are reached through this field.
   */
  @NonNull
  public final ScannerFloatingLayoutBinding floatingLayout;

  @NonNull
  public final MaterialCardView manifestDetails;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView scannedCountTv;

  @NonNull
  public final LayoutScannerBinding scannerLyt;

  @NonNull
  public final CustomToolBarBinding toolbar;

  @NonNull
  public final TextView totalCountTv;

  /**
   * Arguments are positional and several share a type (three TextViews, three LinearLayouts), so a
   * swapped pair still compiles but binds the wrong views; keep the order aligned with the call at
   * the end of bind.
   */
  private ActivityTripManifestUnloadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bagIdTv, @NonNull MaterialButton btnUnload,
      @NonNull LinearLayout countLayout, @NonNull LinearLayout detailsLayout,
      @NonNull LinearLayout emptyLayout, @NonNull ScannerFloatingLayoutBinding floatingLayout,
      @NonNull MaterialCardView manifestDetails, @NonNull ProgressBar progressBar,
      @NonNull TextView scannedCountTv, @NonNull LayoutScannerBinding scannerLyt,
      @NonNull CustomToolBarBinding toolbar, @NonNull TextView totalCountTv) {
    this.rootView = rootView;
    this.bagIdTv = bagIdTv;
    this.btnUnload = btnUnload;
    this.countLayout = countLayout;
    this.detailsLayout = detailsLayout;
    this.emptyLayout = emptyLayout;
    this.floatingLayout = floatingLayout;
    this.manifestDetails = manifestDetails;
    this.progressBar = progressBar;
    this.scannedCountTv = scannedCountTv;
    this.scannerLyt = scannerLyt;
    this.toolbar = toolbar;
    this.totalCountTv = totalCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripManifestUnloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripManifestUnloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is left
    // false here so inflate returns the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_trip_manifest_unload, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripManifestUnloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view not found. Checks
    // run in field order, so if both btn_unload and toolbar are absent, btn_unload is the one
    // reported.
    missingId: {
      id = R.id.bag_id_tv;
      // Searches only the root's descendants, not the root itself, and returns the first match in
      // child order.
      TextView bagIdTv = ViewBindings.findChildViewById(rootView, id);
      if (bagIdTv == null) {
        break missingId;
      }

      id = R.id.btn_unload;
      MaterialButton btnUnload = ViewBindings.findChildViewById(rootView, id);
      if (btnUnload == null) {
        break missingId;
      }

      id = R.id.count_layout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.floating_layout;
      View floatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingLayout == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind always receives an actual view.
      ScannerFloatingLayoutBinding binding_floatingLayout = ScannerFloatingLayoutBinding.bind(floatingLayout);

      id = R.id.manifest_details;
      MaterialCardView manifestDetails = ViewBindings.findChildViewById(rootView, id);
      if (manifestDetails == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scanned_count_tv;
      TextView scannedCountTv = ViewBindings.findChildViewById(rootView, id);
      if (scannedCountTv == null) {
        break missingId;
      }

      id = R.id.scanner_lyt;
      View scannerLyt = ViewBindings.findChildViewById(rootView, id);
      if (scannerLyt == null) {
        break missingId;
      }
      LayoutScannerBinding binding_scannerLyt = LayoutScannerBinding.bind(scannerLyt);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolBarBinding binding_toolbar = CustomToolBarBinding.bind(toolbar);

      id = R.id.total_count_tv;
      TextView totalCountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new ActivityTripManifestUnloadBinding((RelativeLayout) rootView, bagIdTv, btnUnload,
          countLayout, detailsLayout, emptyLayout, binding_floatingLayout, manifestDetails,
          progressBar, scannedCountTv, binding_scannerLyt, binding_toolbar, totalCountTv);
    }
    // Turns the numeric id back into its resource name, in package:type/entry form, so the
    // exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
