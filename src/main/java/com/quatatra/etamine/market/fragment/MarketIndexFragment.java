/*
 * Shows index quotes in a pull-to-refresh list and asks the presenter to load them.
 * setupFragmentComponent has Dagger inject the presenter, initView inflates the layout and caches
 * the refresh layout and recycler view, and initData wires the adapter and starts the first load.
 * The presenter answers through onMarketIndexResponse or onFail, and both stop the refresh
 * spinner. initData uses the views that initView cached, so it depends on initView having run
 * first.
 */
package com.quatatra.etamine.market.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.di.component.DaggerMarketIndexFragmentComponent;
import com.quatatra.etamine.di.module.MarketIndexFragmentModule;
import com.quatatra.etamine.market.adapter.MarketIndexAdapter;
import com.quatatra.etamine.market.bean.MarketIndexBean;
import com.quatatra.etamine.market.contract.MarketIndexFragmentContract;
import com.quatatra.etamine.market.presenter.MarketIndexFragmentPresenter;

import java.util.List;

/**
 * 市场行情: index quotes (name, newest price, change, volume), pull to refresh.
 */
public class MarketIndexFragment extends CustomBaseFragment<MarketIndexFragmentPresenter> implements MarketIndexFragmentContract.View {

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private MarketIndexAdapter mAdapter;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module is given this fragment so the component can supply it to the presenter as the
        // contract View.
        DaggerMarketIndexFragmentComponent.builder()
                .appComponent(appComponent)
                .marketIndexFragmentModule(new MarketIndexFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market1, container, false);
        // The root view is cast directly, so fragment_market1 must have a SwipeRefreshLayout as
        // its root, or this line throws ClassCastException.
        mRefreshLayout = (SwipeRefreshLayout) view;
        mRecyclerView = view.findViewById(R.id.fragment_market1_recyclerview);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mAdapter = new MarketIndexAdapter(R.layout.item_market_index, getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // The pull gesture and the first load both request sortType 0, and this fragment never
        // asks for any other sort order.
        mRefreshLayout.setOnRefreshListener(() -> mPresenter.getMarketIndex(0));
        mPresenter.getMarketIndex(0);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onMarketIndexResponse(List<MarketIndexBean> list) {
        mRefreshLayout.setRefreshing(false);
        // A null or empty list clears the old rows and shows the placeholder, so stale quotes are
        // not left on screen after a refresh returns nothing.
        if (list == null || list.size() == 0) {
            mAdapter.clear();
            mAdapter.setEmptyView(R.drawable.iv_empty, "暂时没有数据！");
        } else {
            // A non-empty list replaces the whole adapter content; it is not appended.
            mAdapter.replaceData(list);
        }
    }

    @Override
    public void onFail() {
        // On failure only the spinner stops, and the rows already shown stay as they were.
        mRefreshLayout.setRefreshing(false);
    }
}
