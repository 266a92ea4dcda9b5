/*
 * Finds the toolbar, list and refresh layout under a source view and stores them in
 * ChooseBuyerActivity's annotated fields; the one-argument constructor uses the window's decor
 * view as that source. Each lookup is required, so a missing id or a wrong view type fails at bind
 * time. No click handlers are attached here, so unbind only clears the fields, and it throws if
 * called a second time.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;

public class ChooseBuyerActivity_ViewBinding implements Unbinder {
  private ChooseBuyerActivity target;

  @UiThread
  public ChooseBuyerActivity_ViewBinding(ChooseBuyerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBuyerActivity_ViewBinding(ChooseBuyerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBuyerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
