/*
 * Holds typed references to the views of the activity_inbound_trip_details layout: one
 * MaterialButton, eight TextViews, a NestedScrollView and a nested binding for the toolbar.
 * inflate builds the layout from its resource and passes the root to bind; bind can also be called
 * on a root inflated elsewhere. bind resolves each child once, in field order, and throws with the
 * first absent id, so a built instance has every view present.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.telrarix.operations.R;

public final class ActivityInboundTripDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final TextView completedTimeTv;

  @NonNull
  public final TextView manifestCountTv;

  @NonNull
  public final TextView originTv;

  @NonNull
  public final TextView routeTv;

  @NonNull
  public final TextView shipmentsCountTv;

  @NonNull
  public final TextView startedTimeTv;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView textViewState;

  /**
   * A nested binding rather than a view. It is built by CustomToolBarBinding.bind from the child
   * with id toolbar, so the toolbar's own children are reached through it.
   */
  @NonNull
  public final CustomToolBarBinding toolbar;

  @NonNull
  public final NestedScrollView topLyt;

  /**
   * Reached only from bind once every lookup has succeeded. This makes each public field non-null
   * and fixed for the life of the object.
   */
  private ActivityInboundTripDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonAction, @NonNull TextView completedTimeTv,
      @NonNull TextView manifestCountTv, @NonNull TextView originTv, @NonNull TextView routeTv,
      @NonNull TextView shipmentsCountTv, @NonNull TextView startedTimeTv,
      @NonNull TextView textId, @NonNull TextView textViewState, @NonNull CustomToolBarBinding toolbar,
      @NonNull NestedScrollView topLyt) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.completedTimeTv = completedTimeTv;
    this.manifestCountTv = manifestCountTv;
    this.originTv = originTv;
    this.routeTv = routeTv;
    this.shipmentsCountTv = shipmentsCountTv;
    this.startedTimeTv = startedTimeTv;
    this.textId = textId;
    this.textViewState = textViewState;
    this.toolbar = toolbar;
    this.topLyt = topLyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboundTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has default layout params and must be
    // placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboundTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added with addView only after
    // inflation, so a true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_inbound_trip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboundTripDetailsBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error can name it.
    int id;
    // The labelled block is left by break as soon as one view is missing. The id assigned just
    // before that lookup is the one reported below.
    missingId: {
      id = R.id.button_action;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.completed_time_tv;
      TextView completedTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (completedTimeTv == null) {
        break missingId;
      }

      id = R.id.manifest_count_tv;
      TextView manifestCountTv = ViewBindings.findChildViewById(rootView, id);
      if (manifestCountTv == null) {
        break missingId;
      }

      id = R.id.origin_tv;
      TextView originTv = ViewBindings.findChildViewById(rootView, id);
      if (originTv == null) {
        break missingId;
      }

      id = R.id.route_tv;
      TextView routeTv = ViewBindings.findChildViewById(rootView, id);
      if (routeTv == null) {
        break missingId;
      }

      id = R.id.shipments_count_tv;
      TextView shipmentsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (shipmentsCountTv == null) {
        break missingId;
      }

      id = R.id.started_time_tv;
      TextView startedTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startedTimeTv == null) {
        break missingId;
      }

      id = R.id.text_id;
      TextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.text_view_state;
      TextView textViewState = ViewBindings.findChildViewById(rootView, id);
      if (textViewState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is only handed to CustomToolBarBinding.bind, which
      // wraps it before the remaining lookups go on.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolBarBinding binding_toolbar = CustomToolBarBinding.bind(toolbar);

      id = R.id.top_lyt;
      NestedScrollView topLyt = ViewBindings.findChildViewById(rootView, id);
      if (topLyt == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a LinearLayout, otherwise this
      // throws ClassCastException.
      return new ActivityInboundTripDetailsBinding((LinearLayout) rootView, buttonAction,
          completedTimeTv, manifestCountTv, originTv, routeTv, shipmentsCountTv, startedTimeTv,
          textId, textViewState, binding_toolbar, topLyt);
    }
    // Reached only through a break. The resource name built from id makes the exception say which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
