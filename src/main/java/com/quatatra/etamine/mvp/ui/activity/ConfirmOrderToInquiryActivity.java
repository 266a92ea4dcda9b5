/*
 * Turns an inquiry quote into an order on a confirmation screen. It reads the quoted detail rows
 * and the inquiry bean from the launching intent, then asks for the buyer's enterprise record and,
 * from that, a price calculation. Both pricing requests and the final submit are built by
 * commitMakeOrderBean from shared fields: enterprise record, chosen coupons, address, total and
 * orderType. A change to any of these reaches the next request. LiveData observers drive the
 * screen: the enterprise result starts pricing, the discount result fills items, coupon labels and
 * totals, and the submit result either opens a stock dialog for a resubmit or opens the order
 * detail page and finishes.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.address.AddressListActivity;
import com.quatatra.etamine.address.bean.UserAddressBean;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.data.event.EnterPriseListEvent;
import com.quatatra.etamine.mvp.data.event.OrderListRefreshEvent1;
import com.quatatra.etamine.mvp.data.event.UserAddressEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.CouponBean;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListResult;
import com.quatatra.etamine.mvp.model.bean.InquiryResultBean;
import com.quatatra.etamine.mvp.model.bean.OrderCommitBean;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;
import com.quatatra.etamine.mvp.ui.adapter.ConfirmOrderToInquiryAdapter;
import com.quatatra.etamine.mvp.ui.fragment.dialog.CommonDialogFragment;
import com.quatatra.etamine.mvp.ui.fragment.dialog.DialoCounponListFragment;
import com.quatatra.etamine.mvp.ui.fragment.dialog.DialogEnterpriseFragment;
import com.quatatra.etamine.mvp.ui.fragment.dialog.OrderCertificationDialogFragment;
import com.quatatra.etamine.mvp.ui.fragment.dialog.OrderDialogFragment;
import com.quatatra.etamine.mvp.ui.fragment.dialog.OrderRemindDialogFragment;
import com.quatatra.etamine.mvvm.viewmodel.AddressViewModel;
import com.quatatra.etamine.mvvm.viewmodel.EnterPriseViewModel;
import com.quatatra.etamine.mvvm.viewmodel.OrderViewModel;
import com.quatatra.etamine.utils.FlutterUtils;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound with ButterKnife annotations. The grade-price and quantity-discount views have
 * no annotation and are looked up by hand in initData.
 */
public class ConfirmOrderToInquiryActivity extends CustomBaseActivity implements CommonDialogFragment.IDialogListener {

    @BindView(R.id.ll_title_bar)
    View llTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_confirmAddress)
    LinearLayout llConfirmAddress;
    @BindView(R.id.tv_emptyAddress)
    TextView tvEmptyAddress;
    @BindView(R.id.tv_realName)
    TextView tvRealName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_buyNum_all)
    TextView tvBuyNumAll;
    @BindView(R.id.tv_buyNumPrice1)
    TextView tvBuyNumPrice1;
    @BindView(R.id.ll_Address)
    LinearLayout llAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    @BindView(R.id.tv_productMoney)
    TextView tvProductMoney;
    @BindView(R.id.ll_start_coupon)
    LinearLayout llStartCoupon;
    @BindView(R.id.iv_coupon_arrow)
    ImageView ivCouponArrow;
    @BindView(R.id.tv_coupon_available)
    TextView tvCouponAvailable;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_no_coupon)
    TextView tvNoCoupon;
    @BindView(R.id.discount_dis)
    TextView discountDis;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total1)
    TextView tvTotal1;
    @BindView(R.id.tv_btn_commit)
    TextView tvBtnCommit;
    @BindView(R.id.ll_confirm_order)
    LinearLayout llConfirmOrder;
    @BindView(R.id.tv_buy_company_name)
    TextView mBuyCompanyNameTv;
    @BindView(R.id.ed_buyerMessage)
    EditText edBuyerMessage;
    private AddressViewModel mAddressViewModel;
    private ConfirmOrderToInquiryAdapter mAdapter;
    /**
     * Address picked on the address list screen, delivered through onUserAddressEvent. While it is
     * null, commitMakeOrderBean sends the address stored on inquiryResultBean instead.
     */
    private UserAddressBean addressBean;
    /**
     * Money strings copied from the latest discount result and shown by updatePrice. total is also
     * sent back as the order total in every request bean, so the first calculation carries null.
     */
    private String total;
    private String origin;
    /**
     * Grade-price and quantity-discount amounts. updatePrice shows each row only when its amount
     * parses above zero.
     */
    private String customGradePriceMoney;
    private String commodityQuantityMoney;
    private LinearLayout mLlCustomGradePrice;
    private TextView mTvCustomGradePriceName;
    private TextView mTvCustomGradePriceMoney;
    private LinearLayout mLlCommodityQuantity;
    private TextView mTvCommodityQuantityName;
    private TextView mTvCommodityQuantityMoney;
    private OrderViewModel mOrderViewModel;
    private EnterPriseViewModel mEnterPriseViewModel;
    /**
     * Coupon discount amount from the latest result, shown as a negative sum.
     */
    private String discount;
    private int activityFlag;
    @BindView(R.id.tv_confirm_order_store)
    TextView mTvOrderStore;
    /**
     * Coupons ticked in the coupon dialog. It is null until the dialog is confirmed once and an
     * empty list if confirmed with nothing ticked. Once it is non-empty, the discount label always
     * shows the discount, and address changes reprice with it.
     */
    private List<CouponBean> ChooseResult;
    /**
     * Sent in every request bean and passed to both stock dialogs. The no-argument initData
     * switches it to groupBuyGoods for group orders.
     */
    private String orderType = "inquirySheet";
    private boolean isGroup;
    /**
     * Source of the remark, the rfq id and the fallback delivery address.
     */
    private InquiryResultBean inquiryResultBean;
    /**
     * Quoted rows from the intent. Rows without a tax price are removed in place, and the
     * remaining rows supply goods ids and quantities for every request.
     */
    private List<InquiryResultBean.DetailsBean> orderDetailResult;
    private DialoCounponListFragment dialoCounponListFragment;
    private OrderCertificationDialogFragment dialogFragment;
    private EnterPriseVisaListResult mEnterPriseVisaListResult;
    private OrderDialogFragment orderDialogFragment;
    private OrderRemindDialogFragment orderRemindDialogFragment;
    /**
     * The order built for the last stock reply; the reused dialogs resubmit this one.
     */
    private OrderCommitBean dialogOrderBean;
    /**
     * True while the server's default coupons should be applied. Confirming the coupon dialog sets
     * it false so later results keep the user's ticks. A successful enterprise lookup sets it back
     * to true.
     */
    private boolean autoUsedCoupon = true;
    /**
     * Latest successful discount result. Its coupon list carries the checkCard flags that the
     * submit paths read to decide which coupons to send.
     */
    private ConfirmOrderResult confirmOrderResult;
    /**
     * Read from the intent and echoed in OrderListRefreshEvent1 after every successful submit.
     */
    private int tag;
    private List<InquiryResultBean.DetailsBean> list;
    private DialogEnterpriseFragment dialogEnterpriseFragment;
    private String taxInclusivePrice;
    /**
     * Sent to the address list screen as addressId. It is set from the last non-null address
     * event.
     */
    private String userDeliveryAddressId;
    private String id;
    @Override
    public int initView(Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        mEnterPriseViewModel = new ViewModelProvider(this).get(EnterPriseViewModel.class);
        mAddressViewModel = new ViewModelProvider(this).get(AddressViewModel.class);
        mOrderViewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        return R.layout.activity_order_to_inquiry;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(llTitleBar);
        ivBack.setOnClickListener(v -> finish());
        mLlCustomGradePrice = findViewById(R.id.ll_customGradePrice);
        mTvCustomGradePriceName = findViewById(R.id.tv_customGradePriceName);
        mTvCustomGradePriceMoney = findViewById(R.id.tv_customGradePriceMoney);
        mLlCommodityQuantity = findViewById(R.id.ll_commodityQuantity);
        mTvCommodityQuantityName = findViewById(R.id.tv_commodityQuantityName);
        mTvCommodityQuantityMoney = findViewById(R.id.tv_commodityQuantityMoney);
        // Both extras are read without checks. A null detail list skips the row handling, the
        // adapter data and the enterprise request.
        inquiryResultBean = (InquiryResultBean) getIntent().getSerializableExtra("orderDetailResult");
        orderDetailResult = (List<InquiryResultBean.DetailsBean>) getIntent().getSerializableExtra("orderDetailList");
        isGroup = getIntent().getBooleanExtra("isGroup", false);
        tag = getIntent().getIntExtra("tag", 0);
        if (orderDetailResult != null) {
            // Sums the quoted quantities over all rows; a null quoNum adds nothing. The label is
            // rewritten on every pass, so it ends with the full total and the last row's unit
            // code. For example, rows of 10 and 2.5 with unit m give 共 plus Utils.nullDouble(12.5)
            // plus m.
            double all = 0;
            for (int i = 0; i < orderDetailResult.size(); i++) {
                if (orderDetailResult.get(i).getQuoNum() != null) {
                    all += Double.parseDouble(orderDetailResult.get(i).getQuoNum());
                }
                tvBuyNumAll.setText("共" + Utils.nullDouble(Double.valueOf(all)) + StringUtils.null2Length0(orderDetailResult.get(i).getUnitCode()));
            }
            // Drops rows whose tax price is empty so they are never sent in a request bean. This
            // runs after the quantity sum, so the count label still includes those rows.
            for (int i = 0; i < orderDetailResult.size(); i++) {
                if (TextUtils.isEmpty(orderDetailResult.get(i).getPriceTax())) {
                    orderDetailResult.remove(orderDetailResult.get(i));
                    // the next item has moved into this index
                    i--;
                }
            }
            // Takes the store name from the first remaining row's supplier only. Each link in the
            // chain is null-checked, so a missing snapshot leaves the label unchanged.
            if (!orderDetailResult.isEmpty() && orderDetailResult.get(0) != null && orderDetailResult.get(0).getGoodsSnapshot() != null && orderDetailResult.get(0).getGoodsSnapshot().getSupplier() != null && orderDetailResult.get(0).getGoodsSnapshot().getSupplier().getSupplierName() != null) {
                mTvOrderStore.setText(StringUtils.null2Length0(orderDetailResult.get(0).getGoodsSnapshot().getSupplier().getSupplierName()));
            }
        }
        // The adapter starts empty. Rows arrive only from the discount result, as the commodities
        // of the returned order items.
        mAdapter = new ConfirmOrderToInquiryAdapter(this, R.layout.item_confirmorder_to_inquiry, isGroup);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Calls the no-argument overload, which only switches orderType for group orders. It runs
        // before any request bean is built.
        if (orderDetailResult != null) {
            initData();
        }
        // The enterprise lookup uses the first remaining row's snapshot id. Its observer either
        // starts pricing or shows the certification dialog, so without a snapshot no price request
        // is sent from here.
        if (orderDetailResult!=null && orderDetailResult.size()>0 &&orderDetailResult.get(0)!=null && orderDetailResult.get(0).getGoodsSnapshot()!=null) {
            showLoading();
            mEnterPriseViewModel.getEnterpriseCode(orderDetailResult.get(0).getGoodsSnapshot().getId());
        }
        // Prefills the remark. When the inquiry has a province, it shows the receiver and the
        // joined address; otherwise it shows the empty-address state.
        if (inquiryResultBean!=null) {
            edBuyerMessage.setText(StringUtils.null2Length0(inquiryResultBean.getRemark()));

            if (inquiryResultBean.getProvinceName() != null && !TextUtils.isEmpty(inquiryResultBean.getProvinceName())) {
                llAddress.setVisibility(View.VISIBLE);
                tvRealName.setText(StringUtils.null2Length0(inquiryResultBean.getReciveName()));
                tvPhone.setText(StringUtils.null2Length0(inquiryResultBean.getRecivePhone()));
                // The parts are joined with no separator, unlike the spaced address shown after an
                // address event.
                tvAddress.setText("收货地址：" + StringUtils.null2Length0(inquiryResultBean.getProvinceName()) +
                        StringUtils.null2Length0(inquiryResultBean.getCityName())
                        + StringUtils.null2Length0(inquiryResultBean.getRegionName())
                        + StringUtils.null2Length0(inquiryResultBean.getAddress()));
            } else {
                tvEmptyAddress.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.GONE);
            }
        }
        // Only ProductDetailBean rows open the goods detail screen. The adapter holds the
        // commodities taken from the discount result's order items.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Object object = adapter.getData().get(position);
                if (object instanceof ProductDetailBean) {
                    MarketDetailActivity.startGoodsDetail(ConfirmOrderToInquiryActivity.this, ((ProductDetailBean) object).getId());
                }
            }
        });
        // The observers are registered after the enterprise request has gone out. LiveData still
        // delivers a value that was set before observing once the activity is started.
        initObserve();
    }

    /**
     * 商品库存或者价格不足弹框
     *
     * @param bean
     * @param productList
     */
    private void showOrderDialog(String content, OrderCommitBean bean, List<ProductDetailBean> productList) {
        // The dialog and its listener are created only on the first call and then reused. Each
        // call stores its bean for the listener and updates the title and product list.
        dialogOrderBean = bean;
        if (orderDialogFragment == null) {
            orderDialogFragment = new OrderDialogFragment();
            orderDialogFragment.setListener(new OrderDialogFragment.IChangeAuthDialogListener() {
                @Override
                public void onGoOrder() {
                    // Resubmits the last stored bean unchanged and shows no loading indicator,
                    // unlike the remind dialog path.
                    mOrderViewModel.getSaveInquiryOrderCommit(dialogOrderBean);
                }

                @Override
                public void onNumChange() {

                }
            });
        }
        orderDialogFragment.setTitle(content, orderType);
        orderDialogFragment.setData(productList);
        orderDialogFragment.show(getSupportFragmentManager(), "order_dialog");
    }

    /**
     * 商品库存不足提醒弹框
     *
     * @param bean
     * @param productList
     */
    private void showOrderRemindDialog(String content, OrderCommitBean bean, List<ProductDetailBean> productList) {
        // Created only once, so the lambda reads the bean stored by the last call. It sets
        // submitRemindFlag to 1 on that bean before resubmitting, which is the only change from
        // the original submit.
        dialogOrderBean = bean;
        if (orderRemindDialogFragment == null) {
            orderRemindDialogFragment = new OrderRemindDialogFragment();
            orderRemindDialogFragment.setListener(() -> {
                showLoading();
                dialogOrderBean.setSubmitRemindFlag(1);
                mOrderViewModel.getSaveInquiryOrderCommit(dialogOrderBean);
            });
        }
        orderRemindDialogFragment.setData(productList);
        orderRemindDialogFragment.setTitle(content, orderType);
        orderRemindDialogFragment.show(getSupportFragmentManager(), "order_remind_dialog");
    }

    private void initObserve() {
        // On success with at least one record, the first record becomes the buying enterprise and
        // pricing starts. An empty or null list shows the certification dialog. A failed response
        // only hides the loading indicator.
        mEnterPriseViewModel.mEnterpriseCodeResult.observe(this, response -> {
            hideLoading();
            if(response.isSuccess()){
                List<EnterPriseVisaListResult> list = response.getBody();
                if(list!=null && list.size()>0){
                    mEnterPriseVisaListResult = list.get(0);
                    if (mEnterPriseVisaListResult!=null && mEnterPriseVisaListResult.getName()!=null) {
                        mBuyCompanyNameTv.setText(mEnterPriseVisaListResult.getName());
                    }
                    // Resets automatic coupon mode so this first calculation applies the default
                    // coupons.
                    autoUsedCoupon = true;
                    calculatePrice();
                }else{
                    showAuthTipsDialog();
                }
            }
        });
        mOrderViewModel.mCalculateDiscountResult.observe(this, response -> {
            hideLoading();
            if (response.isSuccess()) {
                if (response.getBody() != null) {
                    confirmOrderResult = response.getBody();
                    // In automatic mode, ticks every coupon the server marks with isDefaultUse
                    // "1". In manual mode, it re-ticks coupons whose receive id matches a ticked
                    // entry in ChooseResult. Matching is by id, not by object, so the choice is
                    // carried onto each newly returned coupon list.
                    if (autoUsedCoupon) {
                            if (confirmOrderResult.getCouponReceiveAppDTOS() != null) {
                                for (int j = 0; j < confirmOrderResult.getCouponReceiveAppDTOS().size(); j++) {
                                    if (confirmOrderResult.getCouponReceiveAppDTOS().get(j).getIsDefaultUse().equals("1")) {
                                        confirmOrderResult.getCouponReceiveAppDTOS().get(j).setCheckCard(true);
                                    }
                                }
                            }
                    } else {
                        if (confirmOrderResult.getCouponReceiveAppDTOS() != null && ChooseResult != null) {
                            for (int j = 0; j < confirmOrderResult.getCouponReceiveAppDTOS().size(); j++) {
                                for (int k = 0; k < ChooseResult.size(); k++) {
                                    if (ChooseResult.get(k).isCheckCard()) {
                                        if (confirmOrderResult.getCouponReceiveAppDTOS().get(j).getCouponReceiveId() != null && ChooseResult.get(k).getCouponReceiveId() != null && confirmOrderResult.getCouponReceiveAppDTOS().get(j).getCouponReceiveId().equals(ChooseResult.get(k).getCouponReceiveId())) {
                                            confirmOrderResult.getCouponReceiveAppDTOS().get(j).setCheckCard(true);
                                        }
                                    }
                                }

                            }
                        }
                    }
                    // Rebuilds the list. Each item's gift flag, number, price, name and delivery
                    // time are copied onto its commodity, which is what the adapter displays.
                    // Items with no commodity are skipped.
                    mAdapter.clear();
                    if (confirmOrderResult.getOrderItems() != null) {
                        for (int j = 0; j < confirmOrderResult.getOrderItems().size(); j++) {
                            if (confirmOrderResult.getOrderItems().get(j) != null && confirmOrderResult.getOrderItems().get(j).getCommodity() != null) {
                                confirmOrderResult.getOrderItems().get(j).getCommodity().setGiftItem(confirmOrderResult.getOrderItems().get(j).isGiftItem());
                                confirmOrderResult.getOrderItems().get(j).getCommodity().setNumber(confirmOrderResult.getOrderItems().get(j).getNumber());
                                confirmOrderResult.getOrderItems().get(j).getCommodity().setGoodsPrice(confirmOrderResult.getOrderItems().get(j).getGoodsPrice());
                                confirmOrderResult.getOrderItems().get(j).getCommodity().setGoodsName(confirmOrderResult.getOrderItems().get(j).getGoodsName());
                                confirmOrderResult.getOrderItems().get(j).getCommodity().setDeliveryTime(confirmOrderResult.getOrderItems().get(j).getDeliveryTime());
                                mAdapter.addData(confirmOrderResult.getOrderItems().get(j).getCommodity());
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    // A successful result enables submit, and a failed one disables it in the else
                    // branch below. A successful response with no body changes neither.
                    tvBtnCommit.setEnabled(true);
                    // These fields are copied before updatePrice, which reads them.
                    total = response.getBody().getTotalMoney();
                    discount = response.getBody().getCouponMoney();
                    origin = response.getBody().getProductMoney();
                    activityFlag = response.getBody().getActivityFlag();
                    customGradePriceMoney = response.getBody().getCustomGradeMoney();
                    commodityQuantityMoney = response.getBody().getCommodityQuantityMoney();
                    mTvCustomGradePriceName.setText(StringUtils.null2Length0(response.getBody().getCustomGradeName()));
                    mTvCommodityQuantityName.setText(StringUtils.null2Length0(response.getBody().getCommodityQuantityName()));
                    updatePrice();
                    // Chooses the coupon label. With coupons returned, a non-empty user choice
                    // shows the discount. With no choice, automatic mode shows the discount if any
                    // coupon is a default, or else a count such as 3张可用 for three coupons. Manual
                    // mode with an empty choice shows the count. No coupons shows 无优惠券可用.
                    if (response.getBody().getCouponReceiveAppDTOS() != null && response.getBody().getCouponReceiveAppDTOS().size() > 0) {
                        List<CouponBean> couponBeans = response.getBody().getCouponReceiveAppDTOS();
                        ivCouponArrow.setVisibility(View.VISIBLE);
                            if (couponBeans.size() > 0) {
                                if (ChooseResult != null && ChooseResult.size() > 0) {
                                    tvCouponAvailable.setVisibility(View.GONE);
                                    tvDiscount.setVisibility(View.VISIBLE);
                                    tvNoCoupon.setVisibility(View.GONE);
                                    tvDiscount.setText("-¥ " + discount);
                                } else {
                                    if (autoUsedCoupon) {
                                        boolean coupon = false;
                                        for (int j = 0; j < couponBeans.size(); j++) {
                                            if (couponBeans.get(j).getIsDefaultUse().equals("1")) {
                                                coupon = true;
                                                break;
                                            }
                                        }
                                        if (coupon) {
                                            tvCouponAvailable.setVisibility(View.GONE);
                                            tvDiscount.setVisibility(View.VISIBLE);
                                            tvNoCoupon.setVisibility(View.GONE);
                                            tvDiscount.setText("-¥ " + discount);
                                        } else {
                                            tvCouponAvailable.setVisibility(View.VISIBLE);
                                            tvDiscount.setVisibility(View.GONE);
                                            tvNoCoupon.setVisibility(View.GONE);
                                            tvCouponAvailable.setText(couponBeans.size() + "张可用");
                                        }
                                    }else{
                                        tvCouponAvailable.setVisibility(View.VISIBLE);
                                        tvDiscount.setVisibility(View.GONE);
                                        tvNoCoupon.setVisibility(View.GONE);
                                        tvCouponAvailable.setText(couponBeans.size() + "张可用");
                                    }
                                }

                        } else {
                            tvCouponAvailable.setVisibility(View.GONE);
                            tvDiscount.setVisibility(View.GONE);
                            tvNoCoupon.setVisibility(View.VISIBLE);
                            tvNoCoupon.setText("无优惠券可用");
                        }
                    } else {
                        tvCouponAvailable.setVisibility(View.GONE);
                        tvDiscount.setVisibility(View.GONE);
                        tvNoCoupon.setVisibility(View.VISIBLE);
                        tvNoCoupon.setText("无优惠券可用");
                    }
                }
            } else {
                tvBtnCommit.setEnabled(false);
            }
        });
        // Every successful response posts the refresh event before the status is checked. The list
        // refresh therefore also happens when a stock dialog is shown instead of finishing.
        mOrderViewModel.mSaveInquiryToOrderCommitResult.observe(this, response -> {
            hideLoading();
            if (response.isSuccess()) {
                EventBusUtil.post(new OrderListRefreshEvent1(tag));
                // Status 505 opens the order dialog and 506 the remind dialog. Each rebuilds its
                // request from the coupons still ticked in the latest result, so a resubmit sends
                // the same coupon set. Any other status opens the order detail page.
                if (response.getBody().getResponseStatus().equals("505")) {
                    // A 505 without an order tip shows nothing and leaves the screen open.
                    if (response.getBody().getOrderTip() != null) {
                        List<CouponBean> couponBeans = new ArrayList<>();
                        if (confirmOrderResult != null && confirmOrderResult.getCouponReceiveAppDTOS() != null) {
                            for (int j = 0; j < confirmOrderResult.getCouponReceiveAppDTOS().size(); j++) {
                                if (confirmOrderResult.getCouponReceiveAppDTOS().get(j).isCheckCard()) {
                                    couponBeans.add(confirmOrderResult.getCouponReceiveAppDTOS().get(j));
                                }
                            }
                        }
                        List<ProductDetailBean> productList = new ArrayList<>();
                        if (response.getBody().getOrderItems() != null) {
                            for (int j = 0; j < response.getBody().getOrderItems().size(); j++) {
                                productList.add(response.getBody().getOrderItems().get(j).getCommodity());
                            }
                        }
                        showOrderDialog(response.getBody().getOrderTip().getStockNotEnoughTip(), commitMakeOrderBean(couponBeans), productList);
                    }
                } else if (response.getBody().getResponseStatus().equals("506")) {
                    List<CouponBean> couponBeans = new ArrayList<>();
                    if (confirmOrderResult != null && confirmOrderResult.getCouponReceiveAppDTOS() != null) {
                        for (int j = 0; j < confirmOrderResult.getCouponReceiveAppDTOS().size(); j++) {
                            if (confirmOrderResult.getCouponReceiveAppDTOS().get(j).isCheckCard()) {
                                couponBeans.add(confirmOrderResult.getCouponReceiveAppDTOS().get(j));
                            }
                        }
                    }
                    List<ProductDetailBean> productList = new ArrayList<>();
                    if (response.getBody().getOrderItems() != null) {
                        for (int j = 0; j < response.getBody().getOrderItems().size(); j++) {
                            // Unlike the 505 path, this copies each item's delivery time onto its
                            // commodity before listing it.
                            response.getBody().getOrderItems().get(j).getCommodity().setDeliveryTime(response.getBody().getOrderItems().get(j).getDeliveryTime());
                            productList.add(response.getBody().getOrderItems().get(j).getCommodity());
                        }
                    }

                    // A 506 without an order tip shows no dialog, though the refresh event has
                    // already been posted.
                    if (response.getBody().getOrderTip() != null) {
                        showOrderRemindDialog(response.getBody().getOrderTip().getStockNotEnoughTip(), commitMakeOrderBean(couponBeans), productList);
                    }
                } else {
                    try {
                        // Passes the new order id as JSON to the order detail page. The activity
                        // finishes even if building the JSON throws.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("orderId",response.getBody().getOrderId());
                        jsonObject.put("isFromOrderList",false);
                        FlutterUtils.jumpToSingleFlutterActivity(mActivity, "orderDetail", jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    finish();
                }

            }

        });
    }

    // 数据初始化
    private void initData() {
        // Its only effect is the group order type. A null detail list leaves orderType as
        // inquirySheet.
        if (orderDetailResult == null) {
            return;
        }
        if (isGroup) {
            orderType = "groupBuyGoods";
        }
    }


    //计算价格
    private void calculatePrice() {
        // Passes null coupons. In automatic mode the request leaves the coupon lists unset; in
        // manual mode it sends empty lists. The result arrives in mCalculateDiscountResult.
        mOrderViewModel.calculateDiscount(commitMakeOrderBean(null));
    }

    private void updatePrice() {
        // Shows the money strings as received. The grade and quantity rows appear only when their
        // amounts parse above zero: "0.00" hides a row, and "12.50" shows it as -¥ 12.50.
        tvProductMoney.setText("¥ " + origin);
        tvDiscount.setText("-¥ " + discount);
        tvTotal.setText(total);
        tvTotal1.setText(total);
        if (customGradePriceMoney != null && Double.parseDouble(customGradePriceMoney) > 0) {
            mLlCustomGradePrice.setVisibility(View.VISIBLE);
            mTvCustomGradePriceMoney.setText("-¥ " + customGradePriceMoney);
        } else {
            mLlCustomGradePrice.setVisibility(View.GONE);
        }
        if (commodityQuantityMoney != null && Double.parseDouble(commodityQuantityMoney) > 0) {
            mLlCommodityQuantity.setVisibility(View.VISIBLE);
            mTvCommodityQuantityMoney.setText("-¥ " + commodityQuantityMoney);
        } else {
            mLlCommodityQuantity.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_confirmAddress, R.id.ll_start_coupon, R.id.tv_btn_commit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_confirmAddress:
                // No result is requested from this screen. Address changes are handled in
                // onUserAddressEvent.
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("confirmOrder", "confirmOrder");
                intent.putExtra("addressId", userDeliveryAddressId);
                startActivity(intent);
                break;
            case R.id.ll_start_coupon:
                // Works only after one successful calculation. Confirming switches to manual
                // coupon mode before selectCoupon reprices.
                if (confirmOrderResult != null) {
                    dialoCounponListFragment = DialoCounponListFragment.newInstance(confirmOrderResult.getCouponReceiveAppDTOS(),confirmOrderResult.getInAvailableCouponReceiveAppDTOS());
                    dialoCounponListFragment.setOnConfirmClickListener(new DialoCounponListFragment.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick(List<CouponBean> beans) {
                            autoUsedCoupon = false;
                            selectCoupon(beans);
                        }
                    });
                    dialoCounponListFragment.show(getSupportFragmentManager(), getClass().getName());
                }
                break;
            case R.id.tv_btn_commit:
                // Without an enterprise record, the certification dialog is shown instead of
                // submitting. Otherwise the coupons still ticked in the latest result are sent
                // with the last calculated total.
                if (mEnterPriseVisaListResult == null) {
                    showAuthTipsDialog();
                } else {
                    showLoading();
                    List<CouponBean> couponBeans = new ArrayList<>();
                    if (confirmOrderResult != null && confirmOrderResult.getCouponReceiveAppDTOS() != null) {
                        for (int i = 0; i < confirmOrderResult.getCouponReceiveAppDTOS().size(); i++) {
                            if (confirmOrderResult.getCouponReceiveAppDTOS().get(i).isCheckCard()) {
                                couponBeans.add(confirmOrderResult.getCouponReceiveAppDTOS().get(i));
                            }
                        }
                    }
                    mOrderViewModel.getSaveInquiryOrderCommit(commitMakeOrderBean(couponBeans));
                }
                break;
        }
    }

    /**
     * Keeps only the ticked coupons, stores them as ChooseResult and reprices with them. A null
     * list from the dialog changes nothing. An empty ticked set still reprices, and because
     * autoUsedCoupon is false by then, the request carries empty coupon lists.
     */
    private void selectCoupon(List<CouponBean> couponBeans) {
        if (couponBeans != null) {
            List<CouponBean> beans = new ArrayList<>();
            for (int i = 0; i < couponBeans.size(); i++) {
                if (couponBeans.get(i).isCheckCard()){
                    beans.add(couponBeans.get(i));
                }
            }
            ChooseResult = beans;
            showLoading();
            mOrderViewModel.calculateDiscount(commitMakeOrderBean(ChooseResult));
        }
    }

    /**
     * Builds the one request shape used for pricing, submit and resubmit from the current fields.
     * It sets the enterprise, type, remark, rfq id, total, coupons, address and items.
     */
    private OrderCommitBean commitMakeOrderBean(List<CouponBean> couponBeans) {
        OrderCommitBean bean = new OrderCommitBean();
        // Enterprise fields stay unset while no record is known. A price request triggered by an
        // address event can be built before the enterprise lookup returns.
        if(mEnterPriseVisaListResult!=null){
            bean.setEnterpriseRecordId(mEnterPriseVisaListResult.getEnterpriseRecordId());
            bean.setEnterpriseName(mEnterPriseVisaListResult.getName());
            bean.setSourceOrgCode(mEnterPriseVisaListResult.getSourceOrgCode());
        }
        bean.setOrderType(orderType);
        bean.setTradeType("APP");
        bean.setRemark(edBuyerMessage.getText().toString());
        bean.setRfqInfoId(inquiryResultBean.getRfqInfoId());
        // The last calculated total, which is null before the first discount result.
        bean.setTotalMoney(total);


        List<OrderCommitBean.AvailableCouponsBean> coupons = new ArrayList<>();
        List<OrderCommitBean.GiftCouponsBean> giftCoupons = new ArrayList<>();
        // Coupon types "1" and "2" go to the available list and type "4" to the gift list; other
        // types are dropped. Each entry carries the coupon id and the receive id.
        if (couponBeans != null) {
            for (int i = 0; i < couponBeans.size(); i++) {
                if (couponBeans.get(i).getCouponType().equals("1") || couponBeans.get(i).getCouponType().equals("2")) {
                    OrderCommitBean.AvailableCouponsBean bean1 = new OrderCommitBean.AvailableCouponsBean();
                    bean1.setCouponInfoId(couponBeans.get(i).getCouponId());
                    bean1.setReceiveLogId(couponBeans.get(i).getCouponReceiveId());
                    coupons.add(bean1);
                } else if (couponBeans.get(i).getCouponType().equals("4")) {
                    OrderCommitBean.GiftCouponsBean bean1 = new OrderCommitBean.GiftCouponsBean();
                    bean1.setCouponInfoId(couponBeans.get(i).getCouponId());
                    bean1.setReceiveLogId(couponBeans.get(i).getCouponReceiveId());
                    giftCoupons.add(bean1);
                }
            }
        }

        // The lists are set when coupons were passed, or in manual mode even when empty; only
        // automatic mode with no coupons leaves them unset. For example, automatic mode with null
        // gives no lists, and manual mode with an empty choice gives two empty lists.
        if (couponBeans != null && couponBeans.size() > 0) {
            bean.setAvailableCoupons(coupons);
            bean.setGiftCoupons(giftCoupons);
        } else {
            if (!autoUsedCoupon) {
                bean.setAvailableCoupons(coupons);
                bean.setGiftCoupons(giftCoupons);
            }
        }


        // A picked address always wins over the inquiry's own address fields.
        OrderCommitBean.OrderDeliveryAddressBean addressBean1 = new OrderCommitBean.OrderDeliveryAddressBean();
        if (addressBean != null) {
            addressBean1.setProvince(addressBean.getProvince());
            addressBean1.setProvinceCode(addressBean.getProvinceCode());
            addressBean1.setCity(addressBean.getCity());
            addressBean1.setCityCode(addressBean.getCityCode());
            addressBean1.setArea(addressBean.getArea());
            addressBean1.setAreaCode(addressBean.getAreaCode());
            addressBean1.setAddress(addressBean.getAddress());
            addressBean1.setRealName(addressBean.getRealName());
            addressBean1.setTelPhone(addressBean.getTelPhone());
        } else {
            addressBean1.setProvince(inquiryResultBean.getProvinceName());
            addressBean1.setProvinceCode(inquiryResultBean.getProvinceCode());
            addressBean1.setCity(inquiryResultBean.getCityName());
            addressBean1.setCityCode(inquiryResultBean.getCityCode());
            addressBean1.setArea(inquiryResultBean.getRegionName());
            addressBean1.setAreaCode(inquiryResultBean.getRegionCode());
            addressBean1.setAddress(inquiryResultBean.getAddress());
            addressBean1.setRealName(inquiryResultBean.getReciveName());
            addressBean1.setTelPhone(inquiryResultBean.getRecivePhone());
        }
        bean.setOrderDeliveryAddress(addressBean1);

        List<OrderCommitBean.OrderItemsBean> orderItemsBeans = new ArrayList<>();
        // Builds one item per remaining detail row, with the snapshot goods id and the parsed
        // quoted quantity. For example, quoNum "25" is sent as Utils.nullDouble(25.0).
        for (int i = 0; i < orderDetailResult.size(); i++) {
            OrderCommitBean.OrderItemsBean bean1 = new OrderCommitBean.OrderItemsBean();
            bean1.setGoodsId(orderDetailResult.get(i).getGoodsSnapshot().getId());
            double num = 0.0;
            if (orderDetailResult != null && orderDetailResult.size() > 0) {
                num += Double.parseDouble(orderDetailResult.get(i).getQuoNum());
            }
            bean1.setNumber(Utils.nullDouble(num));
            orderItemsBeans.add(bean1);
        }
        bean.setOrderItems(orderItemsBeans);
        return bean;
    }


    /**
     * Builds a fresh dialog on every call. Confirming opens the certification web page in
     * MarketDetailActivity with sharing off and leaves this screen open; cancelling finishes this
     * screen.
     */
    private void showAuthTipsDialog() {
        dialogFragment = new OrderCertificationDialogFragment();
        dialogFragment.setTitle("亲～认证后才能下单哦！");
        dialogFragment.setCancelTitle("取消");
        dialogFragment.setConfirmTitle("我要认证");
        dialogFragment.setListener(new OrderCertificationDialogFragment.IChangeAuthDialogListener() {
            @Override
            public void onConfirm() {
                String url = H5Url.replaceNewSystemUrl(Api.CHOOSE_CERTIFICATION);
                Intent intent = new Intent(mContext, MarketDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("web_url", url);
                intent.putExtra("haveShare", false);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), getClass().getName());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAddressEvent(UserAddressEvent event) {
        addressBean = event.getBean();
        if (addressBean == null) {
            tvEmptyAddress.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
        } else {
            tvEmptyAddress.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
            tvRealName.setText(StringUtils.null2Length0(addressBean.getRealName()));
            tvPhone.setText(addressBean.getTelPhone());
            // The parts are joined with spaces, unlike the inquiry address shown in initData.
            tvAddress.setText(addressBean.getProvince() + " " + addressBean.getCity() + " " + addressBean.getArea() + " " + addressBean.getAddress());
            userDeliveryAddressId = addressBean.getUserDeliveryAddressId();

            if (ChooseResult != null) {
                mOrderViewModel.calculateDiscount(commitMakeOrderBean(ChooseResult));
            } else {
                mOrderViewModel.calculateDiscount(commitMakeOrderBean(null));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x14 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                EnterPriseVisaListResult result = (EnterPriseVisaListResult) data.getSerializableExtra("bean");
                mEnterPriseVisaListResult = result;
                if (mEnterPriseVisaListResult!=null && mEnterPriseVisaListResult.getName()!=null) {
                    mBuyCompanyNameTv.setText(mEnterPriseVisaListResult.getName());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterPriseListEvent(EnterPriseListEvent event) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Closes the screen without submitting anything.
     */
    @Override
    public void onBack() {
        finish();
    }
}
