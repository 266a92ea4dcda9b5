/*
 * Serves a list of HomeRecommendFragment pages to a ViewPager, titling each page with its
 * fragment's getTitle.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quatatra.etamine.mvp.ui.fragment.HomeRecommendFragment;

import java.util.List;

public class HomeRecommendPagerAdapter extends FragmentPagerAdapter {
    List<HomeRecommendFragment> mList;
    public HomeRecommendPagerAdapter(FragmentManager fm,List<HomeRecommendFragment> list) {
        // With this behavior, the fragments learn about visibility through setUserVisibleHint
        // calls.
        super(fm,BEHAVIOR_SET_USER_VISIBLE_HINT);//让当前界面为可见的状态
        mList=list;
    }

    @Override
    public Fragment getItem(int i) {
        if (null!=mList)return mList.get(i);
        return null;
    }

    @Override
    public int getCount() {
        if (null!=mList)return mList.size();
        return 0;

    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Requires a non-null mList and an in-range position, unlike getItem and getCount.
        return  mList.get(position).getTitle();

    }


}
