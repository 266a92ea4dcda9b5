/*
 * Creates one order-management fragment per title entry. Each fragment gets its order status and
 * its page index as arguments, and the entry's name is used as the tab title. setList must be
 * called before the pager asks for titles or items, while getCount reports zero until then.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quatatra.etamine.mvp.model.OrderTitleBean;
import com.quatatra.etamine.mvp.ui.fragment.OrderManageFragment;

import java.util.List;

public class OrderManageFragmentAdapter extends FragmentPagerAdapter {

    List<OrderTitleBean> mList;

    /**
     * Lets the caller choose the lifecycle behavior. The other constructor resumes only the
     * current page.
     */
    public OrderManageFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
    public OrderManageFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Replaces the list reference. The pager sees the change only after a data-set-change
     * notification.
     */
    public void setList(List<OrderTitleBean> list) {
        mList = list;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike getCount, this does not guard against a null list.
        return mList.get(position).getName();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // The fragment reads its status filter and its page index from these keys.
        args.putInt("orderStatus", mList.get(position).getOrderStatus());
        args.putInt("tag", position);
        return OrderManageFragment.newInstance(args);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

}
