/*
 * Binds the activity's five views by id and wires the back icon to onViewClicked through a
 * debouncing listener. The back view is kept in a field of its own so that unbind can still remove
 * the listener after the activity's fields are cleared. Binding must happen before initData
 * touches these views.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatatra.etamine.R;
import com.quatatra.etamine.ui.view.NoScrollViewPager;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * Kept because unbind nulls target.mBackIv but still has to detach the listener from this same
   * view.
   */
  private View ivBackView;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so one
    // burst of taps calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewpager'", NoScrollViewPager.class);
    target.mBanlanceTv = Utils.findRequiredViewAsType(source, R.id.tv_banlance, "field 'mBanlanceTv'", TextView.class);
    // Stored as a plain View without a cast, because only its layout margin is changed.
    target.mContainView = Utils.findRequiredView(source, R.id.cl_title, "field 'mContainView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.mBanlanceTv = null;
    target.mContainView = null;

    // Removing the listener stops the view from keeping a reference to the activity after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
