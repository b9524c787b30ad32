/*
 * Binds the scan_success_toast layout. inflate creates the view tree from the layout resource and
 * hands it to bind, which looks up each required child by ID and builds a holder of typed
 * references. bind stops at the first ID it cannot find and throws with that ID's resource name,
 * so a caller gets either every view or an exception. The root RelativeLayout is exposed twice,
 * through getRoot and as toastContainer.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.telrarix.operations.R;

public final class ScanSuccessToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView buttonCardParent;

  @NonNull
  public final RelativeLayout buttonClickParent;

  @NonNull
  public final RelativeLayout buttonParent;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final RelativeLayout toastContainer;

  @NonNull
  public final TextView toastText;

  private ScanSuccessToastBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView buttonCardParent, @NonNull RelativeLayout buttonClickParent,
      @NonNull RelativeLayout buttonParent, @NonNull RelativeLayout toastContainer,
      @NonNull TextView toastText) {
    this.rootView = rootView;
    this.buttonCardParent = buttonCardParent;
    this.buttonClickParent = buttonClickParent;
    this.buttonParent = buttonParent;
    this.toastContainer = toastContainer;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanSuccessToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanSuccessToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params suited to that
    // parent. The separate addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.scan_success_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanSuccessToastBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that failed.
    // For example, a missing button_click_parent leaves id at R.id.button_click_parent, and the
    // message after the block names it.
    missingId: {
      id = R.id.button_card_parent;
      MaterialCardView buttonCardParent = ViewBindings.findChildViewById(rootView, id);
      if (buttonCardParent == null) {
        break missingId;
      }

      id = R.id.button_click_parent;
      RelativeLayout buttonClickParent = ViewBindings.findChildViewById(rootView, id);
      if (buttonClickParent == null) {
        break missingId;
      }

      id = R.id.button_parent;
      RelativeLayout buttonParent = ViewBindings.findChildViewById(rootView, id);
      if (buttonParent == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root itself. The cast assumes the
      // inflated root is a RelativeLayout.
      RelativeLayout toastContainer = (RelativeLayout) rootView;

      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new ScanSuccessToastBinding((RelativeLayout) rootView, buttonCardParent,
          buttonClickParent, buttonParent, toastContainer, toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
