/*
 * Supplies pager pages of inquiries grouped by order status. Each title comes from the list given
 * to setList. Each page is an InquiryManageFragment created with that entry's order status and its
 * position under the key "tag". setList only stores the list, so it must be called before the
 * pager asks for pages; with no list the count is zero.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quatatra.etamine.mvp.model.OrderTitleBean;
import com.quatatra.etamine.mvp.ui.fragment.InquiryManageFragment;

import java.util.List;

public class InquiryManageFragmentAdapter extends FragmentPagerAdapter {

    List<OrderTitleBean> mList;

    public InquiryManageFragmentAdapter(@NonNull FragmentManager fm) {
        // Only the page on screen is moved to the resumed state; the others stop at started.
        super(fm,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public InquiryManageFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setList(List<OrderTitleBean> list){
        this.mList=list;
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Requires setList to have been called first; unlike getCount, this reads the list without
        // a null check.
        return mList.get(position).getName();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        //传递值
        bundle.putInt("orderStatus", mList.get(position).getOrderStatus());
        bundle.putInt("tag", position);
        return InquiryManageFragment.newInstance(bundle);
    }

    @Override
    public int getCount() {
        if(mList!=null){
            return mList.size();
        }else{
            return 0;
        }
    }
}
