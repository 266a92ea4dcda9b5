/*
 * Binds CommentSucceedActivity's list, refresh layout, scroll view, header views and back arrow
 * from a view tree, and routes back-arrow clicks to onClick. The one-argument constructor uses the
 * window's decor view as that tree. unbind reverses the binding: it clears all seven fields and
 * detaches the click listener, and it may run only once.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;

public class CommentSucceedActivity_ViewBinding implements Unbinder {
  private CommentSucceedActivity target;

  private View ivBackOrderSucceedView;

  @UiThread
  public CommentSucceedActivity_ViewBinding(CommentSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentSucceedActivity_ViewBinding(final CommentSucceedActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must supply every id with the matching view class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.findGoods_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    target.rlEnterPriseDetailTop = Utils.findRequiredViewAsType(source, R.id.rl_enterPriseDetailTop, "field 'rlEnterPriseDetailTop'", RelativeLayout.class);
    target.ivEnterPrise = Utils.findRequiredViewAsType(source, R.id.iv_enterPrise, "field 'ivEnterPrise'", ImageView.class);
    target.llEnterprise = Utils.findRequiredViewAsType(source, R.id.ll_enterprise, "field 'llEnterprise'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack_order_succeed, "field 'ivBackOrderSucceed' and method 'onClick'");
    target.ivBackOrderSucceed = Utils.castView(view, R.id.ivBack_order_succeed, "field 'ivBackOrderSucceed'", ImageView.class);
    ivBackOrderSucceedView = view;
    // Debouncing drops repeated taps that arrive in quick succession, so a double tap on the back
    // arrow triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentSucceedActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.nsView = null;
    target.rlEnterPriseDetailTop = null;
    target.ivEnterPrise = null;
    target.llEnterprise = null;
    target.ivBackOrderSucceed = null;

    // Detaching the listener drops the back arrow's reference to the anonymous listener, which
    // holds the activity.
    ivBackOrderSucceedView.setOnClickListener(null);
    ivBackOrderSucceedView = null;
  }
}
