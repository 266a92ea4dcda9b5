/*
 * Shows a paged list of market headline articles under an optional auto-scrolling banner, with
 * pull-to-refresh, load-more, and analytics for clicks and exposures. The arguments supply
 * strategyId, keyword and showBanner before the view is built. initData wires the observers, the
 * header, the adapter and the listeners, then requests page 1. getMarketList records whether the
 * call is a refresh and which page to fetch; the list observer then uses curPage and isRefresh to
 * replace or append rows and to set isLastPage. The banner ViewModel's result fills the
 * LoopViewPager and its dots, and auto-turning stops and restarts with the lifecycle.
 */
package com.quatatra.etamine.market.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.home.adapter.MarketBannerCreator;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.market.adapter.MarketHeadlineListAdapter;
import com.quatatra.etamine.market.bean.MarketBean;
import com.quatatra.etamine.market.layoutmanager.WrapContentLinearLayoutManager;
import com.quatatra.etamine.mvp.data.event.MarketShowEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.BannerListBean;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvvm.viewmodel.BannerViewModel;
import com.quatatra.etamine.mvvm.viewmodel.MarketFragmentViewModel;
import com.quatatra.etamine.ui.view.PagingTipsView;
import com.quatatra.etamine.ui.view.loopViewPager.LoopViewPager;
import com.quatatra.etamine.utils.AnalyticsUtils;
import com.quatatra.etamine.utils.RecyclerViewExposeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketHeadlineFragment extends CustomBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, LoopViewPager.OnPageClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.fragment_market1_recyclerview)
    RecyclerView fragmentMarket1Recyclerview;
    /**
     * These header views are found in initOptionsLayout rather than bound by BindView, so they
     * stay null until initData runs.
     */
    PagingTipsView mTipsView;
    LoopViewPager mLoopViewPager;

    private SwipeRefreshLayout mRefreshLayout;
    private MarketHeadlineListAdapter mAdapter;
    private View mOptionContainer;
    /**
     * showBanner, strategyId and keyword come from the arguments Bundle and must be set before
     * initData, because initBannerView and every list request read them.
     */
    private boolean showBanner = false;
    private String strategyId;
    private MarketFragmentViewModel marketFragmentViewModel;
    /**
     * isLastPage, isLoading, curPage and isRefresh are the paging state shared by getMarketList,
     * loadMoreDao and the list observer; curPage counts from 1.
     */
    private boolean isLastPage;
    private boolean isLoading;
    private int curPage = 1;
    private boolean isRefresh;
    /**
     * Holds every row shown so far, mirroring the adapter, so initListData can refill a recreated
     * view without a new request.
     */
    private List<MarketBean> mMarketBeanList;
    private List<MarketBannerCreator<BannerListBean>> mBannerList = new ArrayList();
    private BannerViewModel mBannerViewModel;
    /**
     * Banner data kept in the same order as the pager pages, for lookups by page position.
     */
    private List<BannerListBean> mAnalyticsBannerList = new ArrayList<>();
    private String keyword;
    /**
     * Set by MarketShowEvent; it is true only while the market screen is not hidden and tab
     * position 1 is selected.
     */
    private boolean mCurrentFragmentShow = true;

    public static MarketHeadlineFragment newInstance(Bundle args) {
        MarketHeadlineFragment fragment = new MarketHeadlineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setArguments(Bundle args) {
        // The fields are filled whenever arguments are set, including through newInstance; a null
        // Bundle leaves the defaults in place.
        super.setArguments(args);
        if (args != null) {
            strategyId = args.getString("strategyId");
            showBanner = args.getBoolean("showBanner", false);
            keyword = args.getString("keyword");
        }
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both ViewModels are scoped to this fragment, so they outlive a recreated view but not
        // the fragment itself.
        mBannerViewModel = new ViewModelProvider(this).get(BannerViewModel.class);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_market_headline, container, false);
        // The layout's root must be the SwipeRefreshLayout, otherwise this cast fails.
        mRefreshLayout = (SwipeRefreshLayout) rootView;
        marketFragmentViewModel = new ViewModelProvider(this).get(MarketFragmentViewModel.class);
        return rootView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Each attach creates a fresh list, so a re-attached fragment fetches page 1 again in
        // initListData.
        mMarketBeanList = new ArrayList<>();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters here: the observers are registered before any request is sent, and the
        // header is inflated before initBannerView uses mLoopViewPager.
        initObserve();
        initOptionsLayout();
        initBannerView();
        mAdapter = new MarketHeadlineListAdapter(R.layout.item_market_headline, getContext());
        fragmentMarket1Recyclerview.setAdapter(mAdapter);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        fragmentMarket1Recyclerview.setLayoutManager(layoutManager);
        // The banner container is added as an adapter header view and sits outside the MarketBean
        // data list.
        mAdapter.addHeaderView(mOptionContainer);
        mAdapter.setOnLoadMoreListener(this, fragmentMarket1Recyclerview);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only MarketBean rows open: a click logs an analytics event keyed by the article
                // id, then starts MarketDetailActivity with the H5 detail URL built from
                // MARKET_DETAIL_H5 plus that id.
                Object objBean = adapter.getData().get(position);
                if (objBean instanceof MarketBean) {
                    HashMap<String, Object> keyMap = new HashMap<>();
                    MarketBean marketBean = (MarketBean) objBean;
                    keyMap.put("key1", marketBean.getArticleId());
                    AnalyticsUtils.onEvent(getContext(), "price_bigNews", "行情_头条文章", keyMap);
                    Bundle bundle = new Bundle();
                    bundle.putString("web_url", H5Url.replaceNewSystemUrl(Api.MARKET_DETAIL_H5 + marketBean.getArticleId()));
                    start(MarketDetailActivity.class, bundle);
                }
            }
        });
        // Fills the list from the cache or requests page 1; the banner is requested separately,
        // and only when showBanner is set.
        initListData();
        if (showBanner) {
            mBannerViewModel.getBannerList("NEWS_HOMEPAGE");
        }
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets curPage to 1, and when the response arrives it replaces all
                // rows.
                getMarketList(true);
                if (showBanner) {
                    mBannerViewModel.getBannerList("NEWS_HOMEPAGE");
                }
            }
        });
        RecyclerViewExposeUtil.newInstance().setRecyclerItemExposeListener(fragmentMarket1Recyclerview, new RecyclerViewExposeUtil.OnItemExposeListener() {
            @Override
            public void onItemViewVisible(boolean visible, int position) {
                // Skips positions outside the data list, then logs an exposure event for the
                // article id.
                if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > position) {
                    Object objBean = mAdapter.getData().get(position);
                    if (objBean instanceof MarketBean) {
                        HashMap<String, Object> keyMap = new HashMap<>();
                        MarketBean marketBean = (MarketBean) objBean;
                        keyMap.put("key1", marketBean.getArticleId());
                        AnalyticsUtils.onExpEvent(getContext(), "price_bigNews_exposure", "行情_头条文章曝光", keyMap);
                    }
                }
            }
        });
    }

    private void initObserve() {
        if (mBannerViewModel.mBannerListResult.hasObservers() || marketFragmentViewModel.getMarketList.hasObservers()) {
            return;
        }
        mBannerViewModel.mBannerListResult.observe(this, new Observer<BaseResponse<List<BannerListBean>>>() {
            @Override
            public void onChanged(BaseResponse<List<BannerListBean>> listBaseResponse) {
                // A failed banner response changes nothing, while a successful response with an
                // empty or null body hides the pager.
                if (listBaseResponse.isSuccess()) {
                    List<BannerListBean> beanList = listBaseResponse.getBody();
                    if (beanList != null && mBannerList != null && beanList.size() > 0) {
                        mLoopViewPager.setVisibility(View.VISIBLE);
                        mBannerList.clear();
                        for (int i = 0; i < beanList.size(); i++) {
                            mBannerList.add(new MarketBannerCreator<>(beanList.get(i), i, "c_app_ys_information_ad"));
                        }
                        updateBannerList(mBannerList);
                        // This list keeps the same order as the creators, so one page position
                        // indexes both.
                        mAnalyticsBannerList = beanList;
                    } else {
                        mLoopViewPager.setVisibility(View.GONE);
                    }
                }
            }
        });
        marketFragmentViewModel.getMarketList.observe(this, new Observer<BaseResponse<YSBaseListResponse<MarketBean>>>() {
            @Override
            public void onChanged(BaseResponse<YSBaseListResponse<MarketBean>> resultBaseArray) {
                if (resultBaseArray.isSuccess()) {
                    YSBaseListResponse<MarketBean> data = resultBaseArray.getBody();
                    // No rows means the end of the data; on page 1 the list is also cleared and
                    // the empty placeholder is shown.
                    if (data == null || data.getList() == null || data.getList().size() == 0) {
                        isLastPage = true;
                        if (1 == curPage) {
                            mAdapter.clear();
                            mAdapter.setEmptyView(R.drawable.iv_empty, "暂时没有数据！");
                        }
                    } else {
                        // Paging ends when the items loaded so far, earlier pages of 20 plus this
                        // one, reach getTotal(): 12 items with a total of 12 ends it, while 20
                        // items with a total of 45 keeps load-more on.
                        isLastPage = (curPage - 1) * 20 + data.getList().size() < data.getTotal() ? false : true;
                        // isRefresh comes from the latest getMarketList call; true replaces the
                        // rows, and false appends the page to both the cache and the adapter.
                        if (isRefresh) {
                            mMarketBeanList.clear();
                            mMarketBeanList.addAll(data.getList());
                            mAdapter.replaceData(data.getList());
                        } else {
                            mMarketBeanList.addAll(data.getList());
                            mAdapter.addData(data.getList());
                        }
                    }
                    // Only successful responses reach resultFinished, which ends the load-more
                    // spinner and clears isLoading.
                    resultFinished();
                } else {
                    // On failure the placeholder is set without clearing the existing rows.
                    if (!isRefresh) {
                        curPage--;
                    }
                    isLoading = false;
                    if (mAdapter != null) {
                        mAdapter.setEmptyView(R.drawable.iv_empty, "暂时没有数据！");
                        mAdapter.loadMoreFail();
                    }
                }
            }
        });
    }

    private void initOptionsLayout() {
        // Inflated with no parent, because it is attached later as the adapter header.
        mOptionContainer = LayoutInflater.from(getContext()).inflate(R.layout.fragment_markethead, null, false);
        mLoopViewPager = mOptionContainer.findViewById(R.id.market1_viewpager);
        mTipsView = mOptionContainer.findViewById(R.id.market1_dots);
    }

    private void initListData() {
        // Requests page 1 when nothing is cached; otherwise it re-adds the cached rows without a
        // network call.
        if (mMarketBeanList == null || mMarketBeanList.size() == 0) {
            getMarketList(true);
        } else {
            mAdapter.addData(mMarketBeanList);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    private void initBannerView() {
        // Without a banner the pager is emptied and hidden, and no click or page listeners are
        // set.
        if (!showBanner) {
            mLoopViewPager.ClearAll();
            mLoopViewPager.setVisibility(View.GONE);
            return;
        }
        mLoopViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.lib_dp_10));
        mLoopViewPager.setOffscreenPageLimit(2);
        mLoopViewPager.setOnPageClickListener(this);
        mLoopViewPager.setOnPageChangeListener(this);
        mLoopViewPager.setPageWidth(1f);
    }

    private void updateBannerList(List<MarketBannerCreator<BannerListBean>> pAdbNumListData) {
        mLoopViewPager.SetPageData(pAdbNumListData);
        // Starts at a multiple of the banner count, so 3 banners give item 300, which matches the
        // dots being reset to 0 below.
        mLoopViewPager.setCurrentItem(pAdbNumListData.size() * 100);
        // A single banner neither loops nor turns and its dots are hidden; two or more loop and
        // auto-turn with StartTurning(6000).
        if (pAdbNumListData.size() < 2) {
            mLoopViewPager.SetCanLoop(false);
            mTipsView.setVisibility(View.GONE);
            mLoopViewPager.StopTurning();
        } else {
            mTipsView.setVisibility(View.VISIBLE);
            mLoopViewPager.SetCanLoop(true);
            mLoopViewPager.StartTurning(6000);
        }
        mTipsView.setDotsNum(pAdbNumListData.size());
        mTipsView.setCurPos(0);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (mTipsView != null) {
            // The dots follow the selected page position.
            mTipsView.setCurPos(position);
        }
        if (mCurrentFragmentShow) {
            if (mAnalyticsBannerList != null && mAnalyticsBannerList.size() > position) {
                Map<String, Object> map = new HashMap<>();
                map.put("key1", mAnalyticsBannerList.get(position).getId());
                map.put("key2", mAnalyticsBannerList.get(position).getName());
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageClick(int pPosition) {

    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreDao();
    }

    private void getMarketList(boolean isRefresh) {
        // Stored for the list observer, which reads it when the response arrives to decide between
        // replacing and appending.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }
        isLoading = true;
        // Each page holds 20 rows, filtered by keyword and strategyId.
        marketFragmentViewModel.getMarketList(keyword, strategyId, 20, curPage);
        // The refresh spinner stops as soon as the request is sent, not when the data arrives.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    private void loadMoreDao() {
        // At the end the adapter shows its end state. Otherwise the next page is requested only
        // when no request is in flight, so repeated triggers don't skip pages.
        if (isLastPage) {
            mAdapter.loadMoreEnd();
        } else {
            if (!isLoading) {
                curPage++;
                getMarketList(false);
            }
        }
    }

    private void resultFinished() {
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
            if (isLastPage) {
                // loadMoreEnd(false) keeps the end-of-list footer visible.
                mAdapter.loadMoreEnd(false);
            }
        }
        // Lets loadMoreDao request the next page again.
        isLoading = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLoopViewPager != null) {
            // Auto-turning stops while paused, and onResume restarts it only for more than one
            // banner, the same rule updateBannerList uses.
            mLoopViewPager.StopTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLoopViewPager != null) {
            if ((mBannerList != null) && (mBannerList.size() > 1)) {
                mLoopViewPager.StartTurning(6000);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLoopViewPager != null) {
            mLoopViewPager.StopTurning();
            mLoopViewPager.ClearAll();
            mLoopViewPager.removeOnPageChangeListener(this);
        }
        if (mAdapter != null) {
            // Detaching the adapter and clearing its listeners drops their references to the
            // destroyed view hierarchy; the next initData builds a new adapter.
            fragmentMarket1Recyclerview.setAdapter(null);
            mAdapter.setOnLoadMoreListener(null, null);
            mAdapter.setOnItemClickListener(null);
        }
    }

    /**
     * EventBus delivers this on the main thread; the flag it sets gates the banner analytics in
     * onPageSelected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketShowEvent(MarketShowEvent event) {
        mCurrentFragmentShow = !event.isMarketFragmentHidden() && event.getSelectPosition() == 1;
    }
}
