/*
 * Sales order screen: a ViewPager of MarketOrderFragment pages, linked to a SlidingTabLayout, with
 * each page filtered by one order status. TITLES and STATUS are parallel arrays indexed by page
 * position. initView turns on a transparent status bar and returns the layout id. initData then
 * finds the views, sets up the toolbar, installs the pager adapter, links the tabs and finally
 * moves to the requested tab.
 */
package com.quatatra.etamine.merchant.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.BasePresenter;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.MerchantBaseActivity;
import com.quatatra.etamine.merchant.fragment.MarketOrderFragment;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.utils.DisplayUtils;

/**
 * 销售订单: one MarketOrderFragment per confirm status; the "mInitIndex" extra picks the tab
 * (0 all, 1 to confirm, 2 confirmed, 3 rejected, 4 cancelled).
 */
public class MarketOrderActivity extends MerchantBaseActivity<BasePresenter> {

    private static final String[] TITLES = {"全部", "待确认", "已确认", "已拒绝", "已取消"};
    /**
     * Must keep the same length and order as TITLES. Position 0 puts null under orderStatus for
     * the all tab, and each other position passes its status code as a string.
     */
    private static final String[] STATUS = {null, "1", "2", "3", "4"};

    /**
     * Left empty, so this screen does not inject anything.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        DisplayUtils.transparentStatusBar(this);
        // This layout must contain the toolbar, market_tab and market_pager ids that initData
        // looks up.
        return R.layout.activity_inquiry_manage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ToolBarView toolbar = findViewById(R.id.toolbar);
        SlidingTabLayout marketTab = findViewById(R.id.market_tab);
        ViewPager marketPager = findViewById(R.id.market_pager);
        DisplayUtils.setStatusBarColor(this, toolbar);
        toolbar.setOnBackClickListener(() -> finish());
        toolbar.setTitle("销售订单");

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state, and off-screen pages stop at started.
        marketPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                // getItem runs only when the pager needs a new fragment, so a new bundle is built
                // once for each fragment it creates.
                bundle.putString("orderStatus", STATUS[position]);
                return MarketOrderFragment.newInstance(bundle);
            }

            @Override
            public int getCount() {
                // The page count comes from TITLES, and STATUS is read at the same positions, so a
                // shorter STATUS would throw an index exception.
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // This must come after setAdapter, because the tab layout reads the page count and titles
        // from the adapter.
        marketTab.setViewPager(marketPager);
        // ViewPager clamps an out-of-range index into 0..count-1, so an extra of 7 opens the last
        // tab (4) and -1 opens tab 0.
        marketPager.setCurrentItem(getIntent().getIntExtra("mInitIndex", 0));
    }
}
