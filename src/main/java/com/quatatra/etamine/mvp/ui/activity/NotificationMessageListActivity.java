/*
 * Shows the user's notification messages in a paged list with pull-to-refresh. The presenter is
 * injected through Dagger. Refresh and the first load request page 1; scrolling to the end
 * requests the next page. The presenter then calls back either response or onFail. Four fields
 * track the paging state between a request and its callback: the current page, whether it is a
 * refresh, whether a request is in flight, and whether the last page was reached. Every page holds
 * 20 items.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.os.Bundle;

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
import com.quatatra.etamine.di.component.DaggerNotificationMessageListComponent;
import com.quatatra.etamine.di.module.NotificationMessageListModule;
import com.quatatra.etamine.mvp.contract.NotificationMessageListContract;
import com.quatatra.etamine.mvp.model.bean.NotificationMessageListBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.presenter.NotificationMessageListPresenter;
import com.quatatra.etamine.mvp.ui.adapter.NotificationMessageListAdapter;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.utils.DisplayUtils;
import com.quatatra.frame.util.MemberUtils;

public class NotificationMessageListActivity extends CustomBaseActivity<NotificationMessageListPresenter> implements NotificationMessageListContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * True while the latest request is a refresh of page 1. response uses it to choose between
     * replacing the list and appending to it, and onFail uses it to decide whether to undo the
     * page increment.
     */
    private boolean isRecommendRefresh = false;
    private boolean isRecommendLastPage = false;
    /**
     * The 1-based page of the latest request. It is reset to 1 on refresh and raised by one for
     * each load-more.
     */
    private int currRecommendPage = 1;
    /**
     * Set while a request is in flight, so that repeated load-more calls cannot request the same
     * page twice. resultFinished and onFail clear it.
     */
    private boolean isRecommendLoading = false;

    @BindView(R.id.toolbar)
    ToolBarView toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private NotificationMessageListAdapter mAdapter;
    @BindView(R.id.findGoods_refresh)
    SwipeRefreshLayout mRefreshLayout;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the module's view and injects mPresenter,
        // which every request below depends on.
        DaggerNotificationMessageListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .notificationMessageListModule(new NotificationMessageListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        DisplayUtils.transparentStatusBar(this);
        return R.layout.activity_notificationmessagelist;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        DisplayUtils.setStatusBarColor(this, toolbar);
        toolbar.setOnBackClickListener(() -> finish());

        mAdapter = new NotificationMessageListAdapter(this, R.layout.item_notificationmessagelist);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Load-more events from the adapter arrive in onLoadMoreRequested, which continues paging
        // from currRecommendPage.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        initRequest();
        initRefresh();
    }

    /***
     * 页面刷新.
     */
    private void initRefresh() {
        // A pull-down refresh goes through the same path as the first load, so it always restarts
        // at page 1.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initRequest();
            }
        });
    }

    /***
     * 请求新数据.
     */
    private void initRequest() {
        getContactsList(true);
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreDao();
    }

    /***
     * 获取通知消息列表.
     *
     * @param isRecommendRefresh
     */
    private void getContactsList(boolean isRecommendRefresh) {
        this.isRecommendRefresh = isRecommendRefresh;
        if (this.isRecommendRefresh) {
            // A refresh restarts at page 1, so response replaces the list instead of appending to
            // it.
            currRecommendPage = 1;
        }
        isRecommendLoading = true;
        mPresenter.getNotificationMessageList(
                MemberUtils.getUserId(),
                currRecommendPage, 20);
        // The refresh spinner is hidden as soon as the request is sent, not when the data arrives.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /***
     * 加载更多.
     */
    private void loadMoreDao() {
        // When the last page was already reached, the adapter is told there is no more data and no
        // request is sent.
        if (isRecommendLastPage) {
            mAdapter.loadMoreEnd();
            return;
        } else {
            if (!isRecommendLoading) {
                // The page is raised before the request is made; onFail lowers it again if the
                // request fails. For example, page 3 fails, the counter returns to 2, and the next
                // load-more asks for 3 again.
                currRecommendPage++;
                getContactsList(false);
            }
        }
    }

    /***
     * 结果完成 处理.
     */
    private void resultFinished() {
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
            if (isRecommendLastPage) {
                // loadMoreEnd(false) shows the end state after the last page, so the adapter stops
                // asking for more.
                mAdapter.loadMoreEnd(false);
            }
        }
        isRecommendLoading = false;
    }

    @Override
    public void onFail() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // Only a failed load-more moves the page back; a failed refresh stays on page 1.
        if (!isRecommendRefresh && currRecommendPage > 1) {
            currRecommendPage--;
        }
        isRecommendLoading = false;
        mAdapter.loadMoreFail();
    }

    @Override
    public void response(YSBaseListResponse<NotificationMessageListBean> response) {
        // An empty or missing list counts as the end of the data. On page 1 this also clears the
        // list and shows the empty view; on later pages the items already loaded are kept.
        if (response == null || response.getList() == null || response.getList().size() == 0) {
            isRecommendLastPage = true;
            if (1 == currRecommendPage) {
                mAdapter.clear();
                mAdapter.setEmptyView(R.drawable.publish_empty, "暂时没有数据！");
            }
        } else {
            // It is the last page when the items loaded so far, earlier pages of 20 plus this one,
            // are at least the reported total. For example, 20 items of a total of 45 is not the
            // last page, and 12 of 12 is.
            isRecommendLastPage = (currRecommendPage - 1) * 20 + response.getList().size() < response.getTotal() ? false : true;
            // On a refresh the whole list is replaced by page 1; on a load-more the new items are
            // appended to it.
            if (isRecommendRefresh) {
                mAdapter.replaceData(response.getList());
            } else {
                mAdapter.addData(response.getList());
            }
        }
        resultFinished();
    }
}
