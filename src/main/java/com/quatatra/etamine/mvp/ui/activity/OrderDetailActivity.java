/*
 * Shows one order's details and lets the user act on it according to its status. initData reads
 * the order id from the intent and asks the presenter to load it. The presenter answers through
 * response(ConfirmOrderResult), which fills the views, keeps the result and shows the action bar
 * that fits the status. The cancel, pay and receipt buttons each open a confirm dialog whose
 * confirm callback sends a request through the presenter. The no-argument response() then tells
 * the order list to refresh and reloads this order, so the views and action bar follow the new
 * status.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerOrderDetailComponent;
import com.quatatra.etamine.di.module.OrderDetailModule;
import com.quatatra.etamine.mvp.contract.OrderDetailContract;
import com.quatatra.etamine.mvp.data.event.OrderListRefreshEvent;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.OrderCancelBean;
import com.quatatra.etamine.mvp.presenter.OrderDetailPresenter;
import com.quatatra.etamine.mvp.ui.adapter.OrderSucceedAdapter;
import com.quatatra.etamine.mvp.ui.fragment.dialog.CommonDialogFragment;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.ToastUtil;

public class OrderDetailActivity extends CustomBaseActivity<OrderDetailPresenter> implements OrderDetailContract.View {
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the order-detail component from the app component plus a module that holds this
        // view, then injects it, which sets mPresenter; the presenter calls made in initData and
        // the click handlers depend on this having run.
        DaggerOrderDetailComponent
                .builder()
                .appComponent(appComponent)
                .orderDetailModule(new OrderDetailModule(this))
                .build()
                .inject(this);
    }
    @BindView(R.id.toolbar)
    ToolBarView toolbar;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_orderCopy)
    TextView tvOrderCopy;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Replaced by a new adapter on every successful load, so the list always shows the items of
     * the latest result only.
     */
    private OrderSucceedAdapter mAdapter;
    @BindView(R.id.ed_buyerMessage)
    TextView edBuyerMessage;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_realName)
    TextView tvRealName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_Address)
    LinearLayout llAddress;
    /**
     * Order id taken from the intent extra "id"; it is used for the first load, for cancelling and
     * for reloading after a status change. It is null when the extra is absent.
     */
    private String id;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarVisibility(this, true);
        BarUtils.setStatusBarLightMode(this, true);
        return R.layout.activity_orderdetail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
        toolbar.setOnBackClickListener(new ToolBarView.OnBackClickListener() {
            @Override
            public void onBackClick() {
                OrderDetailActivity.this.finish();
            }
        });

        // The id is passed on even when null; the cancel path checks for null itself, but this
        // load and the reload in response() do not.
        id = getIntent().getStringExtra("id");
        mPresenter.getOrderInfo(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Holds only the most recently opened confirm dialog; each button press replaces it with a new
     * instance.
     */
    private CommonDialogFragment dialogFragment;
    @BindView(R.id.tv_btn_commit)
    TextView tvBtnCommit;
    @BindView(R.id.tv_btn_receipt)
    TextView tvBtnReceipt;
    @BindView(R.id.ll_order_receipt)
    LinearLayout llOrderReceipt;
    @BindView(R.id.tv_btn_comment)
    TextView tvBtnComment;
    @BindView(R.id.ll_order_comment)
    LinearLayout llOrderComment;
    @BindView(R.id.tv_order_cancel)
    TextView tvOrderCancel;
    @BindView(R.id.ll_order_obligation)
    LinearLayout llObligation;
    /**
     * Only tv_orderCopy, tv_order_cancel and tv_btn_commit have matching fields here; tv_receipt
     * and tv_success are bound for clicks only.
     */
    @OnClick({R.id.tv_orderCopy, R.id.tv_order_cancel, R.id.tv_btn_commit, R.id.tv_receipt, R.id.tv_success})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_orderCopy:
                // orderCode stays null until the first response arrives, so a tap before loading
                // finishes shows an error toast instead of copying.
                if (orderCode != null) {
                    Utils.plainText(OrderDetailActivity.this, orderCode);
                    ToastUtil.show2Txt("复制成功");
                } else {
                    ToastUtil.show2Txt("订单号有误");
                }
                break;
            case R.id.tv_order_cancel:
                dialogFragment = CommonDialogFragment.newInstance("提醒", "确定要取消当前订单吗？");
                dialogFragment.setOnConfirmClickListener(new CommonDialogFragment.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // Cancelling uses the intent id, not the loaded result, so it works even
                        // if no result has come back yet.
                        if (id != null) {
                            OrderCancelBean orderCancelBean = new OrderCancelBean();
                            orderCancelBean.setOrderId(id);
                            mPresenter.getOrderCancel(orderCancelBean);//取消订单
                        } else {
                            ToastUtil.show2Txt("订单信息有误");
                        }
                    }
                });
                dialogFragment.show(getSupportFragmentManager(), OrderDetailActivity.this.getClass().getName());
                break;
            case R.id.tv_btn_commit:
                dialogFragment = CommonDialogFragment.newInstance("提醒", "确认支付订单？");
                dialogFragment.setOnConfirmClickListener(new CommonDialogFragment.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // Paying and confirming receipt send the id of the loaded result together
                        // with a target status: 1 here and 3 for receipt. They call the same
                        // presenter method as each other, not the cancel call.
                        if (confirmOrderResult.getOrderId() != null) {
                            OrderCancelBean orderCancelBean = new OrderCancelBean();
                            orderCancelBean.setOrderId(confirmOrderResult.getOrderId());
                            orderCancelBean.setOrderStatus(1);
                            mPresenter.getUpdateOrderStatus(orderCancelBean);//修改订单状态
                        } else {
                            ToastUtil.show2Txt("订单信息有误");
                        }
                    }
                });
                dialogFragment.show(getSupportFragmentManager(), OrderDetailActivity.this.getClass().getName());
                break;
            case R.id.tv_receipt:
                dialogFragment = CommonDialogFragment.newInstance("提醒", "确认已收货？");
                dialogFragment.setOnConfirmClickListener(new CommonDialogFragment.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        if (confirmOrderResult.getOrderId() != null) {
                            OrderCancelBean orderCancelBean = new OrderCancelBean();
                            orderCancelBean.setOrderId(confirmOrderResult.getOrderId());
                            orderCancelBean.setOrderStatus(3);
                            mPresenter.getUpdateOrderStatus(orderCancelBean);//修改订单状态
                        } else {
                            ToastUtil.show2Txt("订单信息有误");
                        }
                    }
                });
                dialogFragment.show(getSupportFragmentManager(), OrderDetailActivity.this.getClass().getName());
                break;
            // Hands the whole loaded result to CommentActivity as a Serializable under the key
            // "ConfirmOrderResult".
            case R.id.tv_success:
                Bundle bundle = new Bundle();
                bundle.putSerializable("ConfirmOrderResult", confirmOrderResult);
                start(CommentActivity.class, bundle);
                break;
        }
    }

    /**
     * Order number from the last result, kept for the copy button.
     */
    private String orderCode = null;
    /**
     * The last order loaded; the pay, receipt and comment actions read it.
     */
    private ConfirmOrderResult confirmOrderResult;

    /**
     * Does nothing when the result is null, so the views keep whatever they showed before.
     */
    @Override
    public void response(ConfirmOrderResult result) {
        if (result != null) {
            confirmOrderResult = result;
            mAdapter = new OrderSucceedAdapter(this, R.layout.item_ordersucceed);
            mAdapter.replaceData(result.getOrderItems());
            // The layout manager and adapter are set again on every response rather than once at
            // start-up.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(mAdapter);
            tvStatus.setText(StringUtils.null2Length0(result.getOrderStatusName()));
            tvOrderNo.setText(StringUtils.null2Length0(result.getOrderNo()));
            orderCode = result.getOrderNo();
            edBuyerMessage.setText(StringUtils.null2Length0(result.getRemark()));
            tvTotal.setText(StringUtils.null2Length0(String.valueOf(result.getTotalMoney())));
            if (result.getOrderDeliveryAddress() != null) {
                tvRealName.setText(StringUtils.null2Length0(result.getOrderDeliveryAddress().getRealName()));
                tvPhone.setText(StringUtils.null2Length0(result.getOrderDeliveryAddress().getTelPhone()));
                // Joins province, city, area and street with no separators, and any null part
                // becomes empty. For example, "A", null, "B" and "C" give "ABC". If the address
                // object itself is null, all three address views keep their previous text.
                tvAddress.setText(StringUtils.null2Length0(result.getOrderDeliveryAddress().getProvince()) + StringUtils.null2Length0(result.getOrderDeliveryAddress().getCity()) + StringUtils.null2Length0(result.getOrderDeliveryAddress().getArea()) + StringUtils.null2Length0(result.getOrderDeliveryAddress().getAddress()));
            }
            // Only one of the three action bars is visible at a time: status 0 shows the
            // pay/cancel bar, 2 the receipt bar, 3 the comment bar. A null status, 1 or any other
            // value hides all three.
            if (result.getOrderStatus() != null && result.getOrderStatus() == 0) {//待付款
                llObligation.setVisibility(View.VISIBLE);
                llOrderReceipt.setVisibility(View.GONE);
                llOrderComment.setVisibility(View.GONE);
            } else if (result.getOrderStatus() != null && result.getOrderStatus() == 2) {//待收货
                llOrderReceipt.setVisibility(View.VISIBLE);
                llObligation.setVisibility(View.GONE);
                llOrderComment.setVisibility(View.GONE);
            } else if (result.getOrderStatus() != null && result.getOrderStatus() == 3) {//待评价
                llOrderComment.setVisibility(View.VISIBLE);
                llObligation.setVisibility(View.GONE);
                llOrderReceipt.setVisibility(View.GONE);
            } else {
                llOrderComment.setVisibility(View.GONE);
                llObligation.setVisibility(View.GONE);
                llOrderReceipt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called after a cancel or status update succeeds.
     */
    @Override
    public void response() {
        // Posts a refresh event with the value -1 for the order list, then fetches this order
        // again so the status text and action bar match the server.
        EventBusUtil.post(new OrderListRefreshEvent(-1));
        mPresenter.getOrderInfo(id);
    }
}
