/*
 * Shows a paged list of market articles for one strategyId, topped by an auto-turning banner
 * carousel when showBanner is set. The arguments set both values before initData builds the
 * header, wires the adapter and asks mPresenter for page 1. Pages of 20 come back through
 * onMarketTitleListResponse, which replaces or appends rows according to isRefresh and sets
 * isLastPage; pull-to-refresh and load-more both go through getMarketList. Banner items come
 * separately from mBannerPresenter into responseBanner, which wraps them in HomeBannerCreator and
 * turns the carousel only when there are at least two.
 */
package com.quatatra.etamine.market.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.di.component.DaggerMarketFragment1Component;
import com.quatatra.etamine.di.module.BannerModule;
import com.quatatra.etamine.di.module.MarketFragment1Module;
import com.quatatra.etamine.home.adapter.HomeBannerCreator;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.market.adapter.Market1ListAdapter;
import com.quatatra.etamine.market.bean.MarketBean;
import com.quatatra.etamine.market.contract.MarketFragment1Contract;
import com.quatatra.etamine.market.presenter.MarketFragment1Presenter;
import com.quatatra.etamine.mvp.contract.BannerContract;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.BannerListBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.presenter.BannerPresenter;
import com.quatatra.etamine.ui.view.PagingTipsView;
import com.quatatra.etamine.ui.view.loopViewPager.LoopViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MarketFragment1 extends CustomBaseFragment<MarketFragment1Presenter>
        implements MarketFragment1Contract.View, BaseQuickAdapter.RequestLoadMoreListener, LoopViewPager.OnPageClickListener, ViewPager.OnPageChangeListener, BannerContract.View{

    /**
     * The bundle goes through the overridden setArguments, which copies strategyId and showBanner
     * into fields.
     */
    public static MarketFragment1 newInstance(Bundle bundle) {
        MarketFragment1 fragment = new MarketFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.fragment_market1_recyclerview)
    RecyclerView fragmentMarket1Recyclerview;

    private Market1ListAdapter mAdapter;
    private View mOptionContainer;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * A 1-based page number; a reset sets it back to 1, and load-more raises it by one before each
     * request.
     */
    private int curPage = 1;
    /**
     * isLoading blocks a second load-more while a request is out and is cleared in resultFinished.
     * isRefresh decides whether the next response replaces the rows or appends to them.
     */
    private boolean isLastPage, isLoading,isRefresh;
    /**
     * A copy of every row loaded so far. It is created in onAttach and not cleared in
     * onDestroyView, so a recreated view can refill the adapter from it without a request.
     */
    private List<MarketBean> mMarketBeanList;
    private List<HomeBannerCreator<BannerListBean>> mBannerList = new ArrayList<>();
    LoopViewPager mLoopViewPager;
    PagingTipsView mTipsView;
    private String strategyId;
    private boolean showBanner = false;

    @Inject
    BannerPresenter mBannerPresenter;

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter and mBannerPresenter; each module receives this fragment as its
        // contract View, so their responses come back here.
        DaggerMarketFragment1Component
                .builder()
                .appComponent(appComponent)
                .marketFragment1Module(new MarketFragment1Module(this))
                .bannerModule(new BannerModule(this))
                .build()
                .inject(this);

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_market1, container, false);
        // The cast holds only while fragment_market1's root is a SwipeRefreshLayout.
        mRefreshLayout = (SwipeRefreshLayout) inflate;
        return inflate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mMarketBeanList = new ArrayList<>();
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initOptionsLayout has to come first, because initBannerView uses the mLoopViewPager it
        // finds in the header.
        initOptionsLayout();
        initBannerView();
        mAdapter = new Market1ListAdapter(R.layout.item_market1, getContext());
        fragmentMarket1Recyclerview.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        fragmentMarket1Recyclerview.setLayoutManager(linearLayoutManager);
        mAdapter.addHeaderView(mOptionContainer);
        mAdapter.setOnLoadMoreListener(this, fragmentMarket1Recyclerview);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getData().get(position);
                if (item instanceof MarketBean) {
                    Bundle bundle = new Bundle();
                    // The detail page URL is MARKET_DETAIL_H5 with the article id appended.
                    bundle.putString("web_url", Api.MARKET_DETAIL_H5 + ((MarketBean) item).getArticleId());
                    start(MarketDetailActivity.class, bundle);
                }
            }
        });
        initListData();
        if (showBanner){
            // Only the NEWS_HOMEPAGE banner set is requested, and only when the arguments asked
            // for a banner.
            mBannerPresenter.getBannerList("NEWS_HOMEPAGE");
        }
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh reloads from page 1, so the response replaces the rows. It also
                // fetches the banner again.
                getMarketList(true);
                if (showBanner){
                    mBannerPresenter.getBannerList("NEWS_HOMEPAGE");
                }
            }
        });
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null){
            strategyId = args.getString("strategyId");
            showBanner = args.getBoolean("showBanner",false);
        }
    }

    private void initOptionsLayout() {
        mOptionContainer = LayoutInflater.from(getContext()).inflate(R.layout.fragment_markethead, null, false);
        mLoopViewPager = mOptionContainer.findViewById(R.id.market1_viewpager);
        mTipsView = mOptionContainer.findViewById(R.id.market1_dots);
    }

    private void initListData() {
        // After the view is recreated the cached rows are re-added. The paging fields are left as
        // they were, so load-more continues from the last page.
        if (mMarketBeanList != null && mMarketBeanList.size() != 0) {
            mAdapter.addData(mMarketBeanList);
        } else {
            getMarketList(true);
        }
    }
    private void initBannerView() {
        if (!showBanner){
            // Without a banner the pager is emptied and hidden, and no click or page listeners are
            // set on it.
            mLoopViewPager.ClearAll();
            mLoopViewPager.setVisibility(View.GONE);
        }else{
            mLoopViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.lib_dp_10));
            mLoopViewPager.setOffscreenPageLimit(2);
            mLoopViewPager.setOnPageClickListener(this);
            mLoopViewPager.setOnPageChangeListener(this);
            mLoopViewPager.setPageWidth(1.0f);
        }

    }

    private void updateBannerList(List<HomeBannerCreator<BannerListBean>> mBannerList) {
        mLoopViewPager.SetPageData(mBannerList);
        // Starts at a multiple of the list size, far into the looping range; with 3 banners that
        // is item 300. The dots are reset to 0 below.
        mLoopViewPager.setCurrentItem(mBannerList.size() * 100);
        // One banner or none: looping and turning stop and the dots are hidden. Two or more: dots
        // show and turning starts.
        if (mBannerList == null || mBannerList.size() < 2) {
            mLoopViewPager.SetCanLoop(false);
            mTipsView.setVisibility(View.GONE);
            mLoopViewPager.StopTurning();
        } else {
            mTipsView.setVisibility(View.VISIBLE);
            mLoopViewPager.SetCanLoop(true);
            mLoopViewPager.StartTurning(6000);
        }
        if (mBannerList != null) {
            mTipsView.setDotsNum(mBannerList.size());
            mTipsView.setCurPos(0);
        } else {
            mTipsView.setDotsNum(0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The raw pager position goes to the dots unchanged.
        if (mTipsView != null) {
            mTipsView.setCurPos(position);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreDao();
    }

    private void getMarketList(boolean isReset) {
        // A reset sets curPage to 1 and marks the response as a replace. isLoading stays true
        // until resultFinished.
        isRefresh = isReset;
        if (isRefresh) {
            curPage = 1;
        }
        isLoading = true;
        mPresenter.getMarketList(strategyId,20, curPage);
        // The refresh spinner is dismissed as soon as the request is sent, not when the page
        // arrives.
        if (mRefreshLayout.isRefreshing()){
            mRefreshLayout.setRefreshing(false);
        }
    }

    private void loadMoreDao() {
        // Once the last page is reached, load-more only shows its end state and sends no request.
        if (isLastPage) {
            mAdapter.loadMoreEnd();
            return;
        }
        // curPage is raised only when no request is pending, so repeated load-more events cannot
        // skip pages.
        if (!isLoading) {
            curPage++;
            getMarketList(false);
        }
    }

    @Override
    public void onMarketTitleListResponse(YSBaseListResponse<MarketBean> bean) {
        // An empty page ends paging. On page 1 the rows and the cache are cleared and the empty
        // view is shown. On a later page the rows already shown stay.
        if (bean == null || bean.getList() == null || bean.getList().size() == 0 ){
            isLastPage = true;
            if (1 == curPage) {
                mAdapter.clear();
                mMarketBeanList.clear();
               mAdapter.setEmptyView(R.drawable.publish_empty,"暂时没有数据！");
            }
        }else{
            // The count of all loaded rows, earlier pages of 20 plus this one, is compared with
            // getTotal. With a total of 50, a third page of 10 items reaches 50 and ends paging.
            isLastPage = (curPage - 1) * 20 + bean.getList().size() < bean.getTotal() ? false : true;
            // The cache and the adapter are kept in step: both are replaced on a refresh, and both
            // are appended to otherwise.
            if (isRefresh){
                mMarketBeanList.clear();
                mMarketBeanList.addAll(bean.getList());
                mAdapter.replaceData(bean.getList());
            }else{
                mMarketBeanList.addAll(bean.getList());
                mAdapter.addData(bean.getList());
            }
        }
        resultFinished();
    }
    private void resultFinished() {
        if (mAdapter != null) {
            // loadMoreComplete resets the footer before loadMoreEnd marks the end. isLoading is
            // cleared last so that the next load-more can go through.
            mAdapter.loadMoreComplete();
            if (isLastPage) {
                mAdapter.loadMoreEnd(false);
            }
        }
        isLoading = false;
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Turning stops while paused. onResume restarts it only for more than one banner, the same
        // limit updateBannerList uses.
        if (mLoopViewPager != null) {
            mLoopViewPager.StopTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLoopViewPager != null) {
            if (mBannerList != null && mBannerList.size() > 1) {
                mLoopViewPager.StartTurning(6000);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the carousel and detaches the adapter and its listeners from the view.
        // mMarketBeanList is kept for the next initData.
        super.onDestroyView();
        if (mLoopViewPager != null) {
            mLoopViewPager.StopTurning();
            mLoopViewPager.ClearAll();
            mLoopViewPager.removeOnPageChangeListener(this);
        }
        if (mAdapter != null) {
            fragmentMarket1Recyclerview.setAdapter(null);
            mAdapter.setOnLoadMoreListener(null, null);
            mAdapter.setOnItemClickListener(null);
        }

    }
    @Override
    public void onPageClick(int curpos) {

    }

    @Override
    public void responseBanner(List<BannerListBean> data) {
        // Empty or missing data hides the pager and leaves mBannerList and the pager's pages as
        // they were.
        if (data == null || mBannerList == null ||data.size() <= 0) {
            mLoopViewPager.setVisibility(View.GONE);
            return;
        }else{
            mLoopViewPager.setVisibility(View.VISIBLE);
        }
        // The list is rebuilt in place, so a banner refresh replaces all earlier items.
        mBannerList.clear();
        for (int i = 0; i < data.size(); i++) {
            // Each banner gets its index in data and the same fixed tag string.
            mBannerList.add(new HomeBannerCreator<>(data.get(i), i,"c_app_ys_information_ad"));
        }
        updateBannerList(mBannerList);
    }

    @Override
    public void onBannerFail() {

    }
}
