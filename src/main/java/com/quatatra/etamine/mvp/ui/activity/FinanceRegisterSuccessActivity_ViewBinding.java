/*
 * Binds FinanceRegisterSuccessActivity's toolbar and confirm TextView, and routes confirm clicks
 * to onViewClicked through a DebouncingOnClickListener. unbind reverses the binding and throws if
 * called a second time.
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

public class FinanceRegisterSuccessActivity_ViewBinding implements Unbinder {
  private FinanceRegisterSuccessActivity target;

  /**
   * Holds the confirm view so unbind can detach its click listener.
   */
  private View view7f090526;

  @UiThread
  public FinanceRegisterSuccessActivity_ViewBinding(FinanceRegisterSuccessActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceRegisterSuccessActivity_ViewBinding(final FinanceRegisterSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f090526 = view;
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
    FinanceRegisterSuccessActivity target = this.target;
    // The guard makes a repeated unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvConfirm = null;

    // Removing the listener drops its captured reference to the activity before the stored view is
    // released.
    view7f090526.setOnClickListener(null);
    view7f090526 = null;
  }
}
