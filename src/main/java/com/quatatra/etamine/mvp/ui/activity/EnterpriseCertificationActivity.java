/*
 * Sets up a screen with a toolbar and two tabbed pages. The status bar is made transparent before
 * the layout id is returned; initData then colours it from the toolbar, sets the title and the
 * back action, and fills a ViewPager with two fragments whose tab labels come from mTitles by
 * position.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.mvp.ui.fragment.AttestationRecordFragment;
import com.quatatra.etamine.mvp.ui.fragment.AttestationRelevanceFragment;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业认证：认证记录 / 关联企业
 */
public class EnterpriseCertificationActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar)
    ToolBarView toolbar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Index 0 labels the first fragment added in initData and index 1 the second; adding a page
     * means adding its title at the same position.
     */
    private final String[] mTitles = {"认证记录", "关联企业"};

    /**
     * Left empty, so nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        DisplayUtils.transparentStatusBar(this);
        return R.layout.activity_enterprise_certification;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        DisplayUtils.setStatusBarColor(this, toolbar);
        toolbar.setTitle("企业认证");
        toolbar.setOnBackClickListener(() -> finish());

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(AttestationRecordFragment.newInstance(new Bundle()));
        fragments.add(AttestationRelevanceFragment.newInstance(new Bundle()));
        // The adapter reads the local fragments list by position, so its count and the titles
        // array must stay the same length.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        tabLayout.setViewPager(viewPager, mTitles);
    }
}
