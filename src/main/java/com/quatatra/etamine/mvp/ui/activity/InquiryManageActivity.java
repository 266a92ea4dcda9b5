/*
 * Shows the inquiry list screen: five status tabs sit over a ViewPager, and the screen opens on
 * the tab index passed in the "mInitIndex" intent extra. initData sets up the toolbar and reads
 * the index. It then calls initFragments, which must come before initTabData because
 * updateTabsAndFragments uses the mAdapter that initFragments creates. Both a page change and a
 * refresh event with a negative position post OrderListRefreshEvent1 over the event bus, carrying
 * the current page index. onOrderListRefreshEvent also rebuilds fragmentRefresh, one flag per
 * page.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.mvp.data.event.OrderListRefreshEvent;
import com.quatatra.etamine.mvp.data.event.OrderListRefreshEvent1;
import com.quatatra.etamine.mvp.model.OrderTitleBean;
import com.quatatra.etamine.mvp.ui.adapter.InquiryManageFragmentAdapter;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.utils.DisplayUtils;
import com.quatatra.frame.util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InquiryManageActivity extends CustomBaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.toolbar)
    ToolBarView toolbar;
    @BindView(R.id.market_tab)
    SlidingTabLayout marketTab;
    @BindView(R.id.market_pager)
    ViewPager marketPager;
    private InquiryManageFragmentAdapter mAdapter;
    /**
     * Rebuilt on each OrderListRefreshEvent with one entry per adapter page: false for the page
     * showing at that moment, true for every other page.
     */
    List<Boolean> fragmentRefresh = new ArrayList<>();//刷新fragment==false/==布尔

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The status bar is made transparent before the layout id is returned, so it applies
        // before the content is shown.
        DisplayUtils.transparentStatusBar(this);
        return R.layout.activity_inquiry_manage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        DisplayUtils.setStatusBarColor(InquiryManageActivity.this, toolbar);
        toolbar.setOnBackClickListener(() -> {
            finish();
        });

        toolbar.setTitle("我的询单");

        // With no intent or no extra, the default of 0 selects the first tab. Any other int is
        // passed on unchanged to setCurrentItem.
        if (getIntent() != null) {
            mInitIndex = getIntent().getIntExtra("mInitIndex",0);
        }

        initFragments();
        initTabData();
    }

    /**
     * Read only by initTabData. It keeps 0 unless the intent supplies another index.
     */
    private int mInitIndex = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    private void initFragments() {
        // The adapter starts with no tab list; updateTabsAndFragments fills it later.
        mAdapter = new InquiryManageFragmentAdapter(getSupportFragmentManager());
        marketPager.setAdapter(mAdapter);
        marketPager.addOnPageChangeListener(this);
    }

    private void updateTabsAndFragments(List<OrderTitleBean> list) {
        // The list is set and the change is announced before setViewPager, so the tab layout reads
        // the new page count and titles when it builds its tabs.
        mAdapter.setList(list);
        mAdapter.notifyDataSetChanged();
        marketTab.setViewPager(marketPager);
    }

    private void initTabData(){

        // Five tabs in fixed order, and each orderStatus equals its own position, 0 to 4. For
        // example, page 3 is 已报价 with status 3.
        List<OrderTitleBean> bannerBeanList = new ArrayList<>();

        OrderTitleBean mOrderTitleBean = new OrderTitleBean();
        mOrderTitleBean.setName("全部");
        mOrderTitleBean.setOrderStatus(0);
        bannerBeanList.add(mOrderTitleBean);

        // 初始化 订单类型
        mOrderTitleBean = new OrderTitleBean();
        mOrderTitleBean.setName("待报价");
        mOrderTitleBean.setOrderStatus(1);
        bannerBeanList.add(mOrderTitleBean);

        mOrderTitleBean = new OrderTitleBean();
        mOrderTitleBean.setName("部分报价");
        mOrderTitleBean.setOrderStatus(2);
        bannerBeanList.add(mOrderTitleBean);

        mOrderTitleBean = new OrderTitleBean();
        mOrderTitleBean.setName("已报价");
        mOrderTitleBean.setOrderStatus(3);
        bannerBeanList.add(mOrderTitleBean);

        mOrderTitleBean = new OrderTitleBean();
        mOrderTitleBean.setName("已失效");
        mOrderTitleBean.setOrderStatus(4);
        bannerBeanList.add(mOrderTitleBean);

        updateTabsAndFragments(bannerBeanList);
        // Runs after the pages exist, so the intent index selects among the five tabs.
        marketPager.setCurrentItem(mInitIndex);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Posted on every page change with the new index. Swiping to 部分报价, for example, posts
        // index 2.
        EventBusUtil.post(new OrderListRefreshEvent1(i));

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Delivered on the main thread. With current item 2 and 5 pages, the flags become [true, true,
     * false, true, true]. A negative event position also reposts OrderListRefreshEvent1 for page
     * 2, while a position of zero or more only updates the flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListRefreshEvent(OrderListRefreshEvent orderListRefreshEvent) {

        fragmentRefresh.clear();
        int tem = marketPager.getCurrentItem();
        int counte = mAdapter.getCount();

        for (int i = 0; i < counte; i++) {
            if (tem == i) {
                fragmentRefresh.add(false);
                if (orderListRefreshEvent.getPosition()<0){
                    EventBusUtil.post(new OrderListRefreshEvent1(tem));
                }

            } else {
                fragmentRefresh.add(true);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check keeps onDestroy from failing if the pager field was never bound or has
        // already been cleared.
        if (marketPager!=null){
            marketPager.removeOnPageChangeListener(this);
        }

    }

}
