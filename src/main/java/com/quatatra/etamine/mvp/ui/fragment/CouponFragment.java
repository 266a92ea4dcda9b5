/*
 * Shows a paged list of coupons for one status value, with swipe-to-refresh and
 * scroll-to-load-more. initData wires up the list and its handlers, registers the observer and
 * starts the first request. getDataList builds a request from the shared page counter and passes
 * it to CouponViewModel. Its mCouponListResult LiveData feeds the observer, which replaces or
 * appends rows and then resets the load-more state through resultFinished. The page counter and
 * the three flags are shared across these methods, and they decide whether a response replaces the
 * list or extends it.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.mvp.model.bean.CouponListRequestBean;
import com.quatatra.etamine.mvp.ui.adapter.CouponAdapter;
import com.quatatra.etamine.mvvm.viewmodel.CouponViewModel;
import com.quatatra.etamine.utils.ConvertUtils;
import com.quatatra.etamine.utils.SimpleDecoration;

public class CouponFragment extends CustomBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView recyclerView;
    SwipeRefreshLayout mRefreshLayout;

    private CouponViewModel couponViewModel;
    private CouponAdapter mAdapter;
    /**
     * Page number for the next request: it starts at 1, is reset to 1 by every refresh and is
     * increased by one in onLoadMoreRequested.
     */
    private int currRecommendPage = 1;
    private int mPageSize = 20;

    /**
     * Set in getDataList and cleared in resultFinished, so onLoadMoreRequested does not start a
     * second page while one is pending.
     */
    private boolean isRecommendLoading = false;
    /**
     * Recomputed on every successful response and read by onLoadMoreRequested to stop asking for
     * more pages.
     */
    private boolean isRecommendLastPage = false;
    /**
     * Tells the observer whether the incoming page replaces the list (refresh) or is appended
     * (load more).
     */
    private boolean isRecommendRefresh = false;
    private String couponStatus = "1";

    /**
     * The status is stored under the key "couponStatus", which initData reads back with "1" as the
     * default.
     */
    public static CouponFragment newInstance(String couponStatus) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("couponStatus", couponStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the ViewModel and its LiveData live as long as the fragment
        // does.
        couponViewModel = new ViewModelProvider(this).get(CouponViewModel.class);
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        mRefreshLayout = view.findViewById(R.id.refresh);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        couponStatus = getArguments().getString("couponStatus", "1");
        // The adapter starts without rows; all data arrives through the observer.
        mAdapter = new CouponAdapter(getContext(), null);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SimpleDecoration(getActivity(), ConvertUtils.toPx(getActivity(), 10.0F),
                getActivity().getResources().getColor(R.color.color_white)));
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataList(true);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_look_detail:
                        // 查看详情
                        mAdapter.getData().get(position).setExpand(!mAdapter.getData().get(position).isExpand());
                        adapter.notifyItemChanged(position);
                        break;

                    case R.id.tv_use:
                        // 立即使用
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.putExtra("mCurPos", 0);
                        startActivity(intent);
                        break;
                }
            }
        });

        // The observer is registered before the first request, and the spinner is shown by hand
        // because the observer turns it off when the response arrives.
        initObserve();
        mRefreshLayout.setRefreshing(true);
        getDataList(true);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    private void initObserve() {

        couponViewModel.mCouponListResult.observe(this, listResponse -> {
            if (listResponse.isSuccess()) {
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
                // Example with mPageSize 20: a page of 20 rows leaves more pages possible, while a
                // page of 7 marks this as the last page.
                if (listResponse.getBody() != null && listResponse.getBody().getList() != null &&
                        listResponse.getBody().getList().size() != 0) {
                    // a page shorter than the page size is the last one
                    isRecommendLastPage = listResponse.getBody().getList().size() < mPageSize;
                    if (isRecommendRefresh) {
                        mAdapter.replaceData(listResponse.getBody().getList());
                    } else {
                        mAdapter.addData(listResponse.getBody().getList());
                    }
                } else {
                    // A null or empty list ends paging. Only on page 1 is the list cleared and the
                    // empty view shown, so an empty later page keeps the rows already loaded.
                    isRecommendLastPage = true;
                    if (1 == currRecommendPage) {
                        mAdapter.clear();
                        mAdapter.setEmptyView(R.drawable.coupon_empty_icon, "暂无可用优惠券");
                    }
                }
                resultFinished();
            } else {
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
                if (1 == currRecommendPage) {
                    mAdapter.clear();
                    mAdapter.setEmptyView(R.drawable.coupon_empty_icon, "暂无可用优惠券");
                }
                if (!isRecommendRefresh) {
                    currRecommendPage = currRecommendPage - 1;
                }
                resultFinished();
            }
        });
    }

    private void getDataList(boolean isRefresh) {
        // A refresh always asks again from page 1, whatever page was reached before.
        isRecommendRefresh = isRefresh;
        if (isRefresh) {
            currRecommendPage = 1;
        }
        isRecommendLoading = true;
        CouponListRequestBean couponListRequestBean = new CouponListRequestBean();
        couponListRequestBean.setPageNum(currRecommendPage);
        couponListRequestBean.setPageSize(mPageSize);
        couponListRequestBean.setStatus(couponStatus);
        couponViewModel.getCouponList(couponListRequestBean);
    }

    /**
     * Called after each response: it finishes the current load-more and, once the last
     * page is known, ends load-more entirely.
     */
    private void resultFinished() {
        if (null != mAdapter) {
            mAdapter.loadMoreComplete();
            if (isRecommendLastPage) {
                mAdapter.loadMoreEnd(false);
            }
        }
        isRecommendLoading = false;
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after page 2 has loaded and it was not the last page, scrolling to the end
        // requests page 3, but only if no request is still pending.
        if (isRecommendLastPage) {
            mAdapter.loadMoreEnd();
        } else {
            if (!isRecommendLoading) {
                currRecommendPage = currRecommendPage + 1;
                getDataList(false);
            }
        }
    }
}
