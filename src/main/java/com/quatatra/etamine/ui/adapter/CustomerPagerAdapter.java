/*
 * Serves a list of fragments to a ViewPager. The page count comes from the fragment list alone, so
 * titles needs at least as many entries, or getPageTitle throws for the missing index.
 */
package com.quatatra.etamine.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quatatra.etamine.base.CustomBaseFragment;

import java.util.ArrayList;

/**
 * Pages of fragments with their tab titles, paired by index.
 */
public class CustomerPagerAdapter extends FragmentPagerAdapter {

    /**
     * Both lists are held by reference, not copied, so changing them later changes what the
     * adapter reports.
     */
    private final ArrayList<CustomBaseFragment> fragments;
    private final ArrayList<String> titles;

    public CustomerPagerAdapter(FragmentManager fm, ArrayList<CustomBaseFragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
