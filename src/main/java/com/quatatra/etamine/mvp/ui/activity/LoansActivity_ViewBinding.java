/*
 * Finds the toolbar, tab layout and pager by id and assigns them to the activity's fields, which
 * initData then uses. unbind clears all three and throws if it is called a second time.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;

public class LoansActivity_ViewBinding implements Unbinder {
  private LoansActivity target;

  @UiThread
  public LoansActivity_ViewBinding(LoansActivity target) {
    // The decor view is the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoansActivity_ViewBinding(LoansActivity target, View source) {
    this.target = target;

    // The toolbar field is bound to the id tbv, not to an id named toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'toolbar'", ToolBarView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, so a second call hits the check above.
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
