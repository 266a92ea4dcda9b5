/*
 * Hosts the merchant home screen: a container holding the home, market and mine fragments, plus a
 * bottom bar that switches between them. All three fragments are added once in initFragments and
 * afterwards only hidden or shown. mCurPos records the selected tab and is read from the "mCurPos"
 * intent extra both at start-up and in onNewIntent. The issue button opens ProductAddActivity
 * instead of switching fragments. A double back press within two seconds finishes every activity
 * and ends the process.
 */
package com.quatatra.etamine.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityManagerUtil;
import com.quatatra.etamine.R;
import com.quatatra.etamine.animation.ActivitySwitcher;
import com.quatatra.etamine.base.MerchantBaseActivity;
import com.quatatra.etamine.market.MarketFragment;
import com.quatatra.etamine.merchant.activity.ProductAddActivity;
import com.quatatra.etamine.merchant.event.SellerCountEvent;
import com.quatatra.etamine.merchant.event.StatisticsCountEvent;
import com.quatatra.etamine.merchant.fragment.MerchantHomeFragment;
import com.quatatra.etamine.merchant.fragment.MineMerchantFragment;
import com.quatatra.etamine.ui.view.InfoTextView;
import com.quatatra.etamine.utils.AppShortCutUtil;
import com.quatatra.etamine.utils.DisplayUtils;
import com.quatatra.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainHomeActivity extends MerchantBaseActivity {

    @BindView(R.id.home_bottom_home)
    InfoTextView mHome;

    @BindView(R.id.home_bottom_issue)
    InfoTextView mIssue;

    @BindView(R.id.home_bottom_mine)
    InfoTextView mMine;

    @BindView(R.id.home_frag_container)
    FrameLayout mContainer;

    @BindView(R.id.home_bottom_market)
    InfoTextView mMaket;

    /**
     * Tab index set by onClick: 0 for home, 1 for market or issue, 2 for mine. Home, market and
     * mine pass it to showTabFragment as an index into mFragments.
     */
    private int mCurPos;

    private FragmentManager mFragmentManager;

    private MerchantHomeFragment mHomeFragment;
    private MarketFragment mMarketFragment;
    private MineMerchantFragment mMineMerchantFragment;
    /**
     * Filled in a fixed order, home at 0, market at 1 and mine at 2, so positions from onClick map
     * directly to entries here.
     */
    private List<Fragment> mFragments;

    // 是否已经点击
    private boolean isOnclick = false;

    private int determined;
    private int statisticsNum;

    /**
     * 上次按返回键的时间
     **/
    private long exitTime = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        //设置状态栏
        DisplayUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this,false);
        return R.layout.activity_merchant_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initFragments();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch that reaches the existing instance reselects the tab from the extra,
        // defaulting to home. Values other than 0, 1 and 2 leave the display unchanged.
        mCurPos = intent.getIntExtra("mCurPos", 0);

        if (mCurPos == 0) {
            onClick(mHome);
        } else if (mCurPos == 1) {
            onClick(mIssue);
        } else if (mCurPos == 2) {
            onClick(mMine);
        }
    }

    @Override
    protected void onResume() {
        // The back-in animation on the root layout runs only while isOnclick is true. onPause and
        // onDestroy reset it to false.
        if (isOnclick) {
            ActivitySwitcher.backAnimationIn(findViewById(R.id.ll_newHome), getWindowManager());
        }
        super.onResume();
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {

        // All three fragments are attached to the same container in one transaction, so they start
        // stacked. The onClick calls that follow hide all of them and show just the selected one.
        mCurPos = getIntent().getIntExtra("mCurPos", 0);

        mFragments = new ArrayList<>();

        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();

        mHomeFragment = MerchantHomeFragment.newInstance();
        mFragments.add(mHomeFragment);
        transaction.add(R.id.home_frag_container, mHomeFragment);

        mMarketFragment = MarketFragment.newInstance(bundle);
        mFragments.add(mMarketFragment);
        transaction.add(R.id.home_frag_container, mMarketFragment);

        mMineMerchantFragment = MineMerchantFragment.newInstance(bundle);
        mFragments.add(mMineMerchantFragment);
        transaction.add(R.id.home_frag_container, mMineMerchantFragment);

        transaction.commit();
        if (mCurPos == 0) {
            onClick(mHome);
        } else if (mCurPos == 1) {
            onClick(mHome);
            onClick(mIssue);
        } else if (mCurPos == 2) {
            onClick(mMine);
        }

        // Clears the launcher icon badge count on start-up.
        AppShortCutUtil.setCount(0,mContext);
    }

    @OnClick({R.id.home_bottom_home, R.id.home_bottom_market, R.id.home_bottom_issue, R.id.home_bottom_mine})
    public void onClick(View v) {
        // Home, market and mine switch both the selected state and the visible fragment. Issue only
        // records position 1 and opens another activity, so the bar and the visible fragment stay
        // as they were.
        switch (v.getId()) {
            case R.id.home_bottom_home:
                BarUtils.setStatusBarLightMode(this,true);
                BarUtils.transparentStatusBar(this);
                mCurPos = 0;
                mHome.setSelected(true);
                mMaket.setSelected(false);
                mMine.setSelected(false);
                showTabFragment(mCurPos);
                break;
            case R.id.home_bottom_market:
                mCurPos = 1;
                mHome.setSelected(false);
                mMaket.setSelected(true);
                mMine.setSelected(false);
                showTabFragment(mCurPos);
                break;
            case R.id.home_bottom_issue:
                BarUtils.setStatusBarLightMode(this,true);
                BarUtils.transparentStatusBar(this);
                mCurPos = 1;
                start(ProductAddActivity.class);
                break;
            case R.id.home_bottom_mine:
                // Reduces the container's top margin by the status bar height before the mine page
                // is shown.
                BarUtils.subtractMarginTopEqualStatusBarHeight(mContainer);
                BarUtils.setStatusBarLightMode(this,true);
                mCurPos = 2;
                mHome.setSelected(false);
                mMaket.setSelected(false);
                mMine.setSelected(true);
                showTabFragment(mCurPos);
                break;
        }
    }

    private void showTabFragment(int position) {
        // Hiding every fragment first and then showing one keeps exactly one tab visible. The hide
        // and show go out in two separate commits.
        hideTabFragment();
        Fragment fragment = mFragments.get(position);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commit();
    }

    private void hideTabFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : mFragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A first press at t=10000 ms with exitTime 0 gives a difference over 2000, so it
            // shows a toast and records 10000. A second press at 11500 ms gives 1500, so every
            // activity is finished and the process exits.
            if ((System.currentTimeMillis() - exitTime) > 2000) { // 如果两次按键时间间隔大于2秒，则不退出
                ToastUtil.show2Txt("再按一次退出程序");
                exitTime = System.currentTimeMillis();// 更新exitTime
            } else {
                ActivityManagerUtil.getInstance().finishAllActivity();
                System.exit(0);// 否则退出程序
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isOnclick = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isOnclick = false;
    }

    /**
     * Both event handlers run on the main thread. Each stores the count it carries and resets the
     * launcher badge to 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSellerCountEvent(SellerCountEvent event) {
        determined = event.getDetermined();
        AppShortCutUtil.setCount(0, mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatisticsCountEvent(StatisticsCountEvent event) {
        statisticsNum = event.getStatisticsNum();
        AppShortCutUtil.setCount(0, mContext);
    }
}
