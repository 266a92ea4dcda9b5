/*
 * Shows a paged, pull-to-refresh list of recommended topics fetched through
 * MarketMasterActivityViewModel, and opens MarketMasterDetailActivity for a tapped topic. initData
 * wires the views and sends the first request, requestData sends each request, and every result
 * comes back through the single observer in initObserver. That observer replaces or appends rows
 * depending on isRefresh. curPage, isLastPage, isLoading and isRefresh are shared between the
 * request side and the observer. mMarketBeanList must hold the same rows in the same order as the
 * adapter, because clicks index into it.
 */
package com.quatatra.etamine.market;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.market.adapter.MarketMasterListAdapter;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.MarketMasterRecommendBean;
import com.quatatra.etamine.mvp.model.bean.MarketMasterRecommendRequestBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.mvvm.viewmodel.MarketMasterActivityViewModel;
import com.quatatra.etamine.utils.AnalyticsUtils;
import com.quatatra.etamine.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行情大V列表
 * */
public class MarketMasterActivity extends CustomBaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created in initView, which runs before initData registers the observer and sends the first
     * request.
     */
    private MarketMasterActivityViewModel marketMasterActivityViewModel;

    private ToolBarView toolbar;
    private RecyclerView mRecyclerview;
    private SwipeRefreshLayout mRefreshLayout;

    /**
     * Page number sent with the next request. A refresh resets it to 1, and loadMoreDao raises it
     * by one before each further page.
     */
    private int curPage = 1;
    private boolean isLastPage;
    /**
     * Set when a request is sent and cleared in resultFinished. loadMoreDao checks it so that
     * repeated load-more callbacks do not skip pages.
     */
    private boolean isLoading;
    /**
     * Remembered from the last getMarketList call so the observer knows whether the arriving page
     * replaces the rows or is appended.
     */
    private boolean isRefresh;

    private MarketMasterListAdapter mAdapter;
    /**
     * Kept in step with the adapter's data, because the item click listener reads the tapped bean
     * from here by position.
     */
    private List<MarketMasterRecommendBean> mMarketBeanList = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, true);
        marketMasterActivityViewModel = new ViewModelProvider(this).get(MarketMasterActivityViewModel.class);
        return R.layout.activity_market_master;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        toolbar = findViewById(R.id.toolbar);
        // The status bar colour and toolbar margin are applied only on API level N and above. Any
        // exception there is logged, so the rest of the screen is still set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
                BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
            } catch (Exception e) {
                LogUtils.error(e);
            }
        }
        toolbar.setOnBackClickListener(() -> {
            finish();
        });

        mRecyclerview = findViewById(R.id.market_master_recyclerview);
        mRefreshLayout = findViewById(R.id.market_master_refreshlayout);
        mAdapter = new MarketMasterListAdapter(R.layout.item_market_master,this);
        mRecyclerview.setAdapter(mAdapter);
        LinearLayoutManager Manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(Manager);
        // 设置item之间的间隔
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(20);
        mRecyclerview.addItemDecoration(itemDecoration);
        //recyclerView添加加载更多监听器
        mAdapter.setOnLoadMoreListener(this, mRecyclerview);
        // On a fresh activity the list is empty, so this sends the request for page 1.
        initListData();
        //刷新
        mRefreshLayout.setOnRefreshListener(() -> getMarketList(true));

        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            // The position is used directly on mMarketBeanList, which relies on that list
            // mirroring the adapter's rows.
            MarketMasterRecommendBean marketBean = mMarketBeanList.get(position);

            Intent intent=new Intent();
            // MarketMasterDetailActivity reads these "title" and "id" extras for its toolbar title
            // and for the specialId of its requests.
            intent.putExtra("title", marketBean.getSpecialName());
            intent.putExtra("id", marketBean.getArticleSpecialId());
            intent.setClass(this, MarketMasterDetailActivity.class);
            ActivityUtils.startActivity(intent);

            Map<String, Object> map2 = new HashMap<>();
            map2.put("key1", marketBean.getArticleSpecialId());
            AnalyticsUtils.onEvent(MarketMasterActivity.this,
                    "price_all_video_topic", "行情_视频_全部专题下_专题", map2);
        });

        initObserver();
    }

    private void initObserver() {
        marketMasterActivityViewModel.marketMasterRecommend.observe(this, new Observer<BaseResponse<YSBaseListResponse<MarketMasterRecommendBean>>>() {
            @Override
            public void onChanged(BaseResponse<YSBaseListResponse<MarketMasterRecommendBean>> response) {
                // Pairs with showLoading in requestData and runs for every response, success or
                // not.
                hideLoading();
                if (response.isSuccess()) {
                    YSBaseListResponse<MarketMasterRecommendBean> marketResponse = response.getBody();
                    // A missing body, a missing list or an empty list marks the end of paging.
                    // Only on page 1 are the rows cleared and the empty view shown, so an empty
                    // later page keeps what is already listed.
                    if (null == marketResponse || null == marketResponse.getList() || 0 == marketResponse.getList().size()) {
                        isLastPage = true;
                        if (1 == curPage) {
                            mAdapter.clear();
                            mAdapter.setEmptyView(R.drawable.iv_empty, "暂时没有数据！");
                        }
                    } else {
                        // The end is judged by the rows loaded so far, earlier pages of 20 plus
                        // this one, against the total. With total 15, the first page holds 15 rows
                        // and 15 >= 15, so that page is the last. With total 45, pages of 20, 20
                        // and 5 reach 45, so the third page is the last.
                        isLastPage = (curPage - 1) * 20 + marketResponse.getList().size() >= marketResponse.getTotal() ? true : false;
                        // A refresh replaces both the mirror list and the adapter data. A
                        // load-more appends the same page to both, so positions keep matching.
                        if (isRefresh) {
                            mMarketBeanList.clear();
                            mMarketBeanList.addAll(marketResponse.getList());
                            mAdapter.replaceData(marketResponse.getList());
                        } else {
                            mMarketBeanList.addAll(marketResponse.getList());
                            mAdapter.addData(marketResponse.getList());
                        }
                    }

                    // Runs on both the empty and the non-empty success paths, so the load-more
                    // footer is settled and isLoading is cleared.
                    resultFinished();

                } else {
                    // On a failed response the empty view is set and the rows are left as they
                    // were. A failed load-more steps curPage back so the same page is asked again,
                    // and the footer is settled and isLoading cleared.
                    if (null != mAdapter) {
                        mAdapter.setEmptyView(R.drawable.iv_empty, "暂时没有数据！");
                    }
                    if (!isRefresh && curPage > 1) {
                        curPage -= 1;
                    }
                    resultFinished();
                }
            }
        });
    }

    private void initListData() {
        // Reuses rows already held instead of requesting; otherwise paging starts from page 1.
        if (null != mMarketBeanList && 0 != mMarketBeanList.size()) {
            mAdapter.addData(mMarketBeanList);
        } else {
            getMarketList(true);
        }
    }

    /**
     * 获取列表数据
     */
    private void getMarketList(boolean isRefresh) {
        // Stored for the observer, because the request itself does not carry whether it is a
        // refresh.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }
        isLoading = true;
        requestData();

        // The swipe indicator is stopped as soon as the request is sent, not when the result
        // arrives. The wait is covered by showLoading instead.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    private void requestData(){
        MarketMasterRecommendRequestBean bean = new MarketMasterRecommendRequestBean();
        // The page size is fixed at 20 and the page number is curPage, so a refresh asks for page
        // 1 and each load-more asks for the next page.
        bean.setPageSize(20);
        bean.setPageNumber(curPage);

        showLoading();
        marketMasterActivityViewModel.getMarketMasterRecommend(bean);
    }

    /**
     * 加载更多完成
     */
    private void resultFinished() {
        if (null != mAdapter) {
            mAdapter.loadMoreComplete();
            // loadMoreComplete ends the footer's loading state first. When no pages remain,
            // loadMoreEnd then switches the footer to its end state.
            if (isLastPage) {
                mAdapter.loadMoreEnd(false);
            }
        }
        isLoading = false;
    }


    /**
     * 加载更多监听
     */
    @Override
    public void onLoadMoreRequested() {
        loadMoreDao();
    }

    /**
     * 加载下一页数据
     */
    private void loadMoreDao() {
        // Once the end is known, the footer is moved to its end state and no request is sent.
        if (isLastPage) {
            mAdapter.loadMoreEnd();
        } else {
            // While a request is in flight the callback is ignored, so curPage rises only once per
            // page actually requested.
            if (!isLoading) {
                curPage += 1;
                getMarketList(false);
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * 设置item条目间隔
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Puts space dp above every item, the first included, converted to pixels for the
            // current display. This screen passes 20.
            outRect.top = (int) DeviceUtils.dpToPixel(MarketMasterActivity.this, space);
        }

    }
}
