/*
 * Shows the loans screen with two swipeable tabs. Each tab is a LoansListFragment told which loans
 * to list by a "key_status" int in its arguments. Titles and fragments are added in pairs to
 * CustomerPagerAdapter, and the tab layout is then bound to the pager. No dependencies are
 * injected, so setupActivityComponent is empty.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.mvp.ui.fragment.LoansListFragment;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.ui.adapter.CustomerPagerAdapter;

import java.util.ArrayList;

public class LoansActivity extends CustomBaseActivity {
    @BindView(R.id.tbv)
    ToolBarView toolbar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ArrayList<CustomBaseFragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        // Light status bar mode is tried only on API 24 and above, and a failure is printed and
        // ignored.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                BarUtils.setStatusBarLightMode(LoansActivity.this, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return R.layout.activity_loans;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar.setOnBackClickListener(() -> {
            finish();
        });
        titles.clear();
        fragments.clear();
        titles.add(getString(R.string.for_lending));
        // The first tab, for_lending, passes status 3 and the second, has_lending, passes status
        // 2. The titles and fragments lists must stay in matching order because the adapter takes
        // both.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("key_status", 3);
        LoansListFragment fragment = LoansListFragment.newInstance(bundle1);
        fragments.add(fragment);

        titles.add(getString(R.string.has_lending));
        Bundle bundle2 = new Bundle();
        bundle2.putInt("key_status", 2);
        LoansListFragment fragment1 = LoansListFragment.newInstance(bundle2);
        fragments.add(fragment1);

        CustomerPagerAdapter pagerAdapter = new CustomerPagerAdapter(getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(pagerAdapter);
        try {
            // The limit equals the page count, 2, so both pages stay created. Any exception is
            // logged and ignored.
            viewPager.setOffscreenPageLimit(fragments.size());
        } catch (Exception e) {
            e.getStackTrace();
            LogUtils.e(e.getMessage());
        }
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


}
