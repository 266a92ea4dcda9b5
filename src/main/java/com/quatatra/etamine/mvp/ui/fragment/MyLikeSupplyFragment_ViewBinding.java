/*
 * Binds MyLikeSupplyFragment's RecyclerView and SwipeRefreshLayout fields to views in the inflated
 * layout, and sets them back to null on unbind.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;

public class MyLikeSupplyFragment_ViewBinding implements Unbinder {
  private MyLikeSupplyFragment target;

  @UiThread
  public MyLikeSupplyFragment_ViewBinding(MyLikeSupplyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or has the wrong type, so a layout that
    // lacks these ids fails at bind time instead of later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLikeSupplyFragment target = this.target;
    // A second unbind throws, because the first one cleared target. After unbind the fragment's
    // view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
