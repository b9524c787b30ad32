/*
 * Binds the data_view_inbound_type layout, whose root is a MaterialRippleLayout. inflate builds
 * the views and bind finds four children by id. topLayout is set to the root itself, so it and
 * getRoot refer to one object. A child that is not found ends binding with a NullPointerException
 * that names its resource id.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import net.telrarix.operations.R;

public final class DataViewInboundTypeBinding implements ViewBinding {
  /**
   * Because the field is typed as MaterialRippleLayout, getRoot returns that type rather than
   * plain View, and callers can use ripple-specific methods without casting.
   */
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final MaterialCardView mainLyt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final MaterialRippleLayout topLayout;

  private DataViewInboundTypeBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull TextView hintTv, @NonNull ImageView iconIv, @NonNull MaterialCardView mainLyt,
      @NonNull TextView nameTv, @NonNull MaterialRippleLayout topLayout) {
    this.rootView = rootView;
    this.hintTv = hintTv;
    this.iconIv = iconIv;
    this.mainLyt = mainLyt;
    this.nameTv = nameTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewInboundTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewInboundTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does it only when asked, so bind always
    // receives the ripple root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.data_view_inbound_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewInboundTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is hint_tv, icon_iv, main_lyt, then name_tv, and it decides which id is
    // reported. If icon_iv and name_tv are both absent, id holds icon_iv when the break happens.
    missingId: {
      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.main_lyt;
      MaterialCardView mainLyt = ViewBindings.findChildViewById(rootView, id);
      if (mainLyt == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // No lookup is done for the root. The cast throws ClassCastException if the layout's root is
      // some other view type.
      MaterialRippleLayout topLayout = (MaterialRippleLayout) rootView;

      return new DataViewInboundTypeBinding((MaterialRippleLayout) rootView, hintTv, iconIv,
          mainLyt, nameTv, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
