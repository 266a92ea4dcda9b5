/*
 * Shows an order confirmation screen for a single product, with the delivery address, the product
 * row, a quantity field and the original, discount and total prices. The product comes either as a
 * serialized intent extra or is fetched by id through the presenter. The presenter's callbacks
 * (the response overloads, responseCalculate and failCalculate) fill the screen. Each change of
 * the quantity asks for new prices, and responseCalculate enables the commit button while
 * failCalculate disables it. Committing builds an OrderCommitBean from the current fields, and a
 * saved order opens the success screen and closes this one. Addresses picked in the address list
 * arrive as UserAddressEvent posts.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.address.AddressListActivity;
import com.quatatra.etamine.address.bean.UserAddressBean;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerConfirmOrderComponent;
import com.quatatra.etamine.di.module.ConfirmOrderModule;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.contract.ConfirmOrderContract;
import com.quatatra.etamine.mvp.data.event.UserAddressEvent;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.OrderAddressResult;
import com.quatatra.etamine.mvp.model.bean.OrderCommitBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.presenter.ConfirmOrderPresenter;
import com.quatatra.etamine.mvp.ui.adapter.ConfirmOrderAdapter;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends CustomBaseActivity<ConfirmOrderPresenter> implements ConfirmOrderContract.View {
    @BindView(R.id.toolbar)
    ToolBarView toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ed_buyerMessage)
    EditText edBuyerMessage;
    @BindView(R.id.ed_buyNum)
    EditText edBuyNum;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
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
    @BindView(R.id.discount_dis)
    TextView discountDis;
    /**
     * Product id sent with each order item and used to fetch the product detail; taken from
     * orderDetailResult or, failing that, from the productId extra.
     */
    private String id;

    private UserAddressBean addressBean;//收货地址信息
    /**
     * Product shown and ordered: the intent extra if given, otherwise the first product-detail
     * response.
     */
    private ProductBean orderDetailResult;
    private ConfirmOrderAdapter mAdapter;
    /**
     * Switched to groupBuyGoods by initData(boolean) for group products and never switched back.
     */
    private String orderType = "buyGoods";
    /**
     * Price strings from the last calculation response, or "0.00" after a zero quantity; null
     * before either. total is also sent as the order's total money.
     */
    private String total;
    private String origin;
    private String discount;
    /**
     * Sent with the order; commit is refused while it is null.
     */
    private String userDeliveryAddressId;//收货地址ID

    @BindView(R.id.tv_buyNumPrice)
    TextView tvBuyNumPrice;
    @BindView(R.id.tv_priceNum)
    TextView tvPriceNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    private String taxInclusivePrice;
    /**
     * Latest product-detail response; supplies the activity id for non-group orders.
     */
    private ProductBean mProductBean;
    private int mActivityFlag = 0;// 是否为 活动商品

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the module's view and injects the presenter,
        // which initData relies on through mPresenter.
        DaggerConfirmOrderComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .confirmOrderModule(new ConfirmOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        /*订单确定页面*/
        BarUtils.setStatusBarVisibility(this, true);
        BarUtils.setStatusBarLightMode(this, true);
        return R.layout.activity_confirmorder;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
        toolbar.setOnBackClickListener(() -> finish());
        // Requests the default address; response(OrderAddressResult) fills the address block.
        mPresenter.getAddressDefault();
        // A product passed in is shown at once and then refreshed; without it the screen fills
        // only when the detail for the productId extra arrives.
        orderDetailResult = (ProductBean) getIntent().getSerializableExtra("orderDetailResult");
        mAdapter = new ConfirmOrderAdapter(this, R.layout.item_confirmorder);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        if (orderDetailResult != null) {
            id = orderDetailResult.getId();
            initData(true);
        } else {
            id = getIntent().getStringExtra("productId");
            mPresenter.getProductDetail(id);
        }
        edBuyNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String buyNum;
                // An empty field counts as 0, which resets the prices to 0.00 and disables commit.
                if (!TextUtils.isEmpty(edBuyNum.getText().toString()))
                    buyNum = edBuyNum.getText().toString();
                else
                    buyNum = "0";
                // A number beyond the int range fails to parse; the exception is printed and the
                // prices are handled as for a quantity of 0.
                try {
                    calculatePrice(Integer.parseInt(buyNum));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    calculatePrice(0);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only ProductBean items open the goods detail screen.
                Object item = adapter.getData().get(position);
                if (item instanceof ProductBean) {
                    MarketDetailActivity.startGoodsDetail(ConfirmOrderActivity.this, ((ProductBean) item).getId());
                }
            }
        });
    }

    /**
     * Fills the unit name, unit price and product row from orderDetailResult and returns at once
     * when it is null. sendRequest is true when the product came from the intent, so fresh detail
     * is fetched; the detail response passes false so it does not request again.
     */
    private void initData(boolean sendRequest) {
        if (orderDetailResult == null) {
            return;
        }
        if (orderDetailResult.isGroup()) {//拼团商品单独处理下单接口"groupBuyGoods"
            orderType = "groupBuyGoods";

        }
        //赋值单位名称
        tvBuyNumPrice.setText(StringUtils.null2Length0(orderDetailResult.getProcessUnitName()));
        //赋值价格：拼团价或含税价
        if (orderDetailResult.isGroup()) {
            // Group price comes from the first activity's first attend info; if any link in that
            // chain is missing, the price text is left as it was.
            if (orderDetailResult.getActivityList() != null && orderDetailResult.getActivityList().size() > 0
                    && orderDetailResult.getActivityList().get(0).getGoodsActivityAttendInfos() != null
                    && orderDetailResult.getActivityList().get(0).getGoodsActivityAttendInfos().size() > 0
                    && orderDetailResult.getActivityList().get(0).getGoodsActivityAttendInfos().get(0).getGroupPrice() != null) {
                taxInclusivePrice = orderDetailResult.getActivityList().get(0).getGoodsActivityAttendInfos().get(0).getGroupPrice();
                tvPriceNum.setText("" + taxInclusivePrice);
            }

        } else {
            // Non-group price is the first commodity detail's tax-inclusive price.
            if (orderDetailResult.getCommofityDetailList() != null && orderDetailResult.getCommofityDetailList().size() > 0) {
                taxInclusivePrice = orderDetailResult.getCommofityDetailList().get(0).getTaxInclusivePrice();
                tvPriceNum.setText("" + orderDetailResult.getCommofityDetailList().get(0).getTaxInclusivePrice());
            }
        }
        //赋值"元"
        if (orderDetailResult.getProcessUnitName() != null)
            tvPrice.setText("元/" + StringUtils.null2Length0(orderDetailResult.getProcessUnitName()));
        else
            tvPrice.setText("元");

        // The row is added once per screen, because response(ProductBean) calls initData only
        // while orderDetailResult is still null.
        mAdapter.addData(orderDetailResult);
        mAdapter.notifyDataSetChanged();
        if (sendRequest) mPresenter.getProductDetail(id);
    }

    /**
     * Quantities above zero go to the presenter, which answers through responseCalculate or
     * failCalculate. Zero or negative quantities send no request: all three prices show ¥ 0.00 and
     * commit is disabled.
     */
    private void calculatePrice(int num) {
        //调用计算价格接口
        if (num > 0) {
            mPresenter.calculateDiscount(makeOrderBean());
        } else {
            origin = "0.00";
            discount = "0.00";
            total = "0.00";
            updatePrice();
            failCalculate();
        }
    }

    private void updatePrice() {
        // Each price gets a "¥ " prefix, e.g. an origin of 12.50 shows as "¥ 12.50".
        tvOrigin.setText("¥ " + origin);
        tvDiscount.setText("¥ " + discount);
        tvTotal.setText("¥ " + total);
    }

    @OnClick({R.id.ll_confirmAddress, R.id.tv_btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_confirmAddress:
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("confirmOrder", "confirmOrder");
                // Passes the current address id; the chosen address comes back through
                // onUserAddressEvent, not as an activity result.
                intent.putExtra("addressId", userDeliveryAddressId);
                startActivity(intent);
                break;
            case R.id.tv_btn_commit:
                // Commit needs a non-empty quantity and an address id; if either is missing a
                // toast is shown and nothing is sent.
                if (TextUtils.isEmpty(edBuyNum.getText().toString())) {
                    ToastUtil.show2Txt("请输入购买数量");
                    return;
                }
                if (userDeliveryAddressId == null) {
                    ToastUtil.show2Txt("请选择收货地址信息");
                    return;
                }
                // A successful save is handled in response(ConfirmOrderResult).
                mPresenter.getSaveOrder(makeOrderBean());
                break;
            default:
        }
    }

    /**
     * Builds a one-item order from the current fields. A missing orderDetailResult is treated as a
     * non-group product.
     */
    private OrderCommitBean makeOrderBean() {
        OrderCommitBean bean = new OrderCommitBean();
        bean.setOrderType(orderType);
        bean.setTradeType("APP");
        bean.setRemark(edBuyerMessage.getText().toString());
        // Last calculated total, or null if no calculation has finished.
        bean.setTotalMoney(total);
        bean.setUserDeliveryAddressId(userDeliveryAddressId);
        List<OrderCommitBean.OrderItemsBean> orderItems = new ArrayList<>();
        OrderCommitBean.OrderItemsBean bean1 = new OrderCommitBean.OrderItemsBean();
        bean1.setGoodsId(id);
        // Group orders take the activity id from orderDetailResult; others take it from
        // mProductBean, which exists only after a detail response.
        if (orderDetailResult != null && orderDetailResult.isGroup()) {// 区分团购
            if (orderDetailResult.getActivityList() != null && orderDetailResult.getActivityList().size() > 0) {
                bean1.setActivityId(orderDetailResult.getActivityList().get(0).getActivityId());
            }
        } else {
            if (mProductBean != null && mProductBean.getActivityList() != null && mProductBean.getActivityList().size() > 0) {
                bean1.setActivityId(mProductBean.getActivityList().get(0).getActivityId());
            }
        }

        // An empty quantity is sent as null rather than an empty string.
        bean1.setNumber(TextUtils.isEmpty(edBuyNum.getText().toString()) ? null : edBuyNum.getText().toString());

        orderItems.add(bean1);
        bean.setOrderItems(orderItems);
        return bean;
    }

    @Override
    public void response(OrderAddressResult result) {
        // A null result shows the empty-address prompt and leaves userDeliveryAddressId as it was.
        if (result != null) {
            llAddress.setVisibility(View.VISIBLE);
            tvEmptyAddress.setVisibility(View.GONE);
            // Here name and address are shown without the labels that onUserAddressEvent adds.
            tvRealName.setText("" + result.getRealName());
            tvPhone.setText(result.getTelPhone());
            tvAddress.setText(result.getProvince() + result.getCity() + result.getArea() + result.getAddress());
            userDeliveryAddressId = result.getUserDeliveryAddressId();
        } else {
            llAddress.setVisibility(View.GONE);
            tvEmptyAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void response(ProductBean result) {
        // Only the first detail response fills the screen, and only when nothing came by intent;
        // every response updates mProductBean and the adapter.
        if (orderDetailResult == null) {
            orderDetailResult = result;
            initData(false);
        }
        mProductBean = result;
        mAdapter.setProductBean(result);
    }

    @Override
    public void responseCalculate(ConfirmOrderResult result) {
        // A null result changes nothing, not even the button state.
        if (result != null) {
            tvBtnCommit.setEnabled(true);
            total = result.getTotalMoney();
            discount = result.getActivityMoney();
            origin = result.getProductMoney();
            mActivityFlag = result.getActivityFlag();
            updatePrice();
            // The discount note is shown only when the first order item has a non-empty
            // activityNote.
            if (result.getOrderItems() != null && result.getOrderItems().size() > 0 &&
                    !TextUtils.isEmpty(result.getOrderItems().get(0).getActivityNote())) {
                discountDis.setVisibility(View.VISIBLE);
                List<String> activityNotes1 = result.getOrderItems().get(0).getActivityNotes();
                // Without amounts to color, the note stays visible with whatever text it had
                // before.
                if (activityNotes1 != null && activityNotes1.size() > 0) {
                    String activityNote = result.getOrderItems().get(0).getActivityNote();
                    SpannableString ss = new SpannableString(activityNote);
                    for (String activityNotes : activityNotes1) {
                        // Colors only the first occurrence of each amount followed by 元. E.g. note
                        // "满100元减10元" with amounts ["100","10"]: "100元" starts at 1, so chars 1–4
                        // are colored; "10元" starts at 6, so 6–8 are colored. An amount not found
                        // gives -1 and is skipped.
                        String number = activityNotes + "元";
                        int startIndex = activityNote.indexOf(number);
                        // 只着色金额数字，不含"元"
                        int endIndex = startIndex + activityNotes.length();
                        if (startIndex < 0)
                            continue;

                        // Fixed opaque ARGB color over the amount digits only.
                        ss.setSpan(new ForegroundColorSpan(0xFFFF0036), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    discountDis.setText(ss);
                }
            } else {
                discountDis.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void failCalculate() {
        // The price texts keep their last values; only the button changes.
        tvBtnCommit.setEnabled(false);
    }

    @Override
    public void response(ConfirmOrderResult result) {
        // A null result leaves the user on this screen.
        if (result != null) {
            Intent intent = new Intent(this, OrderSucceedActivity.class);
            intent.putExtra("id", result.getOrderId());
            startActivity(intent);
            // Finishing keeps the back button from returning to an order that was already placed.
            finish();
        }
    }

    /**
     * Runs on the main thread because it updates views.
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
            // Labels are added here, unlike in response(OrderAddressResult).
            tvRealName.setText("收货人：" + addressBean.getRealName());
            tvPhone.setText(addressBean.getTelPhone());
            tvAddress.setText("收货地址：" + addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress());
            // Replaces the address id sent with the next commit.
            userDeliveryAddressId = addressBean.getUserDeliveryAddressId();
        }
    }
}
