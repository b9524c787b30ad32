/*
 * Holds typed references to the views of the activity_inbound_scan_summary layout: a LinearLayout
 * root, a ScrollView and seven TextViews. A caller gets an instance from inflate, which builds the
 * layout and hands its root to bind, or from bind directly on a root inflated elsewhere. bind
 * finds every child once, so later code reads the public fields instead of searching the view
 * tree. No other state is kept, and every field is final.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

public final class ActivityInboundScanSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expectedTv;

  @NonNull
  public final TextView noBookingTv;

  @NonNull
  public final TextView notServiceableTv;

  @NonNull
  public final TextView recivedLmdTv;

  @NonNull
  public final TextView scannedCountTv;

  @NonNull
  public final TextView toBeForwardedTv;

  @NonNull
  public final ScrollView topLayout;

  @NonNull
  public final TextView unexpectedTv;

  /**
   * Only bind calls this, and only after every view has been found non-null, so no field of a
   * built instance is ever null.
   */
  private ActivityInboundScanSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expectedTv, @NonNull TextView noBookingTv,
      @NonNull TextView notServiceableTv, @NonNull TextView recivedLmdTv,
      @NonNull TextView scannedCountTv, @NonNull TextView toBeForwardedTv,
      @NonNull ScrollView topLayout, @NonNull TextView unexpectedTv) {
    this.rootView = rootView;
    this.expectedTv = expectedTv;
    this.noBookingTv = noBookingTv;
    this.notServiceableTv = notServiceableTv;
    this.recivedLmdTv = recivedLmdTv;
    this.scannedCountTv = scannedCountTv;
    this.toBeForwardedTv = toBeForwardedTv;
    this.topLayout = topLayout;
    this.unexpectedTv = unexpectedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboundScanSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboundScanSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // params are built for it. Attaching is done afterwards by addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_inbound_scan_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboundScanSummaryBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error can name it.
    int id;
    // id is set before each lookup, so a break leaves it holding the first id not found. Checks
    // run in field order: with expected_tv present and no_booking_tv absent, the error names
    // no_booking_tv and the later ids are never looked up.
    missingId: {
      id = R.id.expected_tv;
      TextView expectedTv = ViewBindings.findChildViewById(rootView, id);
      if (expectedTv == null) {
        break missingId;
      }

      id = R.id.no_booking_tv;
      TextView noBookingTv = ViewBindings.findChildViewById(rootView, id);
      if (noBookingTv == null) {
        break missingId;
      }

      id = R.id.not_serviceable_tv;
      TextView notServiceableTv = ViewBindings.findChildViewById(rootView, id);
      if (notServiceableTv == null) {
        break missingId;
      }

      id = R.id.recived_lmd_tv;
      TextView recivedLmdTv = ViewBindings.findChildViewById(rootView, id);
      if (recivedLmdTv == null) {
        break missingId;
      }

      id = R.id.scanned_count_tv;
      TextView scannedCountTv = ViewBindings.findChildViewById(rootView, id);
      if (scannedCountTv == null) {
        break missingId;
      }

      id = R.id.to_be_forwarded_tv;
      TextView toBeForwardedTv = ViewBindings.findChildViewById(rootView, id);
      if (toBeForwardedTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ScrollView topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.unexpected_tv;
      TextView unexpectedTv = ViewBindings.findChildViewById(rootView, id);
      if (unexpectedTv == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityInboundScanSummaryBinding((LinearLayout) rootView, expectedTv, noBookingTv,
          notServiceableTv, recivedLmdTv, scannedCountTv, toBeForwardedTv, topLayout, unexpectedTv);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
