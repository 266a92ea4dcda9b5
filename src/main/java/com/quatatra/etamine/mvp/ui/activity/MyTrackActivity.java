/*
 * Shows two tabs of MyTrackFragment, titled "最近7天" (last 7 days) and "最近一个月" (last month), created
 * with types 0 and 1. initView puts the status bar in light mode and returns the layout. initData
 * wires the back button, colours the status bar and moves the toolbar below it, then builds the
 * pager. Tab taps and swipes both store the current page in selectPosition. Activity results are
 * also passed to the UMeng share API.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.mvp.ui.fragment.MyTrackFragment;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.ui.adapter.CustomerPagerAdapter;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

public class MyTrackActivity extends CustomBaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.toolbar)
    ToolBarView toolbar;

    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * These values match the "type" arguments given to the fragments below: 0 for the week page, 1
     * for the month page.
     */
    public static final int WEEK_TYPE = 0;
    public static final int MONTH_TYPE = 1;

    /**
     * Index of the visible page, 0 for the week and 1 for the month. Tab selection and page
     * changes both update it.
     */
    private int selectPosition;

    private MyTrackFragment myTrackWeekFragment;
    private MyTrackFragment myTrackMonthFragment;

    /**
     * Kept index-aligned with fragments, so title i labels page i in the adapter and in the tab
     * strip.
     */
    private ArrayList<String> titles = new ArrayList<String>();
    private ArrayList<CustomBaseFragment> fragments = new ArrayList<CustomBaseFragment>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarVisibility(this, true);
        BarUtils.setStatusBarLightMode(this, true);
        // Must contain the toolbar, tabLayout and viewPager ids, or the view binding throws.
        return R.layout.activity_track;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar.setOnBackClickListener(() -> finish());
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
        // Adds a top margin equal to the status bar height so the toolbar is not drawn under the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
        initFragment();
    }

    private void initFragment() {
        // Clearing first means that another run rebuilds exactly two pages instead of appending
        // duplicates.
        fragments.clear();
        titles.clear();

        titles.add("最近7天");
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        myTrackWeekFragment = MyTrackFragment.newInstance(bundle);
        fragments.add(myTrackWeekFragment);

        titles.add("最近一个月");
        Bundle bundle1 = new Bundle();
        // A separate Bundle is used, so the month fragment gets type 1 while the week fragment
        // keeps type 0.
        bundle1.putInt("type", 1);
        myTrackMonthFragment = MyTrackFragment.newInstance(bundle1);
        fragments.add(myTrackMonthFragment);

        CustomerPagerAdapter adapter = new CustomerPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        try {
            // With two pages and a limit of 2, both fragments stay alive when switching tabs. A
            // failure here is only logged.
            viewPager.setOffscreenPageLimit(2);
        } catch (Exception ex) {
            ex.getStackTrace();
            LogUtils.e(ex.getMessage());
        }
        // The tabs are taken from the adapter set just above, so this call has to come after
        // setAdapter.
        mTabLayout.setViewPager(viewPager);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectPosition = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Swipes update selectPosition through onPageSelected, in the same way that tab taps do
        // through the listener above.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPageSelected(int position) {
        selectPosition = position;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also forwards the result to the UMeng share SDK, so flows it started from this screen
        // can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
