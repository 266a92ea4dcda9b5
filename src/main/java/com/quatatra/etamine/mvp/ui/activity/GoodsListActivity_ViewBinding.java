/*
 * Binds 23 fields of GoodsListActivity to views found by id under a root view: the search bar, the
 * list and its refresh layout, the filter bar, and toolbar icons. It only assigns fields and
 * attaches no listeners. unbind sets every one of those fields back to null and may run only once.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind then sees null and throws.
   */
  private GoodsListActivity target;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is absent from the layout or the view has the wrong
    // type. Any missing view fails the whole binding rather than leaving a null field.
    target.mFindGoods = Utils.findRequiredViewAsType(source, R.id.fl_findGoods, "field 'mFindGoods'", LinearLayout.class);
    target.mFindGoodListName = Utils.findRequiredViewAsType(source, R.id.tv_findGoodListName, "field 'mFindGoodListName'", TextView.class);
    target.llGoBack = Utils.findRequiredViewAsType(source, R.id.ll_goBack, "field 'llGoBack'", ImageView.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", ImageView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", TextView.class);
    target.searchVoiceIcon = Utils.findRequiredViewAsType(source, R.id.search_voice_icon, "field 'searchVoiceIcon'", ImageView.class);
    // The list and its refresh container are bound like any other view. Adapters, layout managers
    // and refresh handling are not set up here.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.home_search_bar, "field 'mSearchBar'", LinearLayout.class);
    target.mMoreIv = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mMoreIv'", ImageView.class);
    target.mFilterRv = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mFilterRv'", RecyclerView.class);
    target.mDefaultTv = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'mDefaultTv'", TextView.class);
    // mDefaultLl, mClassifyLl, mPriceLl and mFilterBarLl are looked up without a cast and held as
    // plain View. Their layout containers can change type without this line failing.
    target.mDefaultLl = Utils.findRequiredView(source, R.id.ll_default, "field 'mDefaultLl'");
    target.mClassifyTv = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mClassifyTv'", TextView.class);
    target.mClassifyLl = Utils.findRequiredView(source, R.id.ll_classify, "field 'mClassifyLl'");
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_pricde, "field 'mPriceTv'", TextView.class);
    target.mPriceLl = Utils.findRequiredView(source, R.id.ll_price, "field 'mPriceLl'");
    target.mFilterBarLl = Utils.findRequiredView(source, R.id.ll_filter, "field 'mFilterBarLl'");
    target.mResetFilterDropTv = Utils.findRequiredViewAsType(source, R.id.tv_reset_filter_drop, "field 'mResetFilterDropTv'", TextView.class);
    target.mCompareIv = Utils.findRequiredViewAsType(source, R.id.iv_compare, "field 'mCompareIv'", ImageView.class);
    target.mPublishIv = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'mPublishIv'", ImageView.class);
    target.mListCut = Utils.findRequiredViewAsType(source, R.id.iv_list_cut, "field 'mListCut'", ImageView.class);
    target.mShoppingCartIv = Utils.findRequiredViewAsType(source, R.id.iv_shopping_car_top, "field 'mShoppingCartIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // Throws if bindings were already cleared, so unbind cannot run twice on one binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor. Code that touches these fields after unbind
    // will get a NullPointerException.
    target.mFindGoods = null;
    target.mFindGoodListName = null;
    target.llGoBack = null;
    target.searchIcon = null;
    target.searchText = null;
    target.searchVoiceIcon = null;
    target.recyclerview = null;
    target.mRefreshLayout = null;
    target.mSearchBar = null;
    target.mMoreIv = null;
    target.mFilterRv = null;
    target.mDefaultTv = null;
    target.mDefaultLl = null;
    target.mClassifyTv = null;
    target.mClassifyLl = null;
    target.mPriceTv = null;
    target.mPriceLl = null;
    target.mFilterBarLl = null;
    target.mResetFilterDropTv = null;
    target.mCompareIv = null;
    target.mPublishIv = null;
    target.mListCut = null;
    target.mShoppingCartIv = null;
  }
}
