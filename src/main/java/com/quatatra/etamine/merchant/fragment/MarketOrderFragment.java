/*
 * Shows a paged list of market orders for the current member's enterprise, optionally filtered by
 * the orderStatus argument, and opens a detail screen for a tapped row. Requests go out through
 * getMarketList to the injected presenter, which answers in onResult. curPage, isRefresh,
 * isLoading and isLastPage are shared between that request and its reply. They decide whether rows
 * replace or extend the list and whether more pages can load. Pull-to-refresh, a saved bargain and
 * an OrderListRefreshEvent1 all restart from page 1, while the adapter's load-more callback moves
 * forward one page at a time. mMarketBeanList mirrors the adapter rows, so a recreated view can be
 * refilled without a new request.
 */
package com.quatatra.etamine.merchant.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.MerchantBaseFragment;
import com.quatatra.etamine.merchant.activity.MarketOrderDetailActivity;
import com.quatatra.etamine.merchant.adapter.MarketOrderListAdapter;
import com.quatatra.etamine.merchant.bean.MarketOrderBean;
import com.quatatra.etamine.merchant.bean.MarketOrderResult;
import com.quatatra.etamine.merchant.bean.MyQuoteManageResult;
import com.quatatra.etamine.merchant.component.DaggerMyQuoteManageComponent;
import com.quatatra.etamine.merchant.contract.MyQuoteManageContract;
import com.quatatra.etamine.merchant.module.MyQuoteManageModule;
import com.quatatra.etamine.merchant.presenter.MyQuoteManagePresenter;
import com.quatatra.etamine.mvp.data.event.OrderListRefreshEvent1;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.ui.fragment.dialog.CommonDialogFragment;
import com.quatatra.etamine.mvp.ui.fragment.dialog.ReplyPriceDialogFragment;
import com.quatatra.etamine.ui.view.MerchantCountDownView;
import com.quatatra.frame.util.MemberUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @function 市场订单列表Fragment
 */
public class MarketOrderFragment extends MerchantBaseFragment<MyQuoteManagePresenter> implements MyQuoteManageContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Sent as pageNum; it is reset to 1 on refresh and incremented only in loadMoreDao, before a
     * non-refresh request.
     */
    private int curPage = 1;//当前页码
    /**
     * Set when a request goes out and cleared in resultFinished; while it is true, loadMoreDao
     * sends no request, so the same page is not fetched twice.
     */
    private boolean isLoading; //是否加载中
    private boolean isLastPage; //是否到最后一页
    /**
     * Created in onAttach, so it outlives the view; onResult keeps it equal to the adapter rows,
     * and initListData replays it instead of fetching when it is non-empty.
     */
    private List<MarketOrderResult> mMarketBeanList;
    private MarketOrderListAdapter mAdapter;
    /**
     * Remembers the mode of the last getMarketList call, so onResult knows whether to replace rows
     * or append them.
     */
    private boolean isRefresh;
    private String orderStatus;
    private CommonDialogFragment dialogFragment;
    private ReplyPriceDialogFragment replyPriceDialogFragment;
    private SwipeRefreshLayout mRefreshLayout;

    public static MarketOrderFragment newInstance(Bundle bundle) {
        MarketOrderFragment fragment = new MarketOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Captures "orderStatus" as soon as arguments are attached; a null bundle leaves the filter
     * null, and then no status is sent with requests.
     */
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (null != args) {
            orderStatus = args.getString("orderStatus");
        }
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMyQuoteManageComponent //如找不到该类,请编译下项目
                .builder()
                .appComponent(appComponent)
                .myQuoteManageModule(new MyQuoteManageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.fragment_inquiry_manage, viewGroup, false);
        // The cast requires the root of the inflated layout to be a SwipeRefreshLayout; any other
        // root throws ClassCastException here.
        mRefreshLayout = (SwipeRefreshLayout) view;
        return view;
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mMarketBeanList = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mAdapter = new MarketOrderListAdapter(R.layout.item_market_order, getContext());
        recyclerview.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Registers this fragment as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recyclerview);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MarketOrderDetailActivity.class);
                // Reads from the adapter's current data, so the position matches the row actually
                // displayed.
                intent.putExtra("sellerAllotGoodsId", mAdapter.getData().get(position).getSellerAllotGoodsId());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // tv_stroll is a child view inside a row, and tapping it closes the hosting
                    // activity.
                    case R.id.tv_stroll:
                        getActivity().finish();
                        break;
                }
            }
        });

        // Passing false lets initListData reuse cached rows when the view is rebuilt after
        // mMarketBeanList was already filled.
        initListData(false);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMarketList(true);
            }
        });
    }


    /**
     * Fetches page 1 when the cache is null, empty or a refresh is requested; otherwise it copies
     * the cached rows into the newly built adapter.
     */
    private void initListData(boolean isRefresh) {
        if (mMarketBeanList == null || mMarketBeanList.size() == 0 || isRefresh) {
            getMarketList(true);
        } else {
            mAdapter.replaceData(mMarketBeanList);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreDao();
    }

    /**
     * Builds a request with the page number, a fixed page size of 20, the user's enterprise record
     * id and the status filter if present, then hands it to the presenter; the reply arrives in
     * onResult.
     */
    private void getMarketList(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }

        isLoading = true;
        MarketOrderBean marketOrderBean = new MarketOrderBean();
        if (orderStatus != null) {
            marketOrderBean.setComfirmStatus(orderStatus);
        }
        marketOrderBean.setPageNum(curPage);
        marketOrderBean.setPageSize(20);
        marketOrderBean.setBusinessesId(MemberUtils.getUserInfo().getEnterpriseRecordId());
        mPresenter.getSellerList(marketOrderBean);
        // The refresh spinner is stopped right after the request is issued, not when its result
        // comes back.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Example: on page 2 with no request pending, curPage becomes 3 and page 3 is requested as an
     * append; if the last page was already reached, the adapter is told loading has ended instead.
     */
    private void loadMoreDao() {
        if (isLastPage) {
            mAdapter.loadMoreEnd();
        } else {
            if (!isLoading) {
                curPage++;
                getMarketList(false);
            }
        }
    }

    @Override
    public void OnResultList(YSBaseListResponse<MyQuoteManageResult> response) {
        //空方法
    }

    @Override
    public void onFail() {
        if (!isRefresh && curPage > 1) {
            curPage--;
        }
        resultFinished();
    }

    /**
     * When the presenter reports a saved bargain, the list reloads from page 1.
     */
    @Override
    public void OnSaveBarGainInfo() {
        getMarketList(true);
    }

    @Override
    public void onResult(YSBaseListResponse<MarketOrderResult> baseListResponse) {
        // A null response, a null list or an empty list means no more pages; on page 1 the rows
        // are also cleared and an empty view is shown.
        if (baseListResponse != null && baseListResponse.getList() != null && baseListResponse.getList().size() != 0) {
            // True when the rows loaded so far, earlier pages of 20 plus this one, reach the total:
            // for example, 20 rows against a total of 20 ends paging, while 20 against 45 does not.
            isLastPage = (curPage - 1) * 20 + baseListResponse.getList().size() >= baseListResponse.getTotal();
            // A refresh replaces both the cache and the adapter rows; otherwise the page is
            // appended to both, which keeps them in step.
            if (isRefresh) {
                mMarketBeanList.clear();
                mMarketBeanList.addAll(baseListResponse.getList());
                mAdapter.replaceData(baseListResponse.getList());
            } else {
                mMarketBeanList.addAll(baseListResponse.getList());
                mAdapter.addData(baseListResponse.getList());
            }
        } else {
            isLastPage = true;
            if (curPage == 1) {
                mAdapter.clear();
                mAdapter.setEmptyView(R.drawable.publish_empty, "暂时没有数据！");
            }
        }
        resultFinished();
    }

    /**
     * Completes the load-more footer, switches it to the no-more state on the last page, and
     * clears isLoading so the next load-more can proceed.
     */
    private void resultFinished() {
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
            if (isLastPage) { //到最后一页了
                mAdapter.loadMoreEnd(false);
            }
        }
        isLoading = false;
    }

    /**
     * 更新数据刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListRefreshEvent(OrderListRefreshEvent1 event) {
        getMarketList(true);
    }

    /**
     * Stops the countdown in each attached row before the adapter is detached, then removes the
     * listeners that refer back to this fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAdapter != null) {

            // Loops up to the laid-out child count and looks each index up as an attached child;
            // a row is skipped when its view or its tv_date countdown is missing.
            for (int j = 0; j < recyclerview.getLayoutManager().getChildCount(); j++) {
                View view = recyclerview.getLayoutManager().getChildAt(j);
                if (view != null) {
                    MerchantCountDownView countdown_demo_text = (MerchantCountDownView) view.findViewById(R.id.tv_date);
                    if (countdown_demo_text != null) {
                        countdown_demo_text.cancel();
                    }
                }
            }
            recyclerview.setAdapter(null);
            mAdapter.setOnLoadMoreListener(null, null);
            mAdapter.setOnItemClickListener(null);
        }
    }


}
