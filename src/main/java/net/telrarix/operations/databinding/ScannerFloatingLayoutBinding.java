/*
 * Binds the scanner_floating_layout view tree, whose root is a CoordinatorLayout, to typed
 * references for its image, floating action button and inner RelativeLayout. inflate builds the
 * tree and passes it to bind. bind is also called directly on a view found elsewhere, as the
 * unload screen binding does for its floating_layout child. A lookup miss ends bind with an
 * exception naming the missing ID instead of returning a partial binding.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.telrarix.operations.R;

public final class ScannerFloatingLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView dragImage;

  @NonNull
  public final FloatingActionButton draggableFab;

  @NonNull
  public final RelativeLayout floatingLayout;

  private ScannerFloatingLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView dragImage, @NonNull FloatingActionButton draggableFab,
      @NonNull RelativeLayout floatingLayout) {
    this.rootView = rootView;
    this.dragImage = dragImage;
    this.draggableFab = draggableFab;
    this.floatingLayout = floatingLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scanner_floating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerFloatingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id holding that ID. So only
    // one missing view is reported per call, even when several are absent.
    missingId: {
      id = R.id.drag_image;
      ImageView dragImage = ViewBindings.findChildViewById(rootView, id);
      if (dragImage == null) {
        break missingId;
      }

      id = R.id.draggable_fab;
      FloatingActionButton draggableFab = ViewBindings.findChildViewById(rootView, id);
      if (draggableFab == null) {
        break missingId;
      }

      id = R.id.floating_layout;
      RelativeLayout floatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a CoordinatorLayout fails here with
      // ClassCastException after all three children were found.
      return new ScannerFloatingLayoutBinding((CoordinatorLayout) rootView, dragImage, draggableFab,
          floatingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
