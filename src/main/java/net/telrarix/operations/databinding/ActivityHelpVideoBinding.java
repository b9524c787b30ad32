/*
 * Binds the help video screen's layout, whose root is a CoordinatorLayout, to twenty-five typed
 * public fields. These include an app bar, a collapsing toolbar, tabs, a view pager,
 * ripple-wrapped buttons for language, the toolbar and thumbs up or down feedback, and assorted
 * text and image views. Instances come from inflate, which ends in bind, or from bind on an
 * existing root. bind checks twenty-four children by id, in alphabetical order of their ids, and
 * stops at the first one missing. The twenty-fifth field, root, is not looked up but is the root
 * view itself, so it and getRoot return the same CoordinatorLayout.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.skyfishjy.library.RippleBackground;

import net.telrarix.operations.R;

public final class ActivityHelpVideoBinding implements ViewBinding {
  /**
   * Same object as the public root field. Both are set from the single view that bind receives.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialRippleLayout buttonToolBar;

  @NonNull
  public final RippleBackground content;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final LinearLayout feedBackLayout;

  @NonNull
  public final LinearLayout feedBackSuccessLayout;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final LinearLayout htabHeader;

  @NonNull
  public final MaterialRippleLayout languageButtonCustom;

  @NonNull
  public final LinearLayout languageLyt;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final TextView messageRightTitle;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final RelativeLayout palayButton;

  /**
   * Filled by bind with the root view itself rather than a child lookup, so code may use this
   * field or getRoot interchangeably.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final TextView subMessageTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialRippleLayout thumbsDownButton;

  @NonNull
  public final ImageView thumbsDownIv;

  @NonNull
  public final MaterialRippleLayout thumbsUpButton;

  @NonNull
  public final ImageView thumbsUpIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView videoIv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * bind passes one object for both rootView and root, so the two fields refer to the same view on
   * every instance.
   */
  private ActivityHelpVideoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialRippleLayout buttonToolBar,
      @NonNull RippleBackground content, @NonNull TextView descriptionTv,
      @NonNull LinearLayout feedBackLayout, @NonNull LinearLayout feedBackSuccessLayout,
      @NonNull CollapsingToolbarLayout htabCollapseToolbar, @NonNull LinearLayout htabHeader,
      @NonNull MaterialRippleLayout languageButtonCustom, @NonNull LinearLayout languageLyt,
      @NonNull TextView languageTv, @NonNull TextView messageRightTitle,
      @NonNull TextView messageTitle, @NonNull RelativeLayout palayButton,
      @NonNull CoordinatorLayout root, @NonNull TextView subMessageTitle,
      @NonNull TabLayout tabLayout, @NonNull MaterialRippleLayout thumbsDownButton,
      @NonNull ImageView thumbsDownIv, @NonNull MaterialRippleLayout thumbsUpButton,
      @NonNull ImageView thumbsUpIv, @NonNull TextView titleTv, @NonNull Toolbar toolbar,
      @NonNull ImageView videoIv, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonToolBar = buttonToolBar;
    this.content = content;
    this.descriptionTv = descriptionTv;
    this.feedBackLayout = feedBackLayout;
    this.feedBackSuccessLayout = feedBackSuccessLayout;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.htabHeader = htabHeader;
    this.languageButtonCustom = languageButtonCustom;
    this.languageLyt = languageLyt;
    this.languageTv = languageTv;
    this.messageRightTitle = messageRightTitle;
    this.messageTitle = messageTitle;
    this.palayButton = palayButton;
    this.root = root;
    this.subMessageTitle = subMessageTitle;
    this.tabLayout = tabLayout;
    this.thumbsDownButton = thumbsDownButton;
    this.thumbsDownIv = thumbsDownIv;
    this.thumbsUpButton = thumbsUpButton;
    this.thumbsUpIv = thumbsUpIv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.videoIv = videoIv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own CoordinatorLayout, which
    // bind needs, rather than the parent. The parent is still used for layout params, and addView
    // attaches afterwards. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_help_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are checked in alphabetical order, and id always holds the one currently being
      // looked up. For example, if both content and toolbar are missing, the reported name is
      // content.
      id = R.id.appbar;
      // findChildViewById is generic, so the result is cast to the declared field type on
      // assignment. A view of an unrelated class under this id fails with ClassCastException here
      // rather than producing the missing-view error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_tool_bar;
      MaterialRippleLayout buttonToolBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonToolBar == null) {
        break missingId;
      }

      id = R.id.content;
      RippleBackground content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.feed_back_layout;
      LinearLayout feedBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedBackLayout == null) {
        break missingId;
      }

      id = R.id.feed_back_success_layout;
      LinearLayout feedBackSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedBackSuccessLayout == null) {
        break missingId;
      }

      id = R.id.htab_collapse_toolbar;
      CollapsingToolbarLayout htabCollapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (htabCollapseToolbar == null) {
        break missingId;
      }

      id = R.id.htab_header;
      LinearLayout htabHeader = ViewBindings.findChildViewById(rootView, id);
      if (htabHeader == null) {
        break missingId;
      }

      id = R.id.language_button_custom;
      MaterialRippleLayout languageButtonCustom = ViewBindings.findChildViewById(rootView, id);
      if (languageButtonCustom == null) {
        break missingId;
      }

      id = R.id.language_lyt;
      LinearLayout languageLyt = ViewBindings.findChildViewById(rootView, id);
      if (languageLyt == null) {
        break missingId;
      }

      id = R.id.language_tv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.message_right_title;
      TextView messageRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageRightTitle == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.palay_button;
      RelativeLayout palayButton = ViewBindings.findChildViewById(rootView, id);
      if (palayButton == null) {
        break missingId;
      }

      // The root is cast at the point where its id falls alphabetically, between palay_button and
      // sub_message_title. A root that is not a CoordinatorLayout therefore throws
      // ClassCastException before the last ten lookups run, and a view missing among those ten
      // would go unreported.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.sub_message_title;
      TextView subMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (subMessageTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.thumbs_down_button;
      MaterialRippleLayout thumbsDownButton = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDownButton == null) {
        break missingId;
      }

      id = R.id.thumbs_down_iv;
      ImageView thumbsDownIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDownIv == null) {
        break missingId;
      }

      id = R.id.thumbs_up_button;
      MaterialRippleLayout thumbsUpButton = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUpButton == null) {
        break missingId;
      }

      id = R.id.thumbs_up_iv;
      ImageView thumbsUpIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUpIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The type here is the AppCompat Toolbar from the imports, so the view under this id must be
      // that class or a subclass of it. The platform Toolbar would fail the cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_iv;
      ImageView videoIv = ViewBindings.findChildViewById(rootView, id);
      if (videoIv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups returned a view. root and the cast rootView are
      // the same object passed twice.
      return new ActivityHelpVideoBinding((CoordinatorLayout) rootView, appbar, buttonToolBar,
          content, descriptionTv, feedBackLayout, feedBackSuccessLayout, htabCollapseToolbar,
          htabHeader, languageButtonCustom, languageLyt, languageTv, messageRightTitle, messageTitle,
          palayButton, root, subMessageTitle, tabLayout, thumbsDownButton, thumbsDownIv,
          thumbsUpButton, thumbsUpIv, titleTv, toolbar, videoIv, viewPager);
    }
    // Runs only after a break, when id still holds the first missing view's id. That id is
    // reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
