/*
 * Runs a goods discovery screen where a header, holding a looping banner and a category pager,
 * sits above a two-column staggered list of recommended products that loads 20 at a time. initData
 * wires views, adapters and listeners, then initRequest asks FindGoodsPresenter for categories and
 * the first product page and BannerPresenter for banners, whose answers return through the
 * response methods and responseBanner. Paging state (page number, last-page, loading and refresh
 * flags) is shared by getContactsList, loadMoreDao, response, resultFinished and onFail. EventBus
 * events either reload the list or save a cart entry, and the save result updates the cart count
 * held on MyApplication.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.app.MyApplication;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerFindGoodsComponent;
import com.quatatra.etamine.di.module.BannerModule;
import com.quatatra.etamine.di.module.FindGoodsModule;
import com.quatatra.etamine.home.adapter.HomeBannerCreator;
import com.quatatra.etamine.home.adapter.HomeRecommendAdapter;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.contract.BannerContract;
import com.quatatra.etamine.mvp.contract.FindGoodsContract;
import com.quatatra.etamine.mvp.data.event.RefreshCompareDataListEvent;
import com.quatatra.etamine.mvp.data.event.ShoppingCarBuyNumEvent;
import com.quatatra.etamine.mvp.model.bean.BannerListBean;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.GoodsAllTypeResult;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;
import com.quatatra.etamine.mvp.presenter.BannerPresenter;
import com.quatatra.etamine.mvp.presenter.FindGoodsPresenter;
import com.quatatra.etamine.mvp.ui.adapter.GoodsAllTypeAdapter;
import com.quatatra.etamine.mvp.ui.popwindow.MoreFunctionPop;
import com.quatatra.etamine.statistics.StatisticsUtils;
import com.quatatra.etamine.ui.decoration.StaggeredItemDecoration;
import com.quatatra.etamine.ui.view.PagingTipsView;
import com.quatatra.etamine.ui.view.loopViewPager.LoopViewPager;
import com.quatatra.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindGoodsActivity extends CustomBaseActivity<FindGoodsPresenter> implements FindGoodsContract.View, LoopViewPager.OnPageClickListener, ViewPager.OnPageChangeListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, BannerContract.View {

    @BindView(R.id.fl_findGoods)
    LinearLayout mFindGoods;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_goBack)
    ImageView llGoBack;
    @BindView(R.id.findGoods_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.home_search_bar)
    LinearLayout mSearchBar;
    @BindView(R.id.iv_more)
    ImageView mMoreIv;
    @BindView(R.id.iv_compare)
    ImageView mCompareIv;
    @BindView(R.id.iv_publish)
    ImageView mPublishIv;
    /**top container*/
    private View mOptionContainer;
    LoopViewPager mLoopViewPager;
    PagingTipsView mTipsView;
    ViewPager typePager;
    @BindView(R.id.iv_shopping_car_top)
    ImageView mShoppingCartIv;
    @Inject
    BannerPresenter mBannerPresenter;
    /**
     * Feeds typePager with category entries; it is filled by response(List) and opens
     * GoodsListActivity on click.
     */
    private GoodsAllTypeAdapter mAdapter;
    /**home banner data*/
    private List<HomeBannerCreator<BannerListBean>> mBannerList = new ArrayList<>();
    /**recommend data source*/
    private HomeRecommendAdapter mHomeRecommendAdapter;
    /**is recommend data refresh*/
    private boolean isRecommendRefresh = false;
    /**is recommend last page*/
    private boolean isRecommendLastPage = false;
    /**current recommend page*/
    private int currRecommendPage = 1;
    /**is loading data*/
    private boolean isRecommendLoading = false;
    /**
     * The same value is passed to showShoppingCar and compared in onShoppingCarBuyNumEvent, so
     * this screen only acts on cart events carrying it.
     */
    private final int findGoodsType=2;//2是发现好货
    /**
     * Created on the first tap of the more icon and reused afterwards.
     */
    protected MoreFunctionPop mMorePop;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Both modules receive this activity as their view, and injection fills mPresenter and
        // mBannerPresenter; initRequest dereferences both, so injection must precede initData.
        DaggerFindGoodsComponent
                .builder()
                .appComponent(appComponent)
                .findGoodsModule(new FindGoodsModule(this))
                .bannerModule(new BannerModule(this))
                .build()
                .inject(this);
    }
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // A transparent status bar with light mode gives dark status icons over a light
        // background.
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        return R.layout.activity_findgoods;
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
        // The root gets a top margin equal to the status bar height so the content is not drawn
        // under the transparent bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mFindGoods);
        // Must run first: initBannerView, initRecommendView and the typePager adapter below all
        // use views found inside the inflated header.
        initViewsByID();
        initBannerView();
        setSelectCountNumberData();
        initRecommendView();
        this.mAdapter=new GoodsAllTypeAdapter(this);
        typePager.setAdapter(mAdapter);
        initRequest();
        initRefresh();
        initSearchBar();
        mAdapter.setOnItemClick(new GoodsAllTypeAdapter.onItemClick() {
            @Override
            public void onClick(GoodsAllTypeResult bean, int vPosition) {
                // A null entry is ignored; otherwise the category id and name travel as intent
                // extras to the list screen.
                if(bean!=null){
                    //事件统计
                    StatisticsUtils.onFindGoodsPage(FindGoodsActivity.this,bean.getName());
                    Intent intent=new Intent(FindGoodsActivity.this,GoodsListActivity.class);
                    intent.putExtra("id",bean.getId());
                    intent.putExtra("name",bean.getName());
                    startActivity(intent);
                }
            }
        });
        // All four icons share onClick(View), which tells them apart by identity.
        mMoreIv.setOnClickListener(this);
        mCompareIv.setOnClickListener(this);
        mPublishIv.setOnClickListener(this);
        mShoppingCartIv.setOnClickListener(this);
    }

    private void initViewsByID() {
        // Inflated without a parent because initRecommendView later adds it as the list adapter's
        // header view, so it scrolls together with the products.
        mOptionContainer=LayoutInflater.from(this).inflate(R.layout.findgoods_topcontainer,null,false);
        mLoopViewPager=mOptionContainer.findViewById(R.id.home_viewpager);
        mTipsView=mOptionContainer.findViewById(R.id.pager_dots);
        typePager=mOptionContainer.findViewById(R.id.type_pager);
    }

    /**
     * 初始化搜索bar
     */
    private void initSearchBar() {
        llGoBack.setOnClickListener(this);
        mSearchBar.setOnClickListener(this);
        final EditText et=mSearchBar.findViewById(R.id.search_text);
        // The text field would otherwise take focus; forwarding its tap to onClick(mSearchBar)
        // opens SearchActivity just like tapping the bar.
        et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindGoodsActivity.this.onClick(mSearchBar);
            }
        });
    }

    /**
     * 刷新
     */
    private void initRefresh() {
        // Pull-to-refresh repeats all three start-up requests, and getContactsList(true) inside
        // resets paging to page 1.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initRequest();
            }
        });
    }

    /**
     * 请求全部分类、推荐商品和轮播图
     */
    private void initRequest() {
        mPresenter.getGoodsAllTypes();
        // true resets the page to 1 and marks the load as a refresh, so response replaces the list
        // instead of appending.
        getContactsList(true);
        // The answer arrives in responseBanner, or in onBannerFail, which does nothing.
        mBannerPresenter.getBannerList("GOODS_HOMEPAGE");
    }

    private void initBannerView() {
        mLoopViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.lib_dp_10));
        // Keeps two pages on each side alive, so neighbouring banners stay built while swiping.
        mLoopViewPager.setOffscreenPageLimit(2);
        mLoopViewPager.setOnPageClickListener(this);
        mLoopViewPager.setOnPageChangeListener(this);
    }

    /**
     * update banner list
     * @param bannerList
     */
    private void updateBannerList(List<HomeBannerCreator<BannerListBean>> bannerList) {
        mLoopViewPager.SetPageData(bannerList);
        // Starts far from index 0 at size times 100, for example item 300 for three banners,
        // leaving room to swipe backwards in loop mode.
        mLoopViewPager.setCurrentItem(bannerList.size() * 100);
        // Auto-turning every 6000 ms and the dots appear only with two or more banners; with one
        // or none looping stops and the dots are hidden.
        if(null != bannerList && bannerList.size() >= 2){
            mTipsView.setVisibility(View.VISIBLE);
            mLoopViewPager.SetCanLoop(true);
            mLoopViewPager.StartTurning(6000);
        }else{
            mLoopViewPager.SetCanLoop(false);
            mTipsView.setVisibility(View.GONE);
            mLoopViewPager.StopTurning();
        }
        if(bannerList != null){
            // One dot per banner, with the first dot marked after each update.
            mTipsView.setDotsNum(bannerList.size());
            mTipsView.setCurPos(0);
        }else{
            mTipsView.setDotsNum(0);
        }
    }
    @Override
    public void onPageClick(int position) {
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }
    @Override
    public void onPageSelected(int position) {
        if(null != mTipsView){
            mTipsView.setCurPos(position);
        }
    }

    /**
     * init recommend recycleview
     */
    private void initRecommendView() {
        // Starts empty; response fills it with each page of ProductBean items.
        ArrayList<MultiItemEntity> recommendData = new ArrayList<>();
        mHomeRecommendAdapter = new HomeRecommendAdapter(recommendData,this);
        mRecyclerView.setAdapter(mHomeRecommendAdapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Item decoration spacing arguments; the staggered manager above lays items in two
        // vertical columns.
        mRecyclerView.addItemDecoration(new StaggeredItemDecoration(this,10,10,16,1));
        // Scrolling near the end calls onLoadMoreRequested on this activity.
        mHomeRecommendAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mHomeRecommendAdapter.addHeaderView(mOptionContainer);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mHomeRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getData().get(position);
                // The list holds MultiItemEntity values, and only ProductBean items open a detail
                // page; other kinds are ignored.
                if (item instanceof ProductBean) {
                    MarketDetailActivity.startGoodsDetail(mContext, ((ProductBean) item).getId());
                }
            }
        });
        mHomeRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getData().get(position);
                if (item instanceof ProductBean) {
                    // Child clicks on a product handle only the compare and cart icons; the cart
                    // call passes findGoodsType, the value onShoppingCarBuyNumEvent filters on.
                    switch (view.getId()){
                        case R.id.iv_compare:
                            addCompare(position + 1, (ProductBean) item, mHomeRecommendAdapter, false);
                            break;

                        case R.id.iv_shopping_car:
                            showShoppingCar((ProductBean) item,findGoodsType);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // 加载下一页数据
        loadMoreDao();
    }

    /**
     * Requests one page of recommended products; a refresh restarts at page 1, while load-more
     * relies on loadMoreDao having already advanced currRecommendPage.
     */
    private void getContactsList(boolean isRefresh) {
        isRecommendRefresh = isRefresh;
        if(isRecommendRefresh){
            currRecommendPage = 1;
        }
        // Set before sending so loadMoreDao will not advance the page again until resultFinished
        // or onFail clears it.
        isRecommendLoading = true;
        ProductListCommitBean commitBean = new ProductListCommitBean();
        commitBean.setPageNum(currRecommendPage);
        // This size must match the 20 used in response's last-page arithmetic.
        commitBean.setPageSize(20);
        mPresenter.getGoodsNewList(commitBean);
        // The refresh spinner is stopped as soon as the request is sent, not when its result
        // arrives.
        if(mRefreshLayout.isRefreshing()){
            mRefreshLayout.setRefreshing(false);
        }
    }
    /**
     * 加载更多数据
     */
    private void loadMoreDao() {
        // On the last page the footer just shows the end; otherwise the page advances only when no
        // load is running, for example page 2 becomes page 3 and is requested.
        if(isRecommendLastPage){
            mHomeRecommendAdapter.loadMoreEnd();
        }else{
            if (!isRecommendLoading){
                currRecommendPage ++;
                getContactsList(false);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        //停止轮播图滚动
        if(mLoopViewPager != null){
            mLoopViewPager.StopTurning();
            mLoopViewPager.ClearAll();
        }
    }
    @Override
    public void response(BaseListResponse<ProductBean> result) {
        if (result != null && result.getList() != null && result.getList().size() != 0){
            // A page counts as last when the items loaded so far, earlier pages of 20 plus this
            // one, reach total. For example, 20 items with total 45 keeps paging open, while 20
            // with total 20 closes it.
            isRecommendLastPage = !((currRecommendPage - 1) * 20 + result.getList().size() < result.getTotal());
            // A refresh swaps the whole list; a load-more appends the new page to what is shown.
            if(isRecommendRefresh){
                mHomeRecommendAdapter.replaceData(result.getList());
            }else{
                mHomeRecommendAdapter.addData(result.getList());
            }
        }else{
            // A null or empty page ends paging, and on page 1 the list is cleared so items from
            // before a refresh do not remain.
            isRecommendLastPage = true;
            if (1 == currRecommendPage){
                mHomeRecommendAdapter.clear();
            }
        }
        // Runs after every result, empty or not, before the load-more footer is settled.
        setSelectedCompareProduct(mHomeRecommendAdapter);
        resultFinished();
    }

    @Override
    public void response(List<GoodsAllTypeResult> result) {
        // A null category list leaves the pager's current entries unchanged.
        if(result!=null){
            mAdapter.setList(result);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Settles the load-more footer after each product result and clears the loading flag, which
     * lets the next page be requested.
     */
    private void resultFinished(){
        if(mHomeRecommendAdapter != null){
            mHomeRecommendAdapter.loadMoreComplete();
            if (isRecommendLastPage){
                mHomeRecommendAdapter.loadMoreEnd(false);//true is gone,false is visible
            }
        }
        isRecommendLoading = false;
    }

    @Override
    public void onFail() {
        if(mRefreshLayout.isRefreshing()){
            mRefreshLayout.setRefreshing(false);
        }
        // Only an in-flight product load is rolled back: a failed load-more lowers the page again,
        // for example page 3 back to 2, so the next attempt retries page 3, and the footer shows a
        // failure.
        if(isRecommendLoading){
            isRecommendLoading = false;
            if(!isRecommendRefresh && currRecommendPage > 1){
                currRecommendPage --;
            }
            if(mHomeRecommendAdapter != null){
                mHomeRecommendAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void responseShoppingCarList(ShoppingCarSaveResult result) {
        ToastUtil.show2Txt("已加入购物车");
        // The total from the save result becomes the app-wide cart count, which onResume also
        // reads back.
        MyApplication.shoppingCarNum=result.getTotalProductNumber();
        setShoppingCarNumberData(MyApplication.shoppingCarNum);
    }

    @Override
    public void onClick(View v) {
        if(v==llGoBack){
            finish();
        }else if(v==mSearchBar){
            startActivity(new Intent(this,SearchActivity.class));
            overridePendingTransition(0,0);
        }else if(v==mMoreIv){
            // The popup is built once and then toggled between shown and dismissed on each tap.
            if (mMorePop != null) {
                if (mMorePop.isShowing()) {
                    mMorePop.dismiss();
                }else{
                    mMorePop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
                }
            }else{
                mMorePop = new MoreFunctionPop(mContext);
                mMorePop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
            }
        }else if(v==mCompareIv){
            showComparePop();
        }else if(v==mPublishIv){
            Intent intent = new Intent(mContext, PostMessageActivity.class);
            intent.putExtra("position", 0);
            startActivity(intent);
        }else if(v==mShoppingCartIv){
            startActivity(new Intent(this,ShoppingCartActivity.class));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-turning stops while the screen is paused, and onResume restarts it.
        if(null != mLoopViewPager){
            mLoopViewPager.StopTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(null != mLoopViewPager){
            // Restarts only with more than one banner, the same threshold updateBannerList uses to
            // enable looping.
            if(null != mBannerList && mBannerList.size() > 1){
                //开始轮播图滚动
                mLoopViewPager.StartTurning(6000);
            }
        }
        // Reads the shared count on every resume, so cart changes made on other screens appear
        // here.
        setShoppingCarNumberData(MyApplication.shoppingCarNum);
    }

    /**
     * A banner failure is ignored and the banners already shown stay.
     */
    @Override
    public void onBannerFail() {
    }

    @Override
    public void responseBanner(List<BannerListBean> bannerData) {
        // Each banner is rewrapped with its index and a fixed tag string, replacing the previous
        // list before the pager is refreshed; a null result keeps the old banners.
        if (null != bannerData && mBannerList != null) {
            mBannerList.clear();
            for (int i = 0;i < bannerData.size();i++){
                mBannerList.add(new HomeBannerCreator<BannerListBean>(bannerData.get(i), i, "c_app_ys_find_goods_ad"));
            }
            updateBannerList(mBannerList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCompareDataListEvent(RefreshCompareDataListEvent event){
        // Only position -1 reloads the product list from page 1; other positions are ignored here.
        if (event.getPostion() == -1){
            getContactsList(true);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingCarBuyNumEvent(ShoppingCarBuyNumEvent event){
        // Events of other types are ignored; the goods id and buy count go into a save request
        // whose result returns through responseShoppingCarList.
        if (event.getType() == findGoodsType){
            ShoppingCarSaveBean bean=new ShoppingCarSaveBean();
            bean.setGoodsId(event.getBean().getId());
            bean.setNumber(event.getBuyNum());
            mPresenter.getShoppingCarSave(bean);
        }
    }
}
