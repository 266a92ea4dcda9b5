/*
 * Binds CirclesActivity's toolbar, tab layout, pager and commit button to views under a source
 * view, which defaults to the window's decor view, and forwards commit clicks to onViewClicked.
 * Required lookups fail at bind time if an id is missing or has the wrong type. unbind clears
 * every field and the click listener and refuses to run twice.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;

public class CirclesActivity_ViewBinding implements Unbinder {
  private CirclesActivity target;

  /**
   * Held separately so the listener can be removed in unbind after the target's tvBtnCommit field
   * is set to null.
   */
  private View tvBtnCommitView;

  @UiThread
  public CirclesActivity_ViewBinding(CirclesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirclesActivity_ViewBinding(final CirclesActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_commit, "field 'tvBtnCommit' and method 'onViewClicked'");
    target.tvBtnCommit = Utils.castView(view, R.id.tv_btn_commit, "field 'tvBtnCommit'", TextView.class);
    tvBtnCommitView = view;
    // Debouncing drops repeated taps that land before it re-enables, which keeps a fast double tap
    // from opening the post screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTabLayout = null;
    target.viewPager = null;
    target.tvBtnCommit = null;

    tvBtnCommitView.setOnClickListener(null);
    tvBtnCommitView = null;
  }
}
