package com.quatatra.etamine.market.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.market.bean.MarketTitleBean;
import com.quatatra.etamine.market.fragment.MarketFragment1;
import com.quatatra.etamine.market.fragment.MarketIndexFragment;
import com.quatatra.etamine.mvp.model.api.Api;

import java.util.List;

/**
 * Pager of market tabs. Tab count and titles come from mList, while each page's fragment is chosen
 * only by its position.
 */
public class MarketFragmentAdapter extends FragmentPagerAdapter {
    List<MarketTitleBean> mList;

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


    /**
     * Position 0 is the index page. Position 1 is a list with a banner and no strategyId. Every
     * later position is a list without a banner, and all of them use the same
     * Api.MarketStrategyId. The branches cover every int, so the result is never null.
     */
    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        CustomBaseFragment fragment = null;
        if (position==1){
            bundle.putBoolean("showBanner",true);
            fragment = MarketFragment1.newInstance(bundle);
        }else if(position==0) {
            fragment = new MarketIndexFragment();
        }else {
            bundle.putBoolean("showBanner",false);
            bundle.putString("strategyId", Api.MarketStrategyId);
            fragment = MarketFragment1.newInstance(bundle);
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
