/*
 * Binds the fragment's recycler view, refresh layout and top text view from a root view when
 * created, and clears those same fields when unbound.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.frame.widget.VpSwipeRefreshLayout;

public class OrderListYouShaFragment_ViewBinding implements Unbinder {
  private OrderListYouShaFragment target;

  @UiThread
  public OrderListYouShaFragment_ViewBinding(OrderListYouShaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another view type, naming the
    // field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", VpSwipeRefreshLayout.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListYouShaFragment target = this.target;
    // Binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes the fragment's resultFinished return early after the view
    // is gone.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTop = null;
  }
}
