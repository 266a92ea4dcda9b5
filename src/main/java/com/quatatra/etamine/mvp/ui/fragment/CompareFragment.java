/*
 * Shows one pageable product list for price comparison, chosen by the "type" argument, and lets
 * the user pick up to three products into the list held by CompareGoodsManager, which every
 * instance shares. getDataList asks the presenter for a page by type, category, price order and
 * page number, and the presenter answers through responseList or failList, which update the paging
 * state and re-mark selected rows. Taps on the default, category and price bars change the query
 * and reload from page 1. The category popup is built once, from the first category response.
 * EventBus events keep selection marks and lists in step with other screens.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.di.component.DaggerCompareComponent;
import com.quatatra.etamine.di.module.CompareModule;
import com.quatatra.etamine.mvp.contract.CompareGoodsContract;
import com.quatatra.etamine.mvp.data.event.CompareSearchEvent;
import com.quatatra.etamine.mvp.data.event.DeleteCompareSelectorEvent;
import com.quatatra.etamine.mvp.data.event.RefreshCompareDataListEvent;
import com.quatatra.etamine.mvp.data.event.RefreshCompareSelectorEvent;
import com.quatatra.etamine.mvp.model.bean.CompareCategoryResultBean;
import com.quatatra.etamine.mvp.model.bean.CompareProductResultBean;
import com.quatatra.etamine.mvp.model.bean.PopListBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.presenter.CompareGoodsPresenter;
import com.quatatra.etamine.mvp.ui.activity.FindGoodsActivity;
import com.quatatra.etamine.mvp.ui.adapter.CompareListAdapter;
import com.quatatra.etamine.mvp.ui.popwindow.CompareGoodClassifyPop;
import com.quatatra.etamine.utils.CompareGoodsManager;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.util.WidgetHelp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as the adapter's load-more listener, so paging is driven from
 * both sides.
 */
public class CompareFragment extends CustomBaseFragment<CompareGoodsPresenter>
        implements CompareGoodsContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.ll_default)
    View               mDefaultSortLl;//默认排序
    @BindView(R.id.ll_classify)
    View               mClassifyLl;//分类
    @BindView(R.id.ll_price)
    View                mPriceLl;//价格排序
    @BindView(R.id.tv_default)
    TextView            mDefaultTv;//默认排序
    @BindView(R.id.tv_classify)
    TextView            mClassifyTv;//分类
    @BindView(R.id.tv_pricde)
    TextView         mPriceTv;//价格
    @BindView(R.id.ll_filter)
    View             mFilterBarLl;//筛选栏

    /**
     * Built on the first non-null category response and reused afterwards; while it is null, a
     * category tap fetches categories instead of opening a popup.
     */
    protected CompareGoodClassifyPop  mComparePop;

    /**
     * type
     * 0:热卖商品列表
     * 1:猜你喜欢
     * 2:浏览历史
     * 3:我的收藏
     * 4:搜索结果
     */
    private int                   mCompareType; //比较价格的类型
    /**
     * 1-based page index: reset to 1 on every refresh, raised by load-more, and stepped back when
     * that load fails.
     */
    private int                   currRecommendPage = 1;
    /**
     * True from a request until resultFinished runs, so onLoadMoreRequested does not ask for the
     * next page twice.
     */
    private boolean               isRecommendLoading = false;
    /**
     * Set from the reported total or from an empty page; once true, load-more requests end the
     * list instead of loading.
     */
    private boolean               isRecommendLastPage = false;
    /**
     * Records whether the pending request replaces the list or appends to it; responseList and
     * failList both read it.
     */
    private boolean               isRecommendRefresh = false;
    private CompareListAdapter    mAdapter;
    private int                   mPageSize = 20;
    private List<ProductBean>     mList;
    private int                   mPriceOrderBy = -1; //-1:不排序  0: 降序   1:升序
    /**
     * Id and code stay null until the user picks a category in the popup, and are then sent with
     * every request.
     */
    private String                mCategoryId;
    private String                mCategoryCode;
    private String                mKeyWords;

    /**
     * The bundle should carry "type" and, for search results, "keyWords"; initData reads it
     * without a null check.
     */
    public static CompareFragment newInstance(Bundle bundle) {
        CompareFragment fragment = new CompareFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCompareComponent.builder()
                .appComponent(appComponent)
                .compareModule(new CompareModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_compare, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing "type" falls back to 0, the popular-goods list.
        mCompareType = getArguments().getInt("type", 0);
        mKeyWords = getArguments().getString("keyWords");
        mAdapter = new CompareListAdapter(getContext(), R.layout.item_compare_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        // The first page is requested here, since lazyLoad does nothing.
        getDataList(true);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataList(true);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductBean productBean = mAdapter.getData().get(position);
                if (productBean.isSelect()) {
                    //不选中该商品
                    productBean.setSelect(false);
                    mAdapter.notifyItemChanged(position);
                    // Deselecting removes every entry in the shared list with this id; i-- keeps
                    // the index on the element that slid into the removed slot.
                    for (int i = 0; i < CompareGoodsManager.getInstance().mGoodsList.size(); i++) {
                        if (productBean.getId().equals(CompareGoodsManager.getInstance().mGoodsList.get(i).getId())) {
                            CompareGoodsManager.getInstance().mGoodsList.remove(i);
                            i--;
                            EventBusUtil.post(new RefreshCompareSelectorEvent());//刷新选中区商品
                            //如果是搜索界面，则通知列表刷新?
                            if (mCompareType == 4) {
                                EventBusUtil.post(new RefreshCompareDataListEvent(-1));
                            }
                        }
                    }
                } else {
                    //选中该商品
                    if (CompareGoodsManager.getInstance().mGoodsList.size() < 3) {
                        // Selection is capped at three shared entries: with three already chosen,
                        // the tap only shows a toast and the row stays unselected.
                        productBean.setSelect(true);
                        mAdapter.notifyItemChanged(position);
                        CompareGoodsManager.getInstance().mGoodsList.add(productBean);
                        EventBusUtil.post(new RefreshCompareSelectorEvent());//刷新选中区商品
                        //如果是搜索界面，则通知列表刷新?
                        if (mCompareType == 4) {
                            EventBusUtil.post(new RefreshCompareDataListEvent(-1));
                        }
                    } else {
                        ToastUtil.show2Txt("已超出选中最大个数");
                    }
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_todo:
                        // A tap on the row's tv_todo child opens FindGoodsActivity and closes the
                        // host activity.
                        start(FindGoodsActivity.class);
                        getActivity().finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }
    
    @OnClick({R.id.ll_default, R.id.ll_classify, R.id.ll_price})
    public void onViewClick(View view) {
        // Drops rapid repeat taps so that a double tap does not issue two reloads.
        if (WidgetHelp.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ll_default:
                // Default order clears price sorting (-1) and resets the price icon to the down
                // arrow before reloading from page 1.
                mPriceOrderBy = -1;
                setPriceDown();
                getDataList(true);
                break;
            case R.id.ll_classify:
                if (mComparePop != null) {
                    if (mComparePop.isShowing()) {
                        mComparePop.dismiss();
                    } else {
                        mComparePop.show(mFilterBarLl);
                        setClassifySelect();
                    }
                } else {
                    // No popup yet: categories are fetched, and responseCategory opens the popup
                    // when they arrive.
                    mPresenter.getCompareCategory();
                }
                break;
            case R.id.ll_price:
                // Price taps toggle. From -1 (unsorted) or 0 (descending) a tap gives 1
                // (ascending), and from 1 it gives 0, so taps from the default order run 1, 0, 1,
                // and so on.
                if (mPriceOrderBy > 0) {
                    mPriceOrderBy = 0;
                    setPriceDown();
                } else {
                    mPriceOrderBy = 1;
                    setPriceUp();
                }
                getDataList(true);
                break;
            default:
                break;
        }
    }

    private void setClassifySelect() {
        // Highlighted style while the category popup is open; the popup's dismiss listener
        // restores it through setClassifyUnSelect.
        mClassifyTv.setTextColor(getActivity().getResources().getColor(R.color.color_FF002D));
        Drawable drawable = getResources().getDrawable(R.drawable.classify_arrow_select);
        // setCompoundDrawables draws nothing without bounds, so each icon is first sized to its
        // own minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mClassifyTv.setCompoundDrawables(null, null, drawable, null);
    }

    private void setClassifyUnSelect() {
        mClassifyTv.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
        Drawable drawable = getResources().getDrawable(R.drawable.classify_arrow_unselect);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mClassifyTv.setCompoundDrawables(null, null, drawable, null);
    }

    private void setPriceDown() {
        Drawable drawable = getResources().getDrawable(R.drawable.sort_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mPriceTv.setCompoundDrawables(null, null, drawable, null);
    }

    private void setPriceUp() {
        Drawable drawable = getResources().getDrawable(R.drawable.sort_up);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mPriceTv.setCompoundDrawables(null, null, drawable, null);
    }

    private void getDataList(boolean isRefresh) {
        // A refresh restarts at page 1; a load-more keeps the page that onLoadMoreRequested
        // already raised.
        isRecommendRefresh = isRefresh;
        if (isRecommendRefresh) {
            currRecommendPage = 1;
        }
        // Cleared in resultFinished after both success and failure.
        isRecommendLoading = true;

        //0:获取热卖商品列表
        if (mCompareType == 0) {
            // Types 0 to 3 send the same query fields, type 4 also sends the search keywords, and
            // any other type sends no request.
            mPresenter.getPopularGoodsList(mCategoryId, mCategoryCode, mPriceOrderBy, currRecommendPage, mPageSize);
        //1:猜你喜欢
        } else if (mCompareType == 1) {
            mPresenter.getLikeGoodsList(mCategoryId, mCategoryCode, mPriceOrderBy, currRecommendPage, mPageSize);
        } else if (mCompareType == 2) {
        //2:最近浏览
            mPresenter.getHistoryGoodsList(mCategoryId, mCategoryCode, mPriceOrderBy, currRecommendPage, mPageSize);
        } else if (mCompareType == 3) {
        //3:我的收藏
            mPresenter.getFavoriteGoodsList(mCategoryId, mCategoryCode, mPriceOrderBy, currRecommendPage, mPageSize);
        } else if (mCompareType == 4) {
        //4:搜索结果
            mPresenter.getCompareSearchList(mKeyWords, mCategoryId, mCategoryCode, mPriceOrderBy, currRecommendPage, mPageSize);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    private void resultFinished() {
        if (this.mAdapter != null) {
            // loadMoreComplete ends the current load-more; loadMoreEnd follows once the last page
            // has arrived, so the adapter stops asking for more.
            this.mAdapter.loadMoreComplete();
            if (isRecommendLastPage) {
                mAdapter.loadMoreEnd(false);
            }
        }
        isRecommendLoading = false;
    }

    @Override
    public void onLoadMoreRequested() {
        if (isRecommendLastPage) {
            mAdapter.loadMoreEnd();
        } else {
            // For example, while page 2 is loading, a scroll to the end is ignored rather than
            // raising the page to 3 before page 2 returns.
            if (!isRecommendLoading) {
                currRecommendPage++;
                getDataList(false);
            }
        }
    }

    @Override
    public void responseList(YSBaseListResponse<ProductBean> response) {
        // Stops the pull-to-refresh spinner whatever the response holds.
        if (mRefreshLayout.isRefreshing()) mRefreshLayout.setRefreshing(false);
        // A null or empty page ends paging. The list is cleared and the empty view shown only when
        // this was page 1, so an empty later page keeps the rows already loaded.
        if (response == null || response.getList() == null || response.getList().size() == 0) {
            isRecommendLastPage = true;
            if (1 == currRecommendPage) {
                mAdapter.clear();
                mAdapter.setEmptyView(R.drawable.empty_icon, "暂时没有数据！");
            }
        } else {
            // Compares the rows loaded so far, counting this page, with the reported total. For
            // example, a first page of 12 rows with total 12 ends paging at once.
            isRecommendLastPage = (currRecommendPage - 1) * mPageSize + response.getList().size() >= response.getTotal();
            // A refresh replaces all rows; a load-more appends the page.
            if (isRecommendRefresh) {
                mAdapter.replaceData(response.getList());
            } else {
                mAdapter.addData(response.getList());
            }
        }

        //1.循环判断选中商品的Id
        if (CompareGoodsManager.getInstance().mGoodsList != null
                && CompareGoodsManager.getInstance().mGoodsList.size() > 0) {
            // Re-marks every row whose id is in the shared selection, so products chosen earlier
            // still show as selected in newly loaded rows; rows are only set here, never cleared.
            for (int i = 0; i < CompareGoodsManager.getInstance().mGoodsList.size(); i++) {
                ProductBean selectProductBean = CompareGoodsManager.getInstance().mGoodsList.get(i);
                for (int j = 0; j < mAdapter.getData().size(); j++) {
                    if (selectProductBean.getId().equals(mAdapter.getData().get(j).getId())) {
                        mAdapter.getData().get(j).setSelect(true);
                        mAdapter.notifyItemChanged(j);
                    }

                }
            }
        }
        resultFinished();
    }

    @Override
    public void failList() {
        // Stops the refresh spinner, steps back the page a failed load-more asked for, and ends
        // the loading state.
        if (mRefreshLayout.isRefreshing()) mRefreshLayout.setRefreshing(false);
        // For example, a failed request for page 3 puts the index back to 2, so the next load-more
        // asks for page 3 again; a failed refresh stays on page 1.
        if (!isRecommendRefresh && currRecommendPage > 1) {
            currRecommendPage--;
        }
        resultFinished();
    }

    @Override
    public void responseCategory(List<CompareCategoryResultBean> list) {
        // A null list leaves mComparePop null, so the next category tap fetches the categories
        // again.
        if (list != null) {
            List<PopListBean> popList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                PopListBean popListBean = new PopListBean();
                popListBean.setId(list.get(i).getId());
                popListBean.setKey(list.get(i).getCode());
                popListBean.setName(list.get(i).getName());
                // The first category starts out selected in the popup.
                if (i == 0) {
                    popListBean.setSelected(true);
                }
                popList.add(popListBean);
            }

            //1: 将分类集合加入到选择列表集合中
            mComparePop = new CompareGoodClassifyPop(getActivity(), new CompareGoodClassifyPop.PopWindowCallback() {
                @Override
                public void select(PopListBean bean) {
                    // Choosing a category shows its name, stores its id and code, and reloads from
                    // page 1 with them.
                    mClassifyTv.setText(bean.getName());
                    mCategoryId = bean.getId();
                    mCategoryCode = bean.getKey();
                    getDataList(true);
                }
            }, popList);

            mComparePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Any dismissal returns the category label to its plain style.
                    setClassifyUnSelect();
                }
            });
            mComparePop.show(mFilterBarLl);
            setClassifySelect();
        }
    }

    @Override
    public void failCategory() {

    }

    @Override
    public void responseCompare(CompareProductResultBean bean) {

    }

    @Override
    public void failCompare() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCompareSelectorEvent(DeleteCompareSelectorEvent event) {
        // Only clears the selected flag on matching rows; the shared selection list is not changed
        // here.
        if (event != null && event.getProductId() != null) {
            String productId = event.getProductId();
            if (mAdapter.getData() != null) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (productId.equals(mAdapter.getData().get(i).getId())) {
                        mAdapter.getData().get(i).setSelect(false);
                        mAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompareSearchEvent(CompareSearchEvent event) {
        // Only the search-results list reacts, reloading page 1 with the new keywords.
        if (4 == mCompareType) {
            mKeyWords = event.getKeywords();
            getDataList(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCompareDataListEvent(RefreshCompareDataListEvent event) {
        // Reloads when the event names this list's type, or -1, which every list answers; a
        // selection change on the search list posts -1 and so reloads every subscribed list, this
        // one included.
        if (event.getPostion() == mCompareType) {
            getDataList(true);
        } else if (event.getPostion() == -1) {
            getDataList(true);
        }
    }
}
