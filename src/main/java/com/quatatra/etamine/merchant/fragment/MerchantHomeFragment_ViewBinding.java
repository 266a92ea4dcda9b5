/*
 * Connects six view fields of MerchantHomeFragment to views found under the given root and
 * releases them on unbind. The constructor needs an inflated layout, because each lookup throws if
 * its id is absent or the view has a different type.
 */
package com.quatatra.etamine.merchant.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.quatatra.etamine.R;
import com.quatatra.etamine.ui.widget.MySwipeRefreshLayout;

public class MerchantHomeFragment_ViewBinding implements Unbinder {
  private MerchantHomeFragment target;

  public MerchantHomeFragment_ViewBinding(MerchantHomeFragment target, View source) {
    this.target = target;

    // The refresh field is the app's MySwipeRefreshLayout, not the stock SwipeRefreshLayout, so
    // the layout must declare that class under home_refresh.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'mRefreshLayout'", MySwipeRefreshLayout.class);
    target.mHomeHeaderLl = Utils.findRequiredViewAsType(source, R.id.ll_home_header, "field 'mHomeHeaderLl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mToTopIv = Utils.findRequiredViewAsType(source, R.id.iv_scroll_top, "field 'mToTopIv'", ImageView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mNotificationIv = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'mNotificationIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MerchantHomeFragment target = this.target;
    // The target is cleared before the fields. A second unbind call therefore fails fast here
    // instead of writing to a fragment that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree, so those views are
    // not kept alive through the fragment after unbind.
    target.mRefreshLayout = null;
    target.mHomeHeaderLl = null;
    target.mRecyclerView = null;
    target.mToTopIv = null;
    target.mAppBarLayout = null;
    target.mNotificationIv = null;
  }
}
