/*
 * Binds the views of the fragment_captur_the_images layout to typed final fields so callers reach
 * each one without their own lookups. Callers either use an inflate overload, which inflates the
 * layout and passes its root to bind, or call bind directly on a view that is already inflated.
 * bind looks up twenty child ids in a fixed order and, when all are found, hands them with the
 * root to the private constructor. The first id that is not found ends the search with a
 * NullPointerException naming that id. The layout root must be a RelativeLayout, and getRoot
 * returns it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import net.telrarix.operations.R;

/**
 * Instances come only from bind, because the constructor is private, so every field has passed
 * bind's null check before anyone can read it.
 */
public final class FragmentCapturTheImagesBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; it is the same object as the public root field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressLyt;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final MaterialRippleLayout markTampered;

  @NonNull
  public final LinearLayout nextLocationLyt;

  @NonNull
  public final TextView nextLocationTv;

  @NonNull
  public final LinearLayout pickedByLyt;

  @NonNull
  public final TextView pickupUserNameTv;

  @NonNull
  public final TextView pincodeTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView respondButtonTv;

  /**
   * Not looked up by id: bind casts the root view itself, so this is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout scanDetails;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView statusTv1;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView waybillNoTv;

  /**
   * Only stores the references; all checking happens in bind before this is called.
   */
  private FragmentCapturTheImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressLyt, @NonNull TextView addressTv,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull LinearLayout detailsLayout, @NonNull MaterialRippleLayout markTampered,
      @NonNull LinearLayout nextLocationLyt, @NonNull TextView nextLocationTv,
      @NonNull LinearLayout pickedByLyt, @NonNull TextView pickupUserNameTv,
      @NonNull TextView pincodeTv, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView respondButtonTv,
      @NonNull RelativeLayout root, @NonNull LinearLayout scanDetails, @NonNull TextView statusTv,
      @NonNull TextView statusTv1, @NonNull TextView titleTv, @NonNull RelativeLayout topLayout,
      @NonNull TextView waybillNoTv) {
    this.rootView = rootView;
    this.addressLyt = addressLyt;
    this.addressTv = addressTv;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.detailsLayout = detailsLayout;
    this.markTampered = markTampered;
    this.nextLocationLyt = nextLocationLyt;
    this.nextLocationTv = nextLocationTv;
    this.pickedByLyt = pickedByLyt;
    this.pickupUserNameTv = pickupUserNameTv;
    this.pincodeTv = pincodeTv;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.respondButtonTv = respondButtonTv;
    this.root = root;
    this.scanDetails = scanDetails;
    this.statusTv = statusTv;
    this.statusTv1 = statusTv1;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.waybillNoTv = waybillNoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCapturTheImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater makes no LayoutParams from the root's layout_ attributes, so
    // they take effect only once the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCapturTheImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it builds LayoutParams from the root's
    // layout_ attributes while the inflater itself adds nothing; attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.fragment_captur_the_images, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown while
    // the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCapturTheImagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed check breaks out of this labeled block with id still holding the id that
    // failed; success returns from inside, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.address_lyt;
      // findChildViewById searches below rootView and returns null when no view has the id; the
      // result is cast to the declared type, so a view of another class with this id throws
      // ClassCastException instead of the missing-view error.
      LinearLayout addressLyt = ViewBindings.findChildViewById(rootView, id);
      if (addressLyt == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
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

      id = R.id.mark_tampered;
      MaterialRippleLayout markTampered = ViewBindings.findChildViewById(rootView, id);
      if (markTampered == null) {
        break missingId;
      }

      id = R.id.next_location_lyt;
      LinearLayout nextLocationLyt = ViewBindings.findChildViewById(rootView, id);
      if (nextLocationLyt == null) {
        break missingId;
      }

      id = R.id.next_location_tv;
      TextView nextLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (nextLocationTv == null) {
        break missingId;
      }

      id = R.id.picked_by_lyt;
      LinearLayout pickedByLyt = ViewBindings.findChildViewById(rootView, id);
      if (pickedByLyt == null) {
        break missingId;
      }

      id = R.id.pickup_user_name_tv;
      TextView pickupUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupUserNameTv == null) {
        break missingId;
      }

      id = R.id.pincode_tv;
      TextView pincodeTv = ViewBindings.findChildViewById(rootView, id);
      if (pincodeTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.respond_button_tv;
      TextView respondButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (respondButtonTv == null) {
        break missingId;
      }

      // Reached only after the first fourteen lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here, and id is not updated for it.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scan_details;
      LinearLayout scanDetails = ViewBindings.findChildViewById(rootView, id);
      if (scanDetails == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.status_tv_1;
      TextView statusTv1 = ViewBindings.findChildViewById(rootView, id);
      if (statusTv1 == null) {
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

      // rootView is passed twice, as the private rootView and as the public root, so both fields
      // point to one object.
      return new FragmentCapturTheImagesBinding((RelativeLayout) rootView, addressLyt, addressTv,
          btnSave, closeButton, detailsLayout, markTampered, nextLocationLyt, nextLocationTv,
          pickedByLyt, pickupUserNameTv, pincodeTv, progressBar, recyclerView, respondButtonTv,
          root, scanDetails, statusTv, statusTv1, titleTv, topLayout, waybillNoTv);
    }
    // getResourceName turns the numeric id into a package:type/entry name; for example, if
    // title_tv is the first view missing, id holds R.id.title_tv and the message ends with
    // ":id/title_tv". Lookups after a miss never run, so only one missing id is reported even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
