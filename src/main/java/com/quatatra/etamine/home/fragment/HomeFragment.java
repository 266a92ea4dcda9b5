/*
 * Drives the app's home screen. It builds a header holding a banner pager, a market-mood panel and
 * a grid of shortcut entries, and attaches that header to a two-column recommendation list that
 * pages as the user scrolls. `initData` must call `initOptionsLayout` before `initBannerView` and
 * `initRecommendView`, because both use views found in that header. `initRequest` then starts the
 * customer-info, mood, recommendation and banner requests, and the presenter callbacks fill the
 * views. The paging fields are shared by `getContactsList`, `loadMoreDao`, `RecommendList` and
 * `resultFinished`, while a first-run flag held in arguments and MMKV decides whether the
 * quotation dialog is shown and the user's mood vote is saved.
 */
package com.quatatra.etamine.home.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.animation.ActivitySwitcher;
import com.quatatra.etamine.app.MyApplication;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.di.component.DaggerHomeFragmentComponent;
import com.quatatra.etamine.di.module.BannerModule;
import com.quatatra.etamine.di.module.HomeFragmentModule;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.home.adapter.HomeBannerCreator;
import com.quatatra.etamine.home.adapter.HomeRecommendNewAdapter;
import com.quatatra.etamine.home.bean.HomeRecommendBean;
import com.quatatra.etamine.home.bean.MarketEmotionBean;
import com.quatatra.etamine.home.bean.RecommendBean2;
import com.quatatra.etamine.home.contract.HomeFragmentContract;
import com.quatatra.etamine.home.presenter.HomeFragmentPresenter;
import com.quatatra.etamine.home.util.XFUtils;
import com.quatatra.etamine.market.MarketActivity;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.contract.BannerContract;
import com.quatatra.etamine.mvp.data.event.SplashEvent;
import com.quatatra.etamine.mvp.data.event.WaterMarkEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.BannerListBean;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateResult;
import com.quatatra.etamine.mvp.model.bean.CustomerInfoBean;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeBeanNew;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.mvp.model.bean.ImGroupsBean;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.presenter.BannerPresenter;
import com.quatatra.etamine.mvp.ui.activity.CirclesActivity;
import com.quatatra.etamine.mvp.ui.activity.CompareGoodsActivity;
import com.quatatra.etamine.mvp.ui.activity.FindGoodsActivity;
import com.quatatra.etamine.mvp.ui.activity.GoodsListActivity;
import com.quatatra.etamine.mvp.ui.activity.IntegralActivity;
import com.quatatra.etamine.mvp.ui.activity.OrderListActivity;
import com.quatatra.etamine.mvp.ui.activity.OrderManageActivity;
import com.quatatra.etamine.mvp.ui.activity.SearchActivity;
import com.quatatra.etamine.mvp.ui.activity.ServiceStewardActivity;
import com.quatatra.etamine.mvp.ui.activity.SplashIdActivity;
import com.quatatra.etamine.mvp.ui.fragment.dialog.MainQuotationFragment;
import com.quatatra.etamine.statistics.StatisticsUtils;
import com.quatatra.etamine.ui.activity.LoginActivity;
import com.quatatra.etamine.ui.decoration.StaggeredItemDecoration;
import com.quatatra.etamine.ui.view.InfoTextView;
import com.quatatra.etamine.ui.view.PagingTipsView;
import com.quatatra.etamine.ui.view.ProgressView;
import com.quatatra.etamine.ui.view.loopViewPager.LoopViewPager;
import com.quatatra.etamine.update.UpdateManager;
import com.quatatra.etamine.utils.MmkvKeys;
import com.quatatra.etamine.utils.MmkvUtils;
import com.quatatra.etamine.utils.TimeUtils;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

/**
 * 首页Fragment
 */
public class HomeFragment extends CustomBaseFragment<HomeFragmentPresenter> implements HomeFragmentContract.View, LoopViewPager.OnPageClickListener, ViewPager.OnPageChangeListener,
        View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, XFUtils.onTranscodingResult, BannerContract.View {

    private final static String SHARE_IS_FIRST = "isFirst";

    @BindView(R.id.home_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_search_bar)
    LinearLayout mSearchBar;
    @BindView(R.id.ll_home_top)
    LinearLayout mHomeTop;
    @BindView(R.id.home_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.home_outline)
    ImageView homeOutline;
    @BindView(R.id.search_voice_icon)
    ImageView mVoiceIv;
    /**
     * Not bound by ButterKnife: `initOptionsLayout` finds it inside the inflated header, so it
     * stays null until that method runs.
     */
    LoopViewPager mLoopViewPager;

    PagingTipsView mTipsView;

    /**
     * True while the pending recommendation request is a refresh, so its result replaces the list
     * instead of being appended.
     */
    private boolean isRecommendRefresh = false;
    /**
     * Set in `RecommendList`; once true, `loadMoreDao` ends paging instead of asking for another
     * page.
     */
    private boolean isRecommendLastPage = false;
    /**
     * One-based page number; every request asks for 20 items, the same size the last-page check in
     * `RecommendList` assumes.
     */
    private int currRecommendPage = 1;
    /**
     * Set before each recommendation request and cleared in `resultFinished`, so scrolling cannot
     * send a second load-more while one is pending.
     */
    private boolean isRecommendLoading = false;

    /**
     * Filled by `MarketEmotions` from `mood_type` 1, 0 and 2 respectively; their animations are
     * cancelled in `onPause` and `onDestroyView`.
     */
    private ProgressView mPositiveProgress;
    private ProgressView mNeutralProgress;
    private ProgressView mNegativeProgress;

    private InfoTextView mOptionGoods;//找商品
    private InfoTextView mOptionCompare;//比价
    private InfoTextView mOptionComment;//评论
    private InfoTextView mOptionIntegral;//积分
    private InfoTextView mOptionSteward;//管家
    private InfoTextView mOptionOrder;//订单
    private InfoTextView mOptionOrderNew;//订单new
    private InfoTextView mOptionTool;//工具
    /**
     * Header root inflated with no parent, so it can be given to the adapter as its header view.
     */
    private View mOptionContainer;
    private View mOptionMarketFr;

    /**
     * Read from the arguments and sent as the identity in `onSplashEvent`.
     */
    private String valueId;
    /**
     * When it equals "isFirst", `initData` requests the quotation dictionary, which leads to the
     * quotation dialog.
     */
    private String isFirst;
    /**
     * The value of each entry is sent as an interest in `onSplashEvent`.
     */
    private List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> mylistBean;
    private HomeRecommendNewAdapter mHomeRecommendAdapter;
    private UpdateManager mManager;
    /**
     * Request code that `response(CheckUpdateResult)` passes to EasyPermissions for the storage
     * permissions, and that `onRequestPermissionsResult` checks.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 12;

    /**
     * Injected through `BannerModule` in `setupFragmentComponent`; it loads the home-page banners,
     * which come back in `responseBanner`.
     */
    @Inject
    BannerPresenter mBannerPresenter;
    //banner
    private List<HomeBannerCreator<BannerListBean>> mBannerList = new ArrayList<>();
    /**
     * Set to "0", "1" or "2" by `onSplashEvent` and sent by `response()`; it keeps its previous
     * value, initially empty, for any other quotation.
     */
    private String moodType = "";
    /**
     * Shown by `response(DictCategoryCodeResult)`, and dismissed by `response()` or `onDataFail`.
     */
    private MainQuotationFragment dialog;

    /**
     * Created in `initData`, released in `onDestroy`, and reports recognised speech back through
     * `onSuccess`.
     */
    private XFUtils xfUtils;
    /**
     * The cast to `Serializable` throws `ClassCastException` for a list class that does not
     * implement it; `ArrayList` does.
     */
    public static HomeFragment newInstance(String valueId, List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> mylistBean, String isFirst1) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("valueId", valueId);
        args.putString("isFirst", isFirst1);
        args.putSerializable("mylistBean", (Serializable) mylistBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are assumed present, which holds only for instances built with
        // `newInstance`; otherwise the next line throws.
        Bundle args = getArguments();
        valueId = args.getString("valueId");
        isFirst = args.getString("isFirst");
        // An explicit "isFirst" argument stores false so that later launches are not treated as
        // first. Otherwise a stored true, or a missing key (which defaults to true), still counts
        // as first. For example, a null argument with no stored key sets `isFirst` to "isFirst".
        if (isFirst != null && isFirst.equals("isFirst"))
            MmkvUtils.getInstance().encode(MmkvKeys.getBigDataKey(), false);
        else
            if (MmkvUtils.getInstance().decodeBoolean(MmkvKeys.getBigDataKey(),true))
                isFirst = "isFirst";
        // Unchecked cast of the serialized list; it may be null, which `onSplashEvent` allows for.
        mylistBean = (List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean>) args.getSerializable("mylistBean");

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Each module receives this fragment as the view of its contract, and `inject` then fills
        // the `@Inject` fields such as `mBannerPresenter`.
        DaggerHomeFragmentComponent.builder()
                .appComponent(appComponent)
                .homeFragmentModule(new HomeFragmentModule(this))
                .bannerModule(new BannerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * Initialisation order matters: the banner and recommendation setup read `mLoopViewPager` and
     * `mOptionContainer`, which only `initOptionsLayout` assigns.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initOptionsLayout();

        initBannerView();

        initRecommendView();

        initRefresh();

        initRequest();

        initSearchBar();

        xfUtils = new XFUtils.Builder().build(getActivity());
        xfUtils.setOnTranscodingResult(this);
        // Only on a first run is the `QUOTATION_TYPE` dictionary requested; its result opens the
        // quotation dialog in `response(DictCategoryCodeResult)`.
        if (isFirst != null && isFirst.equals("isFirst")) {
            List<String> dataDictCategoryCode = new ArrayList<>();
            dataDictCategoryCode.add("QUOTATION_TYPE");
            DictCategoryCodeBeanNew dictCategoryCodeBeanNew = findDataDict(dataDictCategoryCode);
            mPresenter.getDictCategoryCode(dictCategoryCodeBeanNew);
        }
    }

    /**
     * Both the bar and its text field open search. The field forwards its click to the bar's
     * branch of `onClick`, because an `EditText` handles its own touches and the bar's listener
     * alone would not fire for them.
     */
    private void initSearchBar() {
        mSearchBar.setOnClickListener(this);

        EditText editText = mSearchBar.findViewById(R.id.search_text);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeFragment.this.onClick(mSearchBar);
            }
        });
    }


    /**
     * A pull reruns all the initial requests; `getContactsList` hides the spinner as soon as the
     * request is sent, not when data arrives.
     */
    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initRequest();
            }
        });
    }

    /**
     * Customer info is fetched only when the stored token has a non-empty user id. Mood, the first
     * recommendation page and banners are requested in every case.
     */
    private void initRequest() {
        if (MemberUtils.getTokenInfo().getUserId() != null && !TextUtils.isEmpty(MemberUtils.getTokenInfo().getUserId())) {
            LoginRequestBean loginRequestBean = new LoginRequestBean();
            loginRequestBean.setEnduserId(MemberUtils.getTokenInfo().getUserId());
            mPresenter.getCustomerCenterInfo(loginRequestBean);


        }
        mPresenter.getEmotionInfo();

        getContactsList(true);

        mBannerPresenter.getBannerList("APP_HOMEPAGE");
    }

    /**
     * Builds the header shared by the banner pager, mood bars and shortcut entries, and routes
     * their clicks to `onClick`.
     */
    private void initOptionsLayout() {
        //选项Header
        mOptionContainer = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_top_fr, null, false);
        mLoopViewPager = mOptionContainer.findViewById(R.id.home_viewpager);
        mTipsView = mOptionContainer.findViewById(R.id.pager_dots);

        ConstraintLayout snakeBar = mOptionContainer.findViewById(R.id.home_options);

        mOptionMarketFr = snakeBar.findViewById(R.id.option_market_fr);
        mPositiveProgress = mOptionMarketFr.findViewById(R.id.market_progress_positive);
        mNeutralProgress = mOptionMarketFr.findViewById(R.id.market_progress_neutral);
        mNegativeProgress = mOptionMarketFr.findViewById(R.id.market_progress_negative);

        mOptionGoods = snakeBar.findViewById(R.id.options_goods);
        mOptionCompare = snakeBar.findViewById(R.id.options_compare);
        mOptionOrder = snakeBar.findViewById(R.id.options_order);
        mOptionComment = snakeBar.findViewById(R.id.options_comment);
        mOptionIntegral = snakeBar.findViewById(R.id.options_integrals);
        mOptionSteward = snakeBar.findViewById(R.id.options_steward);
        mOptionOrderNew = snakeBar.findViewById(R.id.options_order1);
        mOptionTool = snakeBar.findViewById(R.id.options_tool);

        mOptionMarketFr.setOnClickListener(this);
        mOptionGoods.setOnClickListener(this);
        mOptionCompare.setOnClickListener(this);
        mOptionOrder.setOnClickListener(this);
        mOptionComment.setOnClickListener(this);
        mOptionIntegral.setOnClickListener(this);
        mOptionSteward.setOnClickListener(this);
        mOptionOrderNew.setOnClickListener(this);
        homeOutline.setOnClickListener(this);
        mOptionTool.setOnClickListener(this);
        mVoiceIv.setOnClickListener(this);
        // An account with a non-empty business number and a non-null business source shows the new
        // order entry; any other account shows the tool entry. Only the chosen entry is made
        // visible here, while `onHiddenChanged` later also hides the other one.
        if (MemberUtils.getUserInfoBusiness().getBusinessNo() != null&&!TextUtils.isEmpty(MemberUtils.getUserInfoBusiness().getBusinessNo())&&MemberUtils.getUserInfoBusiness().getBusiSource()!=null){
            mOptionOrderNew.setVisibility(View.VISIBLE);
        }else{
            mOptionTool.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Dispatches by comparing the clicked view with each stored view; most branches log a
     * statistics event and then open the matching screen.
     */
    @Override
    public void onClick(View v) {
        if (v == mOptionGoods) {
            StatisticsUtils.onHomePageByRes(getContext(), R.string.首页_找商品_点击找商品);
            start(FindGoodsActivity.class);
        } else if (v == mOptionCompare) {
            StatisticsUtils.onHomePageByRes(getContext(), R.string.首页_比价_点击比价);
            start(CompareGoodsActivity.class);
        } else if (v == mOptionOrder) {
            start(OrderManageActivity.class);
            StatisticsUtils.onHomePageByRes(getContext(), R.string.首页_订单_点击订单);
        } else if (v == mOptionComment) {
            StatisticsUtils.onHomePageByRes(getContext(), R.string.首页_评论_点击评论);
            start(CirclesActivity.class);
        } else if (v == mOptionIntegral) {
            StatisticsUtils.onHomePageByRes(getContext(), R.string.首页_积分_点击积分);
            start(IntegralActivity.class);
        } else if (v == mOptionSteward) {
            StatisticsUtils.onHomePageByRes(getContext(), R.string.首页_管家_点击管家);
            start(ServiceStewardActivity.class);
        } else if (v == mOptionTool) {
            StatisticsUtils.onHomePageByRes(getContext(), R.string.首页_工具_点击工具);
            Bundle bundle = new Bundle();
            // The tool entry opens the generic H5 detail screen at `Api.TOOLS_H5`.
            bundle.putString("web_url", Api.TOOLS_H5);
            start(MarketDetailActivity.class, bundle);
        } else if (v == mOptionOrderNew) {
            start(OrderListActivity.class);
        } else if (v == mSearchBar) {
            startActivity(new Intent(getActivity(), SearchActivity.class));
            // Passing zero for both animations turns off the transition into search.
            getActivity().overridePendingTransition(0,0);
        } else if (v == mOptionMarketFr) {
            StatisticsUtils.onHomePageByRes(getContext(), R.string.首页_看行情_点击看行情);
            start(MarketActivity.class);
        } else if (v == homeOutline) {
            // Runs the exit animation on the host's `ll_newHome` view. Only when it ends does it
            // start `MainNewActivity` with `isOnclick`, set the application's `newHomePage` flag
            // and finish the current activity.
            final Intent intent1 = new Intent(getActivity(), MainNewActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent1.putExtra("isOnclick", true);
            ActivitySwitcher.animationOut(getActivity().findViewById(R.id.ll_newHome), getActivity().getWindowManager(),
                    new ActivitySwitcher.AnimationFinishedListener() {
                        @Override
                        public void onAnimationFinished() {
                            startActivity(intent1);
                            ((MyApplication) getActivity().getApplication()).newHomePage = true;
                            getActivity().finish();
                        }
                    });

        } else if(v==mVoiceIv){//语音输入按钮
            requestPermission();
        }
    }

    /**
     * Asks for the microphone permission. If it is granted, recognition starts and the text
     * arrives in `onSuccess`; a refusal is only logged.
     */
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach("android.permission.RECORD_AUDIO")
                .subscribe(permission -> {
                    if (permission.granted) {
                        xfUtils.start(true);
                    } else {
                        Timber.e("%s is denied.", permission.name);
                    }
                });
    }

    /**
     * Guarded because the pager comes from the header; it keeps two pages off screen on each side,
     * has a 10dp margin and makes each page full width.
     */
    private void initBannerView() {
        if (mLoopViewPager != null) {
            mLoopViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.lib_dp_10));
            mLoopViewPager.setOffscreenPageLimit(2);
            mLoopViewPager.setOnPageChangeListener(this);
            mLoopViewPager.setOnPageClickListener(this);
            mLoopViewPager.setPageWidth(1.0f);
        }
    }

    //更新Banners
    private void updateBannerList(List<HomeBannerCreator<BannerListBean>> bannerList) {
        // The pager starts at 100 times the banner count, for example item 300 for 3 banners, so a
        // looping pager has room to move in both directions.
        mLoopViewPager.SetPageData(bannerList);
        mLoopViewPager.setCurrentItem(bannerList.size() * 100);

        // Autoplay every 6000 ms and the dots are enabled only for two or more banners; a single
        // banner or none stays static with the dots hidden.
        if (bannerList != null && bannerList.size() >= 2) {
            mTipsView.setVisibility(View.VISIBLE);
            mLoopViewPager.SetCanLoop(true);
            mLoopViewPager.StartTurning(6000);
        } else {
            mLoopViewPager.SetCanLoop(false);
            mTipsView.setVisibility(View.GONE);
            mLoopViewPager.StopTurning();
        }

        if (bannerList != null) {
            mTipsView.setDotsNum(bannerList.size());
            mTipsView.setCurPos(0);
        } else {
            mTipsView.setDotsNum(0);
        }
    }

    /**
     * Moves the highlighted dot to the page the pager reports.
     */
    @Override
    public void onPageSelected(int position) {
        if (mTipsView != null) {
            mTipsView.setCurPos(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPageClick(int position) { }


    /**
     * Builds a two-column vertical staggered grid with the shortcut header on top, and has the
     * adapter call `onLoadMoreRequested` as the list nears its end.
     */
    private void initRecommendView() {
        List<HomeRecommendBean> list = new ArrayList<>();
        mHomeRecommendAdapter = new HomeRecommendNewAdapter(list,getContext());
        mRecyclerView.setAdapter(mHomeRecommendAdapter);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new StaggeredItemDecoration(getContext(), 10, 20, 16 ,1));

        mHomeRecommendAdapter.addHeaderView(mOptionContainer);

        mHomeRecommendAdapter.setOnLoadMoreListener(HomeFragment.this,mRecyclerView);

        mHomeRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list. An article opens its H5 page with
                // the article id appended to the URL, a commodity opens goods detail by id, and an
                // item with neither does nothing.
                HomeRecommendBean recommendItem = (HomeRecommendBean) adapter.getData().get(position);
                if (recommendItem.getArticleRspDTO() != null) {
                    RecommendBean2 recommendBean = recommendItem.getArticleRspDTO();
                    Bundle bundle = new Bundle();
                    bundle.putString("web_url",Api.MARKET_DETAIL_H5+recommendBean.getArticleId());
                    start(MarketDetailActivity.class, bundle);
                } else if (recommendItem.getCommodityDTO() != null) {
                    ProductBean recommendBean = recommendItem.getCommodityDTO();
                    MarketDetailActivity.startGoodsDetail(getActivity(), recommendBean.getId());
                }
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreDao();
    }

    /**
     * A refresh resets the page to 1. The loading flag is set before the request, and
     * `resultFinished` clears it when the list callback arrives.
     */
    private void getContactsList(boolean isRefresh) {
        isRecommendRefresh = isRefresh;
        if (isRecommendRefresh) {
            currRecommendPage = 1;
        }

        isRecommendLoading = true;
        mPresenter.getRecommendList( currRecommendPage, 20);

        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Past the last page it only ends the footer. While a request is pending it ignores the call,
     * so the page number is not advanced twice for one load.
     */
    private void loadMoreDao() {
        if (isRecommendLastPage) {
            mHomeRecommendAdapter.loadMoreEnd();
        } else {
            if (isRecommendLoading) {
                return;
            }
            currRecommendPage++;
            getContactsList(false);
        }
    }

    // 按字典分类编码构造查询条件
    private DictCategoryCodeBeanNew findDataDict(List<String> categoryCodes) {
        // Builds a query with one condition that matches `dataDictCategoryCode` against all the
        // given codes.
        DictCategoryCodeBeanNew dictCategoryCodeBeanNew = new DictCategoryCodeBeanNew();
        List<DictCategoryCodeBeanNew.Conditions> conditionsList = new ArrayList<>();
        dictCategoryCodeBeanNew.setConditions(conditionsList);
        DictCategoryCodeBeanNew.Conditions conditions = new DictCategoryCodeBeanNew.Conditions();
        conditionsList.add(conditions);
        conditions.setAttributeName("dataDictCategoryCode");
        conditions.setTargetValue(categoryCodes);
        return dictCategoryCodeBeanNew;
    }

    /**
     * Stores the user info and posts a watermark event. If the user has no identity selected,
     * identity selection opens, but only once per application process, because the `Application`
     * flag is cleared first.
     */
    @Override
    public void CustomerCenterInfo(LibUserInfoBean userInfoBean) {
        MemberUtils.saveUserInfo(userInfoBean);
        EventBusUtil.post(new WaterMarkEvent());
        if (!userInfoBean.isSelected() && ((MyApplication) getActivity().getApplication()).firstSelectIdentity) {
            ((MyApplication) getActivity().getApplication()).firstSelectIdentity = false;
            start(SplashIdActivity.class);
        }
    }

    /**
     * Clears the stored token, opens login, closes this screen and stops any refresh spinner.
     */
    @Override
    public void onFail() {
        MemberUtils.cleanTokenInfo();
        start(LoginActivity.class);
        cloes();

        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onMarketFail() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * An empty type list shows a toast, but only while the recommendation page is 1. Otherwise the
     * quotation dialog opens, tagged with this class name.
     */
    @Override
    public void response(DictCategoryCodeResult dict) {
        if (dict != null) {
            if (dict.getQUOTATION_TYPE().size() == 0) {
                if (1 == currRecommendPage) {
                    ToastUtil.show2Txt("暂时没有数据！");
                }
            } else {
                dialog = MainQuotationFragment.newInstance(dict.getQUOTATION_TYPE());
                dialog.show(getFragmentManager(), this.getClass().getName());
            }
        }
    }

    /**
     * Saves the chosen mood with the user's id, name and current time. It then marks the first run
     * as done in both `SPUtil` and MMKV, so `onCreate` will not treat later launches as first, and
     * closes the dialog.
     */
    @Override
    public void response() {
        mPresenter.getSaveEmotion(MemberUtils.getUserInfo().getEnduserId(),
                MemberUtils.getUserInfo().getRealname(),
                moodType,
                TimeUtils.getTime(System.currentTimeMillis()));
        SPUtil.putBoolean(mActivity, "isFirst", false);
        MmkvUtils.getInstance().encode(MmkvKeys.getBigDataKey(), false);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void MarketEmotions(MarketEmotionBean marketEmotionBeans) {
        // Each result row sets the bar for its mood type, and other types are ignored; a null or
        // empty result leaves the bars unchanged.
        if (marketEmotionBeans != null) {
            List<MarketEmotionBean.MarketEmotionResultBean> resultBeans = marketEmotionBeans.getResult();
            if (resultBeans == null || resultBeans.size() == 0) {
                return;
            }
            for (MarketEmotionBean.MarketEmotionResultBean item : resultBeans) {
                int moodType = item.getMood_type();
                switch (moodType) {
                    case 0:
                        mNeutralProgress.setPercent(item.getPercent());
                        break;
                    case 1:
                        mPositiveProgress.setPercent(item.getPercent());
                        break;
                    case 2:
                        mNegativeProgress.setPercent(item.getPercent());
                        break;
                }
            }
        }
    }

    /**
     * Fetches the mood percentages again so the bars are refreshed.
     */
    @Override
    public void responseEmotion() {
        mPresenter.getEmotionInfo();
    }

    @Override
    public void RecommendList(YSBaseListResponse<HomeRecommendBean> result) {
        if (result != null && result.getList() != null && result.getList().size() != 0) {
            // This is the last page when the items loaded so far, counting this response, reach
            // getTotal(), e.g. total 15 and 15 items returned.
            isRecommendLastPage = (currRecommendPage - 1) * 20 + result.getList().size() >= result.getTotal();
            // On page 2 with 20 items and a total of 45, 20 + 20 = 40 < 45, so paging continues. A
            // refresh replaces the list, while a later page is appended.
            if (isRecommendRefresh) {
                mHomeRecommendAdapter.replaceData(result.getList());
            } else {
                mHomeRecommendAdapter.addData(result.getList());
            }
        } else {
            // An empty or missing page ends paging; on page 1 the list is also emptied so stale
            // items do not remain.
            isRecommendLastPage = true;
            if (1 == currRecommendPage) {
                mHomeRecommendAdapter.clear();
            }
        }

        resultFinished();
    }

    /**
     * Marks the first run as done in the same two stores as `response()`, without saving a mood,
     * so the quotation prompt will not come back.
     */
    @Override
    public void onDataFail() {
        SPUtil.putBoolean(mActivity, "isFirst", false);
        MmkvUtils.getInstance().encode(MmkvKeys.getBigDataKey(), false);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Copies the server's version details into the static `UpdateManager.version`, giving the apk
     * file a timestamped name. On API 23 and above the notice waits for both storage permissions,
     * either at once when already granted or in `onRequestPermissionsResult`.
     */
    @Override
    public void response(CheckUpdateResult result) {
        if (mManager == null) {
            mManager = new UpdateManager(getContext());
        }

        if (result != null) {
            UpdateManager.version.code = result.getVersionValue();
            UpdateManager.version.name = result.getVersion();
            UpdateManager.version.url = result.getUpgradeUrl();
            Log.d("", "版本 --------------url：" + UpdateManager.version.url);
            UpdateManager.version.apk = "quanbu_" + System.currentTimeMillis() + ".apk";
            UpdateManager.version.isForce = result.getUpgradeType();
            UpdateManager.version.content = result.getUpgradeLog();

            if (Build.VERSION.SDK_INT >= 23) {
                String[] mPermissionList = new String[] {
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                };
                if (EasyPermissions.hasPermissions(getContext(), mPermissionList)) {
                    mManager.showNoticeDialog();
                } else {
                    EasyPermissions.requestPermissions(this, "you app need permissions：）~~", MY_PERMISSIONS_REQUEST_LOCATION, mPermissionList);
                }
            } else {
                mManager.showNoticeDialog();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The notice is shown only for this fragment's request code, once a manager exists and
        // both storage permissions are granted.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION && mManager != null
                && EasyPermissions.hasPermissions(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
            mManager.showNoticeDialog();
        }
    }

    // 加载完成的方法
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
     * Builds the customer profile from the identity argument, any interests and the chosen
     * quotation, and maps the quotation to the mood code that `response()` later saves; it then
     * saves the profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplashEvent(SplashEvent event) {
        CustomerInfoBean bean = new CustomerInfoBean();
        bean.setEnduserId(MemberUtils.getUserInfo().getEnduserId());
        bean.setIdentity(valueId);
        List<String> interests = new ArrayList<>();
        // Interests are set only when the list has entries; otherwise the profile carries none.
        if (mylistBean != null && mylistBean.size() > 0) {
            for (int i = 0; i < mylistBean.size(); i++) {
                interests.add(mylistBean.get(i).getValue());
            }
            bean.setInterests(interests);
        }
        bean.setQuotation(event.getQuotation());
        if (event.getQuotation().equals("LOOK_STEADY")) {
            moodType = "0";
            StatisticsUtils.onMarketOutlookByRes(getContext(), R.string.行情看法_行情看法_点击看稳);
        }
        else if (event.getQuotation().equals("BULLISH")) {
            moodType = "1";
            StatisticsUtils.onMarketOutlookByRes(getContext(), R.string.行情看法_行情看法_点击看涨);
        }
        else if (event.getQuotation().equals("BEARISH")) {
            moodType = "2";
            StatisticsUtils.onMarketOutlookByRes(getContext(), R.string.行情看法_行情看法_点击看跌);
        }
        mPresenter.getSaveCustomerInfo(bean);
    }

    @Override
    public void setData(@Nullable Object data) { }

    @Override
    protected void lazyLoad() { }

    /**
     * Stops banner autoplay and the bar animations while the screen is not in the foreground; the
     * bars must already exist, which `initData` ensures.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mLoopViewPager != null)
            mLoopViewPager.StopTurning();

        mPositiveProgress.cancelAnim();
        mNegativeProgress.cancelAnim();
        mNeutralProgress.cancelAnim();
    }

    /**
     * Autoplay resumes only with more than one banner, the same condition under which
     * `updateBannerList` enables looping.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mLoopViewPager != null && mBannerList != null && mBannerList.size() > 1) {
            mLoopViewPager.StartTurning(6000);
        }
    }

    /**
     * Stops and clears the pager and cancels the bar animations when the view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLoopViewPager != null) {
            mLoopViewPager.StopTurning();
            mLoopViewPager.ClearAll();
        }

        mPositiveProgress.cancelAnim();
        mNegativeProgress.cancelAnim();
        mNeutralProgress.cancelAnim();
    }

    /**
     * Releases the recognition helper when the fragment itself is destroyed, not just its view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (xfUtils!=null)
            xfUtils.release();
    }

    /**
     * Removes the recognised text from the stored search history before adding it at the front, so
     * it is not listed twice, and saves the list as a set. The text is then used as keywords for
     * the goods list.
     */
    @Override
    public void onSuccess(String result) {
        Set<String> set = MmkvUtils.getInstance().decodeStringSet("SEARCH_HISTORY");
        List<String> list = new ArrayList<String>(set);
        list.remove(result);
        list.add(0, result);
        MmkvUtils.getInstance().encodeSet("SEARCH_HISTORY", new HashSet<String>(list));
        Intent intent = new Intent(getActivity(), GoodsListActivity.class);
        intent.putExtra("keyWords", result);
        start(intent);
    }

    @Override
    public void onEndRecording() { }

    @Override
    public void onFailed(String msg) { }

    @Override
    public void onStartRecording() { }


    @Override
    public void responseShoppingCarCount(ShoppingCarSaveResult result) {

    }

    @Override
    public void responseGroups(List<ImGroupsBean> members) {

    }

    /**
     * Rebuilds the banner items with their index and a tracking tag. An empty list still updates
     * the pager, which then hides the dots and stops turning.
     */
    @Override
    public void responseBanner(List<BannerListBean> bannerListBeans) {
        if (bannerListBeans != null && mBannerList != null) {
            mBannerList.clear();
            for (int i=0; i<bannerListBeans.size(); i++) {
                mBannerList.add(new HomeBannerCreator(bannerListBeans.get(i), i, "c_app_ys_home_ad"));
            }

            updateBannerList(mBannerList);
        }
    }

    @Override
    public void onBannerFail() {

    }

    /**
     * Each time the fragment is shown, it reruns the business-account check and shows one of the
     * order or tool entries while hiding the other, so a change of account is reflected.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //响应每次切换
            if (MemberUtils.getUserInfoBusiness().getBusinessNo() != null&&!TextUtils.isEmpty(MemberUtils.getUserInfoBusiness().getBusinessNo())&&MemberUtils.getUserInfoBusiness().getBusiSource()!=null){
                mOptionOrderNew.setVisibility(View.VISIBLE);
                mOptionTool.setVisibility(View.GONE);
            }else{
                mOptionTool.setVisibility(View.VISIBLE);
                mOptionOrderNew.setVisibility(View.GONE);
            }
        }
    }
}
