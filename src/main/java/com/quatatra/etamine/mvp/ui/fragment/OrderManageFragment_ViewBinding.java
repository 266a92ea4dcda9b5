/*
 * Binds OrderManageFragment's recyclerview to the view with id recyclerview, failing if that view
 * is missing or is not a RecyclerView. unbind clears the field and the stored target, and a second
 * call throws IllegalStateException.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;

public class OrderManageFragment_ViewBinding implements Unbinder {
  private OrderManageFragment target;

  @UiThread
  public OrderManageFragment_ViewBinding(OrderManageFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
