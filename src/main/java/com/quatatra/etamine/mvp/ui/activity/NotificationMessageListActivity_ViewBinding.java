/*
 * Binds the toolbar, list and swipe-refresh container of a NotificationMessageListActivity by
 * looking each one up by id in a source view. The one-argument constructor uses the activity
 * window's decor view. unbind drops the three views and the target, and a binding can be released
 * only once.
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

public class NotificationMessageListActivity_ViewBinding implements Unbinder {
  private NotificationMessageListActivity target;

  @UiThread
  public NotificationMessageListActivity_ViewBinding(NotificationMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationMessageListActivity_ViewBinding(NotificationMessageListActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The refresh container is found under the id findGoods_refresh; the layout has to use that
    // id, or this lookup throws.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.findGoods_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationMessageListActivity target = this.target;
    // Calling unbind after the bindings were already cleared fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
