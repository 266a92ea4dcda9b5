/*
 * Shows interest categories loaded from a data dictionary and lets the user pick several before
 * continuing. initData asks SplashPresenter for the INTEREST_TYPE dictionary, and the
 * response(DictCategoryCodeResult) callback fills SplashAdapter. Each tap on an item's ll_splash10
 * child toggles it through the adapter and keeps mylistBean in step. The next button needs at
 * least one choice; it then reports which interests were picked and sends the user id, valueId and
 * chosen values through HomeFragmentPresenter. The no-argument response callback closes the screen
 * and posts FinishSplashIdEvent.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerSplashInterestComponent;
import com.quatatra.etamine.di.module.HomeFragmentModule;
import com.quatatra.etamine.di.module.SplashModule;
import com.quatatra.etamine.home.bean.HomeRecommendBean;
import com.quatatra.etamine.home.bean.MarketEmotionBean;
import com.quatatra.etamine.home.contract.HomeFragmentContract;
import com.quatatra.etamine.home.presenter.HomeFragmentPresenter;
import com.quatatra.etamine.mvp.contract.SplashContract;
import com.quatatra.etamine.mvp.data.event.FinishSplashIdEvent;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateResult;
import com.quatatra.etamine.mvp.model.bean.CustomerInfoBean;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeBeanNew;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.mvp.model.bean.ImGroupsBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.presenter.SplashPresenter;
import com.quatatra.etamine.mvp.ui.adapter.SplashAdapter;
import com.quatatra.etamine.statistics.StatisticsUtils;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the view for two presenters: mPresenter (SplashPresenter) from the base class and the
 * injected mHomeFragmentPresenter. Most HomeFragmentContract and SplashContract callbacks below
 * are left empty.
 */
public class SplashInterestActivity extends CustomBaseActivity<SplashPresenter> implements SplashContract.View, HomeFragmentContract.View {

    @BindView(R.id.tv_splash)
    TextView tvSplash;
    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    @BindView(R.id.ll_splashid)
    LinearLayout llSplashid;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Inject
    HomeFragmentPresenter mHomeFragmentPresenter;
    /**
     * Never changed in the shown code, so it stays 1 and an empty dictionary result shows the
     * empty view.
     */
    private int currPage = 1;
    /**
     * The currently selected beans, at most one per value. getListBean keeps this in step with the
     * adapter and onViewClicked reads it.
     */
    private List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> mylistBean = new ArrayList<>();
    private SplashAdapter mAdapter;
    /**
     * Read from the "valueId" intent extra and sent unchanged as the customer identity. It is null
     * if the extra is absent.
     */
    private String valueId;

    /**
     * Both modules receive this activity as their view. The built component then injects
     * mPresenter and mHomeFragmentPresenter through SplashInterestActivity_MembersInjector.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSplashInterestComponent.builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this))
                .homeFragmentModule(new HomeFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Draws under a transparent status bar with dark icons. initData then paints the bar white
        // and pads the header.
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        return R.layout.activity_splashid;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
        // Pushes the header down by the status bar height so it is not drawn under the transparent
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(llSplashid);
        // INVISIBLE hides the image but keeps its space in the layout, unlike GONE.
        ivSplash.setVisibility(View.INVISIBLE);
        tvSplash.setText("请选择您感兴趣的内容");
        valueId = getIntent().getStringExtra("valueId");
        List<String> list = new ArrayList<>();
        list.add("INTEREST_TYPE");
        // Sends a single condition, dataDictCategoryCode in [INTEREST_TYPE]. The result arrives
        // through response(DictCategoryCodeResult).
        mPresenter.getDictCategoryCode(findDataDict(list));
        mAdapter = new SplashAdapter(this, R.layout.item_splash);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // Starts with no selection, so a stale list cannot leak into the saved interests.
        if (mylistBean != null) {
            mylistBean.clear();
        }
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_splash10:
                        // multipleChoose runs first so that getListBean reads the check state this
                        // call leaves on the tapped bean. The whole list is then redrawn.
                        mAdapter.multipleChoose(position);
                        getListBean(mAdapter.getData(), position);
                        mAdapter.notifyDataSetChanged();
                        break;

                }
            }
        });
    }

    /**
     * Drops any entry with the tapped bean's value, then adds the bean back only if it is now
     * checked. For example, tapping YARN_MARKET once adds it. Tapping it again removes it and
     * leaves it out, so the list never holds the same value twice.
     */
    private void getListBean(List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> list, int position) {
        DictCategoryCodeResult.CRMCUSTOMERGRADEBean mBean = list.get(position);
        for (int i = 0; i < mylistBean.size(); i++) {
            String value = mylistBean.get(i).getValue();
            if (mBean.getValue().equals(value)) {
                mylistBean.remove(i);
                // Stopping after the first match is enough, because the list holds each value at
                // most once.
                break;
            }
        }
        if (mBean.isCheck()) {
            mylistBean.add(mBean);
        }
    }

    /**
     * A null result is ignored. An empty INTEREST_TYPE list on page 1 clears the adapter and shows
     * the empty view. A non-empty list is appended with addData, so a second response adds to the
     * items already shown.
     */
    @Override
    public void response(DictCategoryCodeResult dictCategoryCodeResult) {
        if (null != dictCategoryCodeResult) {
            if (dictCategoryCodeResult.getINTEREST_TYPE().size() == 0) {
                if (1 == currPage) {
                    mAdapter.clear();
                    mAdapter.setEmptyView(R.drawable.empty_icon, "暂时没有数据！");
                }
            } else {
                mAdapter.addData(dictCategoryCodeResult.getINTEREST_TYPE());
            }
        }
    }

    /**
     * Closes this screen, then posts FinishSplashIdEvent for any subscriber on the event bus.
     */
    @Override
    public void response() {
        finish();
        FinishSplashIdEvent event=new FinishSplashIdEvent();
        EventBusUtil.post(event);
    }

    /**
     * Builds a query with one condition whose attribute is dataDictCategoryCode and whose target
     * values are the given codes.
     */
    private DictCategoryCodeBeanNew findDataDict(List<String> list) {
        DictCategoryCodeBeanNew dictCategoryCodeBeanNew = new DictCategoryCodeBeanNew();
        List<DictCategoryCodeBeanNew.Conditions> conditions = new ArrayList<>();
        dictCategoryCodeBeanNew.setConditions(conditions);
        DictCategoryCodeBeanNew.Conditions mConditions = new DictCategoryCodeBeanNew.Conditions();
        conditions.add(mConditions);
        mConditions.setAttributeName("dataDictCategoryCode");
        mConditions.setTargetValue(list);
        return dictCategoryCodeBeanNew;
    }

    /**
     * With nothing selected it shows a toast and sends nothing. Otherwise statistics are reported
     * before the save request. The interests keep selection order, so choosing YARN_MARKET then
     * COMPARE_PRICES sends [YARN_MARKET, COMPARE_PRICES].
     */
    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        if (null == mylistBean || mylistBean.size() <= 0) {
            ToastUtil.show2Txt("请选择感兴趣的内容");
            return;
        }
        onStatistics();
        CustomerInfoBean customerInfoBean = new CustomerInfoBean();
        // The end-user id comes from the stored member info held by MemberUtils.
        customerInfoBean.setEnduserId(MemberUtils.getUserInfo().getEnduserId());
        customerInfoBean.setIdentity(valueId);
        List<String> interests = new ArrayList<>();
        if (null != mylistBean && mylistBean.size() > 0) {
            for (int i = 0; i < mylistBean.size(); i++) {
                interests.add(mylistBean.get(i).getValue());
            }
            customerInfoBean.setInterests(interests);
        }
        mHomeFragmentPresenter.getSaveCustomerInfo(customerInfoBean);
    }

    /**
     * Every one of the four flags starts at 0 and is set to 1 for each matching selected value.
     * Values outside the four known codes are ignored. For example, a selection of [LECTURE_HALL,
     * YARN_MARKET] gives interest_master_bbs 1 and interest_yarn_market 1, and the other two 0.
     */
    private void onStatistics() {
        if (null == mylistBean) return;
        HashMap<String, Object> params = new HashMap<>();
        // 纱线商城/人气大师BBS/比价/商品采购询价
        params.put("interest_yarn_market", 0);
        params.put("interest_master_bbs", 0);
        params.put("interest_price_comparsion", 0);
        params.put("interest_product_inquiry", 0);

        for (DictCategoryCodeResult.CRMCUSTOMERGRADEBean bean : mylistBean) {
            String value = bean.getValue();
            if ("COMMODITY_INQUIRY".equals(value)) {
                params.put("interest_product_inquiry", 1);
            } else if ("COMPARE_PRICES".equals(value)) {
                params.put("interest_price_comparsion", 1);
            } else if ("LECTURE_HALL".equals(value)) {
                params.put("interest_master_bbs", 1);
            } else if ("YARN_MARKET".equals(value)) {
                params.put("interest_yarn_market", 1);
            }
        }

        StatisticsUtils.onInterestSelect(this, params);
    }

    /**
     * The remaining contract callbacks do nothing on this screen.
     */
    @Override
    public void responseGroups(List<ImGroupsBean> data) {

    }

    @Override
    public void response(CheckUpdateResult response) {

    }

    @Override
    public void MarketEmotions(MarketEmotionBean response) {

    }

    @Override
    public void onMarketFail() {

    }

    @Override
    public void responseEmotion() {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void responseShoppingCarCount(ShoppingCarSaveResult response) {

    }

    @Override
    public void CustomerCenterInfo(LibUserInfoBean libUserInfoBean) {

    }

    @Override
    public void RecommendList(YSBaseListResponse<HomeRecommendBean> response) {

    }

    @Override
    public void onDataFail() {

    }
}
