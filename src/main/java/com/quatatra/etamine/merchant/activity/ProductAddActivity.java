/*
 * Lets the supplier tick products in a list and submit the chosen ids in one request that adds
 * them to its quotes. initData wires three things: the toolbar's add action, a list whose
 * checkboxes mirror the mSelected id list, and the first load of up to 100 products for the user's
 * enterprise. The presenter answers through responseList. A successful add comes back through
 * responseAdd, which shows a toast and closes the screen. Selection lives only in mSelected, so
 * each checkbox is redrawn from it rather than keeping its own state.
 */
package com.quatatra.etamine.merchant.activity;

import android.os.Bundle;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.MerchantBaseActivity;
import com.quatatra.etamine.merchant.bean.ProductAddListRequestBean;
import com.quatatra.etamine.merchant.bean.ProductAddRequestBean;
import com.quatatra.etamine.merchant.bean.ProductQuoteBean;
import com.quatatra.etamine.merchant.component.DaggerProductAddComponent;
import com.quatatra.etamine.merchant.contract.ProductQuoteAddContract;
import com.quatatra.etamine.merchant.module.ProductAddModule;
import com.quatatra.etamine.merchant.presenter.ProductQuoteAddPresenter;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds products to the seller's quotes (issue button of the seller shell, "添加" of ProductQuoteActivity): the products
 * not quoted yet; tapping rows selects them, "添加" adds them without a price.
 */
public class ProductAddActivity extends MerchantBaseActivity<ProductQuoteAddPresenter> implements ProductQuoteAddContract.View {

    /**
     * Product ids currently ticked, in tap order. Each id appears at most once, because a tap
     * removes it if present and adds it otherwise. It survives list reloads, since responseList
     * never clears it.
     */
    private final List<String> mSelected = new ArrayList<>();
    private BaseQuickAdapter<ProductQuoteBean, BaseViewHolder> mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerProductAddComponent
                .builder()
                .appComponent(appComponent)
                .productAddModule(new ProductAddModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_product_add;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ToolBarView toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("添加商品");
        toolbar.setOnBackClickListener(this::finish);
        // The id list is copied, so taps made after sending do not change the request already
        // handed to the presenter. With nothing ticked, an empty id list is sent.
        toolbar.setRightEvent("添加", v -> {
            ProductAddRequestBean request = new ProductAddRequestBean();
            request.setSupplierId(MemberUtils.getUserInfo().getEnterpriseRecordId());
            request.setProductIds(new ArrayList<>(mSelected));
            mPresenter.addProductQuote(request);
        });

        mAdapter = new BaseQuickAdapter<ProductQuoteBean, BaseViewHolder>(R.layout.item_product_add) {
            // The checkbox is set from mSelected on every bind, so a recycled row view never keeps
            // another product's tick.
            @Override
            protected void convert(BaseViewHolder helper, ProductQuoteBean item) {
                helper.setText(R.id.tv_name, item.getProductName());
                ((CheckBox) helper.getView(R.id.cb_select)).setChecked(mSelected.contains(item.getProductId()));
            }
        };
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            String id = mAdapter.getData().get(position).getProductId();
            // List.remove(Object) returns false when the id was absent, so one call both unticks a
            // selected product and tells whether to add an unselected one. For example, tapping
            // the same row twice leaves mSelected as it was.
            if (!mSelected.remove(id)) {
                mSelected.add(id);
            }
            // Only that row is rebound, which reruns convert and refreshes its checkbox.
            mAdapter.notifyItemChanged(position);
        });

        ProductAddListRequestBean request = new ProductAddListRequestBean();
        request.setPageNum(1);
        request.setPageSize(100);
        request.setSupplierId(MemberUtils.getUserInfo().getEnterpriseRecordId());
        mPresenter.getProductQuoteAddList(request, true);
    }

    @Override
    public void responseList(YSBaseListResponse<ProductQuoteBean> result) {
        // A null response or a null list empties the rows instead of failing.
        mAdapter.replaceData(result == null || result.getList() == null ? new ArrayList<>() : result.getList());
    }

    @Override
    public void failList() {
    }

    @Override
    public void responseAdd() {
        // The screen closes only on success; a failed add keeps it open with the selection intact.
        ToastUtil.show2Txt("添加成功");
        finish();
    }

    @Override
    public void failAdd() {
    }
}
