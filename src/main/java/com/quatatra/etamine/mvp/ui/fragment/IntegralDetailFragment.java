/*
 * Shows a paged, pull-to-refresh list of points records, loading 20 per page through the injected
 * presenter. getIntegralDetailList starts a request, responseDetailList or failDetailList handles
 * the reply, and resultFinished updates the load-more footer and clears the loading flag. These
 * methods share the current page and the loading, last-page and refresh flags. No copy of the
 * loaded items is kept, so the last-page check derives the loaded count from the page number. The
 * task-list and count callbacks of the contract do nothing here.
 */
package com.quatatra.etamine.mvp.ui.fragment;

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
import com.quatatra.etamine.di.component.DaggerIntegralComponent;
import com.quatatra.etamine.di.module.IntegralModule;
import com.quatatra.etamine.mvp.contract.IntegralContract;
import com.quatatra.etamine.mvp.model.bean.IntegralDetailBean;
import com.quatatra.etamine.mvp.model.bean.IntegralTaskBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.presenter.IntegralPresenter;
import com.quatatra.etamine.mvp.ui.adapter.IntegralDetailAdapter;
import com.quatatra.etamine.utils.SimpleDecoration;

import java.util.List;

/**
 * 积分明细
 */

public class IntegralDetailFragment extends CustomBaseFragment<IntegralPresenter> implements IntegralContract.View, BaseQuickAdapter.RequestLoadMoreListener {


    public static IntegralDetailFragment newInstance(Bundle bundle) {
        IntegralDetailFragment fragment = new IntegralDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    private IntegralDetailAdapter mAdapter;
    private List<IntegralDetailBean> mList;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerIntegralComponent
                .builder()
                .appComponent(appComponent)
                .integralModule(new IntegralModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_integral, container, false);
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Adapter, layout manager, divider and load-more listener are all set before the first
        // request is sent.
        mAdapter = new IntegralDetailAdapter(getContext(), R.layout.item_integral_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new SimpleDecoration(getActivity(), RecyclerView.VERTICAL, getActivity().getResources().getColor(R.color.color_EEEEF1)));
        mAdapter.setOnLoadMoreListener(this, recyclerView);

        // The first page is requested as soon as the list is set up, because lazyLoad does
        // nothing.
        getIntegralDetailList(true);

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getIntegralDetailList(true);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    /**
     * The parameter is copied into the field of the same name so that the reply knows whether to
     * replace the list or append to it.
     */
    private void getIntegralDetailList(boolean isRecommendRefresh) {
        this.isRecommendRefresh = isRecommendRefresh;
        if (isRecommendRefresh) {
            currRecommendPage = 1;
        }
        isRecommendLoading = true;
        // This page size of 20 must match the 20 used in the last-page check in
        // responseDetailList.
        mPresenter.getIntegralDetailList(currRecommendPage, 20);
    }

    /**
     * Paging state: the page of the latest request, whether a request is pending, whether the end
     * has been reached, and whether the pending request is a refresh.
     */
    private int currRecommendPage = 1;
    private boolean isRecommendLoading = false;
    private boolean isRecommendLastPage = false;
    private boolean isRecommendRefresh = false;

    /**
     * Ends the current load cycle. It marks loading complete, switches the footer to its end state
     * on the last page, and frees the loading flag.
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
    public void onLoadMoreRequested() {
        // Once the end is known, the footer switches to its end state and no request is made.
        if (isRecommendLastPage) {
            mAdapter.loadMoreEnd();
            return;
        }
        // The page is raised only when no request is pending, so repeated triggers send a single
        // request.
        if (!isRecommendLoading) {
            currRecommendPage++;
            getIntegralDetailList(false);
        }
    }


    @Override
    public void responseDetailList(YSBaseListResponse<IntegralDetailBean> baseListResponse) {
        // The spinner stops when the reply arrives, so a pull stays visible until then.
        if (mRefreshLayout.isRefreshing()){
            mRefreshLayout.setRefreshing(false);
        }
        // For a non-empty page, the end is decided from the page number. On page 3 with 7 items
        // the count is (3-1)*20+7 = 47, so paging ends when the total is at most 47.
        if (baseListResponse != null && baseListResponse.getList() != null && baseListResponse.getList().size() != 0) {
            // Compares the items loaded so far, counting this page, with the total. For example, 12
            // items with total 12 marks the last page.
            isRecommendLastPage = (currRecommendPage - 1) * 20 + baseListResponse.getList().size() >= baseListResponse.getTotal();
            // 当isRecommendRefresh为true时，为列表刷新的情况，此时初始化列表数据
            if (isRecommendRefresh) {
                mAdapter.replaceData(baseListResponse.getList());
            } else {
                mAdapter.addData(baseListResponse.getList());
            }
        } else {
            isRecommendLastPage = true;
            // Only an empty first page clears the list and shows the empty view; an empty later
            // page just ends paging.
            if (1 == currRecommendPage) {
                mAdapter.clear();
                mAdapter.setEmptyView(R.drawable.empty_icon,"暂时没有数据！");
            }
        }
        resultFinished();
    }

    @Override
    public void failDetailList() {
        if (mRefreshLayout.isRefreshing()){
            mRefreshLayout.setRefreshing(false);
        }
        // A failed load-more undoes its page increment, and the guard keeps the page from dropping
        // below 1.
        if (!isRecommendRefresh && currRecommendPage > 1) {
            currRecommendPage--;
        }
        resultFinished();
    }

    /**
     * Task-list and count replies are ignored by this screen.
     */
    @Override
    public void responseTaskList(YSBaseListResponse<IntegralTaskBean> baseListResponse) {

    }

    @Override
    public void failTaskList() {

    }

    @Override
    public void responseCount(Integer data) {

    }

    @Override
    public void failCount() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
