/*
 * Shows a success screen above a two-column staggered list of recommended products, loaded 20 per
 * page. getContactsList sends a page request through the presenter. response or onFail then
 * updates the paging flags, and resultFinished updates the adapter's load-more state.
 * Swipe-to-refresh restarts at page 1. Scrolling to the end asks loadMoreDao for the next page
 * unless the last page was reached or a request is pending. Item taps open goods details, and cart
 * events of type 10 become cart-save requests whose result updates the app-wide cart count.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.app.MyApplication;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerCommentSucceedComponent;
import com.quatatra.etamine.di.module.CommentSucceedModule;
import com.quatatra.etamine.home.adapter.HomeRecommendAdapter;
import com.quatatra.etamine.home.bean.RecommendBean1;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.contract.CommentSucceedContract;
import com.quatatra.etamine.mvp.data.event.ShoppingCarBuyNumEvent;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;
import com.quatatra.etamine.mvp.presenter.CommentSucceedPresenter;
import com.quatatra.etamine.ui.decoration.StaggeredItemDecoration;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentSucceedActivity extends CustomBaseActivity<CommentSucceedPresenter>
        implements CommentSucceedContract.View, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.ivBack_order_succeed)
    ImageView ivBackOrderSucceed;
    @BindView(R.id.iv_enterPrise)
    ImageView ivEnterPrise;
    @BindView(R.id.ll_enterprise)
    LinearLayout llEnterprise;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_enterPriseDetailTop)
    RelativeLayout rlEnterPriseDetailTop;
    @BindView(R.id.findGoods_refresh)
    SwipeRefreshLayout mRefreshLayout;

    private HomeRecommendAdapter mHomeRecommendAdapter;

    private boolean isRecommendRefresh = false;// 是不是刷新
    private boolean isRecommendLastPage = false; // 是不是数据加载完
    private int currRecommendPage = 1; // 当前页面
    private boolean isRecommendLoading = false; //是否正在加载

    /**
     * The type passed to showShoppingCar, and the only ShoppingCarBuyNumEvent type this screen
     * acts on.
     */
    private final int findGoodsType = 10;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommentSucceedComponent
                .builder()
                .appComponent(appComponent)
                .commentSucceedModule(new CommentSucceedModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        return R.layout.activity_comment_succeed;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // initView made the status bar transparent, so the header is pushed down by the bar's
        // height to stay below it.
        BarUtils.addMarginTopEqualStatusBarHeight(rlEnterPriseDetailTop);
        Utils.ratioImageLinearLayout(llEnterprise, 40.0f / 100.0f);
        nsView.setNestedScrollingEnabled(false);
        // The adapter is created before the first request because response and resultFinished
        // write into it.
        initRecommendView();
        getContactsList(true);
        initRefresh();

    }

    private void initRecommendView() {
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        mHomeRecommendAdapter = new HomeRecommendAdapter(list, this);
        mRecyclerView.setAdapter(mHomeRecommendAdapter);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        mRecyclerView.addItemDecoration(new StaggeredItemDecoration(this,
                10, 10, 16, 0));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Reaching the list end calls onLoadMoreRequested on this activity, which leads to
        // loadMoreDao.
        mHomeRecommendAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mHomeRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a RecommendBean1 row opens its goods detail and closes this screen;
                // other row types are ignored.
                Object object = adapter.getData().get(position);
                if (object instanceof RecommendBean1) {
                    MarketDetailActivity.startGoodsDetail(mContext, ((RecommendBean1) object).getId());
                    finish();
                }
            }
        });
        mHomeRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Object object = adapter.getData().get(position);
                // Child taps only act on ProductBean rows: the cart icon opens the quantity picker
                // tagged with findGoodsType, and the compare icon passes the row position plus
                // one.
                if (object instanceof ProductBean) {
                    switch (view.getId()) {
                        case R.id.iv_shopping_car:// 购物车
                            showShoppingCar((ProductBean) object, findGoodsType);
                            break;
                        case R.id.iv_compare:
                            addCompare(position + 1, (ProductBean) object, mHomeRecommendAdapter,false);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreDao();
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initRequest();
            }
        });
    }

    private void initRequest() {
        getContactsList(true);
    }

    /**
     * A refresh resets the page to 1, while a load-more arrives with the page already advanced by
     * loadMoreDao. isRecommendLoading stays true until resultFinished. The refresh spinner is
     * stopped right after the request is sent, not when the data arrives.
     */
    private void getContactsList(boolean isRefresh) {
        this.isRecommendRefresh = isRefresh;
        if (isRecommendRefresh) {
            currRecommendPage = 1;
        }
        isRecommendLoading = true;
        ProductListCommitBean params = new ProductListCommitBean();
        params.setPageNum(currRecommendPage);
        params.setPageSize(20);
        mPresenter.getGoodsList(params);
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * At the last page, only the end footer is shown. While a request is pending, the call is
     * dropped, so the same page is never requested twice and the page counter is not advanced
     * twice.
     */
    private void loadMoreDao() {
        if (isRecommendLastPage) {// 最后一页
            mHomeRecommendAdapter.loadMoreEnd();
        } else {
            if (!isRecommendLoading) {
                currRecommendPage++;
                getContactsList(false);
            }
        }
    }

    @Override
    public void response(BaseListResponse<ProductBean> data) {
        // A refresh replaces the list and a load-more appends to it. A null or empty result ends
        // paging and, on page 1, empties the list.
        if (data != null && data.getList() != null && data.getList().size() != 0) {
            // Compares the items loaded so far, earlier pages of 20 plus this one, with getTotal();
            // a page of 20 against a total of 20 ends paging.
            isRecommendLastPage = (currRecommendPage - 1) * 20 + data.getList().size() >= data.getTotal();

            if (isRecommendRefresh) {
                mHomeRecommendAdapter.replaceData(data.getList());
            } else {
                mHomeRecommendAdapter.addData(data.getList());
            }

        } else {
            isRecommendLastPage = true;
            if (1 == currRecommendPage) {
                mHomeRecommendAdapter.clear();
            }
        }
        resultFinished();
    }

    /**
     * A failed load-more undoes its page increment: if page 3 fails, currRecommendPage returns to
     * 2 and the next scroll asks for page 3 again. A failed refresh keeps page 1.
     */
    @Override
    public void onFail() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (isRecommendLoading && !isRecommendRefresh) {
            currRecommendPage--;
        }
        resultFinished();
    }

    /**
     * Stores the cart total returned with the save result in the static
     * MyApplication.shoppingCarNum.
     */
    @Override
    public void responseShoppingCarList(ShoppingCarSaveResult data) {
        ToastUtil.show2Txt("已加入购物车");
        MyApplication.shoppingCarNum = data.getTotalProductNumber();
    }

    /**
     * Runs on the main thread. Events of other types are ignored; for a matching event, the chosen
     * quantity of the event's product is sent as a cart save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingCarBuyNumEvent(ShoppingCarBuyNumEvent event) {
        if (event.getType() == findGoodsType) {
            ShoppingCarSaveBean params = new ShoppingCarSaveBean();
            params.setGoodsId(event.getBean().getId());
            params.setNumber(event.getBuyNum());
            mPresenter.getShoppingCarSave(params);
        }
    }

    /**
     * Runs after every response or failure. loadMoreComplete resets the footer, and
     * loadMoreEnd(false) then shows the end state once the last page is reached. Clearing
     * isRecommendLoading lets loadMoreDao request again.
     */
    private void resultFinished() {
        if (mHomeRecommendAdapter != null) {
            mHomeRecommendAdapter.loadMoreComplete();
            if (isRecommendLastPage) {
                mHomeRecommendAdapter.loadMoreEnd(false);
            }
        }
        isRecommendLoading = false;
    }



    /**
     * The back arrow only closes this screen.
     */
    @OnClick(R.id.ivBack_order_succeed)
    public void onClick() {
        finish();
    }
}
