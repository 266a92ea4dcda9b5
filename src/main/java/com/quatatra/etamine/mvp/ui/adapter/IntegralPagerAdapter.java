/*
 * Supplies a fixed, caller-built list of fragments to a pager. Only the current page is resumed,
 * and page titles depend only on position.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class IntegralPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> mList;
    /**
     * Keeps the caller's list reference. Later changes to that list show up here, but the pager
     * redraws only after a data-set-change notification.
     */
    public IntegralPagerAdapter(@NonNull FragmentManager fm, List<Fragment> list) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mList=list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns null when no list was given, despite the NonNull annotation. getCount then
        // reports zero pages.
        if (mList!=null) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (mList!=null) {
            return mList.size();
        }
        return 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Page 0 gets the task title, and every other position gets the detail title.
        if (position==0){
            return "积分任务";
        }
        return "积分明细";
    }
}
