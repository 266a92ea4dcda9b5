/*
 * Lets the user confirm a request for quotation. It reads the goods to quote from intent extras,
 * asks the presenter for the default address and the goods list, and shows the goods in groups,
 * each item with its own expected delivery date. Submit checks every item and the address, then
 * builds a cart request or a direct request, depending on the fromShoppingCart extra. The delivery
 * address id and the chosen buyer company are fields set by callbacks and read at submit;
 * presenter callbacks fill the adapter, or show a toast and close the screen.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.address.AddressListActivity;
import com.quatatra.etamine.address.bean.UserAddressBean;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerConfirmInquiryComponent;
import com.quatatra.etamine.di.module.ConfirmInquiryModule;
import com.quatatra.etamine.mvp.contract.ConfirmInquiryContract;
import com.quatatra.etamine.mvp.data.event.RefreshShoppingCartDataEvent;
import com.quatatra.etamine.mvp.data.event.UserAddressEvent;
import com.quatatra.etamine.mvp.model.bean.CartToInquiryBean;
import com.quatatra.etamine.mvp.model.bean.ConfirmInquiryListCommitBean;
import com.quatatra.etamine.mvp.model.bean.ConfirmInquiryListResultBean;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListResult;
import com.quatatra.etamine.mvp.model.bean.OrderAddressResult;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.SaveConfirmlnBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCartSaveConfirmBean;
import com.quatatra.etamine.mvp.presenter.ConfirmInquiryPresenter;
import com.quatatra.etamine.mvp.ui.adapter.ConfirmInquiryListAdapter;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.utils.ConvertUtils;
import com.quatatra.etamine.utils.SimpleDecoration;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认询价
 */

public class ConfirmInquiryActivity extends CustomBaseActivity<ConfirmInquiryPresenter> implements ConfirmInquiryContract.View
{

    @BindView(R.id.recyclerView)
    RecyclerView               recyclerView;
    @BindView(R.id.tv_realName)
    TextView                   tvRealName;
    @BindView(R.id.tv_phone)
    TextView                   tvPhone;
    @BindView(R.id.tv_address)
    TextView                   tvAddress;
    @BindView(R.id.tv_btn_commit)
    TextView                   tvBtnCommit;
    @BindView(R.id.ll_buy_company)
    LinearLayout               llBuyCompany;
    @BindView(R.id.tv_buy_company_name)
    TextView                   mBuyCompanyNameTv;
    @BindView(R.id.tv_emptyAddress)
    TextView                   tvEmptyAddress;
    @BindView(R.id.ll_Address)
    LinearLayout               llAddress;
    @BindView(R.id.ll_confirmAddress)
    LinearLayout               llConfirmAddress;

    /**
     * Filled from the "orderDetailResult" extra; when present it only supplies id, and no goods
     * list is requested.
     */
    private ProductBean                      orderDetailResult;
    private UserAddressBean                  addressBean;
    /**
     * Delivery address id sent with either request; set by response(OrderAddressResult) or
     * onUserAddressEvent, and submit is refused while it is null.
     */
    private String                           userDeliveryAddressId;
    private String                           id;
    @BindView(R.id.tv_expiry_date)
    TextView                               mExpiryDateTv;
    @BindView(R.id.et_contact)
    EditText                               mContactEt;
    @BindView(R.id.et_phone)
    EditText                               mPhoneEt;
    @BindView(R.id.toolbar)
    ToolBarView                            toolbar;
    /**
     * Goods ids with their quantities from the "goodsIds" extra; used first to request the list,
     * then to prefill each item's buy number in responseConfirmList.
     */
    private List<CartToInquiryBean>        mGoodsIdList;
    private ConfirmInquiryListAdapter      mAdapter;
    @BindView(R.id.et_buyerMessage)
    EditText                               mBuyerMessageEt;
    private ProductBean                    mProductBean;
    /**
     * Buyer company picked in ChooseBuyerActivity; stays null until a result arrives, and then the
     * cart request carries no enterprise id.
     */
    private EnterPriseVisaListResult       mEnterPriseVisaListResult;
    private String                         taxInclusivePrice;
    /**
     * Chooses the submit path: true builds a ShoppingCartSaveConfirmBean for shoppingCartSaveRFQ,
     * false builds a SaveConfirmlnBean for getSaveRFQ.
     */
    private boolean fromShoppingCart = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection graph with this activity as the module's view; inject(this) fills
        // the injected members used from initData on.
        DaggerConfirmInquiryComponent.builder()
                .appComponent(appComponent)
                .confirmInquiryModule(new ConfirmInquiryModule(this))
                .build()
                .inject(this);
    }

    /**
     * Shows the status bar in light mode and returns the layout id for the base class to inflate.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarVisibility(this, true);
        BarUtils.setStatusBarLightMode(this, true);
        return R.layout.activity_confirm_inquiry;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
        // Pushes the toolbar down by the status bar height so it is not drawn under the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);

        toolbar.setOnBackClickListener(() -> finish());

        //获取默认地址
        mPresenter.getAddressDefault();
        //获取订单详情
        orderDetailResult = (ProductBean) getIntent().getSerializableExtra("orderDetailResult");
        // Unchecked cast of the serialized extra; it stays null when the extra is absent, and the
        // null checks below depend on that.
        mGoodsIdList = (List<CartToInquiryBean>) getIntent().getSerializableExtra("goodsIds");
        Intent intent = getIntent();
        fromShoppingCart = intent.getBooleanExtra("fromShoppingCart", false);

        mAdapter = new ConfirmInquiryListAdapter(R.layout.confirm_inquiry_item, this);
        // Separates rows with a 4dp gap, converted to pixels for this screen.
        recyclerView.addItemDecoration(new SimpleDecoration(this, ConvertUtils.toPx(mContext, 4.0F), getResources().getColor(R.color.color_EEEEF1)));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setOnListItemClickListener(new ConfirmInquiryListAdapter.onListItemClickListener()
        {
            @Override
            public void onItemClick(ConfirmInquiryListResultBean bean, int position)
            {
            }

            // i is the group's index in the adapter and position is the goods item's index inside
            // that group; the picked date is written to that single item.
            @Override
            public void onItemChildClick(ConfirmInquiryListResultBean bean, int i, int position)
            {
                //时间选择器
                TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener()
                {
                    @SuppressLint("SimpleDateFormat")
                    @Override
                    public void onTimeSelect(Date date, View v)
                    {

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String time = sdf.format(date);
                        if (time != null) {
                            // The day is stored with " 23:59:59" appended, so the expected time
                            // means the end of that day, e.g. a pick formats to "yyyy-MM-dd" and
                            // is saved as "yyyy-MM-dd 23:59:59".
                            mAdapter.getData().get(i).getGoods().get(position).setExpireDate(time + " 23:59:59");
                            // Only the changed group row is redrawn, not the whole list.
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                })

                        .setTitleText("请选择")
                        .setTitleColor(getResources().getColor(R.color.color_333333))
                        .setTitleBgColor(getResources().getColor(R.color.color_white))
                        .setTitleSize(18)
                        .setCancelColor(getResources().getColor(R.color.color_777777))
                        .setSubmitColor(getResources().getColor(R.color.color_FF0036))
                        .setDividerColor(getResources().getColor(R.color.color_white))
                        .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                        .build();

                pvTime.show();
            }
        });
        recyclerView.setAdapter(mAdapter);

        // If neither orderDetailResult nor mGoodsIdList is supplied, nothing is requested, the
        // adapter stays empty, and submit then does nothing.
        if (orderDetailResult != null) {
            id = orderDetailResult.getId();
        }
        else {
            if (mGoodsIdList != null) {
                ConfirmInquiryListCommitBean bean = new ConfirmInquiryListCommitBean();
                List<String> list = new ArrayList<>();
                // Ids keep the order of the extra list; repeated ids are sent as they are.
                for (int i = 0; i < mGoodsIdList.size(); i++) {
                    list.add(mGoodsIdList.get(i).getGoodsId());
                }
                bean.setGoodsIds(list);
                mPresenter.getConfirmInquiryList(bean);
            }
        }

        //设置日历显示时间
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The overall expiry starts as today's date in "yyyy-MM-dd" form; the end-of-day time is
        // appended only at submit.
        String time = sdf.format(System.currentTimeMillis());
        if (time != null) {
            mExpiryDateTv.setText(time);
        }

        //设置联系人
        mContactEt.setText(StringUtils.null2Length0(MemberUtils.getUserInfo().getRealname()));
        //设置联系方式
        mPhoneEt.setText(StringUtils.null2Length0(MemberUtils.getUserInfo().getMobile()));

    }

    /**
     * One handler for the four clickable views, dispatched by view id.
     */
    @OnClick({R.id.tv_btn_commit, R.id.tv_expiry_date, R.id.ll_confirmAddress, R.id.ll_buy_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_commit:

                //提交询价单
                if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() != 0) {
                    if (mAdapter.getData().size() > 0) {
                        // Every item of every group must have an expected date and a buy number;
                        // the first one missing either shows a toast with the item's name and
                        // stops the submit. Groups whose goods list is null are skipped.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (mAdapter.getData().get(i).getGoods() != null) {
                                for (int j = 0; j < mAdapter.getData().get(i).getGoods().size(); j++) {
                                    if (TextUtils.isEmpty(mAdapter.getData().get(i).getGoods().get(j).getExpireDate())) {
                                        ToastUtil.show2Txt("选择商品" + mAdapter.getData().get(i).getGoods().get(j).getName() + "期望交期");
                                        return;
                                    }
                                    if (TextUtils.isEmpty(mAdapter.getData().get(i).getGoods().get(j).getBuyNumber())) {
                                        ToastUtil.show2Txt("选择输入" + mAdapter.getData().get(i).getGoods().get(j).getName() + "询价数量");
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Checked after the item checks, so item errors are reported before a missing
                    // address.
                    if (userDeliveryAddressId == null) {
                        ToastUtil.show2Txt("请选择收货地址信息");
                        return;
                    }
                    // Cart path: one child entry per adapter group, each carrying the address, the
                    // optional enterprise id, the group remark, and one detail per goods item.
                    if (fromShoppingCart) {
                        ShoppingCartSaveConfirmBean shoppingCartSaveConfirmBean = new ShoppingCartSaveConfirmBean();
                        List<ShoppingCartSaveConfirmBean.ShoppingSaveConfirmChildBean> list = new ArrayList<>();
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            ShoppingCartSaveConfirmBean.ShoppingSaveConfirmChildBean childBean = new ShoppingCartSaveConfirmBean.ShoppingSaveConfirmChildBean();
                            childBean.setCommonAddressId(userDeliveryAddressId);
                            if (mEnterPriseVisaListResult != null) {
                                childBean.setEnterpriseId(mEnterPriseVisaListResult.getId());
                            }
                            childBean.setRemark(mAdapter.getData().get(i).getRemark());
                            List<ShoppingCartSaveConfirmBean.ShoppingSaveConfirmChildBean.DetailsBean> list1 = new ArrayList<>();
                            // The null check sits in the loop condition, so a group with no goods
                            // list still yields a child with an empty details list.
                            for (int j = 0; mAdapter.getData().get(i).getGoods() != null && j < mAdapter.getData().get(i).getGoods().size(); j++) {
                                ShoppingCartSaveConfirmBean.ShoppingSaveConfirmChildBean.DetailsBean detailsBean = new ShoppingCartSaveConfirmBean.ShoppingSaveConfirmChildBean.DetailsBean();
                                detailsBean.setGoodsId(mAdapter.getData().get(i).getGoods().get(j).getId());
                                detailsBean.setRfqNum(mAdapter.getData().get(i).getGoods().get(j).getBuyNumber());
                                detailsBean.setUnitCode(mAdapter.getData().get(i).getGoods().get(j).getProcessUnitName());
                                detailsBean.setExpectTime(mAdapter.getData().get(i).getGoods().get(j).getExpireDate());
                                list1.add(detailsBean);
                            }
                            childBean.setDetails(list1);
                            list.add(childBean);
                        }
                        shoppingCartSaveConfirmBean.setCartRfq(list);

                        mPresenter.shoppingCartSaveRFQ(shoppingCartSaveConfirmBean);
                    }
                    else {
                        // Direct path: one flat request whose expiry comes from mExpiryDateTv with
                        // the end of day appended, and whose contact name and phone come from the
                        // edit texts.
                        SaveConfirmlnBean inquiryCartBean = new SaveConfirmlnBean();
                        inquiryCartBean.setExpire(mExpiryDateTv.getText().toString() + " 23:59:59");
                        inquiryCartBean.setContactName(mContactEt.getText().toString());
                        inquiryCartBean.setContactPhone(mPhoneEt.getText().toString());
                        inquiryCartBean.setCommonAddressId(userDeliveryAddressId);
                        List<SaveConfirmlnBean.DetailsBean> list = new ArrayList<>();
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (mAdapter.getData().get(i).getGoods() != null) {
                                for (int j = 0; j < mAdapter.getData().get(i).getGoods().size(); j++) {
                                    SaveConfirmlnBean.DetailsBean detailsBean = new SaveConfirmlnBean.DetailsBean();
                                    detailsBean.setGoodsId(mAdapter.getData().get(i).getGoods().get(j).getId());
                                    detailsBean.setRfqNum(mAdapter.getData().get(i).getGoods().get(j).getBuyNumber());
                                    detailsBean.setUnitCode(mAdapter.getData().get(i).getGoods().get(j).getProcessUnitName());
                                    detailsBean.setExpectTime(mAdapter.getData().get(i).getGoods().get(j).getExpireDate());
                                    // Each item overwrites the single remark, so the request keeps
                                    // the remark of the last group that has at least one goods
                                    // item.
                                    inquiryCartBean.setRemark(mAdapter.getData().get(i).getRemark());
                                    list.add(detailsBean);
                                }
                            }
                        }
                        inquiryCartBean.setDetails(list);
                        mPresenter.getSaveRFQ(inquiryCartBean);
                    }
                }

                break;
            //日期
            case R.id.tv_expiry_date:
                //时间选择器
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener()
                {
                    @SuppressLint("SimpleDateFormat")
                    @Override
                    public void onTimeSelect(Date date, View v)
                    {

                        // Only the date part is shown; " 23:59:59" is added when the direct
                        // request is built.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String time = sdf.format(date);
                        if (time != null) {
                            mExpiryDateTv.setText(time);
                        }
                    }
                })

                        .setTitleText("请选择")
                        .setTitleColor(getResources().getColor(R.color.color_333333))
                        .setTitleBgColor(getResources().getColor(R.color.color_white))
                        .setTitleSize(18)
                        .setCancelColor(getResources().getColor(R.color.color_777777))
                        .setSubmitColor(getResources().getColor(R.color.color_FF0036))
                        .setDividerColor(getResources().getColor(R.color.color_white))
                        .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                        .build();
                pvTime.show();
                break;

            //收货地址
            case R.id.ll_confirmAddress:
                // The current address id is passed along with the "confirmOrder" marker; no result
                // is requested, so this screen changes its address only through response or
                // onUserAddressEvent.
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("confirmOrder", "confirmOrder");
                intent.putExtra("addressId", userDeliveryAddressId);
                startActivity(intent);
                break;

            //买方
            case R.id.ll_buy_company:
                Intent intent1 = new Intent(this, ChooseBuyerActivity.class);
                // 0x14 is 20, the request code onActivityResult checks for the buyer choice.
                startActivityForResult(intent1, 0x14);
                break;
        }
    }


    /**
     * A null result shows the empty-address hint but leaves userDeliveryAddressId as it was, so
     * submit stays blocked if no address was ever set.
     */
    @Override
    public void response(OrderAddressResult result)
    {
        if (result != null) {
            llAddress.setVisibility(View.VISIBLE);
            tvEmptyAddress.setVisibility(View.GONE);
            tvRealName.setText("收货人：" + StringUtils.null2Length0(result.getRealName()));
            tvPhone.setText(result.getTelPhone());
            tvAddress.setText(result.getProvince() + result.getCity() + result.getArea() + result.getAddress());
            userDeliveryAddressId = result.getUserDeliveryAddressId();
        }
        else {
            llAddress.setVisibility(View.GONE);
            tvEmptyAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void responseCalculate(ConfirmOrderResult result)
    {
    }

    @Override
    public void failCalculate()
    {
        // Once a calculation fails, the commit button stays disabled; nothing in this screen
        // enables it again.
        tvBtnCommit.setEnabled(false);
    }

    @Override
    public void response(ProductBean bean)
    {

    }

    /**
     * Direct-request success: toast, then close the screen.
     */
    @Override
    public void saveRFQ()
    {
        ToastUtil.show2Txt("提交成功");
        finish();
    }

    /**
     * Prepares the loaded groups before showing them: each goods item gets today's date at end of
     * day as its expected time, and its buy number is copied from the goodsIds extra entry with
     * the same goods id. A null or empty list leaves the adapter unchanged.
     */
    @Override
    public void responseConfirmList(List<ConfirmInquiryListResultBean> listResultBeans)
    {
        if (listResultBeans != null && listResultBeans.size() > 0) {
            for (int i = 0; i < listResultBeans.size(); i++) {
                if (listResultBeans.get(i).getGoods() != null && listResultBeans.get(i).getGoods().size() > 0) {
                    for (int j = 0; j < listResultBeans.get(i).getGoods().size(); j++) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String time = sdf.format(System.currentTimeMillis());

                        listResultBeans.get(i).getGoods().get(j).setExpireDate(time + " 23:59:59");

                        if (mGoodsIdList != null) {
                            for (int k = 0; k < mGoodsIdList.size(); k++) {
                                // Every matching entry is applied in order, so if an id appears
                                // twice the later quantity wins; an item with no match keeps the
                                // buy number it came with.
                                if (mGoodsIdList.get(k).getGoodsId().equals(listResultBeans.get(i).getGoods().get(j).getId())) {
                                    listResultBeans.get(i).getGoods().get(j).setBuyNumber(mGoodsIdList.get(k).getNumber() + "");
                                }
                            }
                        }
                    }
                }

            }
            // Replaces the adapter's data with the prepared list instead of appending to it.
            mAdapter.replaceData(listResultBeans);
        }
    }

    @Override
    public void failConfirmList()
    {
    }

    @Override
    public void failCartSave() {

    }

    /**
     * Cart success also posts RefreshShoppingCartDataEvent so subscribers can reload the cart
     * before this screen closes.
     */
    @Override
    public void responseCartSave() {
        ToastUtil.show2Txt("提交成功");
        EventBusUtil.post(new RefreshShoppingCartDataEvent());
        finish();
    }

    /**
     * Runs on the main thread so the views can be updated directly; a null bean shows the empty
     * hint but keeps the last address id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAddressEvent(UserAddressEvent event)
    {
        addressBean = event.getBean();
        if (addressBean == null) {
            tvEmptyAddress.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
        }
        else {
            tvEmptyAddress.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
            tvRealName.setText("收货人：" + StringUtils.null2Length0(addressBean.getRealName()));
            tvPhone.setText(addressBean.getTelPhone());
            tvAddress.setText("收货地址：" + addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress());
            userDeliveryAddressId = addressBean.getUserDeliveryAddressId();

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the buyer picker's result is handled; a cancelled pick leaves the previous company
        // and its name unchanged.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            mEnterPriseVisaListResult = (EnterPriseVisaListResult) data.getSerializableExtra("bean");
            if (mEnterPriseVisaListResult != null) {
                mBuyCompanyNameTv.setText(mEnterPriseVisaListResult.getName());
            }
        }
    }

    @Override
    public void response(ConfirmOrderResult result)
    {
        // A non-null order result opens OrderSucceedActivity with the order id and closes this
        // screen; null is ignored.
        if (result != null) {
            Intent intent = new Intent(this, OrderSucceedActivity.class);
            intent.putExtra("id", result.getOrderId());
            startActivity(intent);
            finish();
        }
    }
}
