/*
 * Shows a side-by-side comparison of the goods held in CompareGoodsManager's shared list. initData
 * sends their ids and the first item's category id to the presenter's compareProduct, then looks
 * up the radar chart and three lists and gives each list an adapter. When the presenter answers
 * through responseCompare, each item's radar scores become one radar shape. The items feed the
 * goods-header and field-value lists, while the field names fill the left column. The buy button
 * on a goods header opens ConfirmInquiryActivity for that single item.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerCompareComponent;
import com.quatatra.etamine.di.module.CompareModule;
import com.quatatra.etamine.mvp.contract.CompareGoodsContract;
import com.quatatra.etamine.mvp.model.bean.CartToInquiryBean;
import com.quatatra.etamine.mvp.model.bean.CompareCategoryResultBean;
import com.quatatra.etamine.mvp.model.bean.CompareProductCommitBean;
import com.quatatra.etamine.mvp.model.bean.CompareProductResultBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.presenter.CompareGoodsPresenter;
import com.quatatra.etamine.mvp.ui.adapter.CompareDetailFieldNameAdapter;
import com.quatatra.etamine.mvp.ui.adapter.CompareDetailFieldValueAdapter;
import com.quatatra.etamine.mvp.ui.adapter.CompareDetailGoodsAdapter;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.ui.view.RadarView;
import com.quatatra.etamine.utils.CompareGoodsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情对比界面
 */
public class CompareGoodsDetailActivity extends CustomBaseActivity<CompareGoodsPresenter> implements CompareGoodsContract.View {

    /**
     * Set by the view binding class; initData pushes it below the status bar and makes its back
     * button finish the activity.
     */
    @BindView(R.id.toolbar)
    ToolBarView toolbar;

    /**
     * Found by id in initData rather than bound, and filled only in responseCompare.
     */
    RadarView radarView;

    /**
     * The three lists share one result: mFieldNameRv lists field names vertically, while
     * mFieldValueRv and mCompareRv scroll horizontally with one column per compared item.
     */
    RecyclerView mFieldNameRv;
    CompareDetailFieldNameAdapter mFieldNameAdapter;
    RecyclerView mFieldValueRv;
    CompareDetailFieldValueAdapter mFieldValueAdapter; // 对比字段的值
    RecyclerView mCompareRv;
    CompareDetailGoodsAdapter mCompareDetailGoodsAdapter; // 商品头部信息

    /**
     * Builds the compare component with this activity as the view and injects it, which is how
     * mPresenter is set before initData calls compareProduct.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCompareComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .compareModule(new CompareModule(this))
                .build()
                .inject(this);
    }

    /**
     * Makes the status bar transparent with dark icons and returns the layout id for the base
     * activity to inflate.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        return R.layout.activity_compare_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
        toolbar.setOnBackClickListener(this::finish);
        // The request body lists each selected item's id in list order, while the category comes
        // from the first item alone.
        CompareProductCommitBean bean = new CompareProductCommitBean();
        List<String> list = new ArrayList<>();
        //组装数据

        if (CompareGoodsManager.getInstance().mGoodsList != null) {
            for (int i = 0; i < CompareGoodsManager.getInstance().mGoodsList.size(); i++) {
                list.add(CompareGoodsManager.getInstance().mGoodsList.get(i).getId());
            }
            // Reads item 0, so the list must hold at least one item here; the search screen starts
            // this activity only with two or more goods sharing the first one's category code.
            bean.setCategoryId(CompareGoodsManager.getInstance().mGoodsList.get(0).getCategory().getId());
            bean.setIds(list);
        }

        // responseCompare uses radarView and all three adapters, so the lookups below and
        // initRecyclerView must be done before the answer is delivered.
        mPresenter.compareProduct(bean);
        radarView = (RadarView) findViewById(R.id.radar_view);
        mCompareRv = (RecyclerView) findViewById(R.id.rv_goods);
        mFieldNameRv = (RecyclerView) findViewById(R.id.rv_field);
        mFieldValueRv = (RecyclerView) findViewById(R.id.rv_product);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mFieldNameAdapter = new CompareDetailFieldNameAdapter(this, R.layout.item_compare_detail_field);
        mFieldNameRv.setLayoutManager(new LinearLayoutManager(this));
        mFieldNameRv.setAdapter(mFieldNameAdapter);

        mFieldValueAdapter = new CompareDetailFieldValueAdapter(this, R.layout.item_compare_detail_product);
        mFieldValueRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mFieldValueRv.setAdapter(mFieldValueAdapter);

        mCompareDetailGoodsAdapter = new CompareDetailGoodsAdapter(this, R.layout.item_compare_detail_goods);
        mCompareRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mCompareRv.setAdapter(mCompareDetailGoodsAdapter);

        // Buy on a goods header builds a one-element inquiry list for that item's commodity id
        // with a fixed number of 10000 and passes it to ConfirmInquiryActivity under "goodsIds".
        // The cast cannot fail because list is created as an ArrayList, and it selects the
        // Serializable overload of putExtra.
        mCompareDetailGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_buy) {
                    List<CartToInquiryBean> list = new ArrayList<>();
                    CartToInquiryBean bean = new CartToInquiryBean();
                    bean.setGoodsId(mCompareDetailGoodsAdapter.getData().get(position).getCommodityId());
                    bean.setNumber(10000);
                    list.add(bean);
                    Intent intent = new Intent(mContext, ConfirmInquiryActivity.class);
                    intent.putExtra("goodsIds", (ArrayList<CartToInquiryBean>) list);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * The category and list callbacks of the shared contract have no work on this screen.
     */
    @Override
    public void responseCategory(List<CompareCategoryResultBean> list) {

    }

    @Override
    public void failCategory() {

    }

    @Override
    public void responseList(YSBaseListResponse<ProductBean> list) {

    }

    @Override
    public void failList() {

    }

    @Override
    public void responseCompare(CompareProductResultBean compareProductResultBean) {
        if (compareProductResultBean != null) {
            // exponentCount is the number of radar axes; it also caps how many axis titles are
            // collected below, and stays 0 if the first item has no radars.
            int exponentCount = 0;
            if (compareProductResultBean.getItems() != null) {
                if (compareProductResultBean.getItems().size() > 0) {

                    List<String> list = new ArrayList<>();

                    // Only the first item decides the axis count: if it has five radars the chart
                    // gets five borders, and every other item's scores are drawn against those
                    // axes.
                    if (compareProductResultBean.getItems().get(0) != null && compareProductResultBean.getItems().get(0).getRadars() != null && compareProductResultBean.getItems().get(0).getRadars().size() > 0) {
                        exponentCount = compareProductResultBean.getItems().get(0).getRadars().size();
                        radarView.setBorderNumber(exponentCount);
                    }
                    List<RadarView.RadarClassify> radarClassifies = new ArrayList<>();
                    for (int i = 0; i < compareProductResultBean.getItems().size(); i++) {
                        List<CompareProductResultBean.ComparePriceRadarBean> radars = compareProductResultBean.getItems().get(i).getRadars();
                        RadarView.RadarClassify classify = new RadarView.RadarClassify();

                        List<Float> scores = new ArrayList<>();
                        if (radars != null) {
                            for (int j = 0; j < radars.size(); j++) {
                                // Each score is divided by its weight, so a score of 8 with a
                                // weight of 10 plots as 0.8. An item with null radars still adds a
                                // classify, but with no data set.
                                scores.add(radars.get(j).getScore() / radars.get(j).getWeight());

                                // Titles come from the first item only. Once list holds
                                // exponentCount names, later items add none, so with five axes the
                                // titles are item 0's five field names in order.
                                if (list.size() < exponentCount) {
                                    list.add(radars.get(j).getFieldName());
                                }
                            }
                            classify.setmData(scores);
                        }
                        // Items 0, 1 and 2 each get their own border and fill colour pair; no
                        // colours are set here for any later item.
                        if (i == 0) {
                            classify.setBorderColor(0xFFFFD6A6);
                            classify.setPathColor(0xFFFFBA69);
                        } else if (i == 1) {
                            classify.setBorderColor(0xFFFFA4CD);
                            classify.setPathColor(0xFFED7FB8);
                        } else if (i == 2) {
                            classify.setBorderColor(0xFFCAC3FF);
                            classify.setPathColor(0xFF8776FF);
                        }

                        radarClassifies.add(classify);
                        // Data and titles are applied again after every item, so the last pass
                        // leaves the chart holding all classifies and the collected titles.
                        radarView.setData(radarClassifies);
                        radarView.setTitles(list);
                    }
                    // Both horizontal lists receive the same item list, so header column i and
                    // value column i describe the same item.
                    mFieldValueAdapter.replaceData(compareProductResultBean.getItems());
                    mCompareDetailGoodsAdapter.replaceData(compareProductResultBean.getItems());
                }


            }

            // Field names are set apart from the items, so the left column fills even when items
            // are null or empty.
            if (compareProductResultBean.getFieldNames() != null) {
                mFieldNameAdapter.replaceData(compareProductResultBean.getFieldNames());
            }

        }
    }

    /**
     * On failure the lists and chart simply stay empty.
     */
    @Override
    public void failCompare() {

    }
}
