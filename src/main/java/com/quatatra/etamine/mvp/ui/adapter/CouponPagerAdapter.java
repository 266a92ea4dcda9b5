/*
 * Feeds a fixed list of fragments to a ViewPager and supplies the three tab titles by position.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CouponPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> mList;

    public CouponPagerAdapter(FragmentManager fm, List<Fragment> mList) {
        // With this behaviour, only the page on screen is resumed; the other pages stay started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mList = mList;
    }

    @Override
    public Fragment getItem(int i) {
        // A null list gives a count of zero, so the pager does not ask for items.
        if (mList != null) {
            return mList.get(i);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0 and 1 have their own titles; position 2 and above all share the third title.
        if (position == 0) {
            return "未使用";
        } else if (position == 1) {
            return "已使用";
        } else {
            return "已过期/失效";
        }
    }
}
