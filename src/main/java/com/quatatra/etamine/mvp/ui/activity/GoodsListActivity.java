/*
 * Shows a paged product list for the category id, keywords and name passed in the launching
 * intent, with controls for sort, filters, list or grid layout, compare and cart. getContactsList
 * builds a ProductListCommitBean from the page, category, keywords, price order and
 * mSearchBeansList, then hands it to the presenter. The presenter answers through response or
 * onFail, which update the adapter and the four paging fields that loadMoreDao also reads. Filter
 * items arrive in responseFilter. Choices made in FilterDropPop or FilterPanelDialog rebuild
 * mSearchBeansList and reload from page 1. EventBus subscriptions trigger a full reload or a cart
 * save.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.app.MyApplication;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerGoodsListComponent;
import com.quatatra.etamine.di.module.GoodsListModule;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.contract.GoodsListContract;
import com.quatatra.etamine.mvp.data.event.FinishSearchEvent;
import com.quatatra.etamine.mvp.data.event.RefreshCompareDataListEvent;
import com.quatatra.etamine.mvp.data.event.ShoppingCarBuyNumEvent;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.FilterDropItemBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;
import com.quatatra.etamine.mvp.presenter.GoodsListPresenter;
import com.quatatra.etamine.mvp.ui.adapter.FilterDropAdapter;
import com.quatatra.etamine.mvp.ui.adapter.GoodsListAdapter;
import com.quatatra.etamine.mvp.ui.popwindow.FilterDropPop;
import com.quatatra.etamine.mvp.ui.popwindow.FilterPanelDialog;
import com.quatatra.etamine.mvp.ui.popwindow.MoreFunctionPop;
import com.quatatra.etamine.ui.decoration.StaggeredItemDecoration;
import com.quatatra.etamine.utils.SimpleDecoration;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 货品列表 商品列表
 */
public class GoodsListActivity extends CustomBaseActivity<GoodsListPresenter> implements GoodsListContract.View, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * ButterKnife fills these fields from view ids, so each stays null until the binding has run.
     */
    @BindView(R.id.ll_goBack)
    ImageView llGoBack;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.search_icon)
    ImageView searchIcon;
    @BindView(R.id.search_text)
    TextView searchText;
    @BindView(R.id.search_voice_icon)
    ImageView searchVoiceIcon;
    @BindView(R.id.home_search_bar)
    LinearLayout mSearchBar;
    @BindView(R.id.fl_findGoods)
    LinearLayout mFindGoods;
    @BindView(R.id.tv_findGoodListName)
    TextView mFindGoodListName;
    /**
     * Horizontal row of filter chips, one per FilterDropItemBean, whose terms open in a drop-down
     * popup.
     */
    @BindView(R.id.rv_filter)
    RecyclerView mFilterRv;

    @BindView(R.id.ll_filter)
    View mFilterBarLl;

    /**
     * Tapping this restores the default order (-1) and reloads.
     */
    @BindView(R.id.ll_default)
    View mDefaultLl;
    /**
     * Tapping this toggles the price order between 1 and 0 and reloads.
     */
    @BindView(R.id.ll_price)
    View mPriceLl;
    /**
     * Tapping this opens FilterPanelDialog with every filter item at once.
     */
    @BindView(R.id.ll_classify)
    View mClassifyLl;

    /**
     * Clears every filter selection and reloads.
     */
    @BindView(R.id.tv_reset_filter_drop)
    TextView mResetFilterDropTv;

    @BindView(R.id.iv_compare)
    ImageView mCompareIv;
    @BindView(R.id.iv_more)
    ImageView mMoreIv;

    /**
     * Switches between list and grid layout and saves the choice under "cut_grid".
     */
    @BindView(R.id.iv_list_cut)
    ImageView mListCut;

    @BindView(R.id.iv_shopping_car_top)
    ImageView mShoppingCartIv;

    @BindView(R.id.iv_publish)
    ImageView mPublishIv;

    @BindView(R.id.tv_default)
    TextView mDefaultTv;
    /**
     * Shows the sort arrow drawable set by setPriceUp or setPriceDown.
     */
    @BindView(R.id.tv_pricde)
    TextView mPriceTv;
    @BindView(R.id.tv_classify)
    TextView mClassifyTv;

    /**
     * True when the request in flight starts again at page 1, so response replaces the data. False
     * when it is a load-more, so response appends and onFail rolls the page back.
     */
    private boolean isRecommendRefresh = false;
    /**
     * Set by response and read by loadMoreDao and resultFinished to stop paging.
     */
    private boolean isRecommendLastPage = false;
    /**
     * 1-based page sent in each request. A refresh resets it to 1, loadMoreDao raises it before
     * sending, and onFail lowers it again if a load-more fails.
     */
    private int currRecommendPage = 1;
    /**
     * True from sending until resultFinished runs, so loadMoreDao does not start a second page
     * request while one is pending.
     */
    private boolean isRecommendLoading = false;
    /**
     * Replaced when the layout is toggled, which is why getClick and the load-more listener are
     * attached again after each replacement.
     */
    private GoodsListAdapter mAdapter;

    /**
     * categoryId, keyWords and titleName come from intent extras and are null when an extra is
     * absent.
     */
    private String categoryId;
    private String keyWords = "";
    private String titleName = "";

    /**
     * -1 means default order. The price control sets 1 (up arrow) or 0 (down arrow). The value is
     * sent as-is in each request.
     */
    private int mPriceOrderBy = -1;

    /**
     * One SearchBean per filter item, in the same order as mFilterDropAdapter's data, each holding
     * the codes of that item's selected terms. It is rebuilt whole on every select, and an empty
     * list means no filter.
     */
    private List<ProductListCommitBean.SearchBean> mSearchBeansList = new ArrayList<>();
    private FilterDropAdapter mFilterDropAdapter;
    private FilterDropPop mFilterDropPop;
    private FilterPanelDialog mFilterPanelDialog;

    private EditText mEditText;
    /**
     * Index of the filter chip whose popup was opened last. The popup callbacks are created only
     * once, so they read this field instead of the position they were first created with.
     */
    private int mFilterSelectPosition;
    protected MoreFunctionPop mMorePop;

    /**
     * Tag passed to showShoppingCar. onShoppingCarBuyNumEvent saves to the cart only for events
     * carrying this same type.
     */
    private final int findGoodsType = 3;

    /**
     * Mirrors the "cut_grid" preference: false for the list layout, true for the grid.
     */
    private boolean isGrid = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger supplies mPresenter, with the module taking this activity as its view.
        DaggerGoodsListComponent
                .builder()
                .appComponent(appComponent)
                .goodsListModule(new GoodsListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Makes the status bar transparent with dark icons before the layout is inflated.
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        return R.layout.activity_goodslist;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The top bar gets a margin equal to the status bar height so it sits below the bar.
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
        BarUtils.addMarginTopEqualStatusBarHeight(mFindGoods);

        // The extras are read before any request is made, because getContactsList sends them.
        categoryId = getIntent().getStringExtra("id");
        titleName = getIntent().getStringExtra("name");
        keyWords = getIntent().getStringExtra("keyWords");
        setSelectCountNumberData();
        // The adapter has to exist before the first request, since response and resultFinished
        // write into mAdapter.
        initRecommendView();
        initFilterRecyclerView();
        getContactsList(true);

        initRefresh();
        initSearchBar();
        mMoreIv.setOnClickListener(this);
        mDefaultLl.setOnClickListener(this);
        mPriceLl.setOnClickListener(this);
        mClassifyLl.setOnClickListener(this);
        mResetFilterDropTv.setOnClickListener(this);
        mCompareIv.setOnClickListener(this);
        mPublishIv.setOnClickListener(this);
        mListCut.setOnClickListener(this);
        mShoppingCartIv.setOnClickListener(this);

        // Filter options are requested in both branches. Without a category id the whole filter
        // bar row is hidden.
        if (!TextUtils.isEmpty(categoryId)) {
            mPresenter.getFilterDropList(categoryId);
        } else {
            mPresenter.getFilterDropList(categoryId);
            findViewById(R.id.ll_filter_bar).setVisibility(View.GONE);
        }
    }

    /**
     * The search bar acts as a button: tapping the bar or its text field opens SearchActivity
     * instead of editing in place.
     */
    private void initSearchBar() {
        llGoBack.setOnClickListener(this);
        mSearchBar.setOnClickListener(this);
        EditText editText = mSearchBar.findViewById(R.id.search_text);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text field's tap is forwarded as mSearchBar so that the identity checks in
                // onClick pick the search branch.
                GoodsListActivity.this.onClick(mSearchBar);
            }
        });
        // Kept in a field so onClick can pass its current text to SearchActivity as defaultStr.
        mEditText = mSearchBar.findViewById(R.id.search_text);
        if (!TextUtils.isEmpty(keyWords)) {
            mEditText.setText(keyWords);
            // Puts the cursor after the prefilled keywords.
            mEditText.setSelection(keyWords.length());
        }
    }


    /**
     * Picks the adapter layout and layout manager from the saved "cut_grid" flag: a two-column
     * staggered grid, or a vertical list with a grey divider decoration.
     */
    private void initRecommendView() {
        //列表形式 false 表示列表 true 表示网格
        isGrid = SPUtil.getBoolean("cut_grid", false);
        if (isGrid) {
            mListCut.setImageResource(R.drawable.icon_isgrid);
            mAdapter = new GoodsListAdapter(this, R.layout.view_home_recommendlist_item1, false, true);
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(staggeredGridLayoutManager);
            // Existing decorations are removed before one is added for the chosen layout.
            for (int i = 0; i < recyclerview.getItemDecorationCount(); i++) {
                recyclerview.removeItemDecorationAt(i);
            }
            recyclerview.addItemDecoration(new StaggeredItemDecoration(this,
                    10, 10, 16, 0));
        } else {
            mListCut.setImageResource(R.drawable.iv_list_cut);
            mAdapter = new GoodsListAdapter(this, R.layout.item_goodslist, false, false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerview.setLayoutManager(layoutManager);
            for (int i = 0; i < recyclerview.getItemDecorationCount(); i++) {
                recyclerview.removeItemDecorationAt(i);
            }
            recyclerview.addItemDecoration(new SimpleDecoration(this,
                    1, getResources().getColor(R.color.color_D8D8D8)));
        }
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerview.setAdapter(mAdapter);
        // Load-more is registered against the RecyclerView after the adapter is set, and
        // onLoadMoreRequested receives the callbacks.
        mAdapter.setOnLoadMoreListener(this, recyclerview);
        // Listeners are bound to the mAdapter instance current at this moment, so this must run
        // again whenever mAdapter is replaced.
        getClick();
    }

    /**
     * A row tap opens the detail screen for a ProductBean. Taps on a row's compare or cart icon go
     * to addCompare or showShoppingCar with that row's product.
     */
    private void getClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The instanceof check makes the row tap ignore any data entry that is not a
                // ProductBean.
                Object object = adapter.getData().get(position);
                if (object instanceof ProductBean) {
                    ProductBean productBean = (ProductBean) object;
                    MarketDetailActivity.startGoodsDetail(mContext, productBean.getId());
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_compare:
                        ProductBean productBean = (ProductBean) mAdapter.getData().get(position);
                        addCompare(position, productBean, mAdapter, true);
                        break;

                    case R.id.iv_shopping_car:
                        // onShoppingCarBuyNumEvent compares an event's type against findGoodsType
                        // before saving to the cart.
                        showShoppingCar((ProductBean) mAdapter.getData().get(position), findGoodsType);
                        break;

                }
            }
        });
    }

    /**
     * Filter chips are marked with style 1 while their popup is open. On dismiss they get style 0
     * if they have no label, or 2 if they have one.
     */
    private void initFilterRecyclerView() {
        mFilterDropAdapter = new FilterDropAdapter(this);
        mFilterRv.setAdapter(mFilterDropAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mFilterRv.setLayoutManager(layoutManager);

        mFilterDropAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping any chip while the popup is open only closes it. The next tap opens it
                // for the chosen chip.
                if (mFilterDropPop != null && mFilterDropPop.isShowing()) {
                    mFilterDropPop.dismiss();
                    return;
                }
                // Recorded before the popup opens so the popup callbacks act on this chip.
                mFilterSelectPosition = position;
                FilterDropItemBean bean = (FilterDropItemBean) adapter.getData().get(position);
                bean.setStyleStatus(1);
                mFilterDropAdapter.notifyItemChanged(position);
                if (mFilterDropPop != null) {
                    if (mFilterDropPop.isShowing()) {
                        mFilterDropPop.dismiss();
                    } else {
                        // The single popup is reused: it receives the newly tapped chip's terms
                        // and is shown under the chip row.
                        mFilterDropPop.replaceData(bean.getSearchTerms());
                        mFilterDropPop.show(mFilterRv);
                    }
                } else {
                    // Created on the first chip tap, with callbacks that read
                    // mFilterSelectPosition at the time they run.
                    mFilterDropPop = new FilterDropPop(mContext, new FilterDropPop.PopWindowCallback() {
                        @Override
                        public void select(List<FilterDropItemBean.SearchTermsBean> list) {
                            ((FilterDropItemBean) mFilterDropAdapter.getData().get(mFilterSelectPosition)).setSearchTerms(list);
                            mSearchBeansList.clear();
                            for (int j = 0; j < mFilterDropAdapter.getData().size(); j++) {
                                ProductListCommitBean.SearchBean searchBean = new ProductListCommitBean.SearchBean();
                                searchBean.setSearchField(((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).getSearchField());
                                List<String> stringList = new ArrayList<>();
                                for (int k = 0; k < ((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).getSearchTerms().size(); k++) {
                                    if (((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).getSearchTerms().get(k).isSelected()) {
                                        stringList.add(((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).getSearchTerms().get(k).getCode());
                                    }
                                }
                                searchBean.setValues(stringList);
                                mSearchBeansList.add(searchBean);
                            }
                            // Joins the selected term names for the chip label. Example: Red and
                            // Blue selected give "Red,Blue", and none selected gives "".
                            String selectText = "";
                            for (int i = 0; i < ((FilterDropItemBean) mFilterDropAdapter.getData().get(mFilterSelectPosition)).getSearchTerms().size(); i++) {
                                if (((FilterDropItemBean) mFilterDropAdapter.getData().get(mFilterSelectPosition)).getSearchTerms().get(i).isSelected()) {
                                    if (TextUtils.isEmpty(selectText)) {
                                        selectText = ((FilterDropItemBean) mFilterDropAdapter.getData().get(mFilterSelectPosition)).getSearchTerms().get(i).getName();
                                    } else {
                                        selectText = selectText + "," + ((FilterDropItemBean) mFilterDropAdapter.getData().get(mFilterSelectPosition)).getSearchTerms().get(i).getName();
                                    }
                                }
                            }
                            ((FilterDropItemBean) mFilterDropAdapter.getData().get(mFilterSelectPosition)).setSelectText(selectText);
                            ((FilterDropItemBean) mFilterDropAdapter.getData().get(mFilterSelectPosition)).setStyleStatus(2);
                            // A filter change always reloads from page 1.
                            getContactsList(true);
                        }

                        @Override
                        public void onResetData() {
                            ((FilterDropItemBean) mFilterDropAdapter.getData().get(mFilterSelectPosition)).setSelectText("");
                            // An entry exists at this position only after a select from this
                            // popup or from the panel.
                            if (mFilterSelectPosition < mSearchBeansList.size()) {
                                // The values list is emptied in place, so the SearchBean stays
                                // with its field and an empty value list.
                                mSearchBeansList.get(mFilterSelectPosition).getValues().clear();
                            }
                            getContactsList(true);
                        }
                    }, bean.getSearchTerms());
                    // Set once, when the popup is first created. It restyles whichever chip
                    // mFilterSelectPosition names when the popup closes.
                    mFilterDropPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            FilterDropItemBean bean = (FilterDropItemBean) adapter.getData().get(mFilterSelectPosition);
                            // An empty label sets the idle style 0, and any label sets style 2.
                            if (TextUtils.isEmpty(bean.getSelectText())) {
                                bean.setStyleStatus(0);
                            } else {
                                bean.setStyleStatus(2);
                            }
                            mFilterDropAdapter.notifyItemChanged(mFilterSelectPosition);
                        }
                    });
                    mFilterDropPop.show(mFilterRv);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart badge is refreshed from MyApplication.shoppingCarNum on each resume, so changes
        // made on other screens show on return.
        setShoppingCarNumberData(MyApplication.shoppingCarNum);
    }

    private void initRequest() {
        getContactsList(true);
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1 with the current sort and filters.
                initRequest();
            }
        });
    }

    /**
     * 请求推荐的数据
     */
    private void getContactsList(boolean isRefresh) {
        // A refresh resets the page to 1. A load-more keeps the page that loadMoreDao already
        // raised.
        isRecommendRefresh = isRefresh;
        if (isRecommendRefresh) {
            currRecommendPage = 1;
        }
        // Cleared again in resultFinished, which both response and onFail call.
        isRecommendLoading = true;
        ProductListCommitBean productListCommitBean = new ProductListCommitBean();
        productListCommitBean.setPageNum(currRecommendPage);
        // The size of 20 must match the 20 used in response's last-page test.
        productListCommitBean.setPageSize(20);
        productListCommitBean.setCategoryId(categoryId);
        productListCommitBean.setKeyWords(keyWords);
        productListCommitBean.setPriceOrderBy(mPriceOrderBy);
        productListCommitBean.setSearch(mSearchBeansList);
        mPresenter.getGoodsList(productListCommitBean);
        // The pull spinner is stopped as soon as the request is sent, not when the answer arrives.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Called from the adapter's load-more callback. It either ends paging or asks for the next
     * page.
     */
    private void loadMoreDao() {
        if (isRecommendLastPage) {
            //如果是最后一页，直接否定点击事件
            mAdapter.loadMoreEnd();
        } else {
            //如果不是最后一页，同时没在加载中，继续执行加载事件
            if (!isRecommendLoading) {
                // Example: with page 2 shown, the page becomes 3 here. If that request fails,
                // onFail puts it back to 2.
                currRecommendPage++;
                getContactsList(false);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreDao();
    }

    /**
     * Ends the adapter's load-more spinner, switches it to the end state on the last page, and
     * clears the loading flag.
     */
    private void resultFinished() {
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
            if (isRecommendLastPage) {
                mAdapter.loadMoreEnd(false);
            }
        }
        // Without this reset, loadMoreDao would never request another page.
        isRecommendLoading = false;
    }

    /**
     * 全部商品列表的数据
     *
     * @param baseListResponse
     */
    @Override
    public void response(BaseListResponse<ProductBean> baseListResponse) {
        if (baseListResponse != null && baseListResponse.getList() != null && baseListResponse.getList().size() != 0) {
            // The last page is reached when the items loaded so far, earlier pages of 20 plus this
            // response, reach the reported total. For example, with a total of 45, page 3 holds 5
            // items and gives 40 + 5 >= 45, so load-more ends. A null response, a null list or an
            // empty list also count as the last page.
            isRecommendLastPage = (currRecommendPage - 1) * 20 + baseListResponse.getList().size() >= baseListResponse.getTotal();
            // A refresh replaces the rows, while a load-more appends them.
            if (isRecommendRefresh) {
                mAdapter.replaceData(baseListResponse.getList());
            } else {
                mAdapter.addData(baseListResponse.getList());
            }
        } else {
            // No data means no further pages. Only on page 1 is the list cleared and an empty view
            // shown whose button opens FindGoodsActivity. On later pages the rows already loaded
            // stay.
            isRecommendLastPage = true;
            if (1 == currRecommendPage) {
                mAdapter.clear();
                mAdapter.setEmptyView(R.drawable.publish_empty, "您还没有商品信息，去逛逛吧。", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, FindGoodsActivity.class);
                        startActivity(intent);
                    }
                }, "去逛逛", false);
            }
        }
        // Compare marks are applied to the adapter after every response, including an empty one.
        setSelectedCompareProduct(mAdapter);
        resultFinished();
    }

    @Override
    public void onFail() {
        // Only a failed load-more rolls the page back. A failed refresh stays on page 1.
        if (!isRecommendRefresh) {
            currRecommendPage--;
        }
        resultFinished();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFailFilter() {

    }

    @Override
    public void responseFilter(List<FilterDropItemBean> list) {
        // A null list leaves the previous filter chips in place.
        if (list != null) {
            mFilterDropAdapter.replaceData(list);
        }
    }

    @Override
    public void responseShoppingCarList(ShoppingCarSaveResult result) {
        // Stores the cart total reported by the save result in MyApplication.shoppingCarNum, which
        // onResume also reads, then updates the badge.
        ToastUtil.show2Txt("已加入购物车");
        MyApplication.shoppingCarNum = result.getTotalProductNumber();
        setShoppingCarNumberData(MyApplication.shoppingCarNum);
    }


    /**
     * Dispatches by comparing the clicked view to the bound views. Views that match none are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == llGoBack) {
            // Posts FinishSearchEvent before finishing, the same as onBackPressed, and disables
            // the transition animation.
            EventBusUtil.post(new FinishSearchEvent());
            finish();
            //去除activity过渡动画
            overridePendingTransition(0, 0);
        } else if (v == mSearchBar) {
            Intent intent = new Intent(this, SearchActivity.class);
            // The search screen opens prefilled with the text currently in the bar.
            intent.putExtra("defaultStr", mEditText.getText().toString());
            startActivity(intent);
            //去除activity过渡动画
            overridePendingTransition(0, 0);
        } else if (v == mMoreIv) {
            // The more-functions popup is created on first use, and later taps toggle it.
            if (mMorePop != null) {
                if (mMorePop.isShowing()) {
                    mMorePop.dismiss();
                } else {
                    mMorePop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
                }
            } else {
                mMorePop = new MoreFunctionPop(mContext);
                mMorePop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
            }
        } else if (v == mDefaultLl) {
            // Default order resets the arrow to down and reloads from page 1.
            mPriceOrderBy = -1;
            setPriceDown();
            getContactsList(true);
        } else if (v == mPriceLl) {
            // Example sequence: from -1 a tap gives 1 (up arrow), the next tap gives 0 (down
            // arrow), and the next gives 1 again.
            if (mPriceOrderBy > 0) {
                mPriceOrderBy = 0;
                setPriceDown();
            } else {
                mPriceOrderBy = 1;
                setPriceUp();
            }
            getContactsList(true);
        } else if (v == mResetFilterDropTv) {
            resetAllFilterData();
            getContactsList(true);
        } else if (v == mClassifyLl) {
            // Any earlier dialog is dismissed, and a new one is built from the current filter
            // items each time.
            if (mFilterPanelDialog != null) {
                mFilterPanelDialog.dismiss();
                mFilterPanelDialog = null;
            }
            // The cast requires the adapter's data list to be an ArrayList instance, or it throws
            // ClassCastException.
            mFilterPanelDialog = FilterPanelDialog.newInstance((ArrayList<FilterDropItemBean>) mFilterDropAdapter.getData());
            mFilterPanelDialog.setDialogWindowCallback(new FilterPanelDialog.DialogWindowCallback() {
                @Override
                public void select(List<FilterDropItemBean> list) {
                    // The panel returns the full item list. Chips, labels, styles and
                    // mSearchBeansList are all rebuilt from it in one pass.
                    mFilterDropAdapter.replaceData(list);
                    mSearchBeansList.clear();
                    for (int j = 0; j < mFilterDropAdapter.getData().size(); j++) {
                        ProductListCommitBean.SearchBean searchBean = new ProductListCommitBean.SearchBean();
                        searchBean.setSearchField(((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).getSearchField());
                        List<String> stringList = new ArrayList<>();
                        // Text and style are cleared first, then set for items with at least one
                        // selected term.
                        String selectText = "";
                        ((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).setSelectText("");
                        ((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).setStyleStatus(0);
                        // Example: terms Red (selected), Blue, Green (selected) give the values
                        // [Red's code, Green's code], the label "Red,Green" and style 2.
                        for (int k = 0; k < ((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).getSearchTerms().size(); k++) {
                            if (((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).getSearchTerms().get(k).isSelected()) {
                                stringList.add(((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).getSearchTerms().get(k).getCode());
                                if (TextUtils.isEmpty(selectText)) {
                                    selectText = ((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).getSearchTerms().get(k).getName();
                                } else {
                                    selectText = selectText + "," + ((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).getSearchTerms().get(k).getName();
                                }
                                ((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).setSelectText(selectText);
                                ((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).setStyleStatus(2);
                            }
                        }
                        searchBean.setValues(stringList);
                        mSearchBeansList.add(searchBean);
                    }
                    getContactsList(true);
                }

                @Override
                public void onResetData() {
                    resetAllFilterData();
                    getContactsList(true);
                }
            });
            // Shown through the fragment manager, tagged with this activity's class name.
            mFilterPanelDialog.show(getSupportFragmentManager(), getClass().getName());
        } else if (v == mCompareIv) {
            showComparePop();
        } else if (v == mPublishIv) {
            Intent intent = new Intent(mContext, PostMessageActivity.class);
            intent.putExtra("position", 0);
            startActivity(intent);
        } else if (v == mListCut) {
            // Keeps the loaded rows and rebuilds the adapter in the other layout. When the list is
            // empty, the tap does nothing and the layout stays as it is.
            List<ProductBean> dataList = mAdapter.getData();
            if (dataList.size() <= 0) return;
            if (!isGrid) {
                mListCut.setImageResource(R.drawable.icon_isgrid);
                mAdapter = new GoodsListAdapter(this, R.layout.view_home_recommendlist_item1, false, true);
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                recyclerview.setLayoutManager(staggeredGridLayoutManager);
                for (int i = 0; i < recyclerview.getItemDecorationCount(); i++) {
                    recyclerview.removeItemDecorationAt(i);
                }
                recyclerview.addItemDecoration(new StaggeredItemDecoration(this,
                        10, 10, 16, 0));
            } else {
                mListCut.setImageResource(R.drawable.iv_list_cut);
                mAdapter = new GoodsListAdapter(this, R.layout.item_goodslist, false, false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recyclerview.setLayoutManager(layoutManager);
                for (int i = 0; i < recyclerview.getItemDecorationCount(); i++) {
                    recyclerview.removeItemDecorationAt(i);
                }
                recyclerview.addItemDecoration(new SimpleDecoration(this,
                        1, getResources().getColor(R.color.color_D8D8D8)));
            }
            // The listeners are bound to the new adapter, and load-more is attached to it after
            // setAdapter.
            getClick();
            recyclerview.setAdapter(mAdapter);
            mAdapter.setOnLoadMoreListener(this, recyclerview);
            // The old rows move into the new adapter. The paging fields are untouched, so the next
            // load-more continues from currRecommendPage.
            mAdapter.replaceData(dataList);
            // The flag flips only after the swap and is saved for initRecommendView on the next
            // launch.
            isGrid = !isGrid;
            SPUtil.put("cut_grid", isGrid);
        } else if (v == mShoppingCartIv) {
            startActivity(new Intent(this, ShoppingCartActivity.class));
        }
    }

    /**
     * Clears the label, style and every term's selected flag on each chip, skipping chips with no
     * term list. Then it empties mSearchBeansList, redraws the chips and reloads from page 1.
     */
    private void resetAllFilterData() {
        for (int j = 0; j < mFilterDropAdapter.getData().size(); j++) {
            ((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).setSelectText("");
            ((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).setStyleStatus(0);
            if (((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).getSearchTerms() != null) {
                for (int k = 0; k < ((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).getSearchTerms().size(); k++) {
                    ((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).getSearchTerms().get(k).setSelected(false);
                }
            }
        }
        mSearchBeansList.clear();
        mFilterDropAdapter.notifyDataSetChanged();
        for (int j = 0; j < mFilterDropAdapter.getData().size(); j++) {
            ((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).setSelectText("");
            ((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).setStyleStatus(0);
            if (((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).getSearchTerms() != null) {
                for (int k = 0; k < ((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).getSearchTerms().size(); k++) {
                    ((FilterDropItemBean) mFilterDropAdapter.getData().get(j)).getSearchTerms().get(k).setSelected(false);
                }
            }
        }
        mSearchBeansList.clear();
        mFilterDropAdapter.notifyDataSetChanged();
        getContactsList(true);
    }

    private void setPriceDown() {
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // minimum size first.
        Drawable rightDrawable = getResources().getDrawable(R.drawable.sort_down);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        mPriceTv.setCompoundDrawables(null, null, rightDrawable, null);
    }

    private void setPriceUp() {
        // The same as setPriceDown, but with the up arrow.
        Drawable rightDrawable = getResources().getDrawable(R.drawable.sort_up);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        mPriceTv.setCompoundDrawables(null, null, rightDrawable, null);
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The IME search action hides the keyboard and reloads page 1 with the current keyWords
        // field. Returning true consumes the action, and other actions return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                    hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            getContactsList(true);
            return true;
        }
        return false;
    }

    /**
     * 重写返回按钮监听事件
     */
    @Override
    public void onBackPressed() {
        // Back behaves like the back arrow: it posts FinishSearchEvent and finishes without a
        // transition animation.
        EventBusUtil.post(new FinishSearchEvent());
        finish();
        //去除activity过渡动画
        overridePendingTransition(0, 0);
    }

    /**
     * 刷新对比列表的RecyclerView数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCompareDataListEvent(RefreshCompareDataListEvent event) {
        // Only position -1 triggers a full reload from page 1. Events with any other position are
        // ignored here.
        if (event.getPostion() == -1) {
            getContactsList(true);
        }
    }

    /**
     * 监听购物车编辑加入购物车的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingCarBuyNumEvent(ShoppingCarBuyNumEvent event) {
        // Only buy-number events tagged with findGoodsType are saved. The presenter's result
        // arrives in responseShoppingCarList.
        if (event.getType() == findGoodsType) {
            ShoppingCarSaveBean bean = new ShoppingCarSaveBean();
            bean.setGoodsId(event.getBean().getId());
            bean.setNumber(event.getBuyNum());
            mPresenter.getShoppingCarSave(bean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
