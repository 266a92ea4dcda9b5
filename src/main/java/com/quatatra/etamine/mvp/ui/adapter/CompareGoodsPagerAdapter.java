/*
 * Supplies a view pager with a fixed list of fragments and a parallel list of tab titles.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CompareGoodsPagerAdapter extends FragmentPagerAdapter {


    List<Fragment> mList;
    List<String> mTitleList;

    public CompareGoodsPagerAdapter(@NonNull FragmentManager fm, List<Fragment> list, List<String> titleList) {
        // With this behaviour only the visible fragment is resumed; the other attached pages are
        // held at a lower lifecycle state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mList = list;
        mTitleList = titleList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A null fragment list gives a count of 0, so the pager never asks for an item in that
        // case.
        if (mList != null) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        // Titles are looked up by the same index as fragments, so the title list must be at least
        // as long as the fragment list.
        return mTitleList.get(position);


    }
}
