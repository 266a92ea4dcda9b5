/*
 * Order home page that puts a tab strip over a ViewPager holding one page, the all-orders list.
 * initData fills the title and page lists, builds the pager adapter from them and ties the tab
 * strip to the pager. A back button appears only when the "isOldActivity" argument is true, and
 * tapping it finishes the host activity.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.ui.adapter.CustomerPagerAdapter;

import java.util.ArrayList;

/**
 *  订单首页列表
 */
public class HomeOrderFragment extends CustomBaseFragment {

    @BindView(R.id.iv_back)
    ImageView   ivBack;
    @BindView(R.id.tabLayout)
    SlidingTabLayout  tabLayout;
    @BindView(R.id.viewPager)
    ViewPager         viewPager;

    private ArrayList<CustomBaseFragment> fragments = new ArrayList<>();
    private ArrayList<String>  titles = new ArrayList<>();

    private boolean       isOldActivity = false;

    public static HomeOrderFragment newInstance(Bundle bundle){
        HomeOrderFragment fragment = new HomeOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_order, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both lists are cleared first so that running initData again does not add a second
        // all-orders tab.
        titles.clear();
        fragments.clear();
        titles.add(getString(R.string.all_order));//全部订单
        fragments.add(OrderListYouShaFragment.newInstance(new Bundle()));
        CustomerPagerAdapter adapter = new CustomerPagerAdapter(getChildFragmentManager(),fragments,titles);
        viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive; any exception is only
        // logged.
        try {
            viewPager.setOffscreenPageLimit(2);//预加载剩余页面
        } catch (Exception e) {
            e.getStackTrace ();
            LogUtils.e(e.getMessage());
        }
        // Must come after setAdapter, since the tab strip takes its tabs from the pager's adapter.
        tabLayout.setViewPager(viewPager);

        // Requires non-null arguments; a missing flag counts as false and hides the back button.
        isOldActivity = getArguments().getBoolean("isOldActivity",false);
        if(isOldActivity){
            ivBack.setVisibility(View.VISIBLE);
        }else{
            ivBack.setVisibility(View.GONE);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Left empty: this fragment needs no injected presenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
