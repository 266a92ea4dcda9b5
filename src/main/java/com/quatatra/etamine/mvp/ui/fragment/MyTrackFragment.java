/*
 * Shows a paged, vertically scrolling list of products fetched through the presenter. Each request
 * is built from the current page, a date type taken from the fragment arguments, a price order and
 * the chosen filter terms. Changing the sort or the filter, and pulling to refresh, all call
 * getContactsList(true), which goes back to page 1, while scrolling to the end calls it with false
 * to get the next page. The presenter answers through responseList or failList, which update the
 * adapter, the last-page flag and the loading flag that guard further loads. Tapping a valid
 * product passes its id to MarketDetailActivity.startGoodsDetail.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.di.component.DaggerMyTrackComponent;
import com.quatatra.etamine.di.module.MyTrackModule;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.contract.MyTrackContract;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.FilterDropItemBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.presenter.MyTrackPresenter;
import com.quatatra.etamine.mvp.ui.activity.FindGoodsActivity;
import com.quatatra.etamine.mvp.ui.adapter.GoodsListAdapter;
import com.quatatra.etamine.mvp.ui.popwindow.FilterPanelDialog;
import com.quatatra.etamine.utils.SimpleDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyTrackFragment extends CustomBaseFragment<MyTrackPresenter> implements MyTrackContract.View, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_default)
    TextView mDefaultTv;
    @BindView(R.id.tv_classify)
    TextView mClassifyTv;
    @BindView(R.id.tv_pricde)
    TextView mPriceTv;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Paging state: isRecommendRefresh records whether the pending response replaces the list,
     * currRecommendPage is the 1-based page last requested, isRecommendLoading blocks a second
     * load-more while one is outstanding, and isRecommendLastPage stops paging once every row has
     * been received.
     */
    private boolean isRecommendRefresh = false;
    private boolean isRecommendLastPage = false;
    private int currRecommendPage = 1;
    private boolean isRecommendLoading = false;
    private GoodsListAdapter mAdapter;
    private int mFilterSelectPosition;
    private int mDateType;
    private FilterPanelDialog mFilterPanelDialog;
    private int mPriceOrderBy = -1; //-1不排序 0降序 1升序
    /**
     * Filter terms sent with each request; they are rebuilt from the dialog's selection and
     * emptied on reset.
     */
    private List<ProductListCommitBean.SearchBean> mSearchBeansList = new ArrayList<>();
    /**
     * Filter groups with their selection state, set by responseFilter and then by the dialog, and
     * handed back to the dialog each time it opens.
     */
    private List<FilterDropItemBean> mFilterDropItemBeanList = new ArrayList<>();

    public static MyTrackFragment newInstance(Bundle bundle) {
        MyTrackFragment fragment = new MyTrackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMyTrackComponent
                .builder()
                .appComponent(appComponent)
                .myTrackModule(new MyTrackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_track_goods, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() is dereferenced directly, so the fragment needs an arguments bundle, as
        // newInstance sets; a missing "type" key gives 0.
        mDateType = getArguments().getInt("type", 0);
        initRecommendView();
        initRefresh();
        mDefaultTv.setOnClickListener(this);
        mPriceTv.setOnClickListener(this);
        mClassifyTv.setOnClickListener(this);
        // The adapter and the listeners are set up before this first page-1 request, so its
        // response has a list to fill.
        getContactsList(true);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    private void initRecommendView() {
        List<String> mList = new ArrayList<>();
        mAdapter = new GoodsListAdapter(getActivity(), R.layout.item_goodslist, true, false);
        recyclerview.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(new SimpleDecoration(getActivity(), 1, getResources().getColor(R.color.color_D8D8D8)));
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, recyclerview);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object obj = adapter.getData().get(position);
                // Rows that are not ProductBean, and products whose getInvalid() is true, ignore
                // the tap.
                if (obj instanceof ProductBean) {
                    if (!((ProductBean) mAdapter.getData().get(position)).getInvalid()) {
                        MarketDetailActivity.startGoodsDetail(getActivity(), ((ProductBean) obj).getId());
                    }
                }
            }
        });
    }

    private void initRequest() {
        getContactsList(true);
    }


    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initRequest();
            }
        });
    }

    /**
     * Sends one request for a page of 20 rows. With isRefresh true the page goes back to 1 and the
     * response will replace the list; otherwise the currRecommendPage already advanced by
     * loadMoreDao is fetched and appended. isRecommendLoading stays true until responseList or
     * failList calls resultFinished.
     */
    private void getContactsList(boolean isRefresh) {
        isRecommendRefresh = isRefresh;
        if (isRecommendRefresh) {
            currRecommendPage = 1;
        }
        isRecommendLoading = true;
        ProductListCommitBean commitBean = new ProductListCommitBean();
        commitBean.setPageNum(currRecommendPage);
        // This page size must match the 20 that responseList uses to work out the last page.
        commitBean.setPageSize(20);
        commitBean.setType(mDateType);
        commitBean.setPriceOrderBy(mPriceOrderBy);
        commitBean.setSearch(mSearchBeansList);

        mPresenter.getMyTrackList(commitBean);
        //刷新结束
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * At the last page this tells the adapter there is no more data. Otherwise it advances the
     * page and requests it, unless a request is still in flight, in which case the call does
     * nothing.
     */
    private void loadMoreDao() {
        if (isRecommendLastPage) {
            mAdapter.loadMoreEnd();//default visible
            return;
        }
        if (!isRecommendLoading) {
            // The page is advanced before the request is sent; failList steps it back if the
            // request fails.
            currRecommendPage++;
            getContactsList(false);
        }
    }

    //加载更多结束处理
    private void resultFinished() {
        if (mAdapter != null) {
            // Ends the adapter's loading footer, then switches it to the no-more-data footer if
            // this was the last page.
            mAdapter.loadMoreComplete();
            if (isRecommendLastPage) {
                mAdapter.loadMoreEnd(false);//false is visible
            }
        }
        // Clearing the flag lets loadMoreDao request again.
        isRecommendLoading = false;
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreDao();
    }

    @Override
    public void responseList(BaseListResponse<ProductBean> response) {
        // A null or empty list counts as the end of the data.
        if (null == response || null == response.getList() || response.getList().size() == 0) {
            isRecommendLastPage = true;
            if (1 == currRecommendPage) {//第一页没有数据
                // Only an empty first page clears the list and shows the empty view, whose button
                // opens FindGoodsActivity; an empty later page just ends paging and keeps the rows
                // already shown.
                mAdapter.clear();
                mAdapter.setEmptyView(R.drawable.publish_empty, "您还没有商品信息，去逛逛吧。", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), FindGoodsActivity.class);
                        startActivity(intent);
                    }
                }, "去逛逛", true);
            }
        } else {
            // The rows loaded so far, counting this page, are compared with the total. With a total
            // of 45, pages of 20, 20 and 5 end paging on the third.
            isRecommendLastPage = (currRecommendPage - 1) * 20 + response.getList().size() < response.getTotal() ? false : true;
            // A refresh replaces all rows; a load-more appends them.
            if (isRecommendRefresh) {
                mAdapter.replaceData(response.getList());
            } else {
                mAdapter.addData(response.getList());
            }
        }
        resultFinished();
    }

    @Override
    public void failList() {
        //刷新结束
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // A failed load-more undoes the page step taken in loadMoreDao so the same page is tried
        // next time; a failed refresh stays at page 1.
        if (!isRecommendRefresh) {
            currRecommendPage--;
        }
        resultFinished();
    }

    @Override
    public void onFailFilter() {

    }

    @Override
    public void responseFilter(List<FilterDropItemBean> mList) {
        // Only stored here; it is used when the filter dialog next opens.
        mFilterDropItemBeanList = mList;
    }

    @Override
    public void onClick(View view) {
        if (view == mDefaultTv) {
            // The default sort clears the price order but still shows the down arrow on the price
            // label.
            mPriceOrderBy = -1;
            setPriceDown();
            getContactsList(true);
        } else if (view == mPriceTv) {
            // The price label toggles from ascending (1) to descending (0), and from descending or
            // unsorted (0 or -1) to ascending, so repeated taps from -1 give 1, 0, 1.
            if (mPriceOrderBy > 0) {
                mPriceOrderBy = 0;
                setPriceDown();
            } else {
                mPriceOrderBy = 1;
                setPriceUp();
            }
            getContactsList(true);

        } else if (view == mClassifyTv) {
            // Any earlier dialog is dismissed first so that only one is shown.
            if (null != mFilterPanelDialog) {
                mFilterPanelDialog.dismiss();
                mFilterPanelDialog = null;
            }
            mFilterPanelDialog = FilterPanelDialog.newInstance((ArrayList) mFilterDropItemBeanList);
            mFilterPanelDialog.setDialogWindowCallback(dialogWindowCallback);
            mFilterPanelDialog.show(getActivity().getSupportFragmentManager(), getClass().getName());
        }
    }

    /**
     * Receives the dialog's result: select turns the chosen groups into search terms and
     * onResetData drops them, and both reload page 1.
     */
    private FilterPanelDialog.DialogWindowCallback dialogWindowCallback = new FilterPanelDialog.DialogWindowCallback() {

        @Override
        public void select(List<FilterDropItemBean> data) {
            mFilterDropItemBeanList = data;
            mSearchBeansList.clear();

            // One SearchBean is made per group, even for a group with nothing selected, which gets
            // an empty value list. For a group whose terms A and C are selected, the values are
            // the codes of A and C, the select text becomes "A,C", and the style status is set to
            // 2 only if some term is selected.
            for (int i = 0; i < mFilterDropItemBeanList.size(); i++) {
                ProductListCommitBean.SearchBean bean = new ProductListCommitBean.SearchBean();
                bean.setSearchField(mFilterDropItemBeanList.get(i).getSearchField());
                List<String> mList = new ArrayList<>();
                String selectText = "";
                for (int j = 0; j < mFilterDropItemBeanList.get(i).getSearchTerms().size(); j++) {
                    if (mFilterDropItemBeanList.get(i).getSearchTerms().get(j).isSelected()) {
                        mList.add(mFilterDropItemBeanList.get(i).getSearchTerms().get(j).getCode());
                        if (TextUtils.isEmpty(selectText)) {
                            selectText = mFilterDropItemBeanList.get(i).getSearchTerms().get(j).getName();
                        } else {
                            selectText += "," + mFilterDropItemBeanList.get(i).getSearchTerms().get(j).getName();
                        }

                        // This is set inside the loop, so once the loop ends the group holds the
                        // full comma-joined text.
                        mFilterDropItemBeanList.get(i).setSelectText(selectText);
                        mFilterDropItemBeanList.get(i).setStyleStatus(2);
                    }
                }
                bean.setValues(mList);
                mSearchBeansList.add(bean);
            }
            getContactsList(true);
        }

        @Override
        public void onResetData() {
            // Clears mSearchBeansList and reloads page 1.
            mSearchBeansList.clear();
            getContactsList(true);
        }
    };


    /**
     * Shows the down arrow at the right of the price label. The bounds are set first because
     * setCompoundDrawables draws a drawable at the bounds it already has.
     */
    private void setPriceDown() {
        Drawable drawable = getResources().getDrawable(R.drawable.sort_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mPriceTv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Works like setPriceDown, but shows the up arrow.
     */
    private void setPriceUp() {
        Drawable drawable = getResources().getDrawable(R.drawable.sort_up);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mPriceTv.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    protected void lazyLoad() {
    }
}
