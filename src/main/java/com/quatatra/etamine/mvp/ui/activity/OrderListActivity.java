/*
 * Hosts the order list inside a single container by adding one HomeOrderFragment and showing it
 * with the hide/show pattern. There is no dependency injection, so the activity has no presenter.
 * initData builds the fragment list, adds the fragment, commits, and then shows position 0.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.mvp.ui.fragment.HomeOrderFragment;
import com.quatatra.etamine.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends CustomBaseActivity {
    /**
     * Left empty: this activity injects nothing, so the base class's presenter field is never set
     * here.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @BindView(R.id.ll_order_list_home)
    LinearLayout mContainer;

    /**
     * Fragments in tab order; position is the index into this list, and it holds exactly one
     * entry.
     */
    private List<Fragment> mFragments;
    private FragmentManager mFragmentManager;
    private HomeOrderFragment homeOrderFragment;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The status bar is made transparent here, and initData then pushes the container down by
        // the status-bar height so its content does not sit under the bar.
        DisplayUtils.transparentStatusBar(this);
        return R.layout.activity_order_list_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(mContainer);
        BarUtils.setStatusBarLightMode(this, true);
        Bundle mArgs = new Bundle();
        mFragments = new ArrayList<>();
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        // The flag "isOldActivity" is set to true in the fragment's arguments before newInstance
        // receives them.
        mArgs.putBoolean("isOldActivity", true);
        homeOrderFragment = HomeOrderFragment.newInstance(mArgs);
        mFragments.add(homeOrderFragment);

        mFragmentTransaction.add(R.id.ll_order_list_home, homeOrderFragment);
        // The add is committed before showTabFragment queues its own transactions, and commits run
        // in the order they were made, so the fragment exists before it is hidden and shown.
        mFragmentTransaction.commit();
        showTabFragment(0);
    }

    /**
     * 显示相应的tab fragment
     * 也就是用 hide() 和 show() 管理 Fragment 的显示和隐藏
     */
    private void showTabFragment(int position) {
        // First hides every fragment in one transaction, then shows the chosen one in a second
        // transaction, so that only the chosen fragment is left visible. With one fragment, 0 is
        // the only valid position; any other value makes mFragments.get throw
        // IndexOutOfBoundsException.
        hideTabFragment();
        Fragment fragment = mFragments.get(position);
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.show(fragment);
        ft.commit();
    }

    private void hideTabFragment() {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (Fragment fragment : mFragments) {
            // Null entries are skipped so that an unset slot does not break the hide transaction.
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
        ft.commit();
    }
}
