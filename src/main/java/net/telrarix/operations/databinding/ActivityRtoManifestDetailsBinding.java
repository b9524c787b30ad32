/*
 * Binds the activity_rto_manifest_details layout, whose LinearLayout root holds two TextViews, two
 * MaterialButtons, a RecyclerView, an inner LinearLayout and an included toolbar. bind looks up
 * each child under the root by id. The toolbar view is then wrapped in its own
 * CustomToolBarBinding, so callers reach its contents through that nested binding. A missing child
 * throws a NullPointerException naming the first absent id.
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

public final class ActivityRtoManifestDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destinationTv;

  @NonNull
  public final MaterialButton linkBtn;

  @NonNull
  public final MaterialButton lockManifestBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by the root_layout id beneath the root, so this is a child LinearLayout and not the
   * rootView that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textViewAwb;

  /**
   * Holds a nested binding rather than a raw view. The toolbar's own children are read through it,
   * and its getRoot, not this class's, gives the toolbar view.
   */
  @NonNull
  public final CustomToolBarBinding toolbar;

  private ActivityRtoManifestDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView destinationTv, @NonNull MaterialButton linkBtn,
      @NonNull MaterialButton lockManifestBtn, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootLayout, @NonNull TextView textViewAwb,
      @NonNull CustomToolBarBinding toolbar) {
    this.rootView = rootView;
    this.destinationTv = destinationTv;
    this.linkBtn = linkBtn;
    this.lockManifestBtn = lockManifestBtn;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.textViewAwb = textViewAwb;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRtoManifestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtoManifestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, affects only layout params here; attaching is done afterwards by
    // addView. A null parent combined with attachToParent true therefore throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_rto_manifest_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRtoManifestDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run in alphabetical id order and stop at the first miss, so if both link_btn and
    // toolbar are absent, link_btn is reported.
    missingId: {
      id = R.id.destination_tv;
      TextView destinationTv = ViewBindings.findChildViewById(rootView, id);
      if (destinationTv == null) {
        break missingId;
      }

      id = R.id.link_btn;
      MaterialButton linkBtn = ViewBindings.findChildViewById(rootView, id);
      if (linkBtn == null) {
        break missingId;
      }

      id = R.id.lock_manifest_btn;
      MaterialButton lockManifestBtn = ViewBindings.findChildViewById(rootView, id);
      if (lockManifestBtn == null) {
        break missingId;
      }

      // Same camelCase id, recyclerView, as the snake_case ids around it do not follow; the layout
      // must use exactly this spelling.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.text_view_awb;
      TextView textViewAwb = ViewBindings.findChildViewById(rootView, id);
      if (textViewAwb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because the included layout's own binding type is applied next.
      // The null check comes first so that a missing include is reported here by its toolbar id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Conversion happens only after all seven lookups succeed. The resulting nested binding, not
      // the raw toolbar view, is what the constructor stores.
      CustomToolBarBinding binding_toolbar = CustomToolBarBinding.bind(toolbar);

      return new ActivityRtoManifestDetailsBinding((LinearLayout) rootView, destinationTv, linkBtn,
          lockManifestBtn, recyclerView, rootLayout, textViewAwb, binding_toolbar);
    }
    // id holds the failing lookup. For example, when every view but lock_manifest_btn is present,
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
