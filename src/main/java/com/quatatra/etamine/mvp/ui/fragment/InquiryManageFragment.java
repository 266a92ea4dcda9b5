/*
 * Shows a paged, pull-to-refresh list of inquiry records filtered by an order status, loading
 * pages of 10 through the injected presenter. getMarketList starts each request, onOrderResult or
 * onFail handles the reply, and resultFinished updates the load-more footer and clears the loading
 * flag. These methods share curPage, isRefresh, isLoading and isLastPage, and mMarketBeanList
 * mirrors the adapter data for the last-page count. Row buttons delete an inquiry after
 * confirmation, open order confirmation with the row's quoted but unordered lines, open the
 * comment screen, or close the host activity. A successful delete posts a refresh event.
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
import com.quatatra.etamine.di.component.DaggerInquiryManageFragmentComponent;
import com.quatatra.etamine.di.module.InquiryManageFragmentModule;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.contract.InquiryManageFragmentContract;
import com.quatatra.etamine.mvp.data.event.OrderListRefreshEvent1;
import com.quatatra.etamine.mvp.model.bean.InquiryResultBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.presenter.InquiryManageFragmentPresenter;
import com.quatatra.etamine.mvp.ui.activity.CommentActivity;
import com.quatatra.etamine.mvp.ui.activity.ConfirmInquiryOrderActivity;
import com.quatatra.etamine.mvp.ui.activity.InquiryDetailActivity;
import com.quatatra.etamine.mvp.ui.adapter.InquiryManageListAdapter;
import com.quatatra.etamine.mvp.ui.fragment.dialog.CommonDialogFragment;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InquiryManageFragment extends CustomBaseFragment<InquiryManageFragmentPresenter> implements InquiryManageFragmentContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Status filter sent with each request. The value -1 means all statuses and is sent as null.
     */
    private int orderStatus;

    /**
     * Cache of every item loaded so far. It is created in onAttach, which Android calls before the
     * fragment's view exists.
     */
    private List<InquiryResultBean> mMarketBeanList;
    /**
     * Passed on to the detail and confirm screens and in the refresh event. It stays -1 when the
     * arguments do not carry it.
     */
    private int tag = -1;

    public static InquiryManageFragment newInstance(Bundle param){
        InquiryManageFragment fragment = new InquiryManageFragment();
        fragment.setArguments(param);
        return fragment;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null){
            orderStatus = args.getInt("orderStatus");
            tag = args.getInt("tag", -1);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerInquiryManageFragmentComponent
                .builder()
                .appComponent(appComponent)
                .inquiryManageFragmentModule(new InquiryManageFragmentModule(this))
                .build()
                .inject(this);
    }


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private InquiryManageListAdapter mAdapter;
    private SwipeRefreshLayout mRefreshLayout;


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root is cast directly, so it must be a SwipeRefreshLayout; any other root
        // type throws ClassCastException.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_inquiry_manage, container, false);
        mRefreshLayout = (SwipeRefreshLayout) view;
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cache is recreated on every attach, so a reattached fragment starts empty and
        // initListData requests page 1.
        mMarketBeanList = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mAdapter = new InquiryManageListAdapter(R.layout.inquiry_manage_item, getContext());
        recyclerview.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        mAdapter.setOnLoadMoreListener(this, recyclerview);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getData().get(position);
                if (item instanceof ProductBean) {
                    MarketDetailActivity.startGoodsDetail(getActivity(), ((ProductBean) item).getId());
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        // The confirm callback reads the row at this position only when the user
                        // confirms. A row with no inquiry id is not deleted.
                        dialogFragment = CommonDialogFragment.newInstance("提醒", "确认删除该询价单？");
                        dialogFragment.setOnConfirmClickListener(() -> {
                            if (mAdapter.getData().get(position).getRfqInfoId()!= null)
                                mPresenter.deleteInquiry(mAdapter.getData().get(position).getRfqInfoId());
                        });
                        dialogFragment.show(getFragmentManager(), this.getClass().getName());
                        break;
                    case R.id.tv_comfirm:
                        // 只提交已报价且尚未下单的明细
                        List<InquiryResultBean.DetailsBean> orderDetailList=new ArrayList<>();
                        // A null details list gives an empty selection, but the row itself is
                        // still sent. For example, lines with prices [set, set, null] and order
                        // ids [null, set, null] leave only the first line.
                        if(mAdapter.getData().get(position).getDetails()!=null)
                        for(int i=0;i<mAdapter.getData().get(position).getDetails().size();i++){
                            if(mAdapter.getData().get(position).getDetails().get(i).getPriceTax()!=null
                                    &&mAdapter.getData().get(position).getDetails().get(i).getOrderId()==null){
                                orderDetailList.add(mAdapter.getData().get(position).getDetails().get(i));
                            }
                        }
                        Intent intent = new Intent(getContext(), ConfirmInquiryOrderActivity.class);
                        // The casts require the row to implement Serializable; the ArrayList of
                        // lines already does.
                        intent.putExtra("orderDetailResult", (Serializable) mAdapter.getData().get(position));
                        intent.putExtra("orderDetailList", (Serializable) orderDetailList);
                        intent.putExtra("tag", tag);
                        startActivity(intent);
                        break;
                    case R.id.tv_success:
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("ConfirmOrderResult", (Serializable) mAdapter.getData().get(position));
                        start(CommentActivity.class, bundle2);
                        break;
                    case R.id.tv_stroll:
                        // Closes the hosting activity instead of navigating inside it.
                        getActivity().finish();
                        break;


                }
            }
        });
        // Adapter-specific callback that passes the whole row; it opens the detail screen by
        // inquiry id.
        mAdapter.setOnListItemClickListener(new InquiryManageListAdapter.onListItemClickListener() {
            @Override
            public void onItemClick(InquiryResultBean inquiryResultBean) {
                Intent intent = new Intent(getActivity(), InquiryDetailActivity.class);
                intent.putExtra("inquiryId", inquiryResultBean.getRfqInfoId());
                intent.putExtra("tag",tag);
                startActivity(intent);
            }
        });
        // With a freshly created cache this always requests page 1.
        initListData(false);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMarketList(true);
            }
        });
    }

    private void initListData(boolean isRefresh) {
        // Requests a fresh first page when nothing is cached or a refresh is asked for. Otherwise
        // it shows the cached items without making a request.
        if (mMarketBeanList == null || mMarketBeanList.size() == 0 || isRefresh) {
            getMarketList(true);
        } else {
            mAdapter.addData(mMarketBeanList);
        }
    }

    /**
     * Page of the latest request, starting at 1. loadMoreDao raises it before a load-more, and
     * onFail lowers it again if that request fails.
     */
    private int curPage = 1;
    private boolean isRefresh;
    /**
     * True from sending a request until resultFinished runs, so a second load-more cannot start
     * while one is pending.
     */
    private boolean isLoading;
    private boolean isLastPage;
    @Override
    public void onLoadMoreRequested() {
        loadMoreDao();
    }

    @Override
    public void setData(@Nullable Object data) {

    }
    private void getMarketList(boolean isRefresh) {
        // Stored so that onOrderResult and onFail know whether the reply replaces the list or
        // extends it.
        this.isRefresh = isRefresh;
        if (this.isRefresh) {
            curPage = 1;
        }
        isLoading = true;
        // Boxing the status lets -1 become null, so that request carries no status value.
        Integer status = orderStatus;
        if (orderStatus == -1)
            status = null;
        // The page size is fixed at 10.
        mPresenter.getInquiryList(status, 10, curPage);
        // The spinner stops as soon as the request is sent, not when the reply arrives.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    private void loadMoreDao(){
        // Once the last page is known, the footer switches to its end state and no request is
        // made.
        if (isLastPage){
            mAdapter.loadMoreEnd();
            return;
        }

        // The page is raised only when no request is pending, so repeated triggers during a load
        // send a single request.
        if (!isLoading){
            curPage++;
            getMarketList(false);
        }
    }
    /**
     * Kept as a field because the delete dialog is created inside the child-click listener.
     */
    private CommonDialogFragment dialogFragment;
    @Override
    public void onOrderResult(YSBaseListResponse<InquiryResultBean> baseListResponse) {
        if (baseListResponse != null && baseListResponse.getList() != null && baseListResponse.getList().size() != 0){
            // Compares the items loaded so far, including this page, with the total. For example, a
            // first page of 8 items with total 8 ends paging.
            isLastPage = (isRefresh ? 0 : mMarketBeanList.size()) + baseListResponse.getList().size() >= baseListResponse.getTotal();
            // 当isRefresh为true时，为列表刷新的情况，此时初始化列表数据
            if (isRefresh){
                // A refresh clears the cache before filling it, so mMarketBeanList matches the
                // replaced adapter data.
                mMarketBeanList.clear();
                mMarketBeanList.addAll(baseListResponse.getList());
                mAdapter.replaceData(baseListResponse.getList());
            } else{
                // A load-more appends to both the cache and the adapter. The cache size then
                // counts toward the next last-page check: for example, 10 cached items plus a page
                // of 5 with a total of 15 ends paging.
                mMarketBeanList.addAll(baseListResponse.getList());
                mAdapter.addData(baseListResponse.getList());
            }
        }else{
            // A null or empty page ends paging. Only when it is the first page are the list and
            // cache cleared and an empty view shown.
            isLastPage = true;
            if (1 == curPage){
                mAdapter.clear();
                mMarketBeanList.clear();
                // 订单状态为 全部 时与其它状态展示不同的空视图
                if (orderStatus == -1){
                    mAdapter.setEmptyView(true);
                }else{
                    mAdapter.setEmptyView(false);
                }
            }
        }
        // Runs after every reply, including empty ones, so isLoading is always reset.
        resultFinished();
    }
    @Override
    public void onFail(){
        // Only a failed load-more undoes its page increment; a failed refresh stays on page 1.
        if (!isRefresh){
            curPage--;
        }
        resultFinished();
    }
    @Override
    public void responseDelete() {
        ToastUtil.show2Txt("删除成功");
        // onOrderListRefreshEvent reloads page 1 whenever it receives this event, whatever tag the
        // event carries.
        EventBusUtil.post(new OrderListRefreshEvent1(tag));
    }

    @Override
    public void failDelete() {

    }


    /**
     * Ends the current load cycle. It marks loading complete, switches the footer to its end state
     * on the last page, and frees isLoading for the next request.
     */
    private void resultFinished() {
        if (mAdapter != null){
            mAdapter.loadMoreComplete();
            if (isLastPage){
                mAdapter.loadMoreEnd(false);
            }
        }
        isLoading = false;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListRefreshEvent(OrderListRefreshEvent1 event) {
        getMarketList(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAdapter != null) {
            recyclerview.setAdapter(null);
            mAdapter.setOnLoadMoreListener(null, null);
            mAdapter.setOnItemClickListener(null);
        }
    }

}
