/*
 * Shows a paged list of enterprises fetched through the presenter, lets the user pick one and
 * returns it to the caller as the "bean" extra with RESULT_OK. The first load and each
 * pull-to-refresh request page 1 and replace the list; the adapter's load-more callback requests
 * the next page and appends it. The presenter answers with response or onFail, and both end in
 * resultFinished. That method settles the adapter's load-more state and clears the loading flag
 * that keeps two page requests from overlapping.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerChooseBuyerComponent;
import com.quatatra.etamine.di.module.ChooseBuyerModule;
import com.quatatra.etamine.mvp.contract.ChooseBuyerContract;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListBean;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.presenter.ChooseBuyerPresenter;
import com.quatatra.etamine.mvp.ui.adapter.EnterpriseCertificationListAdapter;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.utils.DisplayUtils;

import java.io.Serializable;

/**
 * 选择买家（已认证企业列表）
 */
public class ChooseBuyerActivity extends CustomBaseActivity<ChooseBuyerPresenter> implements ChooseBuyerContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    ToolBarView toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;

    private final int resultCode = 20;
    private EnterpriseCertificationListAdapter mAdapter;
    /**
     * Records whether the request in flight started from page 1; response uses it to choose
     * between replacing and appending, and onFail uses it to decide whether to roll the page
     * number back.
     */
    private boolean isRecommendRefresh = false;
    private boolean isRecommendLastPage = false;  //当前数据是否是该分类的最后一页。
    private int currRecommendPage = 1;
    /**
     * True from the moment a page is requested until response or onFail finishes; while true,
     * load-more requests are ignored.
     */
    private boolean isRecommendLoading = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChooseBuyerComponent
                .builder()
                .appComponent(appComponent)
                .chooseBuyerModule(new ChooseBuyerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        DisplayUtils.transparentStatusBar(this);
        return R.layout.activity_choosebuyer;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        DisplayUtils.setStatusBarColor(this, toolbar);

        toolbar.setOnBackClickListener(() -> finish());


        initRequest();
        initRefresh();

        mAdapter = new EnterpriseCertificationListAdapter(this, R.layout.item_attestationrelevance);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            Intent intent = new Intent();
            intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
            setResult(RESULT_OK, intent);
            finish();

        });
    }

    private void initRequest() {
        getContactsList(true);
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initRequest();
            }
        });
    }

    /**
     * The refresh spinner is stopped right after the request is issued, not when the answer
     * arrives. Every request sends binding status 1 and asks for 10 items per page.
     */
    private void getContactsList(boolean isRecommendRefresh) {
        this.isRecommendRefresh = isRecommendRefresh;
        //如果是刷新当前是第一页
        if (this.isRecommendRefresh) {
            this.currRecommendPage = 1;
        }
        this.isRecommendLoading = true;
        EnterPriseVisaListBean bean = new EnterPriseVisaListBean();
        bean.setBindingStatus(1);
        bean.setPageNum(currRecommendPage);
        bean.setPageSize(10);
        mPresenter.getEnterPriseVisaList(bean);
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 加载更多操作
     */
    private void loadMoreDao() {
        // Once the last page is known, no request is sent. If a page is still loading the call
        // does nothing, so the page counter never advances twice for one pending request.
        if (this.isRecommendLastPage) {
            mAdapter.loadMoreEnd();
        } else {
            if (!isRecommendLoading) {
                currRecommendPage++;
                getContactsList(false);
            }
        }
    }


    @Override
    public void response(YSBaseListResponse<EnterPriseVisaListResult> dataListResponse) {
        // An empty or missing list ends paging. Only on page 1 is the list cleared and replaced by
        // an empty view whose button opens EnterpriseAddActivity; an empty later page leaves the
        // items already shown in place.
        if (null == dataListResponse || null == dataListResponse.getList() || dataListResponse.getList().size() == 0) {
            this.isRecommendLastPage = true;
            if (1 == currRecommendPage) {

                mAdapter.clear();
                mAdapter.setEmptyView(R.drawable.iv_choose_buyer_empty, "还没有认证企业，去认证吧。", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ChooseBuyerActivity.this, EnterpriseAddActivity.class);
                        startActivity(intent);
                    }
                }, "去认证", true);

            }
        } else {
            // Paging ends when the items before this page plus this page's items reach the total.
            // Page 3 with 4 items and a total of 24 gives 20 + 4 = 24, so it ends; page 2 with 10
            // items and a total of 25 gives 20, so it continues.
            isRecommendLastPage = ((currRecommendPage - 1) * 10 + dataListResponse.getList().size() >= dataListResponse.getTotal());
            if (isRecommendRefresh) {
                //替换
                mAdapter.replaceData(dataListResponse.getList());
            } else {
                //添加
                mAdapter.addData(dataListResponse.getList());
            }
        }

        resultFinished();

    }

    /**
     * 结束加载尾部刷新
     */
    private void resultFinished() {
        // loadMoreComplete resets the footer for the next load, and loadMoreEnd(false) then
        // switches it to its finished state when no pages remain.
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
            if (isRecommendLastPage) {
                mAdapter.loadMoreEnd(false);
            }
        }
        this.isRecommendLoading = false;
    }

    /**
     * 错误回调
     */
    @Override
    public void onFail() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // A failed load-more steps the page back so the next load-more asks for the same page
        // again; a failed refresh stays on page 1.
        if (!isRecommendRefresh && currRecommendPage > 1) {
            currRecommendPage--;
        }
        resultFinished();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreDao();
    }
}
