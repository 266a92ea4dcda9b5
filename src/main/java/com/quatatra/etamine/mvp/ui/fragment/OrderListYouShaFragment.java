/*
 * Shows a paged list of receivable orders with pull-to-refresh and load-more, and starts one of
 * two payment flows from an order's payment button. Loading goes through listReceivePaymentResult
 * to the presenter, which answers with responseOrder or onFailOrder, and both end in
 * resultFinished, which clears the isLoading flag that gates further refresh and load-more
 * requests. currPage is shared state: it is reset by refresh, raised by load-more and lowered
 * again when a later page fails. Each payment flow marks the tapped order with isCanPay 0 until
 * its response or failure callback sets it back to 1.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表
 */
public class OrderListYouShaFragment extends CustomBaseFragment<CreditApplyPresenter> implements CreditApplyContract.View, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Empty-state view built in initData; the adapter shows it when the first page is empty or
     * fails.
     */
    private View notDataView;

    private OrderListAdapter orderAdapter;
    /**
     * Mirrors the adapter's rows in the same order, so onItemChildClick can turn a row position
     * into its order.
     */
    private ArrayList<OrderListBean> orderInfos;
    /**
     * Page requested next; every request asks for 20 rows of this page.
     */
    private int currPage = 1;// 当前页面
    private int totalPage = 1;// 总页数
    /**
     * Once true, load-more ends without a request until onRefresh clears it.
     */
    private boolean isLastPage = false;// 最后一页
    /**
     * True from the moment a page request is issued until resultFinished; while true, refresh and
     * load-more requests are dropped.
     */
    private boolean isLoading = false;// 是否在加载

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.refreshLayout) VpSwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_top) TextView tvTop;

    /**
     * Read in initData from the "key_status" argument, defaulting to 1 when the key is absent.
     */
    private int loanStatus;

    /**
     * initData reads getArguments() without a null check, so the bundle passed here must not be
     * null.
     */
    public static OrderListYouShaFragment newInstance(Bundle bundle) {
        OrderListYouShaFragment fragment = new OrderListYouShaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Passes this fragment as the contract view, so the presenter reports back through
        // response, responseOrder, responseOnlinePay and the onFail methods; inject fills
        // mPresenter.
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
        // Uses the recycler's parent only for layout parameters and does not attach the view,
        // because the adapter attaches it later through setEmptyView.
        notDataView = getLayoutInflater().inflate(R.layout.lib_empty_view, (ViewGroup) recyclerView.getParent(), false);
        ImageView ivCover = notDataView.findViewById(R.id.iv_cover);
        ivCover.setVisibility(View.VISIBLE);
        TextView tvHintText = notDataView.findViewById(R.id.tv_hintText);
        TextView tvHintText1 = notDataView.findViewById(R.id.tv_hintText1);
        tvHintText1.setText(R.string.empty_order_text);
        tvHintText1.setVisibility(View.VISIBLE);

        loanStatus = getArguments().getInt("key_status", 1);

        orderInfos = new ArrayList<>();
        orderAdapter = new OrderListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(orderAdapter);
        // Must run after the adapter exists, since it wires listeners on it and may start the
        // first page request.
        setListeners();
    }

    protected void setListeners() {
        orderAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        orderAdapter.setOnLoadMoreListener(this, recyclerView);
        // The first page is requested only while no orders are held, so calling this again on a
        // filled list does not reload it.
        if (orderInfos == null) {
            orderInfos = new ArrayList<>();
        }
        if (orderInfos.size() == 0) {
            listReceivePaymentResult();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeated taps are dropped before any order lookup.
        if (WidgetHelp.isFastDoubleClick()) {
            return;
        }
        OrderListBean bean = orderInfos.get(position);
        // Only the payment button reacts; the order's action code picks the flow, and any other
        // code does nothing.
        if (view.getId() == R.id.tv_payment) {
            if ("8".equals(bean.receivableAction)) {//金融支付
                financialPayment(bean);
            } else if ("9".equals(bean.receivableAction)) {//在线支付
                onlinePayment(bean);
            }
        }
    }

    /**
     * 金融支付
     * @param bean
     */
    private OrderListBean tempFinance;
    /**
     * isCanPay 0 marks a request in flight, and no other order's request starts until response or
     * onFailFinance sets tempFinance back to 1.
     */
    private void financialPayment(OrderListBean bean){
        if(bean.isCanPay == 0 || (tempFinance != null && tempFinance.isCanPay == 0)){
            return;
        }
        // Kept so response and onFailFinance can reset the flag on this same order.
        tempFinance = bean;

        CreditApplyBean creditApplyBean = new CreditApplyBean();
        CreditApplyBean.OrderIdsBean orderIdsBean = new CreditApplyBean.OrderIdsBean();
        orderIdsBean.setOrderId(bean.receivableCode);
        // Kept in a field because response stores it in preferences after the external app opens.
        receivableCode = bean.receivableCode;
        // Converts yuan to hundredths and rounds to the nearest cent, so 12.5 becomes 1250.
        orderIdsBean.setOrderMoney(Math.round(bean.sumMoney *100));
        ArrayList<CreditApplyBean.OrderIdsBean> orderIds = new ArrayList<>();
        orderIds.add(orderIdsBean);
        creditApplyBean.setOrderIds(orderIds);
        // Operator name, business source and business number all come from the stored user info;
        // type is always 1 in this flow.
        creditApplyBean.setOperatorName(MemberUtils.getUserInfo().getUserName());
        creditApplyBean.setType(1);
        creditApplyBean.setBusiSource(MemberUtils.getUserInfo().getBusiSource());
        creditApplyBean.setBusinessNo(MemberUtils.getUserInfo().getBusinessNo());
        // The order is flagged as busy only once the request body is complete, right before the
        // presenter call.
        tempFinance.isCanPay = 0;
        mPresenter.getCreditApply(MemberUtils.getUserInfoBusiness().getOrgCode(), creditApplyBean);
    }

    /**
     * 在线支付
     * @param bean
     */
    private OrderListBean tempOnline;
    /**
     * Skips orders flagged 0 and every tap while tempOnline's request is in flight. tempOnline is
     * set back to payable by responseOnlinePay or onFailOnline.
     */
    private void onlinePayment(OrderListBean bean){
        if(bean.isCanPay == 0 || (tempOnline != null && tempOnline.isCanPay == 0)){
            return;
        }
        // Kept so responseOnlinePay and onFailOnline can reset the flag on this same order.
        tempOnline = bean;
        PingAnPayUrlRequest requestBean = new PingAnPayUrlRequest();
        PingAnPayUrlRequest.OrderDetails orderDetails = new PingAnPayUrlRequest.OrderDetails();
        orderDetails.setApplyOrderNo(bean.receivableCode);
        // The order number falls back from sellReceiptCode to orderCode to receivableSourceCode,
        // keeping the first non-empty one; with an empty sellReceiptCode and orderCode "A1" it
        // sends "A1".
        String sellReceiptCode = bean.sellReceiptCode;
        if(StringUtils.isEmpty(sellReceiptCode)){
            sellReceiptCode = bean.orderCode;
        }
        if(StringUtils.isEmpty(sellReceiptCode)){
            sellReceiptCode = bean.receivableSourceCode;
        }
        orderDetails.setOrderNumber(sellReceiptCode);
        // Unlike the financing flow, the amount goes out in yuan as the double's text, so 12.5 is
        // sent as "12.5".
        orderDetails.setOrderAmount(String.valueOf(bean.sumMoney));//元
        ArrayList<PingAnPayUrlRequest.OrderDetails> orderDetailsList = new ArrayList<>();
        orderDetailsList.add(orderDetails);
        requestBean.setOrderDetails(orderDetailsList);
        requestBean.setBusiSource(String.valueOf(MemberUtils.getUserInfo().getBusiSource()));
        requestBean.setBusinessNo(MemberUtils.getUserInfo().getBusinessNo());

        tempOnline.isCanPay = 0;
        showLoading();
        mPresenter.getPinganPayUrl(MemberUtils.getUserInfoBusiness().getOrgCode(), requestBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, both keyed by the class name, so analytics counts time
        // on this page.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }



    /**
     * Left empty because the first load starts from setListeners during initData.
     */
    @Override
    protected void lazyLoad() {
    }

    private void listReceivePaymentResult() {
        // null2Length0 turns a null business number or org code into an empty string, so the
        // request never carries null.
        String businessNo = StringUtils.null2Length0(MemberUtils.getUserInfoBusiness().getBusinessNo());
        refreshLayout.setRefreshing(true);
        mPresenter.listReceivePaymentResult(StringUtils.null2Length0(MemberUtils.getUserInfoBusiness().getOrgCode()), businessNo, currPage, 20);
        // Stays true until responseOrder or onFailOrder reaches resultFinished.
        isLoading = true;

    }


    @Override
    public void onRefresh() {
        // Ignored while a page is loading; otherwise paging restarts at page 1 and the last-page
        // flag is cleared.
        if (!isLoading){
            isLastPage = false;
            currPage = 1;
            listReceivePaymentResult();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Tells the adapter there is nothing more, so it stops showing the load-more footer.
        if (isLastPage) {
            orderAdapter.loadMoreEnd();
            return;
        }
        if (!isLoading){
            // The page is raised before the request; onFailOrder lowers it again if the request
            // fails.
            currPage++;
            listReceivePaymentResult();
        }
    }

    private void resultFinished() {
        // Returns when the views have been unbound, since unbind sets refreshLayout to null.
        if (refreshLayout == null){
            return;
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (orderAdapter != null) {
            orderAdapter.loadMoreComplete();
        }
        isLoading = false;
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Runs on the main thread; only events with isRefresh set reload, and onRefresh still ignores
     * them while a page is loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent refreshEvent) {
        if (refreshEvent.isRefresh) {
            onRefresh();
        }
    }

    private String receivableCode;//应收编号

    @Override
    public void response(CreditApplyResult baseResult) {
        // The query string carries the apply batch number plus the URL-encoded return scheme,
        // package name and app name.
        String schemaUrl = "youshapay" +"://buyer.example";
        String body = "?yqtOrderNo="+baseResult.getApplyBatchNo()+"&schemaUrl="+EncodeUtils.urlEncode(schemaUrl)+"&packageCode="+ EncodeUtils.urlEncode(AppUtils.getAppPackageName())+"&appName="+EncodeUtils.urlEncode(AppUtils.getAppName());
        LogUtils.i(this,"body=="+body);
        String result = baseResult.getUrl();
        // Only type 4 opens the external app, falling back to a fixed link when the result URL is
        // empty; every type still resets the order flag below.
        if(baseResult.getType() == 4){
            if(StringUtils.isEmpty(result)){
                result = "yqt://eb-link.cn/loading/appcode-*-YOUR_APP_CODE";
            }
            result += body;
            LogUtils.i(this,"yqt_url=="+result);
            // Starting the activity throws when no installed app handles the URI; the catch then
            // shows a toast and opens a download page in the browser.
            try {
                Uri uri = Uri.parse(result);
                Intent it = new Intent(Intent.ACTION_VIEW,uri);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(it, 1);

                // Saved only when the launch succeeds, as it comes after startActivityForResult
                // inside the try.
                SPUtil.put("sp_yqt_url", result);
                SPUtil.put("sp_receivable_code", receivableCode);
            }catch (Exception ex) {
                ex.printStackTrace();
                ToastUtil.show2Txt("请先下载银企通App");
                String url = "http://upload.eb-link.cn/yqtapp.html";
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }

        if(tempFinance!=null) {
            tempFinance.isCanPay = 1;
        }
    }

    @Override
    public void onFailFinance() {
        if(tempFinance!=null) {
            tempFinance.isCanPay = 1;
        }
    }

    @Override
    public void responseOrder(BaseListResponse<OrderListBean> result) {
        // Page 1 replaces the list, so old rows are dropped before the new ones are added.
        if (1 == currPage) {
            orderInfos.clear();
        }
        List<OrderListBean> resultList = result.getList();
        totalPage = result.getPageSize();
        // A null or empty page marks the end; on page 1 it also clears the adapter and shows the
        // empty view.
        if (resultList == null || resultList.size() == 0) {
            isLastPage = true;
            if (1 == currPage) {
                orderAdapter.setNewData(null);
                orderAdapter.setEmptyView(notDataView);
                orderAdapter.notifyDataSetChanged();
            }
        } else {
            // A page shorter than the page size is the last; with a page size of 20 and 13 rows
            // returned, isLastPage becomes true.
            isLastPage = resultList.size() < result.getPageSize();
            if (1 == currPage) {
                orderAdapter.replaceData(resultList);
                // Turns load-more off when the first page does not fill the screen.
                orderAdapter.disableLoadMoreIfNotFullPage(recyclerView);
            } else {
                orderAdapter.addData(resultList);
            }
            // Appended after the adapter gets the same rows, keeping positions aligned for
            // onItemChildClick.
            orderInfos.addAll(resultList);
        }
        resultFinished();
    }

    @Override
    public void responseOnlinePay(PingAnPayUrlResult result) {
        // Without a token only an error toast shows; with one, the browser opens with the token,
        // URL and a wallet flag.
        if(StringUtils.isEmpty(result.getToken())){
            ToastUtil.show2Txt(R.string.lib_data_error);
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("key_wallet_token", result.getToken());
            bundle.putString("url", result.getUrl());
            bundle.putBoolean("key_from_wallet", true);
            start(BrowserActivity.class, bundle);
        }

        if(tempOnline!=null) {
            tempOnline.isCanPay = 1;
        }
    }

    @Override
    public void onFailOnline() {
        if(tempOnline!=null) {
            tempOnline.isCanPay = 1;
        }
    }

    @Override
    public void onFailOrder() {
        // A failed first page shows the empty view; a failed later page undoes the increment, so
        // the next load-more asks for the same page again.
        if (1 == currPage) {
            orderAdapter.setEmptyView(notDataView);
        } else {
            currPage--;
        }
        resultFinished();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(this,"onActivityResult");
    }
}
