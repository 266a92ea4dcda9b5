/*
 * Shows the user's liked goods as a paged, pull-to-refresh list with default, price and filter
 * controls. initData wires the list, the refresh gesture and the three tabs, then asks the
 * presenter for page 1 and for the filter options; the presenter answers through responseList,
 * failList and responseFilter. Every request goes through getContactsList, which reads the shared
 * page counter, price order and search criteria, so changing sort or filter and then calling it
 * with true restarts from page 1. The refresh, last-page and loading flags tie each answer to the
 * request that caused it and keep scroll-triggered loads from overlapping.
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
import com.quatatra.etamine.di.component.DaggerMyLikeComponent;
import com.quatatra.etamine.di.module.MyLikeModule;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.contract.MyLikeContract;
import com.quatatra.etamine.mvp.data.event.RefreshLikeGoodsEvent;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.CirclesListResult;
import com.quatatra.etamine.mvp.model.bean.FilterDropItemBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.presenter.MyLikePresenter;
import com.quatatra.etamine.mvp.ui.activity.FindGoodsActivity;
import com.quatatra.etamine.mvp.ui.adapter.GoodsListAdapter;
import com.quatatra.etamine.mvp.ui.popwindow.FilterPanelDialog;
import com.quatatra.etamine.utils.SimpleDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click handler for the three tabs and as the adapter's load-more listener.
 */
public class MyLikeGoodsFragment extends CustomBaseFragment<MyLikePresenter> implements MyLikeContract.View, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private GoodsListAdapter mAdapter;//添加adapter
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_default)
    TextView mDefaultTv;
    @BindView(R.id.tv_classify)
    TextView mClassifyTv;
    @BindView(R.id.tv_pricde)
    TextView mPriceTv;
    private FilterPanelDialog mFilterPanelDialog;
    private boolean isRecommendRefresh = false;//确定是刷新还是加载
    private boolean isRecommendLastPage = false;//是否是最后一页
    private int currRecommendPage = 1;//当前页
    private boolean isRecommendLoading = false;//是否是正常加载
    /**
     * Sent with every request: the default tab sets -1, and the price tab toggles it between 1 (up
     * arrow) and 0 (down arrow).
     */
    private int mPriceOrderBy = -1;
    private int mFilterSelectPosition;
    /**
     * Search criteria sent with each request; rebuilt from the filter dialog's selection and
     * emptied by its reset.
     */
    private List<ProductListCommitBean.SearchBean> mSearchBeansList = new ArrayList<ProductListCommitBean.SearchBean>();
    /**
     * Filter groups from the presenter; the dialog is built from this list, and the list is
     * replaced by the dialog's returned selection, so the next dialog starts from it.
     */
    private List<FilterDropItemBean> mFilterDropItemBeanList = new ArrayList<>();

    public static MyLikeGoodsFragment newInstance(Bundle args) {
        MyLikeGoodsFragment fragment = new MyLikeGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter with this fragment as the view for MyLikeModule; mPresenter is null
        // until this has run.
        DaggerMyLikeComponent
                .builder()
                .appComponent(appComponent)
                .myLikeModule(new MyLikeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_like_goods, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter and the refresh listener are set up before the first request, so its answer
        // has an adapter to fill.
        initRecommendView();
        initRefresh();

        mDefaultTv.setOnClickListener(this);
        mPriceTv.setOnClickListener(this);
        mClassifyTv.setOnClickListener(this);

        getContactsList(true);
        mPresenter.getFilterDropList("",1);
    }

    @Override
    protected void lazyLoad() {

    }

    private void initRecommendView() {
        List<ProductBean> data = new ArrayList<>();
        mAdapter = new GoodsListAdapter(getActivity(), R.layout.item_goodslist, true, false);
        recyclerview.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(new SimpleDecoration(getActivity(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.color_D8D8D8)));

        mAdapter.setOnLoadMoreListener(this, recyclerview); //设置一个RequestLoadMoreListener接口，它提供了onLoadMoreRequested方法，这样用户可以实现梯次加载的逻辑.需要绑定 RecyclerView，来实现当列表滑到底部自动加载。
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Only rows that are ProductBean and not marked invalid open the detail screen;
                // other taps do nothing.
                Object object = adapter.getData().get(i);
                if (object instanceof ProductBean) {
                    if (!((ProductBean) mAdapter.getData().get(i)).getInvalid()) {
                        MarketDetailActivity.startGoodsDetail(getActivity(), ((ProductBean) object).getId());
                    }
                }
            }
        });
    }

    /**
     * Pull-to-refresh lands here and always reloads from page 1.
     */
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
     * Sends one page request of 20 rows. isRefresh is stored so responseList knows whether to
     * replace or append; true also resets the page to 1, while a load-more call has already
     * advanced currRecommendPage before getting here.
     */
    private void getContactsList(boolean isRefresh) {
        isRecommendRefresh = isRefresh;
        if (isRecommendRefresh) {
            currRecommendPage = 1;
        }
        // Marks a request in flight so loadMoreDao starts no other one until resultFinished or
        // failList clears it.
        isRecommendLoading = true;
        ProductListCommitBean productListCommitBean = new ProductListCommitBean();
        productListCommitBean.setPageNum(currRecommendPage);
        productListCommitBean.setPageSize(20);
        productListCommitBean.setPriceOrderBy(mPriceOrderBy);
        productListCommitBean.setSearch(mSearchBeansList);
        mPresenter.getMyLikeGoodsList(productListCommitBean);
        // The swipe spinner is turned off as soon as the request is sent, not when the answer
        // arrives.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs when the list is scrolled to the bottom: ends paging if the last page was reached,
     * ignores the call while a request is in flight, and otherwise advances the page and appends
     * the next one, e.g. with page 2 shown it requests page 3.
     */
    private void loadMoreDao() {
        if (isRecommendLastPage) {
            mAdapter.loadMoreEnd(); //数据全部加载完毕
        } else {
            if (isRecommendLoading) {

            } else {
                currRecommendPage++;
                getContactsList(false);
            }
        }
    }

    /**
     * Closes the current load-more round and clears the in-flight flag so the next scroll can
     * request again.
     */
    private void resultFinished() {
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();//本次加载结束
            if (isRecommendLastPage) {
                mAdapter.loadMoreEnd(false);//数据全部加载完毕
            }
        }
        isRecommendLoading = false;
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreDao();
    }

    @Override
    public void onFail() {

    }

    @Override
    public void responseCancelLike() {

    }

    @Override
    public void responseList(BaseListResponse<ProductBean> result) {
        if (result !=null && result.getList() != null && 0 != result.getList().size()) {
            // Paging is complete once the rows already held plus the rows just received reach the
            // total; a refresh counts from zero because it replaces the data. Example: 20 held, 20
            // received, total 35 gives 40 >= 35, so this is the last page.
            isRecommendLastPage = (isRecommendRefresh ? 0 : mAdapter.getData().size()) + result.getList().size() >= result.getTotal();
            if (isRecommendRefresh) {
                //刷新
                mAdapter.replaceData(result.getList());
            } else {
                mAdapter.addData(result.getList());
            }
        } else {
            isRecommendLastPage = true;//设置最后一页为true
            // An empty or null first page means nothing is liked, so the list is cleared and an
            // empty view offers a jump to FindGoodsActivity; an empty later page only ends paging.
            if (1 == currRecommendPage) {
                mAdapter.clear();
                mAdapter.setEmptyView(R.drawable.publish_empty, "您还没有商品信息，去逛逛吧。", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), FindGoodsActivity.class);
                        startActivity(intent);
                    }
                }, "去逛逛", true);
            }
        }
        // Reached after both branches, so the footer and the in-flight flag are reset whether rows
        // came back or not.
        resultFinished();
    }

    /**
     * Undoes the page step made by loadMoreDao so the next load-more retries the same page; a
     * failed refresh keeps page 1. Example: page 3 fails, the page goes back to 2 and the footer
     * shows the failure.
     */
    @Override
    public void failList() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (!isRecommendRefresh && currRecommendPage > 1) {
            currRecommendPage--;
            mAdapter.loadMoreFail();
        }
        isRecommendLoading = false;
    }

    @Override
    public void responseFilter(List<FilterDropItemBean> bean) {
        // Only stored here; it is used when the classify tab opens the dialog.
        mFilterDropItemBeanList = bean;
    }

    @Override
    public void onFailFilter() {

    }

    @Override
    public void onClick(View v) {
        // The default tab clears price ordering, resets the arrow to down and reloads page 1.
        if (v == mDefaultTv) {
            mPriceOrderBy  = -1;
            setPriceDown();
            getContactsList(true);
        } else if (v == mPriceTv) {
            // Only the value 1 switches to 0; both 0 and -1 switch to 1, so the first tap from
            // default gives ascending with the up arrow.
            if (mPriceOrderBy > 0) {
                mPriceOrderBy = 0;
                setPriceDown();
            } else {
                mPriceOrderBy = 1;
                setPriceUp();
            }
            getContactsList(true);
        } else if (v == mClassifyTv) {
            // Any earlier dialog is dismissed and dropped so only one is shown, and a new one is
            // built from the latest filter list.
            if (mFilterPanelDialog != null) {
                mFilterPanelDialog.dismiss();
                mFilterPanelDialog = null;
            }
            mFilterPanelDialog = FilterPanelDialog.newInstance((ArrayList<FilterDropItemBean>) mFilterDropItemBeanList);
            mFilterPanelDialog.setDialogWindowCallback(new FilterPanelDialog.DialogWindowCallback() {
                // Rebuilds the criteria with one SearchBean per group holding the codes of its
                // selected terms, even when none are selected. Example: terms A and C selected in
                // a group give their two codes and the select text "A,C".
                @Override
                public void select(List <FilterDropItemBean> beans) {
                    mFilterDropItemBeanList = beans;
                    mSearchBeansList.clear();

                    for (int i = 0; i < mFilterDropItemBeanList.size(); i ++) {
                        ProductListCommitBean.SearchBean searchBean = new ProductListCommitBean.SearchBean();
                        searchBean.setSearchField(mFilterDropItemBeanList.get(i).getSearchField());
                        List<String> codeList = new ArrayList<>();
                        String selectName = "";
                        for (int j = 0 ; j < mFilterDropItemBeanList.get(i).getSearchTerms().size(); j ++) {
                            if (mFilterDropItemBeanList.get(i).getSearchTerms().get(j).isSelected()) {
                                codeList.add(mFilterDropItemBeanList.get(i).getSearchTerms().get(j).getCode());
                                if (TextUtils.isEmpty(selectName)) {
                                    selectName = mFilterDropItemBeanList.get(i).getSearchTerms().get(j).getName();
                                } else {
                                    selectName = selectName + "," + mFilterDropItemBeanList.get(i).getSearchTerms().get(j).getName();
                                }
                                // Text and status are set on each selected term, so after the loop
                                // they hold the full joined names; a group with nothing selected
                                // keeps its previous text and status.
                                mFilterDropItemBeanList.get(i).setSelectText(selectName);
                                mFilterDropItemBeanList.get(i).setStyleStatus(2);
                            }
                        }
                        searchBean.setValues(codeList);
                        mSearchBeansList.add(searchBean);
                    }
                    // Reload from page 1 with the new criteria.
                    getContactsList(true);
                }

                @Override
                public void onResetData() {
                    // Clears mSearchBeansList and requests page 1 again.
                    mSearchBeansList.clear();
                    getContactsList(true);
                }
            });
            // Shown through the host activity's fragment manager, tagged with this class name.
            mFilterPanelDialog.show(getActivity().getSupportFragmentManager(), this.getClass().getName());
        }
    }

    /**
     * Bounds must be set because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
     * draws with the drawable's own bounds.
     */
    private void setPriceDown() {
        Drawable drawable = getResources().getDrawable(R.drawable.sort_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mPriceTv.setCompoundDrawables(null, null, drawable, null);
    }

    private void setPriceUp() {
        Drawable drawable1 = getResources().getDrawable(R.drawable.sort_up);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        mPriceTv.setCompoundDrawables( null, null, drawable1, null);
    }

    /**
     * Reloads page 1 whenever a RefreshLikeGoodsEvent is posted; EventBus delivers it on the main
     * thread since it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLikeGoodsEvent(RefreshLikeGoodsEvent event) {
        getContactsList(true);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void response(YSBaseListResponse<CirclesListResult> result) {

    }
}
