/*
 * Shows one order, loaded by the "id" intent extra, in one of two layouts chosen by the "isDetail"
 * extra. initData sets up the status bar and header, then asks the presenter for the order.
 * response(ConfirmOrderResult) fills the list, prices, address and promotion text, and shows the
 * action bar that fits the order status. It keeps the result, which the button handlers use for
 * its order id and which the comment screen receives. Cancel, pay and receipt each open a confirm
 * dialog before calling the presenter, and the no-argument response() refreshes order lists and
 * reloads this order.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerOrderSucceedComponent;
import com.quatatra.etamine.di.module.OrderSucceedModule;
import com.quatatra.etamine.mvp.contract.OrderSucceedContract;
import com.quatatra.etamine.mvp.data.event.OrderListRefreshEvent;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.OrderCancelBean;
import com.quatatra.etamine.mvp.presenter.OrderSucceedPresenter;
import com.quatatra.etamine.mvp.ui.adapter.OrderSucceedAdapter;
import com.quatatra.etamine.mvp.ui.fragment.dialog.CommonDialogFragment;
import com.quatatra.etamine.mvp.ui.widget.OrderUtils;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.ToastUtil;

import java.util.List;

/**
 * @action 订单
 */
public class OrderSucceedActivity extends CustomBaseActivity<OrderSucceedPresenter> implements OrderSucceedContract.View {

    @BindView(R.id.toolbar)
    ToolBarView toolbar;
    @BindView(R.id.ivBack_order_succeed)
    ImageView ivBack;
    @BindView(R.id.iv_status)
    TextView tvStatus;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_orderCopy)//复制
            TextView tvOrderCopy;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ed_buyerMessage)//买家留言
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
    @BindView(R.id.tv_activity)//活动
            TextView tvActivity;
    @BindView(R.id.ll_activity)//活动layout
            View llActivity;
    @BindView(R.id.tv_origin)//商品金额
            TextView tvOrigin;
    @BindView(R.id.tv_discount)//活动、优惠
            TextView tvDiscount;
    @BindView(R.id.tv_order_cancel)//取消订单
            TextView tvOrderCancel;
    @BindView(R.id.tv_btn_commit)//提交订单
            TextView tvBtnCommit;
    @BindView(R.id.ll_order_obligation)//待付款的订单 layout
            LinearLayout llOrderObligation;
    @BindView(R.id.tv_btn_receipt)//确认收货
            TextView tvBtnReceipt;
    @BindView(R.id.ll_order_receipt)//待收货的订单 layout
            LinearLayout llOrderReceipt;
    @BindView(R.id.tv_btn_comment)//写评论
            TextView tvBtnComment;
    @BindView(R.id.ll_order_comment)//已完成 待评论的订单 layout
            LinearLayout llOrderComment;
    @BindView(R.id.ll_enterprise)//进入企业
            LinearLayout llEnterprise;
    @BindView(R.id.rl_enterPriseDetailTop)//企业详情页面 头部布局
            RelativeLayout rlEnterPriseDetailTop;
    /**
     * One field is shared by all confirm dialogs and is replaced by a new instance on each cancel,
     * pay or receipt click.
     */
    private CommonDialogFragment dialogFragment;
    /**
     * Order number from the latest loaded result. It stays null until a result arrives, and the
     * copy button checks for that.
     */
    private String orderCode = null;
    /**
     * Read once from the intent in initData and reused to load, cancel and reload the order.
     */
    private String
            id;//订单id
    /**
     * True shows the toolbar header. False shows the enterprise header instead, and response()
     * then shows no action bar at all.
     */
    private boolean isDetail = false;//是否详情订单
    private OrderSucceedAdapter mAdapter;
    /**
     * Latest non-null result. The pay and receipt handlers read its order id, and the comment
     * button passes the whole object on.
     */
    private ConfirmOrderResult confirmOrderResult;

    /**
     * Builds the Dagger component from the app component and a module holding this view, then
     * injects this activity, which is how mPresenter gets set.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderSucceedComponent
                .builder()
                .appComponent(appComponent)
                .orderSucceedModule(new OrderSucceedModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ordersucceed;
    }

    /**
     * Reads the extras and configures the header. Order data is filled in only later, when
     * response(result) runs.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        isDetail = this.getIntent().getBooleanExtra("isDetail", false);
        id = this.getIntent().getStringExtra("id");
        if (isDetail) {
            BarUtils.setStatusBarVisibility(this, true);
            BarUtils.setStatusBarLightMode(this, true);
            BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
            // The status bar stays visible here, so the toolbar is pushed down by its height to
            // avoid being covered.
            BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setOnBackClickListener(() -> {
                finish();
            });
            tvStatus.setVisibility(View.VISIBLE);
            llEnterprise.setVisibility(View.GONE);

        } else {
            // With a transparent status bar the header draws underneath it, so a top margin equal
            // to the bar height is added to the enterprise header.
            BarUtils.transparentStatusBar(this);
            BarUtils.addMarginTopEqualStatusBarHeight(rlEnterPriseDetailTop);
            Utils.ratioImageLinearLayout(llEnterprise, 0.40f);
            llEnterprise.setVisibility(View.VISIBLE);
            llOrderObligation.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        }
        // Both layouts request the same order. The views are filled when response(result) is
        // called.
        mPresenter.getOrderInfo(id);
    }

    /**
     * Receives clicks from all six bound clickable views and dispatches on the view id.
     */
    @OnClick({R.id.ivBack_order_succeed, R.id.tv_orderCopy, R.id.tv_order_cancel, R.id.tv_btn_commit, R.id.tv_btn_receipt, R.id.tv_btn_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack_order_succeed:
                finish();
                break;
            case R.id.tv_orderCopy://复制订单
                // orderCode is null until a result has loaded, or when the loaded result had no
                // order number.
                if (orderCode != null) {
                    Utils.plainText(this, orderCode);
                    ToastUtil.show2Txt("复制成功");
                } else {
                    ToastUtil.show2Txt("订单号有误");
                }
                break;
            case R.id.tv_order_cancel://取消订单
                // The cancel request is built only inside the dialog's confirm listener, so
                // dismissing the dialog sends nothing. Cancel uses the intent id.
                dialogFragment = CommonDialogFragment.newInstance("提醒", "确定要取消当前订单吗？");
                dialogFragment.setOnConfirmClickListener(() -> {
                    // The id is checked when the user confirms, not when the dialog opens.
                    if (id != null) {
                        OrderCancelBean orderCancelBean = new OrderCancelBean();
                        orderCancelBean.setOrderId(id);
                        mPresenter.getOrderCancel(orderCancelBean);
                    } else {
                        ToastUtil.show2Txt("订单信息有误");
                    }
                });
                dialogFragment.show(this.getSupportFragmentManager(), this.getClass().getName());
                break;
            case R.id.tv_btn_commit://提交订单
                // Paying asks the presenter to set status 1, using the order id from the loaded
                // result rather than the intent id.
                dialogFragment = CommonDialogFragment.newInstance("提醒", "确认支付订单？");
                dialogFragment.setOnConfirmClickListener(() -> {
                    if (confirmOrderResult.getOrderId() != null) {
                        OrderCancelBean orderCancelBean = new OrderCancelBean();
                        orderCancelBean.setOrderId(confirmOrderResult.getOrderId());
                        orderCancelBean.setOrderStatus(1);//1（待发货）
                        mPresenter.getUpdateOrderStatus(orderCancelBean);
                    } else {
                        ToastUtil.show2Txt("订单信息有误");
                    }
                });
                dialogFragment.show(this.getSupportFragmentManager(), this.getClass().getName());
                break;
            case R.id.tv_btn_receipt://确定收货
                // Confirming receipt asks the presenter to set status 3, again using the loaded
                // result's order id.
                dialogFragment = CommonDialogFragment.newInstance("提醒", "确认已收货？");
                dialogFragment.setOnConfirmClickListener(() -> {
                    if (confirmOrderResult.getOrderId() != null) {
                        OrderCancelBean orderCancelBean = new OrderCancelBean();
                        orderCancelBean.setOrderId(confirmOrderResult.getOrderId());
                        orderCancelBean.setOrderStatus(3);//3（已完成）
                        mPresenter.getUpdateOrderStatus(orderCancelBean);
                    } else {
                        ToastUtil.show2Txt("订单信息有误");
                    }
                });
                dialogFragment.show(this.getSupportFragmentManager(), this.getClass().getName());
                break;
            case R.id.tv_btn_comment://写评论
                // The comment screen gets the whole result as a Serializable under
                // "ConfirmOrderResult", plus "orderSucceed" set to true.
                Bundle bundle = new Bundle();
                bundle.putSerializable("ConfirmOrderResult", confirmOrderResult);
                bundle.putBoolean("orderSucceed", true);
                start(CommentActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * A null result is ignored and the screen keeps its previous state. Each call builds a new
     * adapter and layout manager, so a reload replaces the item list.
     */
    @Override
    public void response(ConfirmOrderResult result) {
        if (result != null) {
            confirmOrderResult = result;
            mAdapter = new OrderSucceedAdapter(this, R.layout.item_ordersucceed);
            mAdapter.replaceData(result.getOrderItems());
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(mAdapter);
            tvStatus.setText(result.getOrderStatusName());
            // Reset to visible on every load, because only the status-6 branch below hides it and
            // that hide must not carry over into a later load.
            tvBtnCommit.setVisibility(View.VISIBLE);
            // Picks the status text colour: 4 uses color_9ea5b9, 5 and 7 use color_11A875, and 0–3
            // and 6 use color_FF0036. Any other value keeps the current colour.
            if (result.getOrderStatus() != null) {
                switch (result.getOrderStatus()) {
                    case 0://待付款
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF0036));
                        break;
                    case 1://待发货
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF0036));
                        break;
                    case 2://待收货
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF0036));
                        break;
                    case 3://已完成
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF0036));
                        break;
                    case 4:
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_9ea5b9));
                        break;
                    case 5:
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_11A875));
                        break;
                    case 6:
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF0036));
                        break;
                    case 7:
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_11A875));
                        break;
                }
            }
            // Action bars appear only in detail mode. Status 0 shows llOrderObligation, 2 shows
            // llOrderReceipt, 3 shows llOrderComment, and 6 shows llOrderObligation with
            // tvBtnCommit hidden; anything else, including a null status, shows none.
            if (result.getOrderStatus() != null && result.getOrderStatus() == 0 && isDetail) {//待付款
                llOrderObligation.setVisibility(View.VISIBLE);
                llOrderReceipt.setVisibility(View.GONE);
                llOrderComment.setVisibility(View.GONE);
            } else if (result.getOrderStatus() != null && result.getOrderStatus() == 2 && isDetail) {//待收货
                llOrderReceipt.setVisibility(View.VISIBLE);
                llOrderObligation.setVisibility(View.GONE);
                llOrderComment.setVisibility(View.GONE);
            } else if (result.getOrderStatus() != null && result.getOrderStatus() == 3 && isDetail) {//已完成待评论
                llOrderComment.setVisibility(View.VISIBLE);
                llOrderObligation.setVisibility(View.GONE);
                llOrderReceipt.setVisibility(View.GONE);
            } else if (result.getOrderStatus() != null && result.getOrderStatus() == 6 && isDetail) {
                llOrderComment.setVisibility(View.GONE);
                llOrderObligation.setVisibility(View.VISIBLE);
                llOrderReceipt.setVisibility(View.GONE);
                tvBtnCommit.setVisibility(View.GONE);
            } else {
                llOrderComment.setVisibility(View.GONE);
                llOrderObligation.setVisibility(View.GONE);
                llOrderReceipt.setVisibility(View.GONE);
            }
            // A null order number is shown as empty text while orderCode itself stays null, so the
            // copy button then reports an error.
            tvOrderNo.setText(StringUtils.null2Length0(result.getOrderNo()));
            orderCode = result.getOrderNo();
            edBuyerMessage.setText(StringUtils.null2Length0(result.getRemark()));
            // Each amount is overwritten only when non-empty. An empty or null value leaves
            // whatever text the view already had.
            if (!TextUtils.isEmpty(result.getTotalMoney())) {
                tvTotal.setText(OrderUtils.getMoneyStr((result.getTotalMoney())));
            }
            if (!TextUtils.isEmpty(result.getActivityMoney())) {
                tvDiscount.setText(OrderUtils.getMoneyStr((result.getActivityMoney())));
            }
            if (!TextUtils.isEmpty(result.getProductMoney())) {
                tvOrigin.setText(OrderUtils.getMoneyStr((result.getProductMoney())));
            }
            // Province, city, area and street are joined with no separator, and each null part
            // becomes empty.
            if (result.getOrderDeliveryAddress() != null) {
                tvRealName.setText(StringUtils.null2Length0(result.getOrderDeliveryAddress().getRealName()));
                tvPhone.setText(StringUtils.null2Length0(result.getOrderDeliveryAddress().getTelPhone()));
                tvAddress.setText(("" + StringUtils.null2Length0(result.getOrderDeliveryAddress().getProvince()) + StringUtils.null2Length0(result.getOrderDeliveryAddress().getCity()) +
                        StringUtils.null2Length0(result.getOrderDeliveryAddress().getArea()) + StringUtils.null2Length0(result.getOrderDeliveryAddress().getAddress())));
            }
            //优惠活动
            if (result.getOrderItems() == null || result.getOrderItems().size() <= 0 || TextUtils.isEmpty(result.getOrderItems().get(0).getActivityNote())) {
                // Only the first order item's note decides the promotion row. It is hidden when
                // there are no items or that note is empty.
                llActivity.setVisibility(View.GONE);
            } else {
                llActivity.setVisibility(View.VISIBLE);
                // Each entry in activityNotes is searched for in the note followed by "元", and
                // only the number is coloured. For "满100元减20元" with ["100","20"], "100元" is found
                // at 1 so 1..4 is coloured, and "20元" at 6 so 6..8 is coloured.
                List<String> activityNotes = result.getOrderItems().get(0).getActivityNotes();
                // When the list is null or empty the row stays visible but tvActivity keeps its
                // previous text.
                if (activityNotes != null && activityNotes.size() > 0) {
                    String activityNote = result.getOrderItems().get(0).getActivityNote();
                    SpannableString builder = new SpannableString(activityNote);
                    for (String priceIndex : activityNotes) {
                        // indexOf finds only the first occurrence, so a repeated amount is
                        // coloured once. An entry not found gives -1 and is skipped below.
                        int startIndex = activityNote.indexOf(priceIndex + "元");
                        int endIndex = startIndex + priceIndex.length();
                        if (startIndex < 0) {
                            continue;
                        }
                        builder.setSpan(new ForegroundColorSpan(0xFFFF0036), startIndex, endIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tvActivity.setText(builder);
                }
            }
        }
    }

    @Override
    public void response() {
        EventBusUtil.post(new OrderListRefreshEvent(-1));
        mPresenter.getOrderInfo(id);
    }
}
