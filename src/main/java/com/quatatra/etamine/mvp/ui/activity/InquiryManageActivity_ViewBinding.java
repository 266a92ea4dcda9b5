/*
 * Finds the toolbar, tab layout and pager by id and writes them into the activity's package-level
 * fields. These fields must be set before initData uses them. unbind clears all three and allows
 * exactly one call.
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

public class InquiryManageActivity_ViewBinding implements Unbinder {
  private InquiryManageActivity target;

  @UiThread
  public InquiryManageActivity_ViewBinding(InquiryManageActivity target) {
    // The window's decor view is used as the search root, so any view in the activity's tree can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryManageActivity_ViewBinding(InquiryManageActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is of the wrong type, and the quoted
    // field description goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
    target.marketTab = Utils.findRequiredViewAsType(source, R.id.market_tab, "field 'marketTab'", SlidingTabLayout.class);
    target.marketPager = Utils.findRequiredViewAsType(source, R.id.market_pager, "field 'marketPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryManageActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.marketTab = null;
    target.marketPager = null;
  }
}
