/*
 * Shows a paged list of orders awaiting payment and starts payment for a tapped order. A load
 * first needs the user's business info from UserInfoViewModel: getMarketList either reuses a
 * successful cached result or asks the view model to fetch it, and the observer then calls
 * listReceivePaymentResult, which asks the presenter for a page of 20. The presenter answers
 * through responseOrder or onFailOrder, which fill the adapter, keep orderInfos in step for click
 * lookups and clear isLoading. Payment either opens an H5 page or goes through getCreditApply,
 * whose result in response(CreditApplyResult) launches an external app or an in-app browser.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.di.component.DaggerOrderManageFragmentComponent;
import com.quatatra.etamine.di.module.OrderManageFragmentModule;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.contract.OrderManageFragmentContract;
import com.quatatra.etamine.mvp.data.event.NotificationDetailEvent;
import com.quatatra.etamine.mvp.data.event.NotificationEvent;
import com.quatatra.etamine.mvp.data.event.OrderListRefreshEvent1;
import com.quatatra.etamine.mvp.data.event.RefreshEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.CreditApplyBean;
import com.quatatra.etamine.mvp.model.bean.CreditApplyResult;
import com.quatatra.etamine.mvp.model.bean.OrderListBean;
import com.quatatra.etamine.mvp.model.bean.OrderNewListBean;
import com.quatatra.etamine.mvp.model.bean.UpdateMessageBean;
import com.quatatra.etamine.mvp.model.bean.UserInfoBusinessBodyBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.presenter.OrderManageFragmentPresenter;
import com.quatatra.etamine.mvp.ui.adapter.OrderListAdapter;
import com.quatatra.etamine.mvp.ui.fragment.dialog.CommonDialogFragment;
import com.quatatra.etamine.mvvm.viewmodel.UserInfoViewModel;
import com.quatatra.etamine.ui.activity.BrowserActivity;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.util.WidgetHelp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待支付
 */
public class OrderWaitPayListFragment extends CustomBaseFragment<OrderManageFragmentPresenter> implements OrderManageFragmentContract.View, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private OrderListAdapter mAdapter;
    /**
     * 1-based page number sent to the presenter; reset to 1 on refresh and incremented only by
     * loadMoreDao.
     */
    private int currPage = 1;
    /**
     * Set by getMarketList and listReceivePaymentResult and cleared by resultFinished; loadMoreDao
     * and onRefreshEvent skip their request while it is set.
     */
    private boolean isLoading;
    private int orderStatus;
    private int tag = -1;
    private UserInfoViewModel userInfoViewModel;
    private SwipeRefreshLayout mRefreshLayout;
    private View notDataView;
    private boolean isRefresh;
    /**
     * Recomputed on every page response: true when a page has fewer than 20 items or none. While
     * set, load-more only ends instead of requesting.
     */
    private boolean isLastPage;
    private List<ConfirmOrderResult> mMarketBeanList;
    private int loanStatus;
    private CommonDialogFragment dialogFragment;
    /**
     * Order whose payment is in progress; its isCanPay is 0 during the credit request and is put
     * back to 1 by response(CreditApplyResult) or onFailFinance.
     */
    private OrderListBean tempFinance;
    private String mDetailId;
    private String messageContentType;
    /**
     * Order number of the order being paid, saved to preferences together with the launch URL when
     * the external app is opened.
     */
    private String receivableCode;
    /**
     * Rows in the same order as the adapter, so onItemChildClick can look up the tapped row by
     * position; cleared when page 1 arrives and appended on each later page.
     */
    private ArrayList<com.quatatra.etamine.mvp.model.bean.OrderListBean> orderInfos;

    public static OrderWaitPayListFragment newInstance(Bundle bundle) {
        OrderWaitPayListFragment fragment = new OrderWaitPayListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads launch options when arguments are attached: orderStatus defaults to 0 and tag to -1
     * when absent; mDetailId and messageContentType stay null, which skips the message update in
     * initData.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            orderStatus = args.getInt("orderStatus");
            tag = args.getInt("tag", -1);
            mDetailId = args.getString("mDetailId");
            messageContentType = args.getString("messageContentType");
        }
    }

    /**
     * Runs when the fragment first becomes visible and loads page 1.
     */
    @Override
    protected void lazyLoad() {
        LogUtils.e("懒加载======>" + orderStatus);
        getMarketList(true);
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

    /**
     * The inflated root is cast to SwipeRefreshLayout, so fragment_order_manage must have one as
     * its root. The view model is scoped to this fragment, so its cached business info lives as
     * long as the fragment.
     */
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        userInfoViewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.fragment_order_manage, container, false);
        mRefreshLayout = (SwipeRefreshLayout) layout;
        return layout;
    }

    @Override
    public void setData(@Nullable Object data) {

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
    public void initData(@Nullable Bundle savedInstanceState) {
        // The observer must be registered before any load, because getMarketList may start a fetch
        // whose only consumer is this observer.
        initObserver();
        orderInfos = new ArrayList<>();
        mAdapter = new OrderListAdapter();
        recyclerview.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        mAdapter.setOnLoadMoreListener(this, recyclerview);
        mAdapter.setOnItemChildClickListener(this);
        // Empty-state view shown whenever a page-1 load yields nothing or fails.
        notDataView = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) recyclerview.getParent(), false);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMarketList(true);
            }
        });
        // When opened from a message, both the detail id and its content type are needed to mark
        // that message as read; the presenter answers through responseUpdateMessage.
        if (mDetailId != null && messageContentType != null) {
            UpdateMessageBean bean = new UpdateMessageBean();
            List<String> list = new ArrayList<>();
            list.add(mDetailId);
            bean.setDetailIdList(list);
            bean.setUserId(MemberUtils.getUserInfo().getEnduserId());
            bean.setMessageContentType(messageContentType);
            mPresenter.getUpdateMessage(bean);
        }
    }

    private void initObserver() {
        // On success the body is cached in the view model and the current page is requested; on
        // failure the list is emptied, the empty view shown, and no order request is made.
        userInfoViewModel.mUserInfoBusinessBodyResult.observe(this, new Observer<BaseResponse<UserInfoBusinessBodyBean>>() {
            @Override
            public void onChanged(BaseResponse<UserInfoBusinessBodyBean> response) {
                if (response.isSuccess()) {
                    userInfoViewModel.setUserInfoBusinessBodyBean(response.getBody());
                    listReceivePaymentResult();
                } else {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(notDataView);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Fast repeated taps are ignored.
        if (WidgetHelp.isFastDoubleClick()) {
            return;
        }
        OrderListBean orderListBean = orderInfos.get(position);
        switch (view.getId()) {
            case R.id.tv_payment://支付
                // Only the pay button is handled: recMethod "3" opens the order-pay H5 page with
                // the order number and business number in its query; any other value goes through
                // financialPayment.
                if (orderListBean.recMethod != null && orderListBean.recMethod.equals("3")) {
                    Intent intent = new Intent(getContext(), MarketDetailActivity.class);
                    intent.putExtra("web_url", H5Url.replaceNewSystemUrl(Api.ORDER_PAY_H5 + orderListBean.orderNo + "&receivePaymentBillId=" + orderListBean.businessNo));
                    intent.putExtra("haveShare", false);
                    intent.putExtra("hideTitle", true);
                    startActivity(intent);
                } else {
                    financialPayment(orderListBean);
                }
                break;
        }

    }

    private void financialPayment(OrderListBean orderListBean) {
        // Returns at once while isCanPay is 0 or another order's request is pending, which blocks a
        // second request until the current one answers.
        if (orderListBean.isCanPay == 0 || (tempFinance != null && tempFinance.isCanPay == 0)) {
            return;
        }
        tempFinance = orderListBean;
        // Builds a one-order credit request from orderNo and orderLockPrice; recMethod "1" and "2"
        // each pick a token type, and any other value leaves it unset.
        CreditApplyBean creditApplyBean = new CreditApplyBean();//动态构建一个orderIds
        CreditApplyBean.OrderIdsBean bean = new CreditApplyBean.OrderIdsBean();
        bean.setOrderId(orderListBean.orderNo);
        receivableCode = orderListBean.orderNo;
        bean.setOrderMoney(String.valueOf(orderListBean.orderLockPrice));
        ArrayList<CreditApplyBean.OrderIdsBean> list = new ArrayList<>();
        list.add(bean);
        creditApplyBean.setOrderIds(list);
        creditApplyBean.setNavType("2");

        if (orderListBean.recMethod != null && orderListBean.recMethod.equals("1")) {
            creditApplyBean.setTokenType("KHJR");
        } else if (orderListBean.recMethod != null && orderListBean.recMethod.equals("2")) {
            creditApplyBean.setTokenType("PING_AN");
        }
        creditApplyBean.setOperatorName(MemberUtils.getUserInfo().getUserName());//操作人姓名
        creditApplyBean.setType(1);
        if (orderListBean.businessType != null) {
            // businessType must hold an integer string, since parseInt throws
            // NumberFormatException otherwise.
            creditApplyBean.setBusiSource(Integer.parseInt(orderListBean.businessType));//业务类型
        }
        if (orderListBean.businessNo != null) {
            creditApplyBean.setBusinessNo(orderListBean.businessNo);//业务单号
        }
        // Marks the order busy before sending; response(CreditApplyResult) or onFailFinance reset
        // it.
        tempFinance.isCanPay = 0;
        mPresenter.getCreditApply(creditApplyBean);
    }

    private void listReceivePaymentResult() {
        // Does nothing until business info is cached.
        if (userInfoViewModel.getUserInfoBusinessBodyBean() != null) {
            OrderNewListBean orderNewListBean = new OrderNewListBean();
            // Business numbers, types and org codes are sent as filters only when the customer has
            // at least one extend-info entry; otherwise the request carries just the page and
            // size.
            if (userInfoViewModel.getUserInfoBusinessBodyBean().getCustomerExtendInfos() != null && userInfoViewModel.getUserInfoBusinessBodyBean().getCustomerExtendInfos().size() > 0) {
                orderNewListBean.setBusinessNos(userInfoViewModel.getUserInfoBusinessBodyBean().getBusinessNos());
                orderNewListBean.setBusinessTypes(userInfoViewModel.getUserInfoBusinessBodyBean().getBusinessTypes());
                orderNewListBean.setOrgCodes(userInfoViewModel.getUserInfoBusinessBodyBean().getOrgCodes());
            }
            // The fixed size of 20 is also what responseOrder compares against to detect the last
            // page.
            orderNewListBean.setLimit(20);
            orderNewListBean.setPage(currPage);
            mPresenter.getWaitPayList(orderNewListBean);
            isLoading = true;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreDao();
    }

    /**
     * 获取订单列表
     *
     * @param isRefresh 是否从第一页刷新
     */
    private void getMarketList(boolean isRefresh) {
        // Refresh asks for page 1 again; on load-more the caller has already advanced currPage.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            currPage = 1;
        }
        isLoading = true;

        Integer integer = orderStatus;
        int status = integer.intValue();

        // Reuses the cached business info if the last fetch succeeded; otherwise getFinanceWhite
        // refetches it and the observer continues the load.
        if (userInfoViewModel.mUserInfoBusinessBodyResult.getValue() != null && userInfoViewModel.mUserInfoBusinessBodyResult.getValue().isSuccess()) {
            listReceivePaymentResult();
        } else {
            userInfoViewModel.getFinanceWhite();
        }
        // The spinner stops as soon as the request is issued, not when the page arrives.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    private void loadMoreDao() {
        // Example: page 1 returns 20 items, so currPage becomes 2 and page 2 is requested; if page
        // 2 returns 7, isLastPage is set and the next trigger only ends load-more.
        if (isLastPage) {//如果是最后一页，则不加载
            mAdapter.loadMoreEnd();
            return;
        }
        if (!isLoading) {//如果没有进行加载，则执行加载
            currPage++;
            getMarketList(false);
        }
    }


    /**
     * Success callbacks for the other order actions all reload the list from page 1.
     */
    @Override
    public void response() {
        getMarketList(true);
    }

    @Override
    public void response(CreditApplyResult data) {
        // Adds the apply batch number, a return scheme, and URL-encoded package and app names as
        // query parameters to the returned URL.
        String randomString = "?yqtOrderNo=" + data.getApplyBatchNo() + "&schemaUrl=" + EncodeUtils.urlEncode("youshapay" + "://la.quanbu.qbbuyer") + "&packageCode=" + EncodeUtils.urlEncode(AppUtils.getAppPackageName()) + "&appName=" + EncodeUtils.urlEncode(AppUtils.getAppName());
        LogUtils.i(this, "body==" + randomString);
        String url = data.getUrl();
        // Type 4 opens the returned URL, or a fixed fallback URI when it is empty, with
        // ACTION_VIEW and stores the URL and receivableCode in preferences; if launching throws,
        // for example when no app handles the URI, a toast asks the user to install the app and a
        // download page opens instead.
        if (data.getType() == 4) {
            if (StringUtils.isEmpty(url)) {
                url = "yqt://eb-link.cn/loading/appcode-*-YOUR_APP_CODE";
            }
            String str = url + randomString;
            LogUtils.i(this, "yqt_url==" + str);
            try {
                Uri uri = Uri.parse(str);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 1);
                SPUtil.put("sp_yqt_url", str);
                SPUtil.put("sp_receivable_code", receivableCode);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show2Txt("请先下载银企通App");
                Uri uri = Uri.parse("http://upload.eb-link.cn/yqtapp.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        } else if (data.getType() == 1) {
            if (TextUtils.isEmpty(data.getToken())) {
                ToastUtil.show2Txt("未获取到token");
            } else {
                String parameters = data.getUrl();
                Bundle bundle = new Bundle();
                // The suffix starts with '&', so it relies on the returned URL already having a
                // query.
                bundle.putString("url", parameters + "&statusHeight=25");
                bundle.putBoolean("key_from_wallet", true);
                bundle.putString("key_wallet_token", data.getToken());
                start(BrowserActivity.class, bundle);
            }
        }
        // Re-enables the pay button for the order whatever the type.
        if (tempFinance != null) {
            tempFinance.isCanPay = 1;
        }
    }

    @Override
    public void responseUpdate() {
        getMarketList(true);
    }

    @Override
    public void responsePayOrder() {
        getMarketList(true);
    }

    @Override
    public void failPayOrder() {

    }

    @Override
    public void responseDeliverOrder() {
        getMarketList(true);
    }

    @Override
    public void failDeliverOrder() {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onFailFinance() {
        // The credit request failed, so the order can be paid again.
        if (tempFinance != null) {
            tempFinance.isCanPay = 1;
        }
    }


    @Override
    public void onOrderResult(YSBaseListResponse<ConfirmOrderResult> data) {

    }


    @Override
    public void responseOrder(BaseListResponse<com.quatatra.etamine.mvp.model.bean.OrderListBean> data) {
        // Null data clears the list and shows the empty view.
        if (data == null) {
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(notDataView);
            mAdapter.notifyDataSetChanged();
            resultFinished();
            return;
        }
        if (1 == currPage) {
            orderInfos.clear();
        }
        List<com.quatatra.etamine.mvp.model.bean.OrderListBean> marketBeanList = data.getList();
        // An empty page 1 shows the empty view, while an empty later page only ends load-more.
        if (marketBeanList == null || marketBeanList.size() == 0) {
            isLastPage = true;
            if (1 == currPage) {
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(notDataView);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // Example: 20 items keeps load-more on, while 7 marks the last page.
            isLastPage = marketBeanList.size() < 20;
            if (1 == currPage) {
                mAdapter.replaceData(marketBeanList);
                // Turns load-more off when page 1 does not fill the screen.
                mAdapter.disableLoadMoreIfNotFullPage(recyclerview);
            } else {
                mAdapter.addData(marketBeanList);
            }
            orderInfos.addAll(marketBeanList);
        }
        resultFinished();
    }

    @Override
    public void onFailOrder() {
        // On failure only page 1 shows the empty view; later pages just end their spinner.
        if (1 == currPage) {
            mAdapter.setEmptyView(notDataView);
        } else {
            currPage--;
        }
        resultFinished();
    }

    @Override
    public void responseUpdateMessage() {
        // The message was marked read: posts a general notification event and, for the opened
        // message, one carrying its detail id.
        EventBusUtil.post(new NotificationEvent());
        if (mDetailId != null) {
            EventBusUtil.post(new NotificationDetailEvent(mDetailId));
        }
    }

    private void resultFinished() {
        // Ends the load-more spinner and, on the last page, shows the end footer (false keeps it
        // visible); clearing isLoading lets the next load-more run.
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
            if (isLastPage) {
                mAdapter.loadMoreEnd(false);
            }
        }
        isLoading = false;
    }


    /**
     * 订单列表刷新1
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListRefreshEvent1(OrderListRefreshEvent1 event) {
        getMarketList(true);

    }

    /**
     * 订单刷新事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Unlike getMarketList, this path resets isLastPage and is skipped while a load runs; it
        // relies on cached business info, so nothing is sent when none is cached yet.
        if (event.isRefresh) {
            if (!isLoading) {
                isLastPage = false;
                currPage = 1;
                listReceivePaymentResult();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter and its load-more listener from the destroyed view.
        if (mAdapter != null) {
            recyclerview.setAdapter(null);
            mAdapter.setOnLoadMoreListener(null, null);
            mAdapter.setOnItemClickListener(null);
        }
    }
}
