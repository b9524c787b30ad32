/*
 * Maps the data_view_help_video layout, a LinearLayout root containing three TextViews, a
 * MaterialRippleLayout and a RoundedImageView, to public final fields. inflate builds the tree and
 * passes its root to bind. bind finds each of the five views by ID in a fixed order; if a lookup
 * returns null, it stops there and throws a NullPointerException naming that ID. Callers holding a
 * view already inflated from this layout can call bind directly.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import net.telrarix.operations.R;

public final class DataViewHelpVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Typed as RoundedImageView, so the view with ID video_iv must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView videoIv;

  private DataViewHelpVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView desTv,
      @NonNull MaterialRippleLayout detailsView, @NonNull TextView durationTv,
      @NonNull TextView nameTv, @NonNull RoundedImageView videoIv) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.detailsView = detailsView;
    this.durationTv = durationTv;
    this.nameTv = nameTv;
    this.videoIv = videoIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewHelpVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewHelpVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off here so the returned view is the layout root, not parent. The conditional
    // addView below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.data_view_help_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewHelpVideoBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break out of this block to the shared error path. id is updated before each
    // lookup, so if des_tv is present and details_view is not, the message names details_view.
    missingId: {
      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.video_iv;
      RoundedImageView videoIv = ViewBindings.findChildViewById(rootView, id);
      if (videoIv == null) {
        break missingId;
      }

      return new DataViewHelpVideoBinding((LinearLayout) rootView, desTv, detailsView, durationTv,
          nameTv, videoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
