/*
 * Gives typed access to the root LinearLayout of the custom_dilaog_packet_miss_match layout and
 * its four required children: a retry button, a scan button and two TextViews. inflate inflates
 * the layout and passes the root to bind. bind resolves every child by ID before calling the
 * private constructor, so all public fields are non-null once a binding exists. A missing child
 * aborts binding with a NullPointerException carrying that child's resource name.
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

import com.google.android.material.button.MaterialButton;

import net.telrarix.operations.R;

public final class CustomDilaogPacketMissMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonRetry;

  @NonNull
  public final MaterialButton buttonScan;

  @NonNull
  public final TextView mainMessage;

  @NonNull
  public final TextView scannedId;

  private CustomDilaogPacketMissMatchBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonRetry, @NonNull MaterialButton buttonScan,
      @NonNull TextView mainMessage, @NonNull TextView scannedId) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.buttonScan = buttonScan;
    this.mainMessage = mainMessage;
    this.scannedId = scannedId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDilaogPacketMissMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDilaogPacketMissMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true a null parent throws at addView; otherwise the caller attaches
    // getRoot later.
    View root = inflater.inflate(R.layout.custom_dilaog_packet_miss_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDilaogPacketMissMatchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order and stop at the first miss. For example, with button_retry
    // present but button_scan absent, id stays R.id.button_scan, and neither main_message nor
    // scanned_id is searched for.
    missingId: {
      id = R.id.button_retry;
      MaterialButton buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.button_scan;
      MaterialButton buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.main_message;
      TextView mainMessage = ViewBindings.findChildViewById(rootView, id);
      if (mainMessage == null) {
        break missingId;
      }

      id = R.id.scanned_id;
      TextView scannedId = ViewBindings.findChildViewById(rootView, id);
      if (scannedId == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the inflated or supplied root has
      // another type.
      return new CustomDilaogPacketMissMatchBinding((LinearLayout) rootView, buttonRetry,
          buttonScan, mainMessage, scannedId);
    }
    // Converts the leftover numeric ID into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
