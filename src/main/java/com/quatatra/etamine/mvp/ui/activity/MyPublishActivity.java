/*
 * Shows a pager with one tab, titled from circles_demand_msg, that holds a MyDemandFragment
 * created with type 0. initView shows the status bar in light mode and returns the layout.
 * initData wires the back button, colours the status bar and moves the toolbar below it, then
 * builds the pager. Tab taps and page swipes both write the current index into selectPosition.
 * Activity results are passed on to the UMeng share API.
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
import com.quatatra.etamine.mvp.ui.fragment.MyDemandFragment;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.ui.adapter.CustomerPagerAdapter;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

public class MyPublishActivity extends CustomBaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.toolbar)
    ToolBarView toolbar;

    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public static final int DEMAND_TYPE = 0;
    public static final int SUPPLY_TYPE = 1;

    /**
     * Index of the page last shown. It is set both by tab selection and by page changes, and
     * starts at 0, the first page.
     */
    private int selectPosition;

    private MyDemandFragment circlesSupplyFragment;
    private MyDemandFragment circlesDemandFragment;

    /**
     * titles and fragments stay index-aligned: entry i of titles labels fragment i in the adapter
     * and in the tab strip.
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
        // The toolbar, tabLayout and viewPager ids are looked up in this layout, so it has to
        // contain all three.
        return R.layout.activity_publish;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar.setOnBackClickListener(() -> finish());
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
        // Adds a top margin equal to the status bar height, so the toolbar sits below the visible
        // status bar and is not covered by it.
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
        initFragment();
    }

    private void initFragment() {
        // Clearing first keeps both lists from collecting duplicate entries if this method runs
        // more than once.
        fragments.clear();
        titles.clear();

        titles.add(this.getString(R.string.circles_demand_msg));
        Bundle bundle = new Bundle();
        // Passes 0, the value of DEMAND_TYPE, to the fragment under the key "type".
        bundle.putInt("type", 0);
        circlesDemandFragment = MyDemandFragment.newInstance(bundle);
        fragments.add(circlesDemandFragment);

        CustomerPagerAdapter adapter = new CustomerPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        try {
            // Keeps up to two pages on each side of the current one alive; with a single page
            // there is nothing extra to keep. Any exception is only logged, and setup continues.
            viewPager.setOffscreenPageLimit(2);
        } catch (Exception ex) {
            ex.getStackTrace();
            LogUtils.e(ex.getMessage());
        }
        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set
        // before this call.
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
        // Swipes reach onPageSelected through this listener, which keeps selectPosition in step
        // with the tab taps handled above.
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
        // Forwards every result to the UMeng share SDK as well, so flows it started from this
        // screen receive their result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
