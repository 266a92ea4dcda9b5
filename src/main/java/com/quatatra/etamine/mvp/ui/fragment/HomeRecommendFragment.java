/*
 * Shows one tab of the home recommendation feed as a paged list of articles, goods and ads, chosen
 * by the "type" argument (0, 1 or 2). initData registers the LiveData observers first, then builds
 * the adapter, then requests page 1. getDataList asks HomeViewModel for 20 rows per page, and the
 * list observer either replaces or appends the rows and updates the paging flags. Tapping a row's
 * cart icon records the tapped row and calls GoodsListViewModel; the save-result observer then
 * marks that row and posts an animation event. EventBus handlers reload the list, scroll it to the
 * top, remove one entry, or resync the in-cart marks from ShoppingCarManager.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.home.adapter.HomeRecommendV2Adapter;
import com.quatatra.etamine.home.bean.HomeRecommendBean;
import com.quatatra.etamine.home.bean.RecommendBean2;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.data.event.DeleteSatisfactionEvent;
import com.quatatra.etamine.mvp.data.event.HomeAddShoppingCartEvent;
import com.quatatra.etamine.mvp.data.event.RecommendGoodsScrollTopEvent;
import com.quatatra.etamine.mvp.data.event.RefreshHomeShoppingCartCountEvent;
import com.quatatra.etamine.mvp.data.event.RefreshRecommendGoodsEvent;
import com.quatatra.etamine.mvp.data.event.RefreshShoppingCarDataListEvent;
import com.quatatra.etamine.mvp.data.event.RefreshShoppingCarSelectorEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.IntegralDetailBean;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvvm.viewmodel.GoodsListViewModel;
import com.quatatra.etamine.mvvm.viewmodel.HomeViewModel;
import com.quatatra.etamine.utils.AnalyticsUtils;
import com.quatatra.etamine.utils.BannerUtils;
import com.quatatra.etamine.utils.CompareGoodsManager;
import com.quatatra.etamine.utils.RecyclerViewTrack;
import com.quatatra.etamine.utils.ShoppingCarManager;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 推荐的fragment
 */
public class HomeRecommendFragment extends CustomBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    public static final String TAG_ME = "me";
    public static final String TAG_NEW = "new";
    public static final String TAG_SALE = "sale";

    private String title = "全部";

    /**
     * Used by getDataList to pick the tag code and by recommendEvent to pick the analytics labels;
     * a value outside 0..2 matches neither.
     */
    private int type = 0;   //0 -- 为您推荐 -- me   1 -- 新品上架 -- new    2 -- 清仓特卖 --sale
    /**
     * Defaults to TAG_ME and keeps its last value when type is outside 0..2, so such a fragment
     * still requests the "me" tag.
     */
    String tagCode = TAG_ME;

    private GoodsListViewModel mGoodsListViewModel;
    private HomeViewModel mHomeViewModel;
    private List<IntegralDetailBean> mList;

    public static HomeRecommendFragment newInstance(Bundle bundle) {
        HomeRecommendFragment recommend = new HomeRecommendFragment();
        recommend.setArguments(bundle);
        return recommend;
    }

    private HomeRecommendV2Adapter mAdapter;

    /**
     * A page number that starts at 1; getDataList resets it to 1 on refresh and
     * onLoadMoreRequested raises it by one.
     */
    private int currRecommendPage = 1;
    /**
     * Set true when a request is sent and false again in resultFinished; it stops
     * onLoadMoreRequested from asking for the same next page twice.
     */
    private boolean isRecommendLoading = false;
    private boolean isRecommendLastPage = false;
    /**
     * Tells the list observer whether to replace the adapter data (refresh) or append to it (load
     * more).
     */
    private boolean isRecommendRefresh = false;

    private HomeRecommendBean mSatisfactionBean;

    @Override
    protected void lazyLoad() {
        LogUtils.e("懒加载======>");
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mHomeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        mGoodsListViewModel = new ViewModelProvider(this).get(GoodsListViewModel.class);
        return inflater.inflate(R.layout.fragment_home_recommend, container, false);
    }

    /**
     * Observers are registered before the first request so that the page 1 result is not missed,
     * and initRecommendView must run before the listeners below because it creates mAdapter.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initObserve();

        // getArguments() must be non-null and should carry "type"; a missing key yields 0, the
        // "me" tab.
        type = getArguments().getInt("type");
        initRecommendView();

        getDataList(true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeRecommendBean bean =
                        (HomeRecommendBean) adapter.getData().get(position);
                // A row can carry an article, a goods item or an ad, and the checks run in that
                // order, so a row with more than one takes the first match.
                if (bean.getArticleRspDTO() != null) {
                    //点击文章
                    RecommendBean2 articleRspDTO = bean.getArticleRspDTO();
                    Bundle bundle = new Bundle();
                    bundle.putString("web_url", H5Url.replaceNewSystemUrl(Api.MARKET_DETAIL_H5
                            + articleRspDTO.getArticleId()));
                    start(MarketDetailActivity.class, bundle);
                } else if (bean.getCommodityDTO() != null) {
                    //点击商品
                    ProductDetailBean commodityDTO = bean.getCommodityDTO();
                    MarketDetailActivity.startGoodsDetail(getActivity(), commodityDTO.getId());
                    // Only goods clicks are reported to analytics, as click events.
                    recommendEvent(commodityDTO, true);
                } else if (bean.getAdvertisementDTO() != null) {
                    //广告页 点击事件 跳转
                    BannerUtils.bannerClickJump(bean.getAdvertisementDTO(), getActivity());
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_todo: //跳转到首页第二个标签
                        Bundle bundle = new Bundle();
                        bundle.putInt("mCurPos", 1);
                        start(MainActivity.class, bundle);
                        // The current activity is closed after MainActivity is started with
                        // mCurPos 1, so the user lands on that tab instead of returning here.
                        getActivity().finish();
                        break;
                    case R.id.iv_shopping_car://添加购物车
                        Object object = adapter.getData().get(position);
                        if(object instanceof HomeRecommendBean){
                            HomeRecommendBean model = (HomeRecommendBean) object;
                            if(model.getCommodityDTO() != null){
                                ProductDetailBean bean = model.getCommodityDTO();
                                // The select flag means the goods are already in the cart, so a
                                // second tap only shows a toast and sends no request.
                                if (bean.isSelect()) {  //已经添加到了购物车
                                    ToastUtil.show2Txt("此商品已加入购物车");
                                    return;
                                }
                                // The save request is dispatched before the two fields are set;
                                // the save-result observer reads them, so they must hold this row
                                // when the response arrives.
                                saveShoppingCar(bean.getId(),10000);
                                selectPosition = position;
                                selectBean = bean;
                            }
                        }
                        break;
                    case R.id.iv_compare: //添加到对比
                        Object objectC = adapter.getData().get(position);
                        if(objectC instanceof HomeRecommendBean) {
                            HomeRecommendBean model = (HomeRecommendBean) objectC;
                            if (model.getCommodityDTO() != null) {
                                // A goods item is added to the compare list only while
                                // CompareGoodsManager holds fewer than 3 items; otherwise the tap
                                // does nothing.
                                if(CompareGoodsManager.getInstance().mGoodsList.size() < 3) {
                                    addCompare(position, model.getCommodityDTO(), mAdapter, true, view);
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    //保存购物车
    private void saveShoppingCar(String id, int number) {
        final ShoppingCarSaveBean saveBean = new ShoppingCarSaveBean();
        saveBean.setGoodsId(id);
        saveBean.setNumber(number);
        showLoading();
        mGoodsListViewModel.getShoppingCarSave(saveBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshShoppingCarDataListEvent(RefreshShoppingCarDataListEvent event) {
        changeGoodsListStatus();
    }

    /**
     * Rebuilds the adapter data so that each goods row's select flag matches ShoppingCarManager's
     * id list, and posts the current cart size to the home cart badge. Rows without a goods
     * item, such as article and ad rows, are kept as they are.
     */
    private void changeGoodsListStatus(){
        List<HomeRecommendBean> newList = new ArrayList<>();
        List<String> mGoodsList = ShoppingCarManager.getInstance().mGoodsList;
        EventBusUtil.post(new RefreshHomeShoppingCartCountEvent(mGoodsList.size()));

        for(HomeRecommendBean list : mAdapter.getData()){
            if(list instanceof HomeRecommendBean){
                HomeRecommendBean itemList = (HomeRecommendBean) list;
                ProductDetailBean rotationProductDetailBean = itemList.getCommodityDTO();
                if(rotationProductDetailBean != null) {
                    // With an empty cart every goods row is unmarked without a lookup; for
                    // example, after the cart is cleared, all rows show as not added.
                    if(mGoodsList.size() == 0){
                        rotationProductDetailBean.setSelect(false);
                        newList.add(itemList);
                        continue;
                    }

                    if (mGoodsList.contains(rotationProductDetailBean.getId())) {
                        rotationProductDetailBean.setSelect(true);
                    } else {
                        rotationProductDetailBean.setSelect(false);
                    }
                }
                newList.add(itemList);
            }
        }
        // replaceData swaps in the rebuilt list in one step instead of notifying row by row.
        mAdapter.replaceData(newList);
    }
    @Override
    public void setData(Object data) {

    }

    /**
     * The row last sent to the cart; the save-result observer uses it to mark the row and to find
     * the image for the fly-to-cart animation.
     */
    private ProductDetailBean selectBean;
    /**
     * -1 until a cart icon is tapped.
     */
    private int selectPosition = -1;

    /**
     * 设置 已在购物车中的商品
     * @param recommendV2Adapter
     */
    protected void setSelectedShoppingCarProduce(BaseQuickAdapter recommendV2Adapter){
        // This only ever sets marks to true and never clears them; changeGoodsListStatus does the
        // clearing. An empty or null cart returns at once.
        if(ShoppingCarManager.getInstance().mGoodsList == null
                || ShoppingCarManager.getInstance().mGoodsList.size() == 0){
            return;
        }
        for(int i = 0; i < recommendV2Adapter.getData().size(); i++){
            Object object = recommendV2Adapter.getData().get(i);
            if(object instanceof HomeRecommendBean){
                HomeRecommendBean model = (HomeRecommendBean) object;
                ProductDetailBean bean = model.getCommodityDTO();
                if(bean != null) {
                    if (ShoppingCarManager.getInstance().mGoodsList.contains(bean.getId())) {
                        bean.setSelect(true);
                        // Only rows whose flag changed are redrawn, not the whole list.
                        recommendV2Adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    private void initObserve(){
        // Handles the feed page result. On success with rows, the rows replace or extend the data
        // and the last-page flag is set; an empty body marks the last page and, on page 1, shows
        // the empty view. Cart marks and loading state are then updated.
        mHomeViewModel.mRecommendListByTagResult.observe(this, new Observer<BaseResponse<YSBaseListResponse<HomeRecommendBean>>>() {
            @Override
            public void onChanged(BaseResponse<YSBaseListResponse<HomeRecommendBean>> ysBaseListResponseBaseResponse) {
                if(ysBaseListResponseBaseResponse.isSuccess()){
                    YSBaseListResponse<HomeRecommendBean> bean = ysBaseListResponseBaseResponse.getBody();
                    if(bean != null && bean.getList() != null && bean.getList().size() != 0){
                        // The rows loaded so far, counting this page, are compared with the
                        // server total: 20 rows against a total of 45 gives false, so more pages
                        // may follow; 45 against 45 gives true.
                        isRecommendLastPage = (currRecommendPage - 1) * 20 + bean.getList().size() < bean.getTotal() ? false : true;
                        if(isRecommendRefresh) {
                            mAdapter.replaceData(bean.getList());
                        } else {
                            mAdapter.addData(bean.getList());
                        }
                    }else{
                        isRecommendLastPage = true;
                        //空数据显示
                        if(1 == currRecommendPage){
                            mAdapter.clear();
                            mAdapter.setEmptyView(R.drawable.empty_icon,"暂时没有数据！");
                        }
                    }

                    setSelectedShoppingCarProduce(mAdapter);
                    resultFinished();
                }else{
                    //空数据显示
                    if(1 == currRecommendPage){
                        mAdapter.clear();
                        mAdapter.setEmptyView(R.drawable.empty_icon,"暂时没有数据！");
                    }
                    // A failed load-more asks for the same page again next time.
                    if(!isRecommendRefresh && currRecommendPage > 1) {
                        currRecommendPage -= 1;
                    }
                    resultFinished();
                }
            }
        });

        // On a successful save, the row is marked and the cart list is updated first, and then the
        // animation event is posted. The event carries the icon view, the first image URL and the
        // server's total goods count.
        mGoodsListViewModel.mShoppingCarSaveResult.observe(this,
                new Observer<BaseResponse<ShoppingCarSaveResult>>() {
                    @Override
                    public void onChanged(BaseResponse<ShoppingCarSaveResult> baseResponse) {
                        hideLoading();
                        if (baseResponse.isSuccess()) {
                            ShoppingCarSaveResult result = baseResponse.getBody();
                            ToastUtil.show2Txt("已加入购物车");
                            addGoods(selectPosition,selectBean,mAdapter,true);
                            View animView = mAdapter.getViewByPosition(selectPosition,
                                    R.id.iv_shopping_car);
                            // The animation event is skipped when the row is scrolled out of view
                            // (no view at selectPosition) or the goods have no image.
                            if (mAdapter != null && animView != null &&
                            selectBean.getImgList() != null && selectBean.getImgList().size() > 0) {
                                String url = (String) selectBean.getImgList().get(0);
                                if (url != null) {
                                    EventBusUtil.post(new HomeAddShoppingCartEvent(animView, url,
                                            result.getTotalProductNumber()));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 增加商品
     */
    protected void addGoods(int position,ProductDetailBean bean,BaseQuickAdapter recommendV2Adapter,boolean isSelect){
        bean.setSelect(true);
        try {
            recommendV2Adapter.notifyItemChanged(position);
        }catch (Exception e){
            com.quatatra.etamine.utils.LogUtils.error(e);
        }
        // The id is added only once, so a repeat add does not duplicate it or post the selector
        // event again.
        if(!ShoppingCarManager.getInstance().mGoodsList.contains(bean.getId())){
            ShoppingCarManager.getInstance().mGoodsList.add(bean.getId());
            EventBusUtil.post(new RefreshShoppingCarSelectorEvent());
        }
    }

    /**
     * Picks an analytics code and label by tab type and sends the goods id under "key1". For
     * example, an exposure on type 1 is sent as "home_new_goods_exposure" with label
     * "首页浏览新品上架下的商品". For a type outside 0..2, the code and label stay empty strings.
     */
    private void recommendEvent(ProductDetailBean bean, boolean isClick){
        String eventCode = "";
        String eventType = "";
        if(type == 0) {
            eventType = "为您推荐下的商品";
            eventCode = "home_recommend_goods";
        }else if(type == 1){
            eventType = "新品上架下的商品";
            eventCode = "home_new_goods";
        }else if(type == 2){
            eventType = "清仓特卖的商品";
            eventCode = "home_sale_goods";
        }
        HashMap map = new HashMap<>();
        map.put("key1",bean.getId());
        if(isClick) {
            AnalyticsUtils.onEvent(getActivity(), eventCode, "首页点击" + eventType, map);
        }else{
            AnalyticsUtils.onExpEvent(getActivity(), eventCode+"_exposure", "首页浏览" + eventType, map);
        }

    }

    private RecyclerViewTrack mRecyclerViewTrack;
    /**
     * The adapter starts with an empty list that the first page result fills. Load more is bound
     * to this RecyclerView, so scrolling to the end calls onLoadMoreRequested.
     */
    private void initRecommendView() {
        List<HomeRecommendBean> newList = new ArrayList<>();
        mAdapter = new HomeRecommendV2Adapter(newList,getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        mRecyclerViewTrack = new RecyclerViewTrack(recyclerView);
        // Exposure tracking is tied to the fragment lifecycle; each row that becomes visible is
        // reported once per callback.
        mRecyclerViewTrack.startTrack(this.getLifecycle(), new RecyclerViewTrack.ItemExposeListener() {
            @Override
            public void onItemViewVisible(int position) {
                try {
                    // The bounds check skips positions past the data, such as footer or empty
                    // views; a cast failure or other error is caught and logged so that tracking
                    // continues.
                    if (mAdapter != null && mAdapter.getData() != null &&
                            mAdapter.getData().size() > position) {
                        Object object = mAdapter.getData().get(position);
                        HomeRecommendBean bean = (HomeRecommendBean) object;
                        if (bean.getCommodityDTO() != null) {
                            ProductDetailBean dto = bean.getCommodityDTO();
                            recommendEvent(dto, false);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }

            @Override
            public void onItemViewInvisible(int position, long duration) {
            }
        });
    }


    /**
     * 获取首页数据
     */
    private void getDataList(boolean isRefresh) {
        // A refresh resets to page 1 and makes the observer replace the data; a load-more keeps
        // the page that onLoadMoreRequested already raised.
        isRecommendRefresh = isRefresh;
        if (isRefresh) {
            currRecommendPage = 1;
        }
        isRecommendLoading = true;

        //0-为您推荐 me 1-新品上架 new 2-清仓特卖 sale
        switch (type){
            case 0:
                tagCode = TAG_ME;
                break;
            case 1:
                tagCode = TAG_NEW;
                break;
            case 2:
                tagCode = TAG_SALE;
                break;
        }

        // Each request asks for 20 rows of the current page for the chosen tag; the result comes
        // back through the mRecommendListByTagResult observer.
        mHomeViewModel.getRecommendListByTag(currRecommendPage, 20, tagCode);
    }

    /**
     * Called only after a successful response. It closes the current load-more cycle, switches the
     * footer to "no more" on the last page, and frees the loading flag for the next request.
     */
    private void resultFinished() {
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
            if(isRecommendLastPage) {
                mAdapter.loadMoreEnd(false);
            }
        }

        isRecommendLoading = false;
    }

    /**
     * A request on the last page just ends loading. Otherwise the page is raised only when no
     * request is in flight; for example, while page 2 is loading a second scroll to the end is
     * ignored, so page 3 is not skipped.
     */
    @Override
    public void onLoadMoreRequested() {
        if (isRecommendLastPage) {
            mAdapter.loadMoreEnd();
        } else {
            if(!isRecommendLoading) {
                currRecommendPage += 1;
                getDataList(false);
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Removes the held entry in place and redraws only its row; nothing happens when no entry is
     * held or it is no longer in the data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteSatisfactionEvent(DeleteSatisfactionEvent event) {
        if (mSatisfactionBean == null) {
            return;
        }

        int position = mAdapter.getData().indexOf(mSatisfactionBean);
        if (position > -1) {
            mAdapter.getData().remove(position);
            mAdapter.notifyItemRemoved(position);
        }

    }

    /**
     * Several tab fragments can receive this event, and only the one whose type equals the event
     * position reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRecommendGoodsEvent(RefreshRecommendGoodsEvent event) {
        if (type == event.getPosition()) {
            getDataList(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendGoodsScrollTopEvent(RecommendGoodsScrollTopEvent event) {
        recyclerView.scrollToPosition(0);
    }
}
