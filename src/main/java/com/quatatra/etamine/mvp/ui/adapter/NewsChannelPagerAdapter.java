/*
 * Serves a fixed list of ready-made fragments to a ViewPager, with each page title taken from a
 * parallel list at the same index, so the title list needs at least as many entries as the
 * fragment list.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per news channel, titled with the channel name.
 */
public class NewsChannelPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> mFragments;
    private final List<String> mTitles;

    public NewsChannelPagerAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> fragments, List<String> titles) {
        // With this behaviour only the current page's fragment is moved to resumed; the
        // neighbouring pages that are kept stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than building a new one, so the pager reuses the same
        // fragment objects.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
