package com.quatatra.etamine.market.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.market.bean.MarketTitleBean;
import com.quatatra.etamine.market.fragment.MarketHeadlineFragment;
import com.quatatra.etamine.market.fragment.MarketIndexFragment;
import com.quatatra.etamine.market.fragment.MarketNewsFragment;
import com.quatatra.etamine.mvp.model.api.Api;

import java.util.List;

/**
 * Pager of market tabs. Tab count and titles come from mList, while each page's fragment is chosen
 * only by its position (NEWS, HEADER_LINE, MASTER, INDEX).
 */
public class MarketFragmentAdapter extends FragmentPagerAdapter {
    // Page indexes, in the order MarketFragment adds its tab titles.
    public static final int NEWS = 0;
    public static final int HEADER_LINE = 1;
    public static final int MASTER = 2;
    public static final int INDEX = 3;

    List<MarketTitleBean> mList;
    private String keyword;
    private boolean isFromSearch;

    public MarketFragmentAdapter(@NonNull FragmentManager fm) {
        // Only the visible fragment is resumed; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public MarketFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
    public void setList(List<MarketTitleBean> list) {
        this.mList = list;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setIsFromSearch(boolean isFromSearch) {
        this.isFromSearch = isFromSearch;
    }


    /**
     * NEWS is the news-flash list, HEADER_LINE the headline articles (with banner unless searching),
     * MASTER the articles of Api.MarketStrategyId, INDEX the index quotes. The keyword filters the
     * lists when the fragment shows search results.
     */
    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putBoolean("isFromSearch", isFromSearch);
        CustomBaseFragment fragment = null;
        if (position == NEWS) {
            fragment = MarketNewsFragment.newInstance(bundle);
        } else if (position == HEADER_LINE) {
            bundle.putBoolean("showBanner", !isFromSearch);
            fragment = MarketHeadlineFragment.newInstance(bundle);
        } else if (position == INDEX) {
            fragment = new MarketIndexFragment();
        } else {
            bundle.putBoolean("showBanner", false);
            bundle.putString("strategyId", Api.MarketStrategyId);
            fragment = MarketHeadlineFragment.newInstance(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // There are zero pages until setList is given a non-null list.
        return mList != null ? mList.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Relies on mList being set and on position being below getCount.
        return mList.get(position).getStrategySampleName();
    }
}
