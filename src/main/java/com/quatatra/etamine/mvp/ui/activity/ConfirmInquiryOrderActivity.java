/*
 * Shows the screen that turns a quoted inquiry into an order. Dagger injects a
 * ConfirmOrderPresenter. initData then reads the inquiry and its lines from the intent, drops
 * lines without a tax price, fills the list, requests product details and, when a quantity is
 * positive, asks the presenter to price the order. The presenter answers through the
 * ConfirmOrderContract.View callbacks: responseCalculate fills the price labels and enables
 * commit, and response(ConfirmOrderResult) opens the success screen. A main-thread
 * UserAddressEvent replaces the delivery address, and commit is refused until such an event has
 * supplied an address id.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.quatatra.etamine.address.AddressListActivity;
import com.quatatra.etamine.address.bean.UserAddressBean;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerConfirmOrderComponent;
import com.quatatra.etamine.di.module.ConfirmOrderModule;
import com.quatatra.etamine.mvp.contract.ConfirmOrderContract;
import com.quatatra.etamine.mvp.data.event.OrderListRefreshEvent1;
import com.quatatra.etamine.mvp.data.event.UserAddressEvent;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.InquiryResultBean;
import com.quatatra.etamine.mvp.model.bean.OrderAddressResult;
import com.quatatra.etamine.mvp.model.bean.OrderCommitBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.presenter.ConfirmOrderPresenter;
import com.quatatra.etamine.mvp.ui.adapter.ConfirmInquiryOrderAdapter;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *询价单确认订单
 */
public class ConfirmInquiryOrderActivity extends CustomBaseActivity<ConfirmOrderPresenter> implements ConfirmOrderContract.View {

    @BindView(R.id.toolbar)
    ToolBarView toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_emptyAddress)
    TextView tvEmptyAddress;
    @BindView(R.id.tv_realName)
    TextView tvRealName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_Address)
    LinearLayout llAddress;
    @BindView(R.id.ll_confirmAddress)
    LinearLayout llConfirmAddress;
    @BindView(R.id.tv_btn_commit)
    TextView tvBtnCommit;
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ed_buyerMessage)
    EditText edBuyerMessage;
    @BindView(R.id.discount_dis)
    TextView  discountDis;

    private ProductBean mProductBean;
    private UserAddressBean addressBean;
    /**
     * total, discount and origin are price strings shown with a "¥ " prefix, and total is also
     * sent as the order's total money. id is the goods id passed to getProductDetail.
     */
    private String total, discount, origin, id, taxInclusivePrice;
    private OrderAddressResult orderAddressResult;
    /**
     * Set only by onUserAddressEvent. While it is null, commit is refused; it is also passed as
     * the addressId extra when the address list is opened.
     */
    private String userDeliveryAddressId;
    /**
     * Read from the "tag" extra (default 0) and sent back in OrderListRefreshEvent1 after a
     * commit.
     */
    private int tag;
    private InquiryResultBean inquiryResultBean;

    /**
     * Inquiry lines from the orderDetailList extra, filtered in initData to those with a tax
     * price. The adapter shows them, and both request beans are built from them.
     */
    private List<InquiryResultBean.DetailsBean> orderDetailResult;
    private ConfirmInquiryOrderAdapter mAdapter;
    /**
     * Sent as the order type in both the price request and the commit request.
     */
    private String orderType = "inquirySheet";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Sets mPresenter, which initData uses; the module receives this activity as the
        // contract's view.
        DaggerConfirmOrderComponent.builder()
                .appComponent(appComponent)
                .confirmOrderModule(new ConfirmOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Shows the status bar with light mode on, then returns the layout id for the base class
        // to use.
        BarUtils.setStatusBarVisibility(this,true);
        BarUtils.setStatusBarLightMode(this,true);
        return R.layout.activity_confirmlnquiryorder;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
        // Adds a top margin equal to the status bar height so that the toolbar sits below the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
        toolbar.setOnBackClickListener(() -> {
            finish();
        });
        // Both extras are cast from Serializable; a missing extra gives null, which later steps
        // check for.
        inquiryResultBean = (InquiryResultBean) getIntent().getSerializableExtra("orderDetailResult");
        orderDetailResult = (List<InquiryResultBean.DetailsBean>) getIntent().getSerializableExtra("orderDetailList");
        tag = getIntent().getIntExtra("tag",0);

        if(orderDetailResult!=null){
            // Removes lines with a null or empty tax price. The i-- makes the loop recheck slot i,
            // which now holds the next line. For example, prices ["", "", "5"]: i=0 removes the
            // first line, i returns to 0 and removes the second, then "5" is kept.
            for(int i=0;i<orderDetailResult.size();i++){
                if(TextUtils.isEmpty(orderDetailResult.get(i).getPriceTax()))
                {
                    orderDetailResult.remove(orderDetailResult.get(i));
                    i--;
                }
            }
        }
        mAdapter = new ConfirmInquiryOrderAdapter(this,R.layout.item_confirm_inquiry_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // With a detail list the items are shown first and the first goods' details requested.
        // Without one, only the productId extra is used to request details.
        if (orderDetailResult != null) {
            // When every line was filtered out, or the first goods has no id, id is null and
            // initData(false) skips the detail request.
            id = orderDetailResult.isEmpty() ? null : orderDetailResult.get(0).getGoodsSnapshot().getId();
            initData(id != null);
        } else {
            id = getIntent().getStringExtra("productId");
            mPresenter.getProductDetail(id);
        }
        // The largest item quantity decides whether prices are requested. Float.parseFloat
        // throws on a null or non-numeric quantity, and an empty list skips pricing.
        if(orderDetailResult!=null && orderDetailResult.size()>0) {
            // Quantities "0" and "2.5" give maxNum 2.5, so pricing is requested. If every quantity
            // is "0", maxNum stays 0 and the labels show 0.00.
            float maxNum = 0;
            for (InquiryResultBean.DetailsBean detail : orderDetailResult)
                maxNum = Math.max(maxNum, Float.parseFloat(detail.getQuoNum()));
            calculatePrice(maxNum);
        }
        // Prefills the remark and the delivery address from the inquiry, with null parts shown as
        // empty text. The address panel becomes visible, but userDeliveryAddressId stays unset.
        if (inquiryResultBean != null) {
            edBuyerMessage.setText(StringUtils.null2Length0(inquiryResultBean.getRemark()));
            llAddress.setVisibility(View.VISIBLE);
            tvRealName.setText(StringUtils.null2Length0(inquiryResultBean.getReciveName()));
            tvPhone.setText(StringUtils.null2Length0(inquiryResultBean.getRecivePhone()));
            tvAddress.setText("收货地址："+ StringUtils.null2Length0(inquiryResultBean.getProvinceName())
                    + StringUtils.null2Length0(inquiryResultBean.getCityName()) +
                    StringUtils.null2Length0(inquiryResultBean.getRegionName()) + StringUtils.null2Length0(inquiryResultBean.getAddress()));
        }
    }

    /**
     * Overload used only by initData(Bundle). It shows the filtered lines and requests product
     * details only when isData is true, that is, when a goods id was found.
     */
    private void initData(boolean isData) {
        if(orderDetailResult==null) return;
        mAdapter.replaceData(orderDetailResult);
        mAdapter.notifyDataSetChanged();
        if (isData)
            mPresenter.getProductDetail(id);
    }

    /**
     * A positive quantity sends a server price request, which is answered in responseCalculate or
     * failCalculate. Otherwise all three amounts are set to 0.00 locally and shown at once.
     */
    private void calculatePrice(float number) {
        if (number > 0) {
            mPresenter.calculateDiscount(makePriceBean());
        } else {
            origin = "0.00";
            discount = "0.00";
            total = "0.00";
            updatePrice();
        }
    }

    private void updatePrice() {
        tvOrigin.setText("¥ " + origin);
        tvDiscount.setText("¥ " + discount);
        tvTotal.setText("¥ " + total);
    }

    @OnClick({R.id.ll_confirmAddress, R.id.tv_btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_confirmAddress:
                // startActivity returns no result here. The shown address changes only through
                // onUserAddressEvent.
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("confirmOrder", "confirmOrder");
                intent.putExtra("addressId", userDeliveryAddressId);
                startActivity(intent);
                break;
            case R.id.tv_btn_commit:
                // The address prefilled from the inquiry does not pass this check; only an id from
                // onUserAddressEvent does.
                if (userDeliveryAddressId == null) {
                    ToastUtil.show2Txt("请选择收货地址信息");
                    return;
                }
                mPresenter.getSaveInquiryOrderCommit(makeOrderBean());
                break;
        }
    }

    /**
     * Builds the price request: one item per remaining line, carrying its goods id, its quoted
     * quantity and, when the goods has activities, the id of the first one. Unlike makeOrderBean,
     * it has no remark, total or address. It reads the rfq id from inquiryResultBean.
     */
    private OrderCommitBean makePriceBean() {
        OrderCommitBean bean = new OrderCommitBean();
        bean.setOrderType(orderType);
        bean.setTradeType("APP");
        bean.setRfqInfoId(inquiryResultBean.getRfqInfoId());

        List<OrderCommitBean.OrderItemsBean> list = new ArrayList<>();
        for (int i = 0; i < orderDetailResult.size(); i++) {
            OrderCommitBean.OrderItemsBean orderItemsBean = new OrderCommitBean.OrderItemsBean();
            orderItemsBean.setGoodsId(orderDetailResult.get(i).getGoodsSnapshot().getId());

            // Both branches copy the first activity's id when the list is non-empty, so grouped
            // and single goods end up with the same item fields.
            if (orderDetailResult.get(i).getGoodsSnapshot().isGroup()) {
                if (orderDetailResult.get(i).getGoodsSnapshot() != null && orderDetailResult.get(i).getGoodsSnapshot().getActivityList() != null && orderDetailResult.get(i).getGoodsSnapshot().getActivityList().size() > 0)
                    orderItemsBean.setActivityId(orderDetailResult.get(i).getGoodsSnapshot().getActivityList().get(0).getActivityId());

            } else {
                if (orderDetailResult.get(i).getGoodsSnapshot() != null && orderDetailResult.get(i).getGoodsSnapshot().getActivityList() != null && orderDetailResult.get(i).getGoodsSnapshot().getActivityList().size() > 0)
                    orderItemsBean.setActivityId(orderDetailResult.get(i).getGoodsSnapshot().getActivityList().get(0).getActivityId());
            }
            String quoNum = null;
            if (orderDetailResult.size() > 0) {
                quoNum = orderDetailResult.get(i).getQuoNum();
            }
            orderItemsBean.setNumber(quoNum);
            list.add(orderItemsBean);
        }
        bean.setOrderItems(list);
        return bean;
    }

    /**
     * Builds the commit request from the same lines as makePriceBean, adding the buyer's remark,
     * the current total and a delivery address.
     */
    private OrderCommitBean makeOrderBean() {
        OrderCommitBean bean = new OrderCommitBean();
        bean.setOrderType(orderType);
        bean.setTradeType("APP");
        bean.setRemark(edBuyerMessage.getText().toString());
        bean.setRfqInfoId(inquiryResultBean.getRfqInfoId());
        // total is the last value set by responseCalculate or calculatePrice.
        bean.setTotalMoney(total);

        OrderCommitBean.OrderDeliveryAddressBean orderDeliveryAddressBean = new OrderCommitBean.OrderDeliveryAddressBean();
        // An address picked through onUserAddressEvent takes precedence. Otherwise the inquiry's
        // receiver fields are used, with region mapped to area and reciveName mapped to realName.
        if (addressBean != null) {
            orderDeliveryAddressBean.setProvince(addressBean.getProvince());
            orderDeliveryAddressBean.setProvinceCode(addressBean.getProvinceCode());
            orderDeliveryAddressBean.setCity(addressBean.getCity());
            orderDeliveryAddressBean.setCityCode(addressBean.getCityCode());
            orderDeliveryAddressBean.setArea(addressBean.getArea());
            orderDeliveryAddressBean.setAreaCode(addressBean.getAreaCode());
            orderDeliveryAddressBean.setAddress(addressBean.getAddress());
            orderDeliveryAddressBean.setRealName(addressBean.getRealName());
            orderDeliveryAddressBean.setTelPhone(addressBean.getTelPhone());
        } else {
            orderDeliveryAddressBean.setProvince(inquiryResultBean.getProvinceName());
            orderDeliveryAddressBean.setProvinceCode(inquiryResultBean.getProvinceCode());
            orderDeliveryAddressBean.setCity(inquiryResultBean.getCityName());
            orderDeliveryAddressBean.setCityCode(inquiryResultBean.getCityCode());
            orderDeliveryAddressBean.setArea(inquiryResultBean.getRegionName());
            orderDeliveryAddressBean.setAreaCode(inquiryResultBean.getRegionCode());
            orderDeliveryAddressBean.setAddress(inquiryResultBean.getAddress());
            orderDeliveryAddressBean.setRealName(inquiryResultBean.getReciveName());
            orderDeliveryAddressBean.setTelPhone(inquiryResultBean.getRecivePhone());
        }
        bean.setOrderDeliveryAddress(orderDeliveryAddressBean);

        List<OrderCommitBean.OrderItemsBean> list = new ArrayList<>();
        for (int i = 0; i < orderDetailResult.size(); i++) {
            OrderCommitBean.OrderItemsBean orderItemsBean = new OrderCommitBean.OrderItemsBean();
            orderItemsBean.setGoodsId(orderDetailResult.get(i).getGoodsSnapshot().getId());

            if (orderDetailResult.get(i).getGoodsSnapshot().isGroup()) {
                if (orderDetailResult.get(i).getGoodsSnapshot() != null && orderDetailResult.get(i).getGoodsSnapshot().getActivityList() != null && orderDetailResult.get(i).getGoodsSnapshot().getActivityList().size() > 0)
                    orderItemsBean.setActivityId(orderDetailResult.get(i).getGoodsSnapshot().getActivityList().get(0).getActivityId());

            } else {
                if (orderDetailResult.get(i).getGoodsSnapshot() != null && orderDetailResult.get(i).getGoodsSnapshot().getActivityList() != null && orderDetailResult.get(i).getGoodsSnapshot().getActivityList().size() > 0)
                    orderItemsBean.setActivityId(orderDetailResult.get(i).getGoodsSnapshot().getActivityList().get(0).getActivityId());
            }
            String quoNum = null;
            if (orderDetailResult != null && orderDetailResult.size() > 0) {
                quoNum = orderDetailResult.get(i).getQuoNum();
            }
            orderItemsBean.setNumber(quoNum);
            list.add(orderItemsBean);
        }
        bean.setOrderItems(list);
        return bean;
    }

    @Override
    public void responseCalculate(ConfirmOrderResult bean) {
        // A null result leaves the labels and the commit button as they were.
        if (bean != null) {
            // Re-enables commit after an earlier failCalculate disabled it.
            tvBtnCommit.setEnabled(true);
            total = bean.getTotalMoney();
            discount = bean.getActivityMoney();
            origin = bean.getProductMoney();
            updatePrice();
            // The discount note is shown only when the first returned item has non-empty activity
            // text.
            if (bean.getOrderItems() != null && bean.getOrderItems().size() > 0 && !TextUtils.isEmpty(bean.getOrderItems().get(0).getActivityNote())) {
                discountDis.setVisibility(View.VISIBLE);
                List<String> array = bean.getOrderItems().get(0).getActivityNotes();
                if (array != null && array.size() > 0) {
                    String str = bean.getOrderItems().get(0).getActivityNote();
                    SpannableString spannableString = new SpannableString(str);
                    // Colors each listed amount where it appears followed by 元, covering the
                    // number but not 元. For example, the note "满100元减20元" with notes ["20"]: "20元"
                    // starts at 6, so the span covers 6 to 8. indexOf finds only the first
                    // occurrence, and an amount not found is skipped.
                    for (String s : array) {
                        String str1 = s + "元";
                        int start = str.indexOf(str1);
                        int end = start + s.length();
                        if (start < 0) continue;
                        ForegroundColorSpan span = new ForegroundColorSpan(0xFFFF0036);
                        spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    discountDis.setText(spannableString);
                }
            }
            else {
                discountDis.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void failCalculate() {
        // Commit stays disabled until a later responseCalculate with a non-null result enables it
        // again.
        tvBtnCommit.setEnabled(false);
    }

    @Override
    public void response(ConfirmOrderResult bean) {
        // The refresh event is posted even when bean is null; only moving to the success screen
        // needs a result.
        EventBusUtil.post(new OrderListRefreshEvent1(tag));
        if (bean != null) {
            Intent intent = new Intent(this, OrderSucceedActivity.class);
            intent.putExtra("id", bean.getOrderId());
            startActivity(intent);
            // Finishing removes this form from the back stack, so pressing back on the success
            // page does not return to it.
            finish();
        }
    }

    @Override
    public void response(OrderAddressResult bean) {

    }

    @Override
    public void response(ProductBean bean) {

    }

    /**
     * Runs on the main thread because it updates views. A null bean hides the address panel but
     * keeps the previous userDeliveryAddressId, so an earlier choice can still be committed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAddressEvent(UserAddressEvent event) {
        addressBean = event.getBean();
        if (addressBean == null) {
            tvEmptyAddress.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
        } else {
            tvEmptyAddress.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
            tvRealName.setText("收货人：" + addressBean.getRealName());
            tvPhone.setText(addressBean.getTelPhone());
            tvAddress.setText("收货地址：" + addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress());
            userDeliveryAddressId = addressBean.getUserDeliveryAddressId();
        }
    }

}
