/*
 * Hosts three coupon lists as tabs under a toolbar whose back button finishes the screen.
 * initFragment creates three CouponFragment instances with the status codes "1", "2" and "3", in
 * that order. It wraps them in CouponPagerAdapter and attaches the pager to the SlidingTabLayout,
 * so tab positions match page positions.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.mvp.ui.adapter.CouponPagerAdapter;
import com.quatatra.etamine.mvp.ui.fragment.CouponFragment;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.ui.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends CustomBaseActivity {

    private ToolBarView mToolbar;
    private SlidingTabLayout mTabLayout;
    private NoScrollViewPager mViewPager;

    private CouponFragment mUnUsedFragment;
    private CouponFragment mUsedFragment;
    private CouponFragment mExpiredFragment;


    /**
     * Page order follows insertion order in initFragment. The clear() at its start means a
     * repeated call rebuilds three pages instead of adding three more.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_coupon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, true);
        mToolbar = findViewById(R.id.toolbar);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);

        mToolbar.setOnBackClickListener(new ToolBarView.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        initFragment();
        initObserve();
    }


    private void initFragment(){
        fragments.clear();
        //未使用的
        mUnUsedFragment = CouponFragment.newInstance("1");
        fragments.add(mUnUsedFragment);
        //已使用的
        mUsedFragment = CouponFragment.newInstance("2");
        fragments.add(mUsedFragment);
        //已过期
        mExpiredFragment = CouponFragment.newInstance("3");
        fragments.add(mExpiredFragment);



        CouponPagerAdapter pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        try {
            // With three pages, a limit of 2 keeps every page alive from any position, so
            // switching tabs does not recreate a list. An exception here is logged and setup
            // continues.
            mViewPager.setOffscreenPageLimit(2);
        } catch (Exception e) {
            e.getStackTrace();
            LogUtils.e(e.getMessage());
        }

        // Must follow setAdapter because the tab layout builds its tabs from the pager's adapter,
        // one tab per page.
        mTabLayout.setViewPager(mViewPager);

    }

    private void initObserve(){



    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
