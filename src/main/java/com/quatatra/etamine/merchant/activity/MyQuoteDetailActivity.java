/*
 * Shows the goods name and creation time of one inquiry, fetched by the id passed in the inquiryId
 * extra. initData sets the toolbar and asks the injected presenter for the detail. The presenter
 * calls back responseDetail, which writes both fields into the layout. Of the contract's
 * callbacks, only responseDetail changes the screen.
 */
package com.quatatra.etamine.merchant.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.MerchantBaseActivity;
import com.quatatra.etamine.merchant.bean.MarketOrderResult;
import com.quatatra.etamine.merchant.bean.MyQuoteManageResult;
import com.quatatra.etamine.merchant.bean.UpdateStatusResult;
import com.quatatra.etamine.merchant.component.DaggerMyQuoteDetailComponent;
import com.quatatra.etamine.merchant.contract.MyQuoteDetailContract;
import com.quatatra.etamine.merchant.module.MyQuoteDetailModule;
import com.quatatra.etamine.merchant.presenter.MarketOrderDetailPresenter;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.OrderAddressResult;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;

/**
 * Quote detail of one inquiry sent to the supplier (extras "inquiryId", "goodsId"): its goods and date.
 */
public class MyQuoteDetailActivity extends MerchantBaseActivity<MarketOrderDetailPresenter> implements MyQuoteDetailContract.View {

    /**
     * Injects mPresenter with this activity as the MyQuoteDetailContract view; initData calls it
     * right away.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyQuoteDetailComponent
                .builder()
                .appComponent(appComponent)
                .myQuoteDetailModule(new MyQuoteDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_quote_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ToolBarView toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("询价单详情");
        toolbar.setOnBackClickListener(this::finish);
        // getStringExtra returns null when the extra is absent or not a String, and that null is
        // passed to the presenter as is.
        mPresenter.getSupplierRFQDetail(getIntent().getStringExtra("inquiryId"));
    }

    @Override
    public void responseDetail(MyQuoteManageResult result) {
        // A null result returns before any view lookup, leaving the layout's own text. Otherwise
        // each null field is written as an empty string.
        if (result == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_goods_name)).setText(result.getGoodsName() == null ? "" : result.getGoodsName());
        ((TextView) findViewById(R.id.tv_date)).setText(result.getCreateTime() == null ? "" : result.getCreateTime());
    }

    @Override
    public void failDetail() {
    }

    @Override
    public void responseMarketOrderDetail(MarketOrderResult result) {
    }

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
    public void response(OrderAddressResult result) {
    }

    @Override
    public void response(ConfirmOrderResult result) {
    }

    @Override
    public void response(ProductDetailBean result) {
    }

    @Override
    public void updateStatus(UpdateStatusResult result) {
    }
}
