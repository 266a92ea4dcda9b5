/*
 * Shows a paged list of receivable orders and lets the user pay one of them, either through a
 * credit-apply request or through an online pay-URL request. initData builds the empty view and
 * the adapter, then setListeners starts the first page load. Pull-to-refresh, load-more and a
 * refresh event drive later loads, and the presenter callbacks responseOrder and onFailOrder fill
 * the list or roll back the page number. A payment click picks its path from the item's
 * receivableAction and locks that item by setting isCanPay to 0. The matching response or failure
 * callback unlocks it and hands off to an external app or to the in-app browser.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.quatatra.etamine.di.component.DaggerCreditApplyComponent;
import com.quatatra.etamine.di.module.CreditApplyModule;
import com.quatatra.etamine.mvp.contract.CreditApplyContract;
import com.quatatra.etamine.mvp.data.event.RefreshEvent;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.CreditApplyBean;
import com.quatatra.etamine.mvp.model.bean.CreditApplyResult;
import com.quatatra.etamine.mvp.model.bean.OrderListBean;
import com.quatatra.etamine.mvp.model.bean.PingAnPayUrlRequest;
import com.quatatra.etamine.mvp.model.bean.PingAnPayUrlResult;
import com.quatatra.etamine.mvp.presenter.CreditApplyPresenter;
import com.quatatra.etamine.mvp.ui.adapter.OrderListAdapter;
import com.quatatra.etamine.ui.activity.BrowserActivity;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.util.WidgetHelp;
import com.quatatra.frame.widget.VpSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 全部进挑
 * Project：etamine
 * Package：com.quatatra.etamine.mvp.ui.fragment
 */
public class OrderListQuanBuJinTiaoFragment extends CustomBaseFragment<CreditApplyPresenter> implements CreditApplyContract.View, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    VpSwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_top)
    TextView tvTop;

    /**
     * Adapter holding the rows on screen. orderInfos is kept as a parallel copy so that a click
     * position from the adapter can index it, which requires both lists to be filled and cleared
     * together, as responseOrder does.
     */
    private OrderListAdapter orderAdapter;
    // 列表数据
    private ArrayList<OrderListBean> orderInfos;
    /**
     * Empty-state view, inflated once in initData and reused whenever the first page comes back
     * empty or fails.
     */
    private View notDataView;

    //分页
    private int currPage = 1;
    private int totalPage = 1;
    //是否被加载 上次请求结束时的状态
    private boolean isLastPage = false;
    //是否正在请求数据
    private boolean isLoading = false;
    private int loanStatus;

    /**
     * Receivable code of the last credit-apply payment. response stores it through SPUtil
     * alongside the handoff URL.
     */
    private String receivableCode;
    /**
     * Last item sent on each payment path. Its isCanPay doubles as the in-flight lock: it is set
     * to 0 before the request and back to 1 by the matching response or failure callback, so
     * further clicks on that path are ignored until then.
     */
    private OrderListBean tempFinance, tempOnline;

    public OrderListQuanBuJinTiaoFragment() {

    }

    public static OrderListQuanBuJinTiaoFragment newInstance(Bundle extras) {
        OrderListQuanBuJinTiaoFragment fragment = new OrderListQuanBuJinTiaoFragment();
        fragment.setArguments(extras);
        return fragment;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        // Builds the component with this fragment as the contract view, so the injected presenter
        // reports back through the response and failure callbacks below.
        DaggerCreditApplyComponent.builder()
                .appComponent(appComponent)
                .creditApplyModule(new CreditApplyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_list, container, false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //设置空视图
        notDataView = getLayoutInflater().inflate(R.layout.lib_empty_view,
                (ViewGroup) recyclerView.getParent(), false);
        ImageView ivCover = notDataView.findViewById(R.id.iv_cover);
        ivCover.setVisibility(View.VISIBLE);

        TextView tv_hintText = notDataView.findViewById(R.id.tv_hintText);
        TextView tv_hintText1 = notDataView.findViewById(R.id.tv_hintText1);
        tv_hintText1.setText(R.string.empty_order_text);
        tv_hintText1.setVisibility(View.VISIBLE);

        // getArguments() is read without a null check, so the fragment must be created with
        // arguments, as newInstance does.
        loanStatus = getArguments().getInt("key_status", 1);

        orderInfos = new ArrayList<>();

        orderAdapter = new OrderListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(orderAdapter);

        setListeners();
    }

    /**
     * Wires the click, refresh and load-more listeners, then loads the first page only when no
     * rows are held. Right after initData the list is always empty, so the first load starts here
     * and not in lazyLoad.
     */
    protected void setListeners() {
        orderAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        orderAdapter.setOnLoadMoreListener(this, recyclerView);
        if (orderInfos == null) {
            orderInfos = new ArrayList<>();
        }
        if (orderInfos.size() == 0) {
            listReceivePaymentResult();
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps that arrive in quick succession are dropped before any payment starts.
        if (WidgetHelp.isFastDoubleClick()) {
            return;
        }
        OrderListBean info = orderInfos.get(position);
        switch (view.getId()) {
            case R.id.tv_payment:
                // receivableAction selects the path: "8" goes to the credit-apply payment and "9"
                // to the online payment. Any other value does nothing.
                if ("8".equals(info.receivableAction)) {
                    financialPayment(info);
                } else if ("9".equals(info.receivableAction)) {
                    onlinePayment(info);
                }
                break;
            default:
                break;
        }
    }

    private void financialPayment(OrderListBean item) {
        // Blocks when this item is flagged with isCanPay 0, or when the previous credit-apply
        // request has not yet reported back.
        if (item.isCanPay == 0 || (tempFinance != null && tempFinance.isCanPay == 0)) { //正在请求中，防连击
            return;
        }
        tempFinance = item;
        CreditApplyBean applyBean = new CreditApplyBean();
        CreditApplyBean.OrderIdsBean orderIdsBean = new CreditApplyBean.OrderIdsBean();
        orderIdsBean.setOrderId(item.receivableCode);
        receivableCode = item.receivableCode;
        // Amount is sent in hundredths, e.g. sumMoney 12.5 becomes 1250. Any further fraction
        // is dropped.
        orderIdsBean.setOrderMoney(BigDecimal.valueOf(item.sumMoney).movePointRight(2).longValue());
        ArrayList<CreditApplyBean.OrderIdsBean> orderList = new ArrayList<>();
        orderList.add(orderIdsBean);
        applyBean.setOrderIds(orderList);
        applyBean.setOperatorName(MemberUtils.getUserInfo().getUserName());
        applyBean.setType(1);
        applyBean.setBusiSource(MemberUtils.getUserInfo().getBusiSource());
        applyBean.setBusinessNo(MemberUtils.getUserInfo().getBusinessNo());
        // The lock is set only after the request body is built, right before the presenter call.
        // response or onFailFinance clears it.
        tempFinance.isCanPay = 0;

        mPresenter.getCreditApply(MemberUtils.getUserInfoBusiness().getOrgCode(), applyBean);
    }

    private void onlinePayment(OrderListBean item) {
        if (item.isCanPay == 0 || (tempOnline != null && tempOnline.isCanPay == 0)) { //正在请求中，防连击
            return;
        }
        tempOnline = item;
        PingAnPayUrlRequest request = new PingAnPayUrlRequest();
        ArrayList<PingAnPayUrlRequest.OrderDetails> orderDetailsList = new ArrayList<>();

        PingAnPayUrlRequest.OrderDetails orderDetail = new PingAnPayUrlRequest.OrderDetails();
        orderDetail.setApplyOrderNo(item.receivableCode);
        // The order number falls back in turn from orderCode to receivableSourceCode to
        // sellReceiptCode. For example, an empty orderCode and a receivableSourceCode of R1 gives
        // R1. If all three are empty, the last empty value is sent.
        String orderNumber = item.orderCode;
        if (StringUtils.isEmpty(orderNumber)) {
            orderNumber = item.receivableSourceCode;
        }
        if (StringUtils.isEmpty(orderNumber)) {
            orderNumber = item.sellReceiptCode;
        }
        orderDetail.setOrderNumber(orderNumber);
        // Unlike the credit-apply path, the amount is sent as the plain text of sumMoney, not
        // shifted to hundredths.
        orderDetail.setOrderAmount(String.valueOf(item.sumMoney));
        orderDetailsList.add(orderDetail);

        request.setOrderDetails(orderDetailsList);
        request.setBusiSource(String.valueOf(MemberUtils.getUserInfo().getBusiSource()));
        request.setBusinessNo(MemberUtils.getUserInfo().getBusinessNo());

        tempOnline.isCanPay = 0;
        showLoading();
        mPresenter.getPinganPayUrl(MemberUtils.getUserInfoBusiness().getOrgCode(), request);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Analytics page timing starts and ends with the fragment's resume and pause, keyed by
        // class name.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(this,"onActivityResult");
    }

    private void listReceivePaymentResult() {
        // Null codes become empty strings before the call. Each request asks for page currPage
        // with 20 rows and marks the fragment as loading until resultFinished runs.
        String businessNo = StringUtils.null2Length0(MemberUtils.getUserInfoBusiness().getBusinessNo());
        refreshLayout.setRefreshing(true);
        mPresenter.listReceivePaymentResult(StringUtils.null2Length0(MemberUtils.getUserInfoBusiness().getOrgCode()), businessNo, currPage, 20);
        isLoading = true;
    }

    @Override
    public void onRefresh() {
        // Ignored while a page request is outstanding. Otherwise it restarts from page 1 and
        // clears the last-page state so load-more works again.
        if (!isLoading) {
            isLastPage = false;
            currPage = 1;
            listReceivePaymentResult();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Once a short or empty page has been seen, load-more only tells the adapter there is
        // nothing more.
        if (isLastPage) {
            orderAdapter.loadMoreEnd();
            return;
        }
        if (!isLoading) {
            // The page number is advanced before the request, and onFailOrder steps it back. A
            // failed page 3 therefore leaves currPage at 2, and the next load-more asks for page 3
            // again.
            currPage++;
            listReceivePaymentResult();
        }
    }

    private void resultFinished() {
        // With the view bindings cleared, nothing is reset.
        if (null == refreshLayout) {
            return;
        }
        if (null != refreshLayout) {
            refreshLayout.setRefreshing(false);
        }
        if (null != orderAdapter) {
            orderAdapter.loadMoreComplete();
        }
        isLoading = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Delivered on the main thread. Only events with isRefresh set trigger a reload, and
        // onRefresh still skips it while a load is running.
        if (event.isRefresh) {
            onRefresh();
        }
    }

    @Override
    public void response(CreditApplyResult result) {
        //拼接 body
        String schemaUrl = "youshapay" + "://la.quanbu.qbbuyer"; //第三方接入时，返回时应用的 URL Scheme

        // Query string appended to the handoff URL: the apply batch number plus the URL-encoded
        // return scheme, package name and app name.
        String body = "?yqtOrderNo=" + result.getApplyBatchNo() + "&schemaUrl=" + EncodeUtils.urlEncode(schemaUrl) + "&packageCode=" + EncodeUtils.urlEncode(AppUtils.getAppPackageName())+"&appName="+ EncodeUtils.urlEncode(AppUtils.getAppName());
        LogUtils.i(this, "body==" + body);
        String yqtUrl;

        String tempUrl = result.getUrl();
        // Type 4 hands off to an external app, using the server URL if one is given and the
        // built-in one otherwise, with the query appended.
        if (result.getType() == 4) {
            if (StringUtils.isEmpty(tempUrl)) {
                yqtUrl = "yqt://eb-link.cn/loading/appcode-*-JMOklgVKPsCcYZlaoGgT";
            } else {
                yqtUrl = tempUrl;
            }
            yqtUrl += body;
            LogUtils.i(this, "yqt_url==" + yqtUrl);

            try {
                Uri uri = Uri.parse(yqtUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no app can open the URI, the catch shows a prompt and opens a web page
                // instead, and nothing is stored.
                startActivityForResult(intent, 0x001);

                // Stored only when the launch call did not throw.
                SPUtil.put("sp_yqt_url", yqtUrl);
                SPUtil.put("sp_receivable_code", receivableCode);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show2Txt("请先下载银企通App");
                Uri uri = Uri.parse("http://upload.eb-link.cn/yqtapp.html");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } else if (result.getType() == 1) {
            // Type 1 opens the in-app browser with the returned URL and token. Without a token,
            // only a message is shown. Any other type does nothing beyond releasing the lock
            // below.
            if (TextUtils.isEmpty(result.getToken())) {
                ToastUtil.show2Txt("未获取到token");
            } else {
                String walletURL = result.getUrl();
                Bundle bundle = new Bundle();
                bundle.putString("url",walletURL );
                bundle.putBoolean("key_from_wallet", true);
                bundle.putString("key_wallet_token", result.getToken());
                start(BrowserActivity.class, bundle);
            }
        }
        //请求结束
        if (null != tempFinance) {
            tempFinance.isCanPay = 1;
        }
    }

    @Override
    public void onFailFinance() {
        if (null != tempFinance) {
            tempFinance.isCanPay = 1;
        }
    }

    @Override
    public void responseOrder(BaseListResponse<OrderListBean> result) {
        // Page 1 replaces everything, so orderInfos is cleared before the new rows are added.
        if (1 == currPage) {
            orderInfos.clear();
        }
        List<OrderListBean> list = result.getList();
        totalPage = result.getPageSize();
        if (list == null || list.size() == 0) {
            //没有数据
            isLastPage = true;
            if (1 == currPage) {
                // For an empty first page, the adapter data is cleared and the empty view is
                // shown.
                orderAdapter.setNewData(null);
                orderAdapter.setEmptyView(notDataView);
                orderAdapter.notifyDataSetChanged();
            }
        } else {
            //有数据
            isLastPage = list.size() < result.getPageSize();
            if (1 == currPage) {
                orderAdapter.replaceData(list);
                // When the first page does not fill the screen, load-more is switched off.
                orderAdapter.disableLoadMoreIfNotFullPage(recyclerView);
            } else {
                orderAdapter.addData(list);
            }
            // orderInfos is appended in the same order as the adapter, so click positions match.
            orderInfos.addAll(list);
        }
        resultFinished();
    }

    @Override
    public void responseOnlinePay(PingAnPayUrlResult result) {
        String walletToken = result.getToken();
        // An empty token means there is no usable result, and the user gets a data-error message.
        if (!StringUtils.isEmpty(walletToken)) {
            Bundle bundle = new Bundle();
            bundle.putString("key_wallet_token", walletToken);
            bundle.putString("url", result.getUrl());
            bundle.putBoolean("key_from_wallet", true);
            start(BrowserActivity.class, bundle);
        } else {
            ToastUtil.show2Txt(R.string.lib_data_error);
        }
        //请求结束
        if (null != tempOnline) {
            tempOnline.isCanPay = 1;
        }
    }

    @Override
    public void onFailOnline() {
        if (null != tempOnline) {
            tempOnline.isCanPay = 1;
        }
    }

    @Override
    public void onFailOrder() {
        // A failed first page shows the empty view. A failed later page rolls currPage back so
        // that page can be requested again.
        if (1 == currPage) {
            orderAdapter.setEmptyView(notDataView);
        } else {
            currPage--;
        }
        resultFinished();
    }

}
