/*
 * Binds three required views from the given root to the target's fields and clears them again in
 * unbind(), which may be called only once.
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

public class EnterpriseCertificationActivity_ViewBinding implements Unbinder {
  private EnterpriseCertificationActivity target;

  @UiThread
  public EnterpriseCertificationActivity_ViewBinding(EnterpriseCertificationActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseCertificationActivity_ViewBinding(EnterpriseCertificationActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw rather than leave the field
    // null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseCertificationActivity target = this.target;
    // A second call to unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
