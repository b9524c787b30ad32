/*
 * Binds the views of a DrsListingActivity to its fields and wires the fab's click to the
 * activity's onClick. It also undoes that wiring so the views can be released. The constructor
 * looks up each view by id under a source view, and unbind later nulls those fields and detaches
 * the listener.
 */
package net.telrarix.operations.ui.activites.drs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import net.telrarix.operations.R;

public class DrsListingActivity_ViewBinding implements Unbinder {
  private DrsListingActivity target;

  private View fabClickView;

  @UiThread
  public DrsListingActivity_ViewBinding(DrsListingActivity target) {
    // The window's decor view is used as the root, so every id lookup searches the activity's
    // whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrsListingActivity_ViewBinding(final DrsListingActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SmartTabLayout.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // Keeps the fab view so unbind can remove its listener after the activity's own field has been
    // nulled.
    fabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrsListingActivity target = this.target;
    // Unbinding is allowed only once: after the first call target is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tab_layout = null;
    target.fab = null;
    target.messageTitle = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    fabClickView.setOnClickListener(null);
    fabClickView = null;
  }
}
