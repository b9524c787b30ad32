/*
 * Binds the unload_screen layout, a RelativeLayout root, to typed references for its text views,
 * button, progress bar and layouts. It also holds three nested bindings for included sub-layouts.
 * inflate creates the tree and hands it to bind, which looks up each view by ID in field order.
 * For floating_layout, scanner_lyt and toolbar, bind finds the container as a plain View and
 * passes it to that binding's own bind, so nested views are checked within this call. Any failure
 * ends bind with an exception instead of a partial binding.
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

public final class UnloadScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bagIdTv;

  @NonNull
  public final MaterialButton btnUnload;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * This field is a nested binding, not a view. Its getRoot is the CoordinatorLayout found under
   * the floating_layout ID.
   */
  @NonNull
  public final ScannerFloatingLayoutBinding floatingLayout;

  @NonNull
  public final MaterialCardView manifestDetails;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LayoutScannerBinding scannerLyt;

  @NonNull
  public final CustomToolBarBinding toolbar;

  private UnloadScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView bagIdTv,
      @NonNull MaterialButton btnUnload, @NonNull TextView countTv,
      @NonNull LinearLayout detailsLayout, @NonNull LinearLayout emptyLayout,
      @NonNull ScannerFloatingLayoutBinding floatingLayout,
      @NonNull MaterialCardView manifestDetails, @NonNull ProgressBar progressBar,
      @NonNull LayoutScannerBinding scannerLyt, @NonNull CustomToolBarBinding toolbar) {
    this.rootView = rootView;
    this.bagIdTv = bagIdTv;
    this.btnUnload = btnUnload;
    this.countTv = countTv;
    this.detailsLayout = detailsLayout;
    this.emptyLayout = emptyLayout;
    this.floatingLayout = floatingLayout;
    this.manifestDetails = manifestDetails;
    this.progressBar = progressBar;
    this.scannerLyt = scannerLyt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnloadScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnloadScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to addView so it happens once, and
    // it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.unload_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnloadScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bag_id_tv;
      TextView bagIdTv = ViewBindings.findChildViewById(rootView, id);
      if (bagIdTv == null) {
        break missingId;
      }

      id = R.id.btn_unload;
      MaterialButton btnUnload = ViewBindings.findChildViewById(rootView, id);
      if (btnUnload == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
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
      // Found as a plain View because the nested bind checks its type.
      // ScannerFloatingLayoutBinding.bind casts it to CoordinatorLayout, then needs drag_image,
      // draggable_fab and its own floating_layout child beneath it.
      View floatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingLayout == null) {
        break missingId;
      }
      // A missing child here throws from the nested bind with that child's ID, not through the
      // missingId block. So the message can name an ID from the scanner floating layout rather
      // than from this screen.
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

      id = R.id.scanner_lyt;
      View scannerLyt = ViewBindings.findChildViewById(rootView, id);
      if (scannerLyt == null) {
        break missingId;
      }
      // Same pattern as floating_layout: the nested binding's bind decides what the scanner_lyt
      // view must contain and fails on its own terms.
      LayoutScannerBinding binding_scannerLyt = LayoutScannerBinding.bind(scannerLyt);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolBarBinding binding_toolbar = CustomToolBarBinding.bind(toolbar);

      return new UnloadScreenBinding((RelativeLayout) rootView, bagIdTv, btnUnload, countTv,
          detailsLayout, emptyLayout, binding_floatingLayout, manifestDetails, progressBar,
          binding_scannerLyt, binding_toolbar);
    }
    // id still holds the last ID tried. For example, if progress_bar is absent, the lookups from
    // bag_id_tv through manifest_details have succeeded, the nested floating bind has already run,
    // and the message names progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
