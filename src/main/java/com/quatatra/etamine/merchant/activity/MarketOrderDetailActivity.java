/*
 * Shows one sales order, fetched by the id passed in the launching Intent, and lets the seller
 * confirm or reject it while it is pending. initData binds the views, asks the presenter for the
 * detail and wires the buttons. responseMarketOrderDetail fills the header, the fields and the
 * goods list, and keeps a JSON snapshot of the result. Confirm and reject send that snapshot with
 * status "2" or "3" through the presenter, and updateStatus handles the reply by reloading the
 * detail and posting refresh events. Scrolling fades in a white floating title bar, and most other
 * contract callbacks are empty here.
 */
package com.quatatra.etamine.merchant.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.MerchantBaseActivity;
import com.quatatra.etamine.merchant.adapter.MarketOrderDetailItemAdapter;
import com.quatatra.etamine.merchant.bean.MarketOrderResult;
import com.quatatra.etamine.merchant.bean.MarketStatusBean;
import com.quatatra.etamine.merchant.bean.MyQuoteManageResult;
import com.quatatra.etamine.merchant.bean.UpdateStatusResult;
import com.quatatra.etamine.merchant.component.DaggerMyQuoteDetailComponent;
import com.quatatra.etamine.merchant.contract.MyQuoteDetailContract;
import com.quatatra.etamine.merchant.event.UpdateMarketStatusEvent;
import com.quatatra.etamine.merchant.module.MyQuoteDetailModule;
import com.quatatra.etamine.merchant.presenter.MarketOrderDetailPresenter;
import com.quatatra.etamine.mvp.data.event.OrderListRefreshEvent1;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.OrderAddressResult;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;
import com.quatatra.etamine.mvp.ui.fragment.dialog.CommonNoTitleAndCancelDialogFragment;
import com.quatatra.etamine.mvp.ui.fragment.dialog.CommonNoTitleDialogFragment;
import com.quatatra.etamine.mvp.ui.fragment.dialog.ReplyPriceDialogFragment;
import com.quatatra.etamine.mvp.ui.popwindow.SeeMarketDetailRemarkPop;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.GsonUtil;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.widget.ObservableNestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售单详情界面
 */
public class MarketOrderDetailActivity extends MerchantBaseActivity<MarketOrderDetailPresenter> implements MyQuoteDetailContract.View {

    /**
     * Goods list shown through mAdapter; its layout manager and adapter are set in initData.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Read from the Intent extra "sellerAllotGoodsId"; every detail load, reload and status
     * request uses it, so it is empty-checked only before the first load.
     */
    private String sellerAllotGoodsId;

    /**
     * Back icon over the unscrolled header; the scroll listener hides it once the floating title
     * shows.
     */
    @BindView(R.id.iv_back)
    ImageView mBackTv;
    /**
     * Shows the label chosen from comfirmStatus in responseMarketOrderDetail.
     */
    @BindView(R.id.tv_status)
    TextView mInquiryStatusTv;
    //头部浮动
    @BindView(R.id.cl_float_title)
    ConstraintLayout mFloatTitleCl;
    /**
     * Visible only while the scroll alpha is above zero, swapping places with mBackTv.
     */
    @BindView(R.id.iv_float_back)
    ImageView mFloatBackIv;
    /**
     * Visible only while the scroll alpha is above zero, swapping places with tvTitle.
     */
    @BindView(R.id.tv_float_title)
    TextView mFloatTitleTv;

    /**
     * Its drawable follows the status colour: red, green or gray.
     */
    @BindView(R.id.iv_title_bar_icon)
    ImageView mTitleBarIconIv;
    //滑动监听
    @BindView(R.id.scrollview)
    ObservableNestedScrollView mScrollview;

    /**
     * A new popup is built on every tap of the remark icon, holding the remark of the latest
     * result.
     */
    private SeeMarketDetailRemarkPop seeMarketDetailRemarkPop;

    //销售单详情控件
    private ConstraintLayout mClTitle;
    private ImageView mIvBack;
    private TextView mTvTitle;
    private ConstraintLayout mClFloatTitle;
    private ImageView mIvFloatBack;
    private TextView mTvFloatTitle;
    private TextView mTvStatus;
    /**
     * These detail views are found with findViewById in initData instead of ButterKnife, so they
     * stay null until initData has run.
     */
    private TextView mTvMarketOrderDetailOrderNo;
    private TextView mTvMarketOrderDetailOpsOrgName;
    private TextView mTvMarketOrderDetailPurchaser;
    private TextView mTvMarketOrderDetailPurchaserPhone;
    private TextView mTvMarketOrderDetailRemark;
    private ImageView mIvPurchaserPhone;
    private ImageView mIvMarketDetailRemarkSee;
    private TextView mTvMarketDetailGoodsSize;
    private TextView mTvTotalAmount;
    private TextView mTvSettlementTypeName;
    private TextView mTvReceiveTypeName;
    private TextView mTvWarehouseName;
    private TextView mTvWarehouseAddress;
    private TextView mTvSellerAllotGoodsCode;
    private TextView mTvSellerCreateUserName;

    /**
     * Shown only while the order status is "1"; opens a confirmation dialog first.
     */
    private TextView mTvBtnReject;
    /**
     * Shown only while the order status is "1"; sends the confirm request at once.
     */
    private TextView mTvBtnConfirm;

    private MarketOrderDetailItemAdapter mAdapter;

    /**
     * Gson form of the last MarketOrderResult, sent as sourceData with each status change; null
     * until the first detail response arrives.
     */
    private String json;

    private ReplyPriceDialogFragment replyPriceDialogFragment;
    /**
     * Shared by the reject prompt and the order-changed notice; each use replaces the previous
     * instance.
     */
    private CommonNoTitleDialogFragment dialogFragment;

    /**
     * Container of the reject and confirm buttons, visible only for status "1".
     */
    @BindView(R.id.ll_bottom_bar)
    View mBottomBar;
    /**
     * Background picked by status: red for pending, green for confirmed, gray for rejected or
     * cancelled.
     */
    @BindView(R.id.cl_title)
    View mTitleBar;
    /**
     * Header title, hidden while the floating title is shown.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Tapping this row dials the purchaser's phone from the latest result.
     */
    private LinearLayout marketPhone;
    private LinearLayout mLlBottomBar;
    private LinearLayout mMarketDetailRecycleView;
    private RecyclerView mRecyclerView;
    /**
     * Its text doubles as the expand state: the openAll handler compares it with the literal
     * label, so both strings must match exactly.
     */
    private TextView txtOpen;
    /**
     * Set true by confirm and false by reject; updateStatus reads it to decide whether to show the
     * shipping reminder.
     */
    private boolean isConfirm;
    /**
     * Expand or collapse row, shown only when there are more than four goods lines.
     */
    private RelativeLayout openAll;

    private CommonNoTitleDialogFragment commonNoTitleDialogFragment;
    /**
     * Reminder dialog shown after a successful confirm.
     */
    private CommonNoTitleAndCancelDialogFragment commonNoTitleAndCancelDialogFragment;

    /**
     * Sent in OrderListRefreshEvent1; the shown code never changes it, so that event carries -1.
     */
    private int tag = -1;

    /**
     * Full copy of the goods lines, filled only when there are more than four.
     */
    private List<MarketOrderResult.DetailsBean> mList = new ArrayList<>();
    /**
     * First four goods lines, used for the collapsed view.
     */
    private List<MarketOrderResult.DetailsBean> HideList = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module holding this view and injects mPresenter, which
        // initData and every handler rely on.
        DaggerMyQuoteDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .myQuoteDetailModule(new MyQuoteDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this,false);//设置状态栏为暗色
        BarUtils.transparentStatusBar(this);//设置状态栏全透明（覆盖ActionBar）
        //注意setContentView(layoutResID)要放在BarUtils.setStatusBarColor()和BarUtils.transparentStatusBar()之后
        return R.layout.activity_market_order_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        //销售订单详情
        mTvMarketOrderDetailOrderNo = (TextView) findViewById(R.id.tv_market_order_detail_orderNo);
        mTvMarketOrderDetailOpsOrgName = (TextView) findViewById(R.id.tv_market_order_detail_opsOrgName);
        mTvMarketOrderDetailPurchaser = (TextView) findViewById(R.id.tv_market_order_detail_purchaser);
        mTvMarketOrderDetailPurchaserPhone = (TextView) findViewById(R.id.tv_market_order_detail_purchaserPhone);
        mIvPurchaserPhone = (ImageView) findViewById(R.id.iv_purchaserPhone);
        mTvMarketOrderDetailRemark = (TextView) findViewById(R.id.tv_market_order_detail_remark);
        mIvMarketDetailRemarkSee = (ImageView) findViewById(R.id.iv_market_detail_remark_see);
        mTvMarketDetailGoodsSize = (TextView) findViewById(R.id.tv_market_detail_goods_size);

        mTvTotalAmount = (TextView) findViewById(R.id.tv_totalAmount);
        mTvSettlementTypeName = (TextView) findViewById(R.id.tv_settlementTypeName);
        mTvReceiveTypeName = (TextView) findViewById(R.id.tv_receiveTypeName);
        mTvWarehouseName = (TextView) findViewById(R.id.tv_warehouseName);
        mTvWarehouseAddress = (TextView) findViewById(R.id.tv_warehouseAddress);
        mTvSellerAllotGoodsCode = (TextView) findViewById(R.id.tv_sellerAllotGoodsCode);
        mTvSellerCreateUserName = (TextView) findViewById(R.id.tv_sellerCreateUserName);

        // Action buttons in the bottom bar; their listeners are set at the end of initData.
        mTvBtnReject = (TextView) findViewById(R.id.tv_btn_reject);
        txtOpen = findViewById(R.id.txt_open);
        mTvBtnConfirm = (TextView) findViewById(R.id.tv_btn_confirm);

        marketPhone = findViewById(R.id.ll_market_phone);
        mMarketDetailRecycleView = findViewById(R.id.ll_market_detail_recycleView);

        openAll = findViewById(R.id.rl_openall);

        tvTitle.setText("销售订单详情");
        // The item layout id and this activity are handed to the adapter, which renders each
        // DetailsBean.
        mAdapter = new MarketOrderDetailItemAdapter(R.layout.item_market_detail_goods, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

        // With a missing or empty extra no request is made, and the fields keep their layout
        // defaults.
        sellerAllotGoodsId = getIntent().getStringExtra("sellerAllotGoodsId");
        if (!TextUtils.isEmpty(sellerAllotGoodsId)){
            mPresenter.getMarketOrderDetail(sellerAllotGoodsId);
        }

        mScrollview.setScrollViewListener((scrollView, x, y, oldX, oldY) -> {
            // Maps scroll offset to opacity, capped at 100 px: y = 50 gives 0.5, y = 250 gives
            // 1.0, and y = 0 gives 0, which restores the transparent header.
            float alpha = (Math.abs(y * 1.0f) >= 100 ? 100 : Math.abs(y * 1.0f)) / 100f;
            mFloatTitleCl.setBackgroundColor(Utils.changeAlpha(getResources().getColor(android.R.color.white), alpha));
            // Any offset above zero switches to the floating title and dark status bar icons; only
            // the very top returns to the overlay header.
            if (alpha > 0) {
                BarUtils.setStatusBarLightMode(mActivity, true);//设置状态栏为亮色
                mFloatTitleTv.setVisibility(View.VISIBLE);
                mFloatBackIv.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.INVISIBLE);
                mBackTv.setVisibility(View.INVISIBLE);
            } else {
                BarUtils.setStatusBarLightMode(mActivity, false);//设置状态栏为暗色
                mFloatTitleTv.setVisibility(View.INVISIBLE);
                mFloatBackIv.setVisibility(View.INVISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                mBackTv.setVisibility(View.VISIBLE);

            }
        });

        // Reject asks first; the request is sent only when the dialog's confirm action fires.
        mTvBtnReject.setOnClickListener(v -> {
            isConfirm = false;
            dialogFragment = CommonNoTitleDialogFragment.newInstance("您将拒绝该笔销售单，请确认！","拒绝");
            dialogFragment.setOnConfirmClickListener(() -> {
                MarketStatusBean marketStatusBean = new MarketStatusBean();
                // Status "3" matches the rejected branch in responseMarketOrderDetail.
                marketStatusBean.setComfirmStatus("3");
                marketStatusBean.setSellerAllotGoodsId(sellerAllotGoodsId);
                // Sends the snapshot of the order as it was last shown; it is null if the detail
                // never loaded.
                marketStatusBean.setSourceData(json);
                mPresenter.getMarketStatus(marketStatusBean);
            });
            dialogFragment.show(getSupportFragmentManager(), getClass().getName());
        });

        mTvBtnConfirm.setOnClickListener(v -> {
            isConfirm = true;
            MarketStatusBean marketStatusBean = new MarketStatusBean();
            // Status "2" matches the confirmed branch; unlike reject, no prompt comes first.
            marketStatusBean.setComfirmStatus("2");
            marketStatusBean.setSellerAllotGoodsId(sellerAllotGoodsId);
            marketStatusBean.setSourceData(json);
            mPresenter.getMarketStatus(marketStatusBean);
        });

    }

    @Override
    public void responseMarketOrderDetail(MarketOrderResult marketOrderResult) {
        // A null result is ignored, leaving the screen unchanged.
        if (marketOrderResult != null){
            // Kept so later status requests carry the order exactly as it was displayed.
            json = GsonUtil.bean2String(marketOrderResult);
            // Only "1" to "4" are handled; a null or other status leaves the header and buttons as
            // they were.
            if (marketOrderResult.getComfirmStatus() != null){
                if (marketOrderResult.getComfirmStatus().equals("1")){
                    mBottomBar.setVisibility(View.VISIBLE);
                    mTvBtnReject.setVisibility(View.VISIBLE);
                    mTvBtnConfirm.setVisibility(View.VISIBLE);
                    mInquiryStatusTv.setText("待确认");
                    mTitleBar.setBackgroundResource(R.drawable.inquiry_detail_top_red);
                    mTitleBarIconIv.setImageResource(R.drawable.market_detail_top_icon_red);
                }
                else if (marketOrderResult.getComfirmStatus().equals("2")){
                    mBottomBar.setVisibility(View.GONE);
                    mTvBtnReject.setVisibility(View.GONE);
                    mTvBtnConfirm.setVisibility(View.GONE);
                    mInquiryStatusTv.setText("已确认");
                    mTitleBar.setBackgroundResource(R.drawable.inquiry_detail_top_green);
                    mTitleBarIconIv.setImageResource(R.drawable.market_detail_top_icon_green);
                }
                else if (marketOrderResult.getComfirmStatus().equals("3")){
                    mBottomBar.setVisibility(View.GONE);
                    mTvBtnReject.setVisibility(View.GONE);
                    mTvBtnConfirm.setVisibility(View.GONE);
                    mInquiryStatusTv.setText("已拒绝");
                    mTitleBar.setBackgroundResource(R.drawable.inquiry_detail_top_gray);
                    mTitleBarIconIv.setImageResource(R.drawable.market_detail_top_icon_gray);
                }
                else if (marketOrderResult.getComfirmStatus().equals("4")){
                    mBottomBar.setVisibility(View.GONE);
                    mTvBtnReject.setVisibility(View.GONE);
                    mTvBtnConfirm.setVisibility(View.GONE);
                    mInquiryStatusTv.setText("已取消");
                    mTitleBar.setBackgroundResource(R.drawable.inquiry_detail_top_gray);
                    mTitleBarIconIv.setImageResource(R.drawable.market_detail_top_icon_gray);
                }
            }

            // null2Length0 turns null fields into empty strings, so a missing value shows blank,
            // not "null".
            mTvMarketOrderDetailOrderNo.setText("销售订单号 " + StringUtils.null2Length0(marketOrderResult.getSellerCode()));
            mTvMarketOrderDetailOpsOrgName.setText(StringUtils.null2Length0(marketOrderResult.getOpsOrgName()));
            mTvMarketOrderDetailPurchaser.setText(StringUtils.null2Length0(marketOrderResult.getPurchaser()));
            mTvMarketOrderDetailPurchaserPhone.setText(StringUtils.null2Length0(marketOrderResult.getPurchaserPhone()));
            mTvMarketOrderDetailRemark.setText(StringUtils.null2Length0(marketOrderResult.getRemark()));

            // The amount string is passed through Utils.strAddComma and prefixed with the yuan
            // sign.
            mTvTotalAmount.setText("￥ " + Utils.strAddComma(StringUtils.null2Length0(marketOrderResult.getTotalAmount())));
            mTvSettlementTypeName.setText(StringUtils.null2Length0(marketOrderResult.getSettlementTypeName()));
            mTvReceiveTypeName.setText(StringUtils.null2Length0(marketOrderResult.getReceiveTypeName()));
            mTvWarehouseName.setText(StringUtils.null2Length0(marketOrderResult.getWarehouseName()));
            mTvWarehouseAddress.setText(StringUtils.null2Length0(marketOrderResult.getWarehouseAddress()));
            mTvSellerAllotGoodsCode.setText(StringUtils.null2Length0(marketOrderResult.getSellerAllotGoodsCode()));
            mTvSellerCreateUserName.setText(StringUtils.null2Length0(marketOrderResult.getSellerCreateUserName()));

            // Both lists are cleared first, so a reload after a status change does not stack old
            // lines onto new ones.
            mList.clear();
            HideList.clear();

            if (marketOrderResult.getDetails() != null && marketOrderResult.getDetails().size() > 0){
                mTvMarketDetailGoodsSize.setText("商品信息（" + marketOrderResult.getDetails().size() + "）");
                // The adapter gets the full list; with more than four lines, setHideList then
                // narrows the display to the first four.
                mAdapter.replaceData(marketOrderResult.getDetails());
                mMarketDetailRecycleView.setVisibility(View.VISIBLE);

                // For example, 6 lines put all 6 in mList, the first 4 in HideList and show the
                // toggle; with exactly 4 lines the toggle stays hidden and all lines show.
                if (marketOrderResult.getDetails().size() > 4){
                    mList.addAll(marketOrderResult.getDetails());
                    openAll.setVisibility(View.VISIBLE);
                    // A fixed bound of 4 is safe here because this branch only runs when size
                    // exceeds 4.
                    for (int i = 0; i <4 ; i++) {
                        HideList.add(mList.get(i));
                    }
                    mAdapter.setHideList(HideList);
                    txtOpen.setText("点击下拉加载更多");
                }else {
                    openAll.setVisibility(View.GONE);
                }
            }else {
                mMarketDetailRecycleView.setVisibility(View.GONE);
            }

            // Set again on every response, so the handler always reads the lists rebuilt just
            // above.
            openAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Expands to mList when the label reads the collapsed text; otherwise it
                    // restores the four-line HideList and the collapsed label.
                    if (txtOpen.getText().toString().equals("点击下拉加载更多")){
                        txtOpen.setText("点击收起");
                        mAdapter.setOpenList(mList);
                    }else {
                        txtOpen.setText("点击下拉加载更多");
                        mAdapter.setHideList(HideList);
                    }
                }
            });

            // The listener captures this response's result, so it dials the phone from the most
            // recent load.
            marketPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dials only when a non-empty number is present; otherwise a toast asks the
                    // user to check the number.
                    if (marketOrderResult.getPurchaserPhone() != null && !TextUtils.isEmpty(marketOrderResult.getPurchaserPhone())){
                        Utils.CallTelPhone(mActivity, mContext, marketOrderResult.getPurchaserPhone());
                    }else {
                        ToastUtil.show2Txt("电话不存在，请确认后再试");
                    }
                }
            });

            mIvMarketDetailRemarkSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Anchored just below the remark icon.
                    seeMarketDetailRemarkPop = new SeeMarketDetailRemarkPop(mContext,marketOrderResult.getRemark());
                    seeMarketDetailRemarkPop.showAsDropDown(mIvMarketDetailRemarkSee);
                }
            });

        }
    }

    /**
     * On a failed detail load the screen keeps whatever it already shows.
     */
    @Override
    public void failDetail() {

    }

    /**
     * Remaining contract callbacks are not used by this screen and are left empty.
     */
    @Override
    public void saveRFQ() {

    }

    @Override
    public void OnSaveBarGainInfo() {

    }

    @Override
    public void failCalculate() {

    }

    @Override
    public void responseCalculate(ConfirmOrderResult result) {

    }

    @Override
    public void responseMessage() {

    }

    @Override
    public void saveQuoteResponse(MyQuoteManageResult result) {

    }

    @Override
    public void responseDelete() {

    }

    @Override
    public void failDelete() {

    }

    @Override
    public void response(OrderAddressResult resultData) {

    }

    @Override
    public void response(ConfirmOrderResult confirmOrderResult) {

    }

    @Override
    public void response(ProductDetailBean productDetailBean) {

    }

    @Override
    public void responseDetail(MyQuoteManageResult data) {

    }

    @Override
    public void updateStatus(UpdateStatusResult updateStatusResult) {
        // When the reply's status code is "1000", the user is told the order changed, and the
        // reload waits until the dialog is confirmed.
        if (updateStatusResult != null && updateStatusResult.getStatusCode() != null && updateStatusResult.getStatusCode().equals("1000")){
            dialogFragment = CommonNoTitleDialogFragment.newInstance("该笔订单信息已经发生变更， \n页面将会重新刷新。","确定");
            dialogFragment.setOnConfirmClickListener(() -> {
                // Reloads with the same id, which rebuilds the json snapshot before any new status
                // request.
                mPresenter.getMarketOrderDetail(sellerAllotGoodsId);
            });
            dialogFragment.show(getSupportFragmentManager(), getClass().getName());
        }else {
            // Only a confirm gets the shipping reminder; a reject reloads silently.
            if (isConfirm){
                commonNoTitleAndCancelDialogFragment = CommonNoTitleAndCancelDialogFragment.newInstance("确认该笔销售单后，请及时发货！\n感谢您的配合！", "好的", true);
                commonNoTitleAndCancelDialogFragment.setOnConfirmClickListener(() -> {
                    // The dialog's only action just closes it.
                    commonNoTitleAndCancelDialogFragment.dismiss();
                });
                commonNoTitleAndCancelDialogFragment.show(getSupportFragmentManager(), getClass().getName());
            }
            // The detail is reloaded in every non-"1000" case, so the header and buttons reflect
            // the new status.
            mPresenter.getMarketOrderDetail(sellerAllotGoodsId);
        }
        // Both events are posted on every reply, including the "1000" case, so other screens
        // refresh their lists.
        EventBusUtil.post(new OrderListRefreshEvent1(tag));
        EventBusUtil.post(new UpdateMarketStatusEvent());
    }

    @OnClick({R.id.iv_back, R.id.iv_float_back})
    public void onViewClicked(View view) {
        // Both the header and floating back icons close the screen the same way.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_float_back:
                finish();
                break;
            default:
                break;
        }
    }
}
