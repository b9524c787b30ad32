/*
 * Holds typed references to every view the mark-delivery layout requires, so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind, or bind can be called directly on a view that is already inflated. bind resolves each
 * required id under that root and builds the object only after all of them are found. A missing
 * view stops it with a NullPointerException that names the resource id, so a constructed binding
 * has no null fields. The fields are final and are set once, in the private constructor that only
 * bind calls.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import net.telrarix.operations.R;

public final class FragmentMarkDeliveryBinding implements ViewBinding {
  /**
   * Same object as the public root field; getRoot returns it as the layout's top-level
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnMark;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView detailsTv;

  @NonNull
  public final EditText inputFirst;

  @NonNull
  public final EditText inputFourth;

  @NonNull
  public final EditText inputSecond;

  @NonNull
  public final EditText inputThird;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton resendButton;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout scanDetails;

  @NonNull
  public final RelativeLayout smsLayout;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView waybillNoTv;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is non-null; rootView
   * and root receive the same view.
   */
  private FragmentMarkDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnMark, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull LinearLayout detailsLayout,
      @NonNull TextView detailsTv, @NonNull EditText inputFirst, @NonNull EditText inputFourth,
      @NonNull EditText inputSecond, @NonNull EditText inputThird, @NonNull ProgressBar progressBar,
      @NonNull AppCompatButton resendButton, @NonNull RelativeLayout root,
      @NonNull LinearLayout scanDetails, @NonNull RelativeLayout smsLayout,
      @NonNull TextView statusTv, @NonNull TextView titleTv, @NonNull RelativeLayout topLayout,
      @NonNull TextView waybillNoTv) {
    this.rootView = rootView;
    this.btnMark = btnMark;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.detailsLayout = detailsLayout;
    this.detailsTv = detailsTv;
    this.inputFirst = inputFirst;
    this.inputFourth = inputFourth;
    this.inputSecond = inputSecond;
    this.inputThird = inputThird;
    this.progressBar = progressBar;
    this.resendButton = resendButton;
    this.root = root;
    this.scanDetails = scanDetails;
    this.smsLayout = smsLayout;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.waybillNoTv = waybillNoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater does not turn the layout root's layout_ attributes into
   * LayoutParams, and the view is attached nowhere.
   */
  @NonNull
  public static FragmentMarkDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarkDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build LayoutParams suited to
    // parent, but it returns the inflated view itself rather than parent. The explicit addView
    // below keeps that, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_mark_delivery, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the layout's ids, but the view itself must be a
   * RelativeLayout or the casts below throw ClassCastException. Lookups run in a fixed order, so
   * when several views are absent only the first one checked is named. For example, if
   * input_second and title_tv are both missing, id still holds R.id.input_second when the block is
   * left.
   */
  @NonNull
  public static FragmentMarkDeliveryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btn_mark;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches.
      MaterialButton btnMark = ViewBindings.findChildViewById(rootView, id);
      if (btnMark == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.details_tv;
      TextView detailsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.input_first;
      EditText inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = R.id.input_fourth;
      EditText inputFourth = ViewBindings.findChildViewById(rootView, id);
      if (inputFourth == null) {
        break missingId;
      }

      id = R.id.input_second;
      EditText inputSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputSecond == null) {
        break missingId;
      }

      id = R.id.input_third;
      EditText inputThird = ViewBindings.findChildViewById(rootView, id);
      if (inputThird == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resend_button;
      AppCompatButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      // The root needs no lookup: it is the view passed in, cast to the layout's top-level type.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scan_details;
      LinearLayout scanDetails = ViewBindings.findChildViewById(rootView, id);
      if (scanDetails == null) {
        break missingId;
      }

      id = R.id.sms_layout;
      RelativeLayout smsLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsLayout == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.waybill_no_tv;
      TextView waybillNoTv = ViewBindings.findChildViewById(rootView, id);
      if (waybillNoTv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new FragmentMarkDeliveryBinding((RelativeLayout) rootView, btnMark, btnSave,
          closeButton, detailsLayout, detailsTv, inputFirst, inputFourth, inputSecond, inputThird,
          progressBar, resendButton, root, scanDetails, smsLayout, statusTv, titleTv, topLayout,
          waybillNoTv);
    }
    // id holds the last value assigned, which is the lookup that failed; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
