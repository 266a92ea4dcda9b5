/*
 * Shows the supplier's quoted products with an editable price per row. It sends single-row deletes
 * and a commit of every row's price. Two injected presenters split the work: mPresenter loads and
 * deletes, and mCommitPresenter commits; both report back to this activity through the two
 * contract views it implements. Typed prices go straight into the row's ProductQuoteBean, so a
 * commit request built from the adapter data carries every edit. The list reloads in onResume and
 * after each successful delete or commit, so returning from ProductAddActivity shows newly added
 * products.
 */
package com.quatatra.etamine.merchant.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.address.area.AddressBean;
import com.quatatra.etamine.base.MerchantBaseActivity;
import com.quatatra.etamine.merchant.bean.ProductCommitRequestBean;
import com.quatatra.etamine.merchant.bean.ProductDeleteRequestBean;
import com.quatatra.etamine.merchant.bean.ProductQuoteBean;
import com.quatatra.etamine.merchant.bean.ProductQuoteListRequestBean;
import com.quatatra.etamine.merchant.component.DaggerProductQuoteComponent;
import com.quatatra.etamine.merchant.contract.ProductQuoteCommitContract;
import com.quatatra.etamine.merchant.contract.ProductQuoteContract;
import com.quatatra.etamine.merchant.module.ProductQuoteModule;
import com.quatatra.etamine.merchant.presenter.ProductQuoteCommitPresenter;
import com.quatatra.etamine.merchant.presenter.ProductQuotePresenter;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 我有货报价: the supplier's product quotes. Prices are typed in the rows and committed together; a row can be
 * deleted; "添加" opens ProductAddActivity, and the list reloads on return.
 */
public class ProductQuoteActivity extends MerchantBaseActivity<ProductQuotePresenter>
        implements ProductQuoteContract.View, ProductQuoteCommitContract.View {

    /**
     * Set by field injection together with mPresenter, so it must not be private. The module
     * receives this activity twice, once for each contract view.
     */
    @Inject
    ProductQuoteCommitPresenter mCommitPresenter;

    private BaseQuickAdapter<ProductQuoteBean, BaseViewHolder> mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerProductQuoteComponent
                .builder()
                .appComponent(appComponent)
                .productQuoteModule(new ProductQuoteModule(this, this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_product_quote;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ToolBarView toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("我有货报价");
        toolbar.setOnBackClickListener(this::finish);
        toolbar.setRightEvent("添加", v -> start(ProductAddActivity.class));

        mAdapter = new BaseQuickAdapter<ProductQuoteBean, BaseViewHolder>(R.layout.item_product_quote) {
            @Override
            protected void convert(BaseViewHolder helper, ProductQuoteBean item) {
                helper.setText(R.id.tv_name, item.getProductName());
                // A row with no update time shows the "待报价" label instead of a time.
                helper.setText(R.id.tv_time, item.getUpdateTime() == null ? "待报价" : item.getUpdateTime());
                EditText price = helper.getView(R.id.et_price);
                // Row views are recycled, so the watcher from an earlier bind is taken from the
                // tag and removed first. Otherwise setText below would fire the old watcher and
                // write this price into the previous item, and watchers would pile up on the view.
                if (price.getTag() instanceof TextWatcher) {
                    price.removeTextChangedListener((TextWatcher) price.getTag());
                }
                // The price is set before the new watcher is attached, so loading it does not call
                // setPrice back.
                price.setText(item.getPrice());
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The trimmed text is stored as typed, with no number check; a cleared
                        // field stores an empty string.
                        item.setPrice(s.toString().trim());
                    }
                };
                price.addTextChangedListener(watcher);
                // The tag keeps this watcher so the next bind of the same view can remove it.
                price.setTag(watcher);
                // This registers the delete button for the item child click listener set below.
                helper.addOnClickListener(R.id.tv_delete);
            }
        };
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Only tv_delete is registered as a child click, so any child click here deletes that row.
        // The row is sent by its quote record id from getId, not by its product id.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ProductDeleteRequestBean request = new ProductDeleteRequestBean();
            request.setIds(Collections.singletonList(mAdapter.getData().get(position).getId()));
            mPresenter.deleteProductQuoteList(request);
        });

        // Every row currently in the adapter is sent in one request, edited or not. The copied
        // list holds the same bean objects.
        findViewById(R.id.tv_commit).setOnClickListener(v -> {
            ProductCommitRequestBean request = new ProductCommitRequestBean();
            request.setList(new ArrayList<>(mAdapter.getData()));
            mCommitPresenter.updateProductQuote(request);
        });
    }

    @Override
    protected void onResume() {
        // This runs on first show as well as on every return, so initData needs no load of its
        // own.
        super.onResume();
        getList();
    }

    /**
     * Requests page 1 with up to 100 quotes for the user's enterprise; no further page is
     * requested.
     */
    private void getList() {
        ProductQuoteListRequestBean request = new ProductQuoteListRequestBean();
        request.setPageNum(1);
        request.setPageSize(100);
        request.setSupplierId(MemberUtils.getUserInfo().getEnterpriseRecordId());
        mPresenter.getProductQuoteList(request, true);
    }

    @Override
    public void responseList(YSBaseListResponse<ProductQuoteBean> result) {
        // Replacing the data swaps in new beans, so any reload, including the one in onResume,
        // discards prices typed but not committed. A null response or null list empties the rows.
        mAdapter.replaceData(result == null || result.getList() == null ? new ArrayList<>() : result.getList());
    }

    @Override
    public void failList() {
    }

    @Override
    public void responseDelete() {
        // Reloads from the server instead of removing the row locally.
        ToastUtil.show2Txt("删除成功");
        getList();
    }

    @Override
    public void failDelete() {
    }

    @Override
    public void responseCommit() {
        // The reload shows the stored prices and update times after the commit.
        ToastUtil.show2Txt("提交成功");
        getList();
    }

    @Override
    public void failCommit() {
    }

    @Override
    public void responseList(List<ProductQuoteBean> list) {
    }

    @Override
    public void responseGrade(DictCategoryCodeResult result) {
    }

    @Override
    public void onProvinceResult(BaseListResponse<AddressBean> result) {
    }
}
