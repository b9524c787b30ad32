/*
 * Holds typed references to the views of the activity_manifest_waybill_list layout: a save button,
 * two count TextViews, a RecyclerView, a root_layout container and a nested toolbar binding.
 * inflate builds the layout and passes its root to bind; bind also works on a root inflated
 * elsewhere. bind resolves each child once, in field order, and throws with the first absent id,
 * so a built instance always holds all six references.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.telrarix.operations.R;

public final class ActivityManifestWaybillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextView countTv;

  /**
   * Only the view is held. Its adapter and layout manager are not set here, so whoever uses this
   * binding must set them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView statusCountTv;

  @NonNull
  public final CustomToolBarBinding toolbar;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set once and
   * never null.
   */
  private ActivityManifestWaybillListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull TextView countTv,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout,
      @NonNull TextView statusCountTv, @NonNull CustomToolBarBinding toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.countTv = countTv;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.statusCountTv = statusCountTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManifestWaybillListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets default layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManifestWaybillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params. A true
    // attachToParent adds the root with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_manifest_waybill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManifestWaybillListBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error can name it.
    int id;
    // id is updated before each lookup, so a break out of this block leaves the first missing
    // view's id for the error below. Later ids are then never checked.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.status_count_tv;
      TextView statusCountTv = ViewBindings.findChildViewById(rootView, id);
      if (statusCountTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Taken as a plain View since it is only passed to CustomToolBarBinding.bind, which wraps it
      // into the nested toolbar binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolBarBinding binding_toolbar = CustomToolBarBinding.bind(toolbar);

      // Casting rootView needs the layout's top element to be a LinearLayout; any other root
      // throws ClassCastException.
      return new ActivityManifestWaybillListBinding((LinearLayout) rootView, btnSave, countTv,
          recyclerView, rootLayout, statusCountTv, binding_toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
