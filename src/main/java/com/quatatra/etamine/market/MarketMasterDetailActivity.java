/*
 * Shows the articles of one topic as a paged, pull-to-refresh list and opens an article's web page
 * when it is tapped. The topic comes from the "id" extra and the toolbar title from the "title"
 * extra; initData reads both once. requestData builds each request from that id and the current
 * page. Every result returns through the one observer on getMarketMasterIdData, which replaces or
 * appends rows according to isRefresh. curPage, isLastPage, isLoading and isRefresh are shared by
 * the request methods and that observer.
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

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.market.adapter.MarketHeadlineListAdapter;
import com.quatatra.etamine.market.bean.MarketBean;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.MarketMasterIdRequestBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.mvvm.viewmodel.MarketFragmentViewModel;
import com.quatatra.etamine.utils.AnalyticsUtils;
import com.quatatra.etamine.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 大V专题行情列表
 * */
public class MarketMasterDetailActivity extends CustomBaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created in initView, before initData registers the observer and sends the first request.
     */
    private MarketFragmentViewModel marketFragmentViewModel;

    private ToolBarView toolbar;
    private RecyclerView mRecyclerview;
    private SwipeRefreshLayout mRefreshLayout;

    /**
     * Page sent next. A refresh resets it to 1, and loadMoreDao increments it before each further
     * page.
     */
    private int curPage = 1;
    private boolean isLastPage;
    /**
     * True from the moment a request is sent until resultFinished. It stops load-more callbacks
     * from raising curPage twice.
     */
    private boolean isLoading;
    /**
     * Tells the observer whether the arriving page replaces the rows or is appended to them.
     */
    private boolean isRefresh;

    private MarketHeadlineListAdapter mAdapter;
    /**
     * Updated alongside the adapter on every result. Clicks read rows from the adapter itself, not
     * from this list.
     */
    private List<MarketBean> mMarketBeanList = new ArrayList<>();
    /**
     * Topic id from the "id" extra. It stays null if the extra is absent and is then sent as null
     * in every request.
     */
    private String id;

    @Override
    public int initView(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, true);
        marketFragmentViewModel = new ViewModelProvider(this).get(MarketFragmentViewModel.class);
        return R.layout.activity_market_master_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Defaults to empty, so the toolbar shows no title when the "title" extra is missing.
        String title = "";
        Intent intent = getIntent();
        if (null != intent) {
            if (intent.hasExtra("title")) {
                title = intent.getStringExtra("title");
            }
            if (intent.hasExtra("id")) {
                // Read before requestData runs through initListData below, so the first request
                // already carries the topic id.
                id = intent.getStringExtra("id");
            }
        }

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        // Applied only on API level N and above. Failures are logged, so the list still gets set
        // up.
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

        mRecyclerview = findViewById(R.id.market_master_detail_recyclerview);
        mRefreshLayout = findViewById(R.id.market_master_detail_refreshlayout);
        mAdapter = new MarketHeadlineListAdapter(R.layout.item_market_headline,this);
        mRecyclerview.setAdapter(mAdapter);
        LinearLayoutManager Manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(Manager);
        // 设置item之间的间隔
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(15);
        mRecyclerview.addItemDecoration(itemDecoration);
        //recyclerView添加加载更多监听器
        mAdapter.setOnLoadMoreListener(this, mRecyclerview);
        // The list starts empty, so this issues the request for page 1 of the topic.
        initListData();
        //刷新
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets paging to page 1, and the rows are replaced when the result
                // arrives.
                getMarketList(true);
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped row is read from the adapter's own data, and the type check skips any row
            // that is not a MarketBean.
            Object marketTemp = adapter.getData().get(position);
            if (marketTemp instanceof MarketBean) {
                MarketBean marketBean = (MarketBean) marketTemp;

                Bundle bundle = new Bundle();
                // The page address is the MARKET_DETAIL_H5 base with the article id appended
                // directly. It then passes through H5Url.replaceNewSystemUrl before being handed
                // to MarketDetailActivity as "web_url".
                String url = Api.MARKET_DETAIL_H5;
                url = url + marketBean.getArticleId();
                bundle.putString("web_url", H5Url.replaceNewSystemUrl(url));
                start(MarketDetailActivity.class, bundle);

                Map<String, Object> map2 = new HashMap<>();
                // The analytics event carries the article id under key1.
                map2.put("key1", marketBean.getArticleId());
                AnalyticsUtils.onEvent(MarketMasterDetailActivity.this,
                        "price_all_video_topic_article", "行情_视频_全部专题下_专题_某个文章的点击", map2);
            }
        });

        initObserver();
    }

    private void initObserver() {
        marketFragmentViewModel.getMarketMasterIdData.observe(this, new Observer<BaseResponse<YSBaseListResponse<MarketBean>>>() {
            @Override
            public void onChanged(BaseResponse<YSBaseListResponse<MarketBean>> response) {
                // Balances the showLoading call made in requestData, for both success and failure.
                hideLoading();
                if (response.isSuccess()) {
                    YSBaseListResponse<MarketBean> marketResponse = response.getBody();
                    // A missing body or list, or an empty list, ends paging. The rows are cleared
                    // and the empty view is shown only when this was page 1.
                    if (null == marketResponse || null == marketResponse.getList() || 0 == marketResponse.getList().size()) {
                        isLastPage = true;
                        if (1 == curPage) {
                            mAdapter.clear();
                            mAdapter.setEmptyView(R.drawable.iv_empty, "暂时没有数据！");
                        }
                    } else {
                        // The rows loaded so far, counting this page, are compared with the total.
                        // For example, total 12 with page size 20 gives one page of 12, and
                        // 12 >= 12 marks it last.
                        isLastPage = (curPage - 1) * 20 + marketResponse.getList().size() >= marketResponse.getTotal() ? true : false;
                        // Refresh results replace the mirror list and the adapter data. Load-more
                        // results are appended to both.
                        if (isRefresh) {
                            mMarketBeanList.clear();
                            mMarketBeanList.addAll(marketResponse.getList());
                            mAdapter.replaceData(marketResponse.getList());
                        } else {
                            mMarketBeanList.addAll(marketResponse.getList());
                            mAdapter.addData(marketResponse.getList());
                        }
                    }

                    // Reached for both success paths, so the footer state and isLoading are reset
                    // after every successful page.
                    resultFinished();

                } else {
                    // A failed response shows the empty view and leaves the rows unchanged. A
                    // failed load-more steps curPage back so the same page is asked again, and the
                    // footer is settled and isLoading cleared.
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
        // Rows already held are shown again without a request; otherwise paging starts at page 1.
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
        // Saved for the observer, which cannot tell a refresh from a load-more by the response
        // alone.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }
        isLoading = true;
        requestData();

        // The pull indicator stops right after the request goes out, and showLoading covers the
        // wait.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    private void requestData(){
        MarketMasterIdRequestBean bean = new MarketMasterIdRequestBean();
        bean.setPageSize(20);
        // Each page holds 20 rows, and specialId limits the results to the topic passed in through
        // the intent.
        bean.setPageNum(curPage);
        bean.setSpecialId(id);

        showLoading();
        marketFragmentViewModel.getMarketMasterIdData(bean);
    }

    /**
     * 加载更多完成
     */
    private void resultFinished() {
        if (null != mAdapter) {
            // The footer's loading state is ended first. When no pages remain, it is then switched
            // to its end state.
            mAdapter.loadMoreComplete();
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
        // With the end already known, the footer is set to its end state and no request is sent.
        if (isLastPage) {
            mAdapter.loadMoreEnd();
        } else {
            // Callbacks that arrive while a request is in flight are ignored, so no page number is
            // skipped.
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
            // Adds space dp, converted to pixels, above every row including the first. This screen
            // passes 15.
            outRect.top = (int) DeviceUtils.dpToPixel(MarketMasterDetailActivity.this, space);
        }

    }
}
