/*
 * Binds the activity_crop_image layout, whose root is a RelativeLayout, to a bottom LinearLayout,
 * two MaterialButtons, a CropImageView, a TouchImageView and a nested CustomToolBarBinding. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to the parent, and
 * pass it to bind. bind resolves the children by id in a fixed order, wraps the toolbar view in
 * its own binding, and stores the root a second time as the root field. The first missing child
 * causes a NullPointerException naming its id.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.theartofdev.edmodo.cropper.CropImageView;

import net.telrarix.operations.R;
import net.telrarix.operations.ui.custom_views.TouchImageView;

public final class ActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottamLayout;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final CustomToolBarBinding customToolBar;

  /**
   * This refers to the same object as rootView, because bind fills it by casting rootView itself,
   * so root and getRoot return the same view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TouchImageView touchImageView;

  private ActivityCropImageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottamLayout, @NonNull MaterialButton btnDownload,
      @NonNull MaterialButton btnShare, @NonNull CropImageView cropImageView,
      @NonNull CustomToolBarBinding customToolBar, @NonNull RelativeLayout root,
      @NonNull TouchImageView touchImageView) {
    this.rootView = rootView;
    this.bottamLayout = bottamLayout;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.cropImageView = cropImageView;
    this.customToolBar = customToolBar;
    this.root = root;
    this.touchImageView = touchImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; this keeps bind working on the layout's
    // RelativeLayout root, and the attaching, if requested, is done by addView on a parent that
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    // id keeps the last attempted id after a break so that the exception can report which view was
    // missing.
    int id;
    missingId: {
      id = R.id.bottam_layout;
      LinearLayout bottamLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottamLayout == null) {
        break missingId;
      }

      id = R.id.btn_download;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }
      // The toolbar view is passed to its own binding only after the null check, and the resulting
      // binding is what gets stored.
      CustomToolBarBinding binding_customToolBar = CustomToolBarBinding.bind(customToolBar);

      // The cast runs before touchImageView is looked up, so a non-RelativeLayout root throws
      // ClassCastException even when touchImageView is also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.touchImageView;
      TouchImageView touchImageView = ViewBindings.findChildViewById(rootView, id);
      if (touchImageView == null) {
        break missingId;
      }

      // The cast on rootView yields the same object as the root local, so the constructor receives
      // that view in two arguments.
      return new ActivityCropImageBinding((RelativeLayout) rootView, bottamLayout, btnDownload,
          btnShare, cropImageView, binding_customToolBar, root, touchImageView);
    }
    // For example, if only touchImageView is absent, every earlier lookup and the root cast
    // succeed, and id equals R.id.touchImageView when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
