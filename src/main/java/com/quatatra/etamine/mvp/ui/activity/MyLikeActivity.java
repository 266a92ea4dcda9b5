/*
 * Shows the favourites screen with two swipeable tabs, goods and supply, each a fragment built
 * with an empty Bundle. selectPosition is written both by the tab listener and by the page-change
 * listener, so it holds the last selected index whichever way the page changed. onActivityResult
 * passes results on to UMShareAPI so the share SDK receives them.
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
import com.quatatra.etamine.mvp.ui.fragment.MyLikeGoodsFragment;
import com.quatatra.etamine.mvp.ui.fragment.MyLikeSupplyFragment;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.ui.adapter.CustomerPagerAdapter;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

/**
 * 我的收藏
 */
public class MyLikeActivity extends CustomBaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.toolbar)
    ToolBarView toolbar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private MyLikeGoodsFragment myLikeGoodsFragment;
    private MyLikeSupplyFragment myLikeSupplyFragment;
    /**
     * 0 until a tab or page is selected, since int fields start at 0.
     */
    private int selectPosition;

    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<CustomBaseFragment> fragments = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The status bar is made visible with dark icons, which suits the white bar colour set in
        // initData.
        BarUtils.setStatusBarVisibility(this, true);
        BarUtils.setStatusBarLightMode(this, true);
        return R.layout.activity_like;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar.setOnBackClickListener(() -> {
            finish();
        });
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
        // Adds a top margin equal to the status bar height to the toolbar.
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
        initFragment();//初始化fragment
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        CustomerPagerAdapter pagerAdapter;
        // Clearing first stops repeated calls from adding duplicate pages. Goods is page 0 and
        // supply is page 1, each next to its title.
        fragments.clear();
        titles.clear();
        titles.add(getString(R.string.my_like_product));
        myLikeGoodsFragment = MyLikeGoodsFragment.newInstance(new Bundle());
        fragments.add(myLikeGoodsFragment);
        titles.add(getString(R.string.my_like_supply));
        myLikeSupplyFragment = MyLikeSupplyFragment.newInstance(new Bundle());
        fragments.add(myLikeSupplyFragment);
        pagerAdapter = new CustomerPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        try {
            // The limit equals the page count, 2, so both fragments stay created. Any exception is
            // logged and ignored.
            viewPager.setOffscreenPageLimit(fragments.size());
        } catch (Exception e) {
            e.getStackTrace();
            LogUtils.e(e.getMessage());
        }
        mTabLayout.setViewPager(viewPager);//viewpager绑定tablayout
        // A tab tap stores its index. Reselecting the current tab does nothing.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectPosition = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        // Registered after the adapter is set, so swipes update selectPosition too. A tab tap that
        // moves the pager writes the same index twice, which does no harm.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectPosition = position;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super runs first so the activity's own result handling happens before the share SDK sees
        // the result.
        super.onActivityResult(requestCode, resultCode, data);
        // 将结果转交给友盟分享
        UMShareAPI.get(MyLikeActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
