/*
 * Binds OrderPayCompleteActivity's toolbar and two action TextViews by id and routes clicks on
 * both actions to onViewClicked, which tells them apart by view id. The action views are also kept
 * in private fields, so unbind can detach their click listeners before every reference is cleared.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;

public class OrderPayCompleteActivity_ViewBinding implements Unbinder {
  private OrderPayCompleteActivity target;

  private View tvRepayView;
  private View tvCompleteView;

  @UiThread
  public OrderPayCompleteActivity_ViewBinding(OrderPayCompleteActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayCompleteActivity_ViewBinding(final OrderPayCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
    // The description text appears in the exception thrown when the id is missing, naming both the
    // field and the click method that need this view.
    view = Utils.findRequiredView(source, R.id.tv_repay, "field 'tvRepay' and method 'onViewClicked'");
    target.tvRepay = Utils.castView(view, R.id.tv_repay, "field 'tvRepay'", TextView.class);
    tvRepayView = view;
    // DebouncingOnClickListener drops other clicks that arrive before the main thread's next pass;
    // onViewClicked then applies its own fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayCompleteActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvRepay = null;
    target.tvComplete = null;

    // Listeners are removed so the views no longer reach the activity through their click
    // callbacks.
    tvRepayView.setOnClickListener(null);
    tvRepayView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
