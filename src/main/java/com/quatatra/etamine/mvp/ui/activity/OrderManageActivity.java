/*
 * Hosts a tabbed order list: a ViewPager filled by OrderManageFragmentAdapter, with a
 * SlidingTabLayout showing its tabs, and five fixed status tabs. initData sets up the toolbar and
 * reads the starting tab from the launching intent. It then attaches the adapter and page
 * listener, loads the tab list and jumps to the starting tab. Every page selection posts an
 * OrderListRefreshEvent1 with the page index. An incoming OrderListRefreshEvent rebuilds the
 * per-page refresh flags and, for a negative position, re-posts for the current page.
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
import com.quatatra.etamine.mvp.ui.adapter.OrderManageFragmentAdapter;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.utils.DisplayUtils;
import com.quatatra.frame.util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderManageActivity extends CustomBaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.market_pager)
    ViewPager marketPager;

    @BindView(R.id.market_tab)
    SlidingTabLayout marketTab;

    @BindView(R.id.toolbar)
    ToolBarView toolbar;

    private OrderManageFragmentAdapter mAdapter;

    /**
     * Rebuilt on each OrderListRefreshEvent with one entry per adapter page: false for the page
     * showing at that moment and true for every other page.
     */
    List<Boolean> fragmentRefresh = new ArrayList<>();

    /**
     * Starting page index, taken from the "mInitIndex" intent extra; it stays 0, the first tab,
     * when the extra is absent.
     */
    private int mInitIndex = 0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The status bar is made transparent before the layout resource for this screen is
        // returned.
        DisplayUtils.transparentStatusBar(this);
        return R.layout.activity_order_manage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Colours the status bar to match the toolbar; the toolbar's back action simply finishes
        // the activity.
        DisplayUtils.setStatusBarColor(OrderManageActivity.this,toolbar);
        toolbar.setOnBackClickListener(this::finish);
        toolbar.setTitle("订单管理");

        if (getIntent() != null) {
            mInitIndex = getIntent().getIntExtra("mInitIndex", 0);
        }
        // The adapter must be attached first, because initTabData fills it and then selects the
        // starting page on the same pager.
        initFragments();
        initTabData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, so the null check covers the case where the bound view
        // fields have already been cleared; the listener added in initFragments is removed here.
        if (marketPager != null) {
            marketPager.removeOnPageChangeListener(this);
        }
    }


    private void initFragments() {
        // Built on the activity's own fragment manager, so the page fragments belong to this
        // activity.
        mAdapter = new OrderManageFragmentAdapter(getSupportFragmentManager());
        marketPager.setAdapter(mAdapter);
        marketPager.addOnPageChangeListener(this);
    }

    /**
     * Order matters: the adapter gets the new list and is notified before the tab strip is bound
     * to the pager, so the tabs are built from the updated page count.
     */
    private void updateTabsAndFragments(List<OrderTitleBean> list) {
        mAdapter.setList(list);
        mAdapter.notifyDataSetChanged();
        marketTab.setViewPager(marketPager);
    }

    private void initTabData() {

        // Status codes follow the tab order: index 0 uses -1 and indexes 1 to 4 use 0 to 3, so
        // each tab's status is its index minus one.
        List<OrderTitleBean> list = new ArrayList<>();

        OrderTitleBean orderTitleBean1 = new OrderTitleBean();
        orderTitleBean1.setName("全部");
        orderTitleBean1.setOrderStatus(-1);
        list.add(orderTitleBean1);

        OrderTitleBean orderTitleBean2 = new OrderTitleBean();
        orderTitleBean2.setName("待付款");
        orderTitleBean2.setOrderStatus(0);
        list.add(orderTitleBean2);

        OrderTitleBean orderTitleBean3 = new OrderTitleBean();
        orderTitleBean3.setName("待发货");
        orderTitleBean3.setOrderStatus(1);
        list.add(orderTitleBean3);

        OrderTitleBean orderTitleBean4 = new OrderTitleBean();
        orderTitleBean4.setName("待收货");
        orderTitleBean4.setOrderStatus(2);
        list.add(orderTitleBean4);

        OrderTitleBean orderTitleBean5 = new OrderTitleBean();
        orderTitleBean5.setName("待评价");
        orderTitleBean5.setOrderStatus(3);
        list.add(orderTitleBean5);

        updateTabsAndFragments(list);
        // Runs only after the adapter holds its five pages, because ViewPager ignores
        // setCurrentItem while the adapter has no pages and clamps out-of-range indexes. For
        // example, an extra of 3 opens the fourth tab (待收货), and 9 lands on the last tab (待评价).
        marketPager.setCurrentItem(mInitIndex);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Posted on every selection change with the new page index; for example, swiping from the
        // first tab to the second posts 1.
        EventBusUtil.post(new OrderListRefreshEvent1(position));
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * 刷新订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListRefreshEvent(OrderListRefreshEvent event) {
        // Delivered on the main thread, where reading the pager is allowed. Example with five
        // pages and page 2 showing: the list becomes [true, true, false, true, true]. A position
        // of -1 also posts one OrderListRefreshEvent1(2); a position of 0 or more posts nothing.
        fragmentRefresh.clear();
        int currentItem = marketPager.getCurrentItem();
        int fragmentSize = mAdapter.getCount();
        for (int i = 0; i < fragmentSize; i++) {
            if (currentItem == i) {
                fragmentRefresh.add(false);
                if (event.getPosition() < 0) {
                    EventBusUtil.post(new OrderListRefreshEvent1(currentItem));
                }
            } else {
                fragmentRefresh.add(true);
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
