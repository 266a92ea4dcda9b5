/*
 * Lists the inquiries addressed to the logged-in user's enterprise and opens the detail of a
 * tapped row. initData sets up the toolbar and a list backed by a HomeQuoteAdapter. It then builds
 * one request from the launch extra and the user's enterprise record id and hands it to the
 * injected presenter. The presenter answers through OnResultList, which fills the adapter or shows
 * an empty view. The adapter is assigned before the request is sent, so it exists when the result
 * arrives.
 */
package com.quatatra.etamine.merchant.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.MerchantBaseActivity;
import com.quatatra.etamine.merchant.adapter.HomeQuoteAdapter;
import com.quatatra.etamine.merchant.bean.MarketOrderResult;
import com.quatatra.etamine.merchant.bean.MyQuoteManageBean;
import com.quatatra.etamine.merchant.bean.MyQuoteManageResult;
import com.quatatra.etamine.merchant.component.DaggerMyQuoteManageComponent;
import com.quatatra.etamine.merchant.contract.MyQuoteManageContract;
import com.quatatra.etamine.merchant.module.MyQuoteManageModule;
import com.quatatra.etamine.merchant.presenter.MyQuoteManagePresenter;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.frame.util.MemberUtils;

import java.util.Collections;

/**
 * 我的报价: the inquiries sent to the supplier's enterprise. The "mInitIndex" extra picks the status shown
 * (1 waiting for a quote, 3 waiting for the buyer's reply, anything else all); a row opens MyQuoteDetailActivity.
 */
public class MyQuoteActivity extends MerchantBaseActivity<MyQuoteManagePresenter> implements MyQuoteManageContract.View {

    private HomeQuoteAdapter mAdapter;

    /**
     * Builds the Dagger component with this activity as the contract view and injects mPresenter,
     * which initData relies on.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyQuoteManageComponent
                .builder()
                .appComponent(appComponent)
                .myQuoteManageModule(new MyQuoteManageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_quote;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ToolBarView toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("我的报价");
        toolbar.setOnBackClickListener(this::finish);

        mAdapter = new HomeQuoteAdapter(this, R.layout.item_merchant_home_quote);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The row's ids are read from the adapter data at the clicked position.
        // MyQuoteDetailActivity reads inquiryId back with getStringExtra, which yields null unless
        // the value was put as a String.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, MyQuoteDetailActivity.class);
            intent.putExtra("inquiryId", mAdapter.getData().get(position).getRfqInfoId());
            intent.putExtra("goodsId", mAdapter.getData().get(position).getGoodsId());
            startActivity(intent);
        });

        MyQuoteManageBean request = new MyQuoteManageBean();
        // A missing extra defaults to 0. Like any value other than 1 or 3, it leaves setRfqStatus
        // uncalled, so no status filter is sent. For example, mInitIndex 3 sends the single-item
        // list ["QUOTED"].
        int index = getIntent().getIntExtra("mInitIndex", 0);
        if (index == 1) {
            request.setRfqStatus(Collections.singletonList("PUBLISH"));
        } else if (index == 3) {
            request.setRfqStatus(Collections.singletonList("QUOTED"));
        }
        // Only page 1 with up to 100 inquiries is requested; this screen asks for no further page.
        request.setPageNum(1);
        request.setPageSize(100);
        request.setSupplierId(MemberUtils.getUserInfo().getEnterpriseRecordId());
        mPresenter.getSupplierRFQList(request);
    }

    @Override
    public void OnResultList(YSBaseListResponse<MyQuoteManageResult> result) {
        // A null response, a null list and an empty list all take this branch. clear runs first so
        // rows from an earlier load do not stay beside the empty view.
        if (result == null || result.getList() == null || result.getList().isEmpty()) {
            mAdapter.clear();
            mAdapter.setEmptyView(R.drawable.iv_merchant_empty_update, "暂无询价单", false, null);
        } else {
            // replaceData swaps the whole row list for the new one.
            mAdapter.replaceData(result.getList());
        }
    }

    @Override
    public void onFail() {
    }

    @Override
    public void OnSaveBarGainInfo() {
    }

    @Override
    public void onResult(YSBaseListResponse<MarketOrderResult> result) {
    }
}
