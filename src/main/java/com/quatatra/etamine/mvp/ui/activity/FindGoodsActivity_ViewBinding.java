/*
 * Binds the @BindView fields of FindGoodsActivity: the constructor looks up each view by id in a
 * source view and assigns it, and unbind nulls them all again. The three header views are set in
 * initViewsByID instead, so nothing here touches them.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;

public class FindGoodsActivity_ViewBinding implements Unbinder {
  private FindGoodsActivity target;

  @UiThread
  public FindGoodsActivity_ViewBinding(FindGoodsActivity target) {
    // Without an explicit source, views are looked up in the window's decor view, which covers the
    // whole layout set for the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindGoodsActivity_ViewBinding(FindGoodsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails right here, with the field name in the error
    // message.
    target.mFindGoods = Utils.findRequiredViewAsType(source, R.id.fl_findGoods, "field 'mFindGoods'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.llGoBack = Utils.findRequiredViewAsType(source, R.id.ll_goBack, "field 'llGoBack'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.findGoods_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.home_search_bar, "field 'mSearchBar'", LinearLayout.class);
    target.mMoreIv = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mMoreIv'", ImageView.class);
    target.mCompareIv = Utils.findRequiredViewAsType(source, R.id.iv_compare, "field 'mCompareIv'", ImageView.class);
    target.mPublishIv = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'mPublishIv'", ImageView.class);
    target.mShoppingCartIv = Utils.findRequiredViewAsType(source, R.id.iv_shopping_car_top, "field 'mShoppingCartIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindGoodsActivity target = this.target;
    // A second unbind fails because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.mFindGoods = null;
    target.mRecyclerView = null;
    target.llGoBack = null;
    target.mRefreshLayout = null;
    target.mSearchBar = null;
    target.mMoreIv = null;
    target.mCompareIv = null;
    target.mPublishIv = null;
    target.mShoppingCartIv = null;
  }
}
