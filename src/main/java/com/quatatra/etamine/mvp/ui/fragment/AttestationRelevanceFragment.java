/*
 * Shows a paged, pull-to-refresh list of enterprise certifications, requested through the injected
 * presenter with binding status 1 and ten rows per page. The rows are shown with
 * EnterpriseCertificationListAdapter. initData sends the first request and wires the refresh
 * gesture, the load-more listener and row clicks. Four paging fields are set by getContactsList
 * and loadMoreDao before each request and reset by response, resultFinished and onFail. A
 * pull-down or an EnterpriseAddEvent reloads from page 1, and a tapped row opens the detail screen
 * with its id.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.di.component.DaggerEnterpriseCertificationListComponent;
import com.quatatra.etamine.di.module.EnterpriseCertificationListModule;
import com.quatatra.etamine.mvp.contract.EnterpriseCertificationListContract;
import com.quatatra.etamine.mvp.data.event.EnterpriseAddEvent;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListBean;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.presenter.EnterpriseCertificationListPresenter;
import com.quatatra.etamine.mvp.ui.activity.EnterpriseAddActivity;
import com.quatatra.etamine.mvp.ui.activity.EnterpriseDetailActivity;
import com.quatatra.etamine.mvp.ui.adapter.EnterpriseCertificationListAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttestationRelevanceFragment extends CustomBaseFragment<EnterpriseCertificationListPresenter> implements EnterpriseCertificationListContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filled by AttestationRelevanceFragment_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;

    private EnterpriseCertificationListAdapter mAdapter;
    /**
     * True while the pending request is a refresh: response then replaces the rows, and onFail
     * keeps the page number.
     */
    private boolean isRecommendRefresh = false;
    /**
     * Set once the loaded rows reach the total or an empty page arrives, after which loadMoreDao
     * stops requesting.
     */
    private boolean isRecommendLastPage = false;
    /**
     * One-based page number, reset to 1 by a refresh and raised before each load-more.
     */
    private int currRecommendPage = 1;
    /**
     * Blocks a second load-more while one request is pending.
     */
    private boolean isRecommendLoading = false;

    public static AttestationRelevanceFragment newInstance(Bundle bundle) {
        AttestationRelevanceFragment fragment = new AttestationRelevanceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Makes this fragment the contract View; injecting through the component sets mPresenter.
        DaggerEnterpriseCertificationListComponent.builder()
                .appComponent(appComponent)
                .enterpriseCertificationListModule(new EnterpriseCertificationListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void lazyLoad() {
    }

    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circles, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The request goes out before mAdapter exists, so response, which uses mAdapter directly,
        // must be called only after initData finishes.
        initRequest();
        initRefresh();
        mAdapter = new EnterpriseCertificationListAdapter(getContext(), R.layout.item_attestationrelevance);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), EnterpriseDetailActivity.class);
            // position indexes the adapter's current rows, so the id is read from the row as it is
            // loaded now.
            intent.putExtra("id", mAdapter.getData().get(position).getId());
            startActivity(intent);
        });
    }

    private void initRequest() {
        getContactsList(true);
    }

    private void initRefresh() {
        // A pull-down reloads from page 1.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initRequest();
            }
        });
    }

    /**
     * A refresh resets to page 1 and replaces the rows; otherwise the current page is appended.
     * Only resultFinished() or onFail() clears isRecommendLoading again.
     */
    private void getContactsList(boolean isRecommendRefresh) {
        this.isRecommendRefresh = isRecommendRefresh;
        if (this.isRecommendRefresh) {
            currRecommendPage = 1;
        }
        isRecommendLoading = true;
        EnterPriseVisaListBean params = new EnterPriseVisaListBean();
        // Binding status 1 is the only request difference from AttestationRecordFragment, which
        // sends 0.
        params.setBindingStatus(1);
        params.setPageNum(currRecommendPage);
        // Must stay equal to the 10 used in response's last-page calculation.
        params.setPageSize(10);
        mPresenter.getEnterPriseVisaList(params);
        // The spinner is hidden right after sending the request, not when the result arrives.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * At the end of the list it only signals the adapter. Otherwise it raises the page only when
     * nothing is pending, so overlapping scroll triggers cannot skip a page.
     */
    private void loadMoreDao() {
        if (isRecommendLastPage) {
            mAdapter.loadMoreEnd();
            return;
        }
        if (!isRecommendLoading) {
            currRecommendPage += 1;
            getContactsList(false);
        }
    }

    @Override
    public void response(YSBaseListResponse<EnterPriseVisaListResult> data) {
        // A null response or a null or empty list goes to the else branch. Example: page 2 with 7
        // rows and a total of 17 gives 1*10+7 = 17 >= 17, so it is the last page.
        if (data != null && data.getList() != null && data.getList().size() != 0) {
            // The rows loaded so far, counting this page, are compared with the total, so a
            // partly filled final page ends the list.
            isRecommendLastPage = (currRecommendPage - 1) * 10 + data.getList().size() >= data.getTotal();
            if (isRecommendRefresh) {
                mAdapter.replaceData(data.getList());
            } else {
                mAdapter.addData(data.getList());
            }
        } else {
            // An empty page ends paging. Only on page 1 are the rows cleared and an empty view
            // shown, whose button opens EnterpriseAddActivity.
            isRecommendLastPage = true;
            if (1 == currRecommendPage) {
                mAdapter.clear();
                mAdapter.setEmptyView(R.drawable.publish_empty, "暂无内容", v -> {
                    Intent intent = new Intent(getActivity(), EnterpriseAddActivity.class);
                    startActivity(intent);
                }, "认证申请", true);
            }
        }
        resultFinished();
    }

    /**
     * Finishes the adapter's load-more state and marks the end on the last page; clearing the flag
     * afterwards allows the next load-more.
     */
    private void resultFinished() {
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
            if (isRecommendLastPage) {
                mAdapter.loadMoreEnd(false);
            }
        }
        isRecommendLoading = false;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Resets the spinner and isRecommendLoading; a failed load-more restores the page number so
     * it can be retried.
     */
    @Override
    public void onFail() {
        isRecommendLoading = false;
        // Only a failed load-more changes the page and the adapter's load-more state. Example:
        // loading page 3 fails, so the page drops to 2 and the next scroll requests 3 again.
        if (!isRecommendRefresh) {
            currRecommendPage -= 1;
            if (mAdapter != null) {
                mAdapter.loadMoreFail();
            }
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreDao();
    }

    /**
     * 每当机构信息添加完成，将最新数据展示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterpriseAddEvent(EnterpriseAddEvent event) {
        // Delivered on the main thread because of ThreadMode.MAIN, so the reload runs on the same
        // thread as the other paging code.
        getContactsList(true);
    }

}
