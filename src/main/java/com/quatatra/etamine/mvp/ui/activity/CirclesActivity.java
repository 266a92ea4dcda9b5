/*
 * Hosts two swipeable tabs, demand then supply, each backed by its own fragment, with a commit
 * button that opens PostMessageActivity for the selected tab. Tab taps and page swipes both write
 * the selected index into selectPosition, which the button passes on as the "position" extra, so
 * index 0 means demand and 1 means supply. The activity has no presenter and binds its views
 * itself in onCreate. Activity results are forwarded to the share SDK's UMShareAPI.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.mvp.ui.fragment.CirclesAttentionFragment;
import com.quatatra.etamine.mvp.ui.fragment.CirclesDemandFragment;
import com.quatatra.etamine.mvp.ui.fragment.CirclesSupplyFragment;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.ui.adapter.CustomerPagerAdapter;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

public class CirclesActivity extends CustomBaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.toolbar)
    ToolBarView toolbar;

    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_btn_commit)
    TextView tvBtnCommit;

    /**
     * Titles and fragments are parallel lists that the pager adapter pairs by index, so they must
     * be added together and in the same order.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<CustomBaseFragment> fragments = new ArrayList<>();
    /**
     * Starts at 0, matching the first tab shown, so the button works before any tab change.
     */
    private int selectPosition;

    private CirclesAttentionFragment circlesAttentionFragment;
    private CirclesDemandFragment circlesDemandFragment;
    private CirclesSupplyFragment circlesSupplyFragment;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The status bar is made visible with dark icons here; initData then colors it white and
        // pushes the toolbar down by the status bar height so the toolbar is not drawn underneath
        // it.
        BarUtils.setStatusBarVisibility(this, true);
        BarUtils.setStatusBarLightMode(this, true);

        return R.layout.activity_circles;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar.setOnBackClickListener(() -> finish());

        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));

        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);

        initFragment();
    }

    private void initFragment() {
        // Clearing first keeps a repeated call from duplicating tabs.
        fragments.clear();
        titles.clear();

        titles.add(getString(R.string.circles_demand_msg));
        circlesDemandFragment = CirclesDemandFragment.newInstance(null);
        fragments.add(circlesDemandFragment);

        titles.add(getString(R.string.circles_supply_msg));
        circlesSupplyFragment = CirclesSupplyFragment.newInstance(null);
        fragments.add(circlesSupplyFragment);

        CustomerPagerAdapter mAdapter = new CustomerPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(mAdapter);

        try {
            // A limit of 2 keeps both fragments alive when switching tabs; a failure here is
            // logged and the tabs are still set up.
            viewPager.setOffscreenPageLimit(2);
        } catch (Exception e) {
            e.getStackTrace();
            LogUtils.e(e.getMessage());
        }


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

        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Left empty because this screen builds no Dagger component and uses no presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    @OnClick(R.id.tv_btn_commit)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("position",selectPosition);
        start(bundle, PostMessageActivity.class);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectPosition = position;
    }

    /**
     * Passes results on so the share SDK can complete share flows that return through this
     * activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
