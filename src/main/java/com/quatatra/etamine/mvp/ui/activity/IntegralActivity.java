/*
 * Shows the points screen: a balance text and two tabs, tasks and details, in a pager that cannot
 * be swiped. setupActivityComponent injects the presenter through Dagger. initData styles the
 * status bar, builds the two fragments, then asks the presenter for the points count. The result
 * comes back through responseCount, which writes the balance. The list callbacks and failure
 * callbacks from the contract are empty here.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerIntegralComponent;
import com.quatatra.etamine.di.module.IntegralModule;
import com.quatatra.etamine.mvp.contract.IntegralContract;
import com.quatatra.etamine.mvp.model.bean.IntegralDetailBean;
import com.quatatra.etamine.mvp.model.bean.IntegralTaskBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.presenter.IntegralPresenter;
import com.quatatra.etamine.mvp.ui.adapter.IntegralPagerAdapter;
import com.quatatra.etamine.mvp.ui.fragment.IntegralDetailFragment;
import com.quatatra.etamine.mvp.ui.fragment.IntegralTaskFragment;
import com.quatatra.etamine.ui.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends CustomBaseActivity<IntegralPresenter> implements IntegralContract.View {
    @BindView(R.id.iv_back)
    ImageView mBackIv;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.tv_banlance)
    TextView mBanlanceTv;
    @BindView(R.id.cl_title)
    View mContainView;

    private IntegralDetailFragment integralDetailFragment;
    private IntegralTaskFragment integralTaskFragment;
    private ArrayList<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module is given this activity as its view, and inject sets mPresenter. initData
        // relies on that field when it calls getIntegralCount.
        DaggerIntegralComponent.builder().appComponent(appComponent)
                .integralModule(new IntegralModule(this))
                .build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);//透明状态栏
        return R.layout.activity_integral;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets a red status bar with light mode off, then adds a top margin equal to the status
        // bar height to the title block so it is not covered by the transparent bar.
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_FF0036));
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.addMarginTopEqualStatusBarHeight(mContainView);
        initFragment();//初始化fragment
        mPresenter.getIntegralCount();


    }


    /**
     * 初始化fragment
     */
    private void initFragment() {
        IntegralPagerAdapter pagerAdapter;
        // Clearing first means a repeated call does not append duplicate pages. Task is added as
        // page 0 and detail as page 1, each title next to its fragment.
        fragments.clear();
        titles.clear();
        titles.add(getString(R.string.integral_task));
        integralTaskFragment = IntegralTaskFragment.newInstance(null);
        fragments.add(integralTaskFragment);
        titles.add(getString(R.string.integral_detail));
        integralDetailFragment = IntegralDetailFragment.newInstance(null);
        fragments.add(integralDetailFragment);
        // Swiping is turned off, so pages change only by tapping a tab.
        mViewpager.setNoScroll(true);//禁止左右滑动
        pagerAdapter = new IntegralPagerAdapter(getSupportFragmentManager(), fragments);
        mViewpager.setAdapter(pagerAdapter);
        try {
            // With two fragments the limit is 1, which keeps the other page alive. Any exception
            // is logged and setup goes on.
            mViewpager.setOffscreenPageLimit(fragments.size() - 1);
        } catch (Exception e) {
            e.getStackTrace();
            LogUtils.e(e.getMessage());
        }

        mTabLayout.setViewPager(mViewpager);//viewpager绑定tablayout
    }

    @Override
    public void responseCount(Integer count) {
        // Concatenating with "" turns the count into decimal text. A count of 25 shows "25", and a
        // null count shows "null".
        mBanlanceTv.setText("" + count);

    }

    @Override
    public void responseTaskList(YSBaseListResponse<IntegralTaskBean> response) {

    }

    @Override
    public void responseDetailList(YSBaseListResponse<IntegralDetailBean> response) {

    }


    @Override
    public void failCount() {

    }

    @Override
    public void failTaskList() {

    }

    @Override
    public void failDetailList() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back icon is bound to this handler, and it closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
