/*
 * Binds five view fields of MineMerchantFragment when constructed and nulls them on unbind. Each
 * lookup throws if its id is missing from the inflated layout or the view's class differs from the
 * field type.
 */
package com.quatatra.etamine.merchant.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quatatra.etamine.R;

public class MineMerchantFragment_ViewBinding implements Unbinder {
  private MineMerchantFragment target;

  public MineMerchantFragment_ViewBinding(MineMerchantFragment target, View source) {
    this.target = target;

    target.mClTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'mClTitle'", ConstraintLayout.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The field name and the view id differ: mRefreshLayout comes from findGoods_refresh. It is
    // the stock SwipeRefreshLayout, not the app's MySwipeRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.findGoods_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineMerchantFragment target = this.target;
    // A second unbind throws here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClTitle = null;
    target.mTvSetting = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
