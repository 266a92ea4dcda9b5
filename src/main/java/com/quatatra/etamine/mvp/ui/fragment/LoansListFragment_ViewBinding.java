/*
 * Binds the loan list fragment's list, refresh layout and top text fields to views looked up by id
 * in the inflated layout, and sets them back to null in unbind. Each lookup must find a view of
 * the named class, and a binding can be unbound only once.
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

/**
 * 贷款列表
 */
public class LoansListFragment_ViewBinding implements Unbinder {
  private LoansListFragment target;

  @UiThread
  public LoansListFragment_ViewBinding(LoansListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", VpSwipeRefreshLayout.class);
    // The quoted text names the field in the error raised if the view is missing or of another
    // type.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoansListFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of reaching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTop = null;
  }
}
