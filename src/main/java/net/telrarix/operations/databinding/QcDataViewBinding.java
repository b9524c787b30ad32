/*
 * Binds the qc_data_view layout: a LinearLayout root holding an AutoScrollViewPager, a TabLayout,
 * a RecyclerView, an EditText, a LinearLayout and two TextViews. inflate creates the tree, and
 * bind looks up all seven ids in order, building the binding only if every one is present. A
 * missing id ends the lookups at once and raises a NullPointerException with that id's resource
 * name, so nothing partial is returned.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import net.telrarix.operations.R;
import net.telrarix.operations.ui.custom_views.AutoScrollViewPager;

public final class QcDataViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as AutoScrollViewPager, so the view at banner_view_pager must be that
   * class or a subclass. Otherwise the lookup fails with a ClassCastException instead of the
   * missing-id error.
   */
  @NonNull
  public final AutoScrollViewPager bannerViewPager;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final EditText input;

  @NonNull
  public final RecyclerView optionsRv;

  @NonNull
  public final TextView quctionTv;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Fields are assigned in the order bind passes them, so a new view needs an entry both here and
   * in bind.
   */
  private QcDataViewBinding(@NonNull LinearLayout rootView,
      @NonNull AutoScrollViewPager bannerViewPager, @NonNull TextView desTv,
      @NonNull LinearLayout imagesLayout, @NonNull EditText input, @NonNull RecyclerView optionsRv,
      @NonNull TextView quctionTv, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.desTv = desTv;
    this.imagesLayout = imagesLayout;
    this.input = input;
    this.optionsRv = optionsRv;
    this.quctionTv = quctionTv;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QcDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QcDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's LayoutParams and returns the inflated root
    // itself, which is what bind needs.
    View root = inflater.inflate(R.layout.qc_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QcDataViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // Lookups go in this fixed order, so with both des_tv and tab_layout absent the error names
      // des_tv.
      id = R.id.banner_view_pager;
      AutoScrollViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.images_layout;
      LinearLayout imagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.options_rv;
      RecyclerView optionsRv = ViewBindings.findChildViewById(rootView, id);
      if (optionsRv == null) {
        break missingId;
      }

      id = R.id.quction_tv;
      TextView quctionTv = ViewBindings.findChildViewById(rootView, id);
      if (quctionTv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, after all seven views are found.
      return new QcDataViewBinding((LinearLayout) rootView, bannerViewPager, desTv, imagesLayout,
          input, optionsRv, quctionTv, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
