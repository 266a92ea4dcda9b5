/*
 * Looks up the toolbar, tab strip and view pager of a MyTrackActivity by id and assigns them to
 * its fields. unbind nulls them again. The one-argument constructor searches the window's decor
 * view. A binding holds its target until unbind and can be released only once.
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

public class MyTrackActivity_ViewBinding implements Unbinder {
  private MyTrackActivity target;

  @UiThread
  public MyTrackActivity_ViewBinding(MyTrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTrackActivity_ViewBinding(MyTrackActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    // Throws if the layout has no view with this id or if the view is not a ViewPager, so the
    // field is never left silently null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTrackActivity target = this.target;
    // A repeated unbind ends here with an exception, because the first call already dropped the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTabLayout = null;
    target.viewPager = null;
  }
}
