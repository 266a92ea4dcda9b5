/*
 * ButterKnife binding for HomeNewFragment. The constructor resolves eighteen views from the source
 * view and stores them in the fragment, including two looping pagers with their dot indicators and
 * three label and progress-bar pairs for falling, steady and rising moods. unbind nulls the same
 * fields and can run only once per binding.
 */
package com.quatatra.etamine.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quatatra.etamine.R;
import com.quatatra.etamine.ui.view.PagingTipsView;
import com.quatatra.etamine.ui.view.loopViewPager.LoopViewPager;
import com.quatatra.etamine.ui.widget.MySwipeRefreshLayout;

public class HomeNewFragment_ViewBinding implements Unbinder {
  private HomeNewFragment target;

  @UiThread
  public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class, and names the
    // target field so the failure is easy to locate.
    target.mHomeTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top, "field 'mHomeTop'", LinearLayout.class);
    target.homeOutline = Utils.findRequiredViewAsType(source, R.id.home_outline, "field 'homeOutline'", ImageView.class);
    target.mOptionMarketFr = Utils.findRequiredViewAsType(source, R.id.ll_market, "field 'mOptionMarketFr'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The view is cast to the custom MySwipeRefreshLayout, so the layout must declare that class
    // and not a plain SwipeRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'mRefreshLayout'", MySwipeRefreshLayout.class);
    // This pager and mTipsView make one pager-and-dots pair; market1_viewpager and market1_dots
    // below make a second, separate pair.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", LoopViewPager.class);
    target.mTipsView = Utils.findRequiredViewAsType(source, R.id.pager_dots, "field 'mTipsView'", PagingTipsView.class);
    target.mVoiceIv = Utils.findRequiredViewAsType(source, R.id.search_voice_icon, "field 'mVoiceIv'", ImageView.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.home_search_bar, "field 'mSearchBar'", LinearLayout.class);
    // A text view next to the first pager, separate from its dots view.
    target.mTvViewPagerNum = Utils.findRequiredViewAsType(source, R.id.tv_viewPager_num, "field 'mTvViewPagerNum'", TextView.class);
    target.mLoopViewPager = Utils.findRequiredViewAsType(source, R.id.market1_viewpager, "field 'mLoopViewPager'", LoopViewPager.class);
    target.market1Dots = Utils.findRequiredViewAsType(source, R.id.market1_dots, "field 'market1Dots'", PagingTipsView.class);
    // The three text views pair with the three progress bars below in the same order: fall,
    // steady, rise.
    target.mTvNegative = Utils.findRequiredViewAsType(source, R.id.tv_fall, "field 'mTvNegative'", TextView.class);
    target.mTvNeutral = Utils.findRequiredViewAsType(source, R.id.tv_steady, "field 'mTvNeutral'", TextView.class);
    target.mTvPositive = Utils.findRequiredViewAsType(source, R.id.tv_rise, "field 'mTvPositive'", TextView.class);
    // Each bar sits beside the matching text view above, so the pairs stay in one order.
    target.mNegativeProgress = Utils.findRequiredViewAsType(source, R.id.pb_fall, "field 'mNegativeProgress'", ProgressBar.class);
    target.mNeutralProgress = Utils.findRequiredViewAsType(source, R.id.pb_steady, "field 'mNeutralProgress'", ProgressBar.class);
    target.mPositiveProgress = Utils.findRequiredViewAsType(source, R.id.pb_rise, "field 'mPositiveProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewFragment target = this.target;
    // target is cleared after the first call, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is cleared here. A view added there must also be cleared
    // here.
    target.mHomeTop = null;
    target.homeOutline = null;
    target.mOptionMarketFr = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.viewPager = null;
    target.mTipsView = null;
    target.mVoiceIv = null;
    target.mSearchBar = null;
    target.mTvViewPagerNum = null;
    target.mLoopViewPager = null;
    target.market1Dots = null;
    target.mTvNegative = null;
    target.mTvNeutral = null;
    target.mTvPositive = null;
    target.mNegativeProgress = null;
    target.mNeutralProgress = null;
    target.mPositiveProgress = null;
  }
}
