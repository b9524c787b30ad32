/*
 * Binds FragmentYoutube's frame_fragment view: the constructor looks it up as a required view and
 * sends debounced clicks to onViewClicked. unbind removes that listener and drops both references.
 */
package net.telrarix.operations.ui.activites.support_videos;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telrarix.operations.R;

public class FragmentYoutube_ViewBinding implements Unbinder {
  private FragmentYoutube target;

  private View frameFragmentView;

  @UiThread
  public FragmentYoutube_ViewBinding(final FragmentYoutube fragment, View source) {
    target = fragment;

    View view;
    view = Utils.findRequiredView(source, R.id.frame_fragment, "method 'onViewClicked'");
    frameFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    frameFragmentView.setOnClickListener(null);
    frameFragmentView = null;
  }
}
