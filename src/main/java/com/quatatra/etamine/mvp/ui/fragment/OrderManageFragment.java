/*
 * Shows one tab of the user's orders as a paged list: a request for 20 orders per page goes to the
 * presenter, and onOrderResult or onFail come back to merge that page into the adapter and into a
 * local copy of the list. Pull-to-refresh, the adapter's load-more callback and a bus event all go
 * through getMarketList. The isLoading flag stops swipe refresh and load-more from starting while
 * a page is pending. Row buttons open a confirm dialog whose confirm action asks the presenter to
 * cancel the order or change its status, and a success reply reloads from page one and posts a
 * refresh event.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.content.Context;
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
import com.quatatra.etamine.di.component.DaggerOrderManageFragmentComponent;
import com.quatatra.etamine.di.module.OrderManageFragmentModule;
import com.quatatra.etamine.mvp.contract.OrderManageFragmentContract;
import com.quatatra.etamine.mvp.data.event.OrderListRefreshEvent;
import com.quatatra.etamine.mvp.data.event.OrderListRefreshEvent1;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.OrderCancelBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.presenter.OrderManageFragmentPresenter;
import com.quatatra.etamine.mvp.ui.activity.CommentActivity;
import com.quatatra.etamine.mvp.ui.activity.OrderSucceedActivity;
import com.quatatra.etamine.mvp.ui.adapter.OrderManageListAdapter;
import com.quatatra.etamine.mvp.ui.fragment.dialog.CommonDialogFragment;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderManageFragment extends CustomBaseFragment<OrderManageFragmentPresenter> implements OrderManageFragmentContract.View,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    //适配器
    private OrderManageListAdapter mAdapter;

    private boolean isLastPage; //是否是最后一页的标志位
    /**
     * Status filter read from the arguments. A value of -1 sends null to the presenter and also
     * picks which empty view variant is shown; a missing key reads as 0.
     */
    private int orderStatus;
    /**
     * Copy of the orders loaded so far, kept in step with the adapter; initListData refills the
     * adapter from it when it is not empty instead of requesting again.
     */
    private List<ConfirmOrderResult> mMarketBeanList;
    private boolean isLoading; //防止重复请求的标志位
    /**
     * One-based number of the last requested page; each page holds up to 20 orders.
     */
    private int curPage = 1;
    private CommonDialogFragment dialogFragment;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Whether the pending request started from page one. onOrderResult replaces the data when true
     * and appends when false, and onFail uses it to decide whether to roll curPage back.
     */
    private boolean isRefresh;
    private int tag = -1;

    public static OrderManageFragment newInstance(Bundle bundle) {
        OrderManageFragment fragment = new OrderManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the filter as soon as arguments are set, so orderStatus is filled by newInstance
     * before any lifecycle call.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            orderStatus = args.getInt("orderStatus");
            tag = args.getInt("tag", -1);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOrderManageFragmentComponent
                .builder()
                .appComponent(appComponent)
                .orderManageFragmentModule(new OrderManageFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.fragment_order_manage, container, false);
        // The layout's root must be the SwipeRefreshLayout, because the inflated view is cast to
        // it directly.
        mRefreshLayout = (SwipeRefreshLayout) view;
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The list is recreated on each attach, so initListData finds it empty after a fresh
        // attach and requests page one.
        mMarketBeanList = new ArrayList<>();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mAdapter = new OrderManageListAdapter(R.layout.order_manage_item, getContext());
        recyclerview.setAdapter(mAdapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        mAdapter.setOnLoadMoreListener(this, recyclerview);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getData().get(position) instanceof ConfirmOrderResult) {
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_stroll:
                        getActivity().finish();
                        break;
                    case R.id.tv_cancel:
                        dialogFragment = CommonDialogFragment.newInstance("提醒", "确定要取消当前订单吗？");
                        // The order at the tapped position is taken when the dialog opens, so a
                        // later change to the list does not change which order is acted on.
                        final ConfirmOrderResult cancelItem = mAdapter.getData().get(position);
                        dialogFragment.setOnConfirmClickListener(() -> {
                            if (cancelItem.getOrderId() != null) {
                                OrderCancelBean cancelBean = new OrderCancelBean();
                                cancelBean.setOrderId(cancelItem.getOrderId());
                                mPresenter.getOrderCancel(cancelBean);
                            } else {
                                ToastUtil.show2Txt("订单信息有误");
                            }
                        });
                        dialogFragment.show(getFragmentManager(), getClass().getName());
                        break;
                    // Confirming sends status 7 for the tapped order through getUpdateOrderStatus;
                    // success comes back through responseUpdate.
                    case R.id.tv_comfirm:
                        dialogFragment = CommonDialogFragment.newInstance("提醒", "确认支付订单？");
                        final ConfirmOrderResult payItem = mAdapter.getData().get(position);
                        dialogFragment.setOnConfirmClickListener(() -> {
                            if (payItem.getOrderId() != null) {
                                OrderCancelBean OrderCancelBean = new OrderCancelBean();
                                OrderCancelBean.setOrderId(payItem.getOrderId());
                                OrderCancelBean.setOrderStatus(7);
                                mPresenter.getUpdateOrderStatus(OrderCancelBean);
                            } else {
                                ToastUtil.show2Txt("订单信息有误");
                            }
                        });
                        dialogFragment.show(getFragmentManager(), getClass().getName());
                        break;
                    // Same flow as the pay case, but the status sent is 3.
                    case R.id.tv_receipt:
                        dialogFragment = CommonDialogFragment.newInstance("提醒", "确认已收货？");
                        final ConfirmOrderResult receiptItem = mAdapter.getData().get(position);
                        dialogFragment.setOnConfirmClickListener(() -> {
                            if (receiptItem.getOrderId() != null) {
                                OrderCancelBean orderCancelBean = new OrderCancelBean();
                                orderCancelBean.setOrderId(receiptItem.getOrderId());
                                orderCancelBean.setOrderStatus(3);
                                mPresenter.getUpdateOrderStatus(orderCancelBean);
                            } else {
                                ToastUtil.show2Txt("订单信息有误");
                            }
                        });
                        dialogFragment.show(getFragmentManager(), getClass().getName());

                        break;
                    case R.id.tv_success:
                        Bundle bundle = new Bundle();
                        // Hands the whole row object to the comment screen as a Serializable
                        // extra.
                        bundle.putSerializable("ConfirmOrderResult", mAdapter.getData().get(position));
                        start(CommentActivity.class, bundle);


                        break;
                    default:
                        break;
                }
            }
        });
        // A tap on the row body opens the order screen in detail mode, keyed by the order id.
        mAdapter.setOnListItemClickListener(item -> {
            Intent intent = new Intent(getContext(), OrderSucceedActivity.class);
            intent.putExtra("id", item.getOrderId());
            intent.putExtra("isDetail", true);
            startActivity(intent);
        });
        initListData(false);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe while a page is pending is dropped and the spinner hidden, so a page-one
                // reply and a load-more reply cannot interleave.
                if (isLoading) {
                    mRefreshLayout.setRefreshing(false);
                    return;
                }
                getMarketList(true);
            }
        });
    }

    /**
     * Shows the cached list when it has entries; otherwise, or when isRefresh is true, it requests
     * page one.
     */
    private void initListData(boolean isRefresh) {
        if (mMarketBeanList == null || mMarketBeanList.size() == 0 || isRefresh) {
            getMarketList(true);
            return;
        }
        mAdapter.addData(mMarketBeanList);

    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreDao();
    }

    /**
     * Sends one page request. curPage is reset only on refresh, so a load-more caller must raise
     * it first.
     */
    private void getMarketList(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (this.isRefresh) {
            this.curPage = 1;
        }
        isLoading = true;
        Integer status = orderStatus == -1 ? null : orderStatus;
        mPresenter.getOrderList(status, 20, curPage);
        // The spinner is hidden as soon as the request is sent, not when the result arrives.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Example: after page 2 has arrived with isLastPage false, the next call raises curPage to 3
     * and requests it. While a request is pending the call does nothing, and the adapter's
     * load-more stays open until resultFinished.
     */
    private void loadMoreDao() {
        if (isLastPage) {
            mAdapter.loadMoreEnd();
        } else if (!isLoading) {
            curPage++;
            getMarketList(false);
        }
    }


    @Override
    public void onOrderResult(YSBaseListResponse<ConfirmOrderResult> response) {
        // A missing or empty page marks the end. The list is cleared and an empty view shown only
        // when that page was page one, and the all-status tab (orderStatus -1) gets the variant
        // passed true.
        if (response == null || response.getList() == null || response.getList().size() == 0) {
            this.isLastPage = true;
            if (1 == curPage) {
                mMarketBeanList.clear();
                mAdapter.clear();
                if (orderStatus == -1) {
                    mAdapter.setEmptyView(true);
                } else {
                    mAdapter.setEmptyView(false);
                }
            }
        } else {
            // This compares the number loaded so far, counting this page, with the total. With a
            // total of 45, pages return 20, 20 and 5, and the third ends paging.
            isLastPage = ((curPage - 1) * 20 + response.getList().size() >= response.getTotal());
            // A refresh swaps in the new page for both the copy and the adapter; a load-more
            // appends to both, so they stay the same length.
            if (isRefresh) {
                mMarketBeanList.clear();
                mMarketBeanList.addAll(response.getList());
                mAdapter.replaceData(response.getList());
            } else {
                mMarketBeanList.addAll(response.getList());
                mAdapter.addData(response.getList());
            }
        }
        resultFinished();
    }

    @Override
    public void response() {
        // Posts OrderListRefreshEvent, a different class from the OrderListRefreshEvent1 that
        // onOrderListRefreshEvent takes, so this post does not reach this fragment's own handler.
        // The list then reloads from page one to show the changed order.
        EventBusUtil.post(new OrderListRefreshEvent(1));
        getMarketList(true);
    }

    @Override
    public void responseUpdate() {
        // Same as response, but it runs after a status update rather than a cancel.
        EventBusUtil.post(new OrderListRefreshEvent(1));
        getMarketList(true);
    }

    /**
     * Runs at the end of both onOrderResult and onFail. It closes the adapter's load-more spinner,
     * marks the end of paging when isLastPage holds, and clears isLoading so the next refresh or
     * load-more can start.
     */
    private void resultFinished() {
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
            if (isLastPage) {
                mAdapter.loadMoreEnd(false);
            }
        }
        isLoading = false;
    }


    /**
     * Delivered on the main thread because it touches the adapter and the refresh view; it reloads
     * from page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListRefreshEvent(OrderListRefreshEvent1 event) {
        getMarketList(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter and its listeners from the view being destroyed; mAdapter itself is
        // kept.
        if (mAdapter != null) {
            recyclerview.setAdapter(null);
            mAdapter.setOnLoadMoreListener(null, null);
            mAdapter.setOnItemClickListener(null);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onFail() {
        // A failed load-more undoes its page increment so the next attempt asks for the same page.
        // For example, if page 3 fails, curPage goes back to 2 and the next load-more requests 3
        // again.
        if (!isRefresh) {
            curPage--;
        }
        resultFinished();
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
