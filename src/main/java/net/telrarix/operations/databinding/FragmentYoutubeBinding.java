/*
 * Inflates a layout that combines a WebView, a thumbnail image, a title, a divider line, and three
 * ripple-wrapped controls, and binds them to typed fields. bind checks nine children in order and
 * builds the binding on a FrameLayout root only when all of them exist. Otherwise it throws with
 * the missing id's resource name. Inflation and binding are separate steps, so a view that is
 * already inflated can be bound directly.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.operations.R;

public final class FragmentYoutubeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottamLayout;

  @NonNull
  public final MaterialRippleLayout callUsB;

  @NonNull
  public final MaterialRippleLayout clearB;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Typed as plain View, so bind accepts a view of any class for line_view.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final MaterialRippleLayout supportB;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WebView webView;

  private FragmentYoutubeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottamLayout, @NonNull MaterialRippleLayout callUsB,
      @NonNull MaterialRippleLayout clearB, @NonNull FrameLayout frameFragment,
      @NonNull ImageView ivThumbnail, @NonNull View lineView,
      @NonNull MaterialRippleLayout supportB, @NonNull TextView titleTv, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottamLayout = bottamLayout;
    this.callUsB = callUsB;
    this.clearB = clearB;
    this.frameFragment = frameFragment;
    this.ivThumbnail = ivThumbnail;
    this.lineView = lineView;
    this.supportB = supportB;
    this.titleTv = titleTv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attachment happens below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYoutubeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so after any break id still holds the id that was
    // not found; for example, a missing web_view leaves id equal to R.id.web_view.
    missingId: {
      id = R.id.bottam_layout;
      LinearLayout bottamLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottamLayout == null) {
        break missingId;
      }

      id = R.id.call_us_b;
      MaterialRippleLayout callUsB = ViewBindings.findChildViewById(rootView, id);
      if (callUsB == null) {
        break missingId;
      }

      // Here clear_b is looked up as a MaterialRippleLayout, while the transactions binding types
      // the same id name as an ImageView; each class takes the type from its own layout.
      id = R.id.clear_b;
      MaterialRippleLayout clearB = ViewBindings.findChildViewById(rootView, id);
      if (clearB == null) {
        break missingId;
      }

      id = R.id.frame_fragment;
      FrameLayout frameFragment = ViewBindings.findChildViewById(rootView, id);
      if (frameFragment == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.support_b;
      MaterialRippleLayout supportB = ViewBindings.findChildViewById(rootView, id);
      if (supportB == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The FrameLayout cast succeeds only when the layout's top view is a FrameLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new FragmentYoutubeBinding((FrameLayout) rootView, bottamLayout, callUsB, clearB,
          frameFragment, ivThumbnail, lineView, supportB, titleTv, webView);
    }
    // Reached only by a break, with id naming the absent child, whose resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
