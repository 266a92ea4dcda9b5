/*
 * Drives a home screen that shows a carousel of four fixed shortcut pages, a server-fed banner
 * carousel, three market-mood percentages and a two-column recommended feed that loads more pages
 * as it scrolls. initData wires the views, then initRequest asks the presenters for data, and the
 * View callbacks below render each result when it arrives. Pull-to-refresh reruns initRequest, and
 * load-more shares the feed's paging fields with RecommendList and resultFinished. On a first
 * visit, a quotation picker dialog is shown. The SplashEvent it leads to sets moodType, and
 * response() later saves that choice and marks the first visit as done.
 */
package com.quatatra.etamine.home.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.animation.ActivitySwitcher;
import com.quatatra.etamine.app.MyApplication;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.di.component.DaggerHomeFragmentComponent;
import com.quatatra.etamine.di.module.BannerModule;
import com.quatatra.etamine.di.module.HomeFragmentModule;
import com.quatatra.etamine.home.MainOldActivity;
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
import com.quatatra.etamine.market.adapter.Market1BannerCreator;
import com.quatatra.etamine.mvp.contract.BannerContract;
import com.quatatra.etamine.mvp.data.event.SplashEvent;
import com.quatatra.etamine.mvp.data.event.WaterMarkEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.BannerListBean;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateBean;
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
import com.quatatra.etamine.mvp.ui.activity.FindGoodsActivity;
import com.quatatra.etamine.mvp.ui.activity.GoodsListActivity;
import com.quatatra.etamine.mvp.ui.activity.SearchActivity;
import com.quatatra.etamine.mvp.ui.activity.ServiceStewardActivity;
import com.quatatra.etamine.mvp.ui.activity.SplashIdActivity;
import com.quatatra.etamine.mvp.ui.fragment.dialog.MainQuotationFragment;
import com.quatatra.etamine.statistics.StatisticsUtils;
import com.quatatra.etamine.ui.activity.LoginActivity;
import com.quatatra.etamine.ui.decoration.StaggeredItemDecoration;
import com.quatatra.etamine.ui.pagetransformer.ScalePageTransform;
import com.quatatra.etamine.ui.view.PagingTipsView;
import com.quatatra.etamine.ui.view.loopViewPager.LoopViewPager;
import com.quatatra.etamine.ui.widget.MySwipeRefreshLayout;
import com.quatatra.etamine.update.UpdateManager;
import com.quatatra.etamine.utils.MmkvKeys;
import com.quatatra.etamine.utils.MmkvUtils;
import com.quatatra.etamine.utils.TimeUtils;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.text.DecimalFormat;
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
 * One object acts as the presenter's view and as the listener for clicks, feed load-more, page
 * events from both carousels, voice results and banner results, so each callback below is reached
 * through one of these interfaces.
 */
public class HomeNewFragment extends CustomBaseFragment<HomeFragmentPresenter> implements HomeFragmentContract.View,
        View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, LoopViewPager.OnPageClickListener, ViewPager.OnPageChangeListener,
        LoopViewPager.OnPageMoveListener, XFUtils.onTranscodingResult, BannerContract.View {


    @BindView(R.id.ll_home_top)
    LinearLayout mHomeTop;

    @BindView(R.id.home_outline)
    ImageView homeOutline;

    @BindView(R.id.ll_market)
    LinearLayout mOptionMarketFr;

    @BindView(R.id.home_recyclerview)
    RecyclerView mRecyclerView;


    @BindView(R.id.home_refresh)
    MySwipeRefreshLayout mRefreshLayout;


    @BindView(R.id.viewPager)
    LoopViewPager viewPager;

    @BindView(R.id.pager_dots)
    PagingTipsView mTipsView;

    @BindView(R.id.search_voice_icon)
    ImageView mVoiceIv;


    @BindView(R.id.home_search_bar)
    LinearLayout mSearchBar;

    /**
     * Fixed shortcut pages for viewPager, built in initViewPagerData. onPageSelected divides by
     * its size for the "n/total" label.
     */
    private List<Market1BannerCreator> mViewPagerList;

    @BindView(R.id.tv_viewPager_num)
    TextView mTvViewPagerNum;

    private Typeface mTypeface;


    /**
     * Feed paging state, shared by getContactsList, loadMoreDao, RecommendList and resultFinished.
     * isRecommendRefresh chooses between replacing and appending the next page.
     */
    private boolean isRecommendRefresh = false;
    private boolean isRecommendLastPage = false;
    /**
     * One-based page number, reset to 1 on refresh and raised by loadMoreDao before each next-page
     * request.
     */
    private int currRecommendPage = 1;
    /**
     * Set while a feed request is in flight so repeated load-more triggers don't request the same
     * page twice. resultFinished clears it.
     */
    private boolean isRecommendLoading = false;
    /**
     * Customer-service IM group ids and avatars found by responseGroups, also written to SPUtil
     * under matching keys.
     */
    private String serviceGroupId;
    private String serviceHelpId;
    private String service_group_info_avatar;
    private String service_help_info_avatar;
    /**
     * Quotation picker shown by response(DictCategoryCodeResult). It is dismissed by response()
     * after a save, or by onDataFail.
     */
    private MainQuotationFragment dialog;
    DecimalFormat format;
    /**
     * Created lazily on the first update-check result. onRequestPermissionsResult needs it to be
     * non-null before it can show the update dialog.
     */
    private UpdateManager mManager;
    /**
     * Request code passed to EasyPermissions.requestPermissions and matched again in
     * onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 12;

    //是否首次进入的key
    private static final String SHARE_IS_FIRST = "isFirst";
    /**
     * Holds "isFirst" when the quotation picker should be requested in initData. onCreate also
     * sets it from the stored big-data flag.
     */
    private String isFirst;
    /**
     * Identity value from the arguments, sent as the identity in onSplashEvent.
     */
    private String valueId;
    /**
     * Customer grades from the arguments. Their values become the interests list in onSplashEvent.
     */
    private List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> mylistBean;

    /**
     * The argument keys written here are the ones onCreate reads back, so renaming one side breaks
     * the other. The list must be Serializable at runtime because of the cast.
     */
    public static HomeNewFragment newInstance(String getIdentity, List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> crmcustomergradeBeans, String isFirst) {
        HomeNewFragment fragment = new HomeNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("valueId", getIdentity);
        bundle.putString(SHARE_IS_FIRST, isFirst);
        bundle.putSerializable("mylistBean", (Serializable) crmcustomergradeBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * onCreate needs arguments as built by newInstance, because getArguments() is dereferenced
     * without a check.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        valueId = getArguments().getString("valueId");
        isFirst = getArguments().getString(SHARE_IS_FIRST);
        // If the caller passes "isFirst", the stored big-data flag is set to false right away, so
        // a later launch without the argument won't see a first visit. Without the argument, a
        // missing stored flag defaults to true, which also marks this as a first visit.
        if (isFirst != null && isFirst.equals("isFirst")) {
            // 第一次进入大数据，存false
            MmkvUtils.getInstance().encode(MmkvKeys.getBigDataKey(), false);
        } else {
            // 不是 isFirst 的时候获取mmkv是不是第一次进入大数据。
            boolean b = MmkvUtils.getInstance().decodeBoolean(MmkvKeys.getBigDataKey(), true);
            if (b) {
                //第一次进入大数据
                isFirst = SHARE_IS_FIRST;
            }
        }
        mylistBean = (List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean>) getArguments().getSerializable("mylistBean");
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeFragmentComponent.builder().appComponent(appComponent)
                .homeFragmentModule(new HomeFragmentModule(this))
                .bannerModule(new BannerModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_new, container, false);
    }

    /**
     * The order matters: initRecommendView creates the adapter and initRefresh's layout must be
     * ready before initRequest, whose feed request and callbacks touch mRefreshLayout and
     * mHomeRecommendAdapter.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initOptionsLayout();
        //初始化banner
        initBannerView();

        initViewPager();

        initRecommendView();

        initRefresh();

        initRequest();

        initSearchBar();

        xfUtils = new XFUtils.Builder().build(getActivity());
        xfUtils.setOnTranscodingResult(this);

        mVoiceIv.setOnClickListener(this);

        //行情类型字典 QUOTATION_TYPE
        if (isFirst != null && isFirst.equals("isFirst")) {

            List<String> dataBeans = new ArrayList<>();
            dataBeans.add("QUOTATION_TYPE");

            mPresenter.getDictCategoryCode(findDataDict(dataBeans));
        }
        // Sends the client id, OS version and the app's version name and code. The answer arrives
        // in response(CheckUpdateResult).
        CheckUpdateBean checkUpdateBean = new CheckUpdateBean();
        checkUpdateBean.setClientId(Api.APP_CLILENT_ID);
        checkUpdateBean.setOsType("1");
        checkUpdateBean.setOsVersion(DeviceUtils.getSDKVersionName());
        checkUpdateBean.setVersion(AppUtils.getAppVersionName());
        checkUpdateBean.setVersionValue(String.valueOf(AppUtils.getAppVersionCode()));
        mPresenter.geCheckUpdate(checkUpdateBean);
        // The cart count lands in responseShoppingCarCount.
        mPresenter.getShoppingCarCount();
    }

    /**
     * Tapping the embedded EditText is forwarded to onClick as a search-bar tap, so it opens
     * SearchActivity instead of accepting typed input here.
     */
    private void initSearchBar() {

        mSearchBar.setOnClickListener(this);

        EditText etSearch = mSearchBar.findViewById(R.id.search_text);
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeNewFragment.this.onClick(mSearchBar);
            }
        });
    }


    /**
     * Refreshing reuses initRequest, so the feed goes back to page 1 through
     * getContactsList(true).
     */
    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads customer info, market mood, banners and the recommended feed.
                initRequest();
            }
        });
    }

    /**
     * The user-id check calls MemberUtils.getTokenInfo() each time rather than caching it.
     */
    private void initRequest() {
        // Customer info needs a logged-in user id. Mood, banners and the feed load either way.
        if (MemberUtils.getTokenInfo().getUserId() != null && !TextUtils.isEmpty(MemberUtils.getTokenInfo().getUserId())) {
            LoginRequestBean loginRequestBean = new LoginRequestBean();
            loginRequestBean.setEnduserId(MemberUtils.getTokenInfo().getUserId());
            mPresenter.getCustomerCenterInfo(loginRequestBean);
        }
        mPresenter.getEmotionInfo();
        mBannerPresenter.getBannerList("APP_HOMEPAGE");
        // true resets the feed to page 1, and RecommendList then replaces the adapter data instead
        // of appending to it.
        getContactsList(true);
    }

    //获取xml文件中的数值控件
    private void initOptionsLayout() {
        //拿到字体文件
        mTypeface = Utils.readFont(getContext(), "ysbth.ttf");
        homeOutline.setOnClickListener(this);
        mOptionMarketFr.setOnClickListener(this);
    }


    /**
     * Routes clicks by view identity. Only the market row, search bar, outline icon and voice icon
     * are registered with this listener.
     */
    @Override
    public void onClick(View v) {
        if (v == mOptionMarketFr) {
            //行情页面
            start(MarketActivity.class);
        } else if (v == mSearchBar) {
            //搜索页面
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            startActivity(intent);
            // Passing 0, 0 turns off the activity transition animation for the search screen.
            getActivity().overridePendingTransition(0, 0);

        } else if (v == homeOutline) {
            //切换到旧版首页
            final Intent intent = new Intent(getActivity(), MainOldActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("isOnclick", true);
            ActivitySwitcher.backAnimationOut(getActivity().findViewById(R.id.ll_newHome),
                    getActivity().getWindowManager(), new ActivitySwitcher.AnimationFinishedListener() {
                        @Override
                        public void onAnimationFinished() {
                            startActivity(intent);
                            ((MyApplication) getActivity().getApplication()).newHomePage = false;
                            getActivity().finish();
                        }
                    });
        } else if (v == mVoiceIv) {
            requestPermission();
        }
    }

    /**
     * Asks for RECORD_AUDIO each time. Once it is granted, xfUtils starts recognition, whose text
     * comes back through onSuccess or onFailed. A denial is only logged.
     */
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO)
                .subscribe(permission -> { // will emit 1 Permission object
                    if (permission.granted) {
                        xfUtils.start(true);
                    } else {
                        Timber.e("%s is denied.", permission.name);

                    }
                });
    }

    /**
     * Drops any earlier shortcut list so initViewPagerData builds the four pages again.
     */
    private void initViewPager() {

        if (mViewPagerList != null) {
            mViewPagerList.clear();
            mViewPagerList = null;
        }

        if (viewPager != null) {
            // The negative page margin pulls neighbouring pages in by lib_dp_120, and the scale
            // transformer sizes them, so the side pages show next to the centre one.
            viewPager.setPageTransformer(false, new ScalePageTransform(0.744f, 0.93f));
            viewPager.setPageMargin(-getResources().getDimensionPixelSize(R.dimen.lib_dp_120));
            viewPager.setCurrentItem(0, false);

            viewPager.setOnPageClickListener(this);
            viewPager.setOnPageChangeListener(this);
            viewPager.setOnPageMoveListener(this);
            viewPager.setOffscreenPageLimit(2);

            // Auto-turns every 6000 ms. onPageClick and onPageMove stop it, and only another run
            // of initViewPager starts it again.
            viewPager.StartTurning(6000);
            viewPager.setPageWidth(1.0f);
        }

        initViewPagerData();
    }

    /**
     * Adds the four shortcut pages in the same order as cases 0 to 3 in onPageClick: find goods,
     * steward, market news, tools.
     */
    private void initViewPagerData() {
        if (mViewPagerList == null || mViewPagerList.size() == 0) {
            mViewPagerList = new ArrayList<>();

            mViewPagerList.add(new Market1BannerCreator(R.drawable.icon_home_findgoods_news, 0));
            mViewPagerList.add(new Market1BannerCreator(R.drawable.icon_home_steward, 1));
            mViewPagerList.add(new Market1BannerCreator(R.drawable.icon_home_market_news, 2));
            mViewPagerList.add(new Market1BannerCreator(R.drawable.icon_home_tool, 3));
        }

        updateViewPagerList(mViewPagerList);
    }

    /**
     * The start item is the list size times 100, for example 400 for the four shortcut pages. The
     * dots get one per page and start at the first.
     */
    private void updateViewPagerList(List<Market1BannerCreator> mViewPagerList) {

        viewPager.SetPageData(mViewPagerList);
        viewPager.setCurrentItem(mViewPagerList.size() * 100);

        mTipsView.setVisibility(View.VISIBLE);
        if (mViewPagerList != null) {
            mTipsView.setDotsNum(mViewPagerList.size());
            mTipsView.setCurPos(0);
        } else {
            mTipsView.setDotsNum(0);
        }

    }

    /**
     * Starts with an empty list in a two-column vertical staggered grid. Data arrives through
     * RecommendList, and reaching the end of the list calls onLoadMoreRequested.
     */
    private void initRecommendView() {
        ArrayList<HomeRecommendBean> dataList = new ArrayList<>();
        mHomeRecommendAdapter = new HomeRecommendNewAdapter(dataList, getContext());
        mRecyclerView.setAdapter(mHomeRecommendAdapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new StaggeredItemDecoration(getContext(), 10, 20, 16, 1));

        mHomeRecommendAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // An item with an article opens its H5 detail at MARKET_DETAIL_H5 plus the article id.
        // Otherwise an item with a commodity opens the goods detail. An item with neither does
        // nothing.
        mHomeRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeRecommendBean bean = (HomeRecommendBean) adapter.getData().get(position);
                if (bean.getArticleRspDTO() != null) {
                    RecommendBean2 bean2 = bean.getArticleRspDTO();
                    Bundle bundle = new Bundle();
                    bundle.putString("web_url", Api.MARKET_DETAIL_H5 + bean2.getArticleId());
                    start(MarketDetailActivity.class, bundle);
                } else if (bean.getCommodityDTO() != null) {
                    ProductBean goodsDate = bean.getCommodityDTO();
                    MarketDetailActivity.startGoodsDetail(getActivity(), goodsDate.getId());
                }
            }
        });
    }

    /**
     * Banner carousel fed from responseBanner, with market1Dots as its position dots.
     */
    @BindView(R.id.market1_viewpager)
    LoopViewPager mLoopViewPager;
    @BindView(R.id.market1_dots)
    PagingTipsView market1Dots;

    private HomeRecommendNewAdapter mHomeRecommendAdapter;
    @Inject
    BannerPresenter mBannerPresenter;

    /**
     * Reused across refreshes: responseBanner clears and refills it, and onResume checks its size
     * before restarting auto-turning.
     */
    private List<HomeBannerCreator<BannerListBean>> mBannerList = new ArrayList<>();
    @BindView(R.id.tv_fall)
    TextView mTvNegative;

    @BindView(R.id.tv_steady)
    TextView mTvNeutral;

    @BindView(R.id.tv_rise)
    TextView mTvPositive;

    @BindView(R.id.pb_fall)
    ProgressBar mNegativeProgress;

    @BindView(R.id.pb_steady)
    ProgressBar mNeutralProgress;

    @BindView(R.id.pb_rise)
    ProgressBar mPositiveProgress;
    private XFUtils xfUtils;

    /**
     * Sets spacing and offscreen limit. The anonymous listener installed last moves market1Dots to
     * each selected page.
     */
    private void initBannerView() {
        if (mLoopViewPager != null) {
            mLoopViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.lib_dp_10));

            mLoopViewPager.setOffscreenPageLimit(2);
            mLoopViewPager.setOnPageChangeListener(this);
            mLoopViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {

                    if (market1Dots != null) {
                        market1Dots.setCurPos(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            mLoopViewPager.setPageWidth(1.0f);
        }


    }

    // 更新viewpager
    private void updateBannerList(List<HomeBannerCreator<BannerListBean>> bannerList) {

        mLoopViewPager.SetPageData(bannerList);
        mLoopViewPager.setCurrentItem(bannerList.size() * 100);

        if (bannerList != null && bannerList.size() >= 2) {
            market1Dots.setVisibility(View.VISIBLE);//小圆点显示出来

            mLoopViewPager.SetCanLoop(true);
            mLoopViewPager.StartTurning(6000);
        } else {
            mLoopViewPager.SetCanLoop(false);//无法轮播
            market1Dots.setVisibility(View.GONE);//隐藏小圆点
            mLoopViewPager.StopTurning();
        }

        if (bannerList != null) {
            market1Dots.setDotsNum(bannerList.size());
            market1Dots.setCurPos(0);
        } else {
            market1Dots.setDotsNum(0);
        }

    }


    /**
     * Shows a one-based counter over the shortcut pages: position 0 of four shows "1/4". The dots
     * get the zero-based position back, since num - 1 equals position.
     */
    @Override
    public void onPageSelected(int position) {
        int num = position + 1;
        if (mTvViewPagerNum != null) {
            mTvViewPagerNum.setText(num + "/" + mViewPagerList.size());
            mTvViewPagerNum.setTypeface(mTypeface);
        }

        if (mTipsView != null) {
            position = num - 1;
            mTipsView.setCurPos(position);
        }
    }

    /**
     * Stops auto-turning, records a statistics event for the tapped shortcut, then opens its
     * screen. The tools page opens TOOLS_H5 in MarketDetailActivity through the web_url extra.
     */
    @Override
    public void onPageClick(int position) {
        viewPager.StopTurning();
        switch (position) {
            case 0:
                //找商品
                StatisticsUtils.onHomePageByRes(getContext(), R.string.首页_找商品_点击找商品);
                start(FindGoodsActivity.class);
                break;
            case 1:
                //管家
                StatisticsUtils.onHomePageByRes(getContext(), R.string.首页_管家_点击管家);
                start(ServiceStewardActivity.class);
                break;
            case 2:
                //看行情
                StatisticsUtils.onHomePageByRes(getContext(), R.string.首页_看行情_点击看行情);
                start(MarketActivity.class);
                break;
            case 3:
                //工具
                StatisticsUtils.onHomePageByRes(getContext(), R.string.首页_工具_点击工具);
                Bundle bundle = new Bundle();
                bundle.putString("web_url", Api.TOOLS_H5);
                start(MarketDetailActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Called by the adapter when the feed reaches its end, and handed to loadMoreDao.
     */
    @Override
    public void onLoadMoreRequested() {
        loadMoreDao();
    }


    //获取推荐数据
    private void getContactsList(boolean isRefresh) {
        this.isRecommendRefresh = isRefresh;
        if (isRecommendRefresh) {
            currRecommendPage = 1;
        }
        isRecommendLoading = true;
        mPresenter.getRecommendList(currRecommendPage, 20);
        if (mRefreshLayout.isRefreshing()) {//结束刷新的动画
            mRefreshLayout.setRefreshing(false);
        }
    }


    //加载更多
    private void loadMoreDao() {
        if (isRecommendLastPage) {
            mHomeRecommendAdapter.loadMoreEnd();
        } else {
            if (!isRecommendLoading) {
                ++currRecommendPage;
                getContactsList(false);
            }
        }
    }

    /**
     * Builds a query with one condition, dataDictCategoryCode matching any of the given category
     * codes, for example just QUOTATION_TYPE.
     */
    private DictCategoryCodeBeanNew findDataDict(List<String> dataBeans) {
        //获取首页dict
        DictCategoryCodeBeanNew note = new DictCategoryCodeBeanNew();
        List<DictCategoryCodeBeanNew.Conditions> queryVOS = new ArrayList<>();
        note.setConditions(queryVOS);
        queryVOS.add(new DictCategoryCodeBeanNew.Conditions());
        queryVOS.get(0).setAttributeName("dataDictCategoryCode");
        queryVOS.get(0).setTargetValue(dataBeans);

        return note;
    }


    /**
     * Mood code chosen in onSplashEvent: "0" steady, "1" bullish, "2" bearish. response() sends
     * it, and it stays empty if no known quotation arrived.
     */
    private String moodType = "";

    /**
     * Saves the user info and posts WaterMarkEvent. If the user has no selected identity and the
     * application flag firstSelectIdentity is set, the flag is cleared before SplashIdActivity
     * opens, so later callbacks won't open it again.
     */
    @Override
    public void CustomerCenterInfo(LibUserInfoBean getLibUserInfoBean) {
        MemberUtils.saveUserInfo(getLibUserInfoBean);
        EventBusUtil.post(new WaterMarkEvent());

        if (!getLibUserInfoBean.isSelected() && ((MyApplication) getActivity().getApplication()).firstSelectIdentity) {
            ((MyApplication) getActivity().getApplication()).firstSelectIdentity = false;
            start(SplashIdActivity.class);
        }

    }

    /**
     * A customer-info failure clears the token and sends the user to LoginActivity before stopping
     * the spinner.
     */
    @Override
    public void onFail() {
        MemberUtils.cleanTokenInfo();
        start(LoginActivity.class);
        cloes();
        if (mRefreshLayout.isRefreshing()) {//结束刷新的动画
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * On a mood-data failure, all three labels show 0% in the number font.
     */
    @Override
    public void onMarketFail() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        mTvNeutral.setText(0 + "%");
        mTvPositive.setText(0 + "%");
        mTvNegative.setText(0 + "%");
        mTvNeutral.setTypeface(mTypeface);
        mTvPositive.setTypeface(mTypeface);
        mTvNegative.setTypeface(mTypeface);
    }

    /**
     * A null result is ignored. An empty QUOTATION_TYPE list shows the toast only while the feed
     * is on page 1. Otherwise the picker opens with the quotation types, tagged with this class
     * name.
     */
    @Override
    public void response(DictCategoryCodeResult bean) {
        if (bean != null) {
            if (bean.getQUOTATION_TYPE().size() == 0) {
                if (1 == currRecommendPage) {
                    ToastUtil.show2Txt("暂时没有数据！");
                }
            } else {
                dialog = MainQuotationFragment.newInstance(bean.getQUOTATION_TYPE());
                dialog.show(getFragmentManager(), getClass().getName());
            }
        }
    }

    /**
     * Needs onSplashEvent to have set moodType first. It saves the mood with the user's id, real
     * name and the current time, then sets both the shared preference and the big-data flag to
     * false, so onCreate won't treat the next visit as a first one.
     */
    @Override
    public void response() {
        //保存需要大数据传入的开关选中下标
        mPresenter.getSaveEmotion(MemberUtils.getUserInfo().getEnduserId(), MemberUtils.getUserInfo().getRealname(), moodType, TimeUtils.getTime(System.currentTimeMillis()));
        SPUtil.putBoolean(mActivity, SHARE_IS_FIRST, false);
        MmkvUtils.getInstance().encode(MmkvKeys.getBigDataKey(), false);

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Labels are reset to 0% first, so a mood missing from the result shows 0. Each percent is a
     * fraction scaled by 100 and printed with no decimals: 0.456 shows "46" and the bar gets
     * Math.round(45.6) = 46. Entries whose percent is 0 or less show "0".
     */
    @Override
    public void MarketEmotions(MarketEmotionBean bean) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        mTvNeutral.setText(0 + "%");
        mTvPositive.setText(0 + "%");
        mTvNegative.setText(0 + "%");
        mTvNeutral.setTypeface(mTypeface);
        mTvPositive.setTypeface(mTypeface);
        mTvNegative.setTypeface(mTypeface);
        int Neutral = 0;//中立的百分比
        int Positive = 0;//看涨

        if (bean != null && bean.getResult() != null && bean.getResult().size() != 0) {
            List<MarketEmotionBean.MarketEmotionResultBean> list = bean.getResult();
            String percentageNumberString = "0";
            format = new DecimalFormat();
            format.setMaximumFractionDigits(0);
            format.setMinimumFractionDigits(0);
            for (MarketEmotionBean.MarketEmotionResultBean beanaa : list) {
                if (beanaa != null && beanaa.getPercent() > 0) {
                    percentageNumberString = format.format(beanaa.getPercent() * 100);
                } else {
                    percentageNumberString = "0";
                }
                // Mood codes follow onSplashEvent's moodType: 0 steady, 1 rise, 2 fall. Only
                // steady and rise keep their numbers, because the fall label is derived from them.
                switch (beanaa.getMood_type()) {
                    case 0:
                        //持平
                        mNeutralProgress.setProgress(Math.round(beanaa.getPercent() * 100));
                        Utils.setAnimation(mNeutralProgress, Math.round(beanaa.getPercent() * 100));
                        mTvNeutral.setText(percentageNumberString + "%");
                        Neutral = Integer.parseInt(percentageNumberString);
                        mTvNeutral.setTypeface(mTypeface);
                        break;
                    case 1:
                        //看涨
                        mPositiveProgress.setProgress(Math.round(beanaa.getPercent() * 100));
                        Utils.setAnimation(mPositiveProgress, Math.round(beanaa.getPercent() * 100));
                        mTvPositive.setText(percentageNumberString + "%");
                        Positive = Integer.parseInt(percentageNumberString);
                        mTvPositive.setTypeface(mTypeface);
                        break;
                    case 2:
                        //看跌
                        mNegativeProgress.setProgress(Math.round(beanaa.getPercent() * 100));
                        Utils.setAnimation(mNegativeProgress, Math.round(beanaa.getPercent() * 100));
                        mTvNegative.setTypeface(mTypeface);
                        break;
                }
                // 看跌的百分比取剩余部分
                mTvNegative.setText(String.valueOf(100 - Neutral - Positive) + "%");
            }
        }
    }

    /**
     * Reloads the mood figures after a save so the bars include the new choice.
     */
    @Override
    public void responseEmotion() {
        mPresenter.getEmotionInfo();
    }

    /**
     * An empty or null page marks the feed as finished, and on page 1 it also empties the list.
     * resultFinished runs in every case so load-more state is reset.
     */
    @Override
    public void RecommendList(YSBaseListResponse<HomeRecommendBean> ysBaseListResponse) {
        if (ysBaseListResponse == null || ysBaseListResponse.getList() == null || ysBaseListResponse.getList().size() == 0) {
            isRecommendLastPage = true;
            if (1 == currRecommendPage) {
                mHomeRecommendAdapter.clear();
            }
        } else {
            // True when the items loaded so far, counting this page, reach getTotal(), e.g. 12
            // returned of a total of 12.
            isRecommendLastPage = (currRecommendPage - 1) * 20 + ysBaseListResponse.getList().size() >= ysBaseListResponse.getTotal();
            // Worked example: page 2 with 20 items and a total of 45 gives 20 + 20 = 40, which is
            // under 45, so it is not the last page. Page 3 with 5 items gives 45, which is.
            if (isRecommendRefresh) {
                mHomeRecommendAdapter.replaceData(ysBaseListResponse.getList());
            } else {
                mHomeRecommendAdapter.addData(ysBaseListResponse.getList());
            }
        }
        resultFinished();
    }

    /**
     * A dictionary or save failure still marks the first visit as done and closes the picker, so
     * the picker isn't offered again on the next visit.
     */
    @Override
    public void onDataFail() {
        //保存在sharePreferences中
        SPUtil.putBoolean(mActivity, SHARE_IS_FIRST, false);
        MmkvUtils.getInstance().encode(MmkvKeys.getBigDataKey(), false);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Scans every group, and a later group of the same type overwrites an earlier one. Ids and
     * avatars go to SPUtil only when non-null, so earlier stored values remain otherwise.
     */
    @Override
    public void responseGroups(List<ImGroupsBean> imGroupsBeans) {
        if (imGroupsBeans == null) {
            return;
        }
        for (int i = 0; i < imGroupsBeans.size(); i++) {
            if (imGroupsBeans.get(i).getGroupType().equals("YOU_SHA_SERVICE")) {//YOU_SHA_SERVICE客服组 YOU_SHA_SERVICE_HELPER 客服协助组
                serviceGroupId = imGroupsBeans.get(i).getGroupId();
                service_group_info_avatar = imGroupsBeans.get(i).getGroupAvatar();
                if (serviceGroupId != null) {
                    SPUtil.put("service_group_id", serviceGroupId);
                }
                if (service_group_info_avatar != null) {
                    SPUtil.put("service_group_info_avatar", service_group_info_avatar);
                }

            }
            if (imGroupsBeans.get(i).getGroupType().equals("YOU_SHA_SERVICE_HELPER")) {
                serviceHelpId = imGroupsBeans.get(i).getGroupId();
                service_help_info_avatar = imGroupsBeans.get(i).getGroupAvatar();
                if (serviceHelpId != null) {
                    SPUtil.put("service_help_id", serviceHelpId);
                }
                if (service_help_info_avatar != null) {
                    SPUtil.put("service_help_info_avatar", service_help_info_avatar);
                }
            }
        }
    }

    /**
     * Fills the static UpdateManager.version fields from the result. The apk name contains the
     * current time in milliseconds, so each check names a new file. A null result creates the
     * manager but shows nothing.
     */
    @Override
    public void response(CheckUpdateResult result) {
        //处理升级
        if (mManager == null) {
            mManager = new UpdateManager(getContext());
        }
        if (result != null) {
            UpdateManager.version.code = result.getVersionValue();//版本
            UpdateManager.version.name = result.getVersion();//显示版本号
            UpdateManager.version.url = result.getUpgradeUrl();//跟下载地址
            Log.d("", "版本 --------------url：" + UpdateManager.version.url);
            UpdateManager.version.apk = "quanbu_" + System.currentTimeMillis() + ".apk";//apk名字
            UpdateManager.version.isForce = result.getUpgradeType();
            UpdateManager.version.content = result.getUpgradeLog();
            //检测到新版本
            if (Build.VERSION.SDK_INT >= 23) {//23：6.0 的api版本号是23
                String[] mPermissionList = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,                 //写
                        Manifest.permission.READ_EXTERNAL_STORAGE,                  //读
                };
                // The update dialog appears here when both storage permissions are already held,
                // else once they are granted (onRequestPermissionsResult).
                if (EasyPermissions.hasPermissions(getContext(), mPermissionList)) {
                    mManager.showNoticeDialog();
                } else {
                    EasyPermissions.requestPermissions(this, "you app need permissions）~~",
                            MY_PERMISSIONS_REQUEST_LOCATION, mPermissionList);
                }
            } else {
                mManager.showNoticeDialog();
            }
        }
    }

    /**
     * Checks both storage permissions again instead of reading grantResults, so the dialog shows
     * only when both are held.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION && mManager != null
                && EasyPermissions.hasPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            mManager.showNoticeDialog();
        }
    }

    /**
     * Stores the cart total in the application-wide static field.
     */
    @Override
    public void responseShoppingCarCount(ShoppingCarSaveResult bean) {
        MyApplication.shoppingCarNum = bean.getTotalProductNumber();
    }

    /**
     * Completes the load-more state, ends it when RecommendList found the last page, and clears
     * isRecommendLoading so loadMoreDao accepts the next page.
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

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Runs on the main thread. It sends the user id, identity, interests and chosen quotation in
     * one customer-info save. The interests are set only when mylistBean has entries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplashEvent(SplashEvent event) {

        CustomerInfoBean bean = new CustomerInfoBean();
        bean.setEnduserId(MemberUtils.getUserInfo().getEnduserId());
        bean.setIdentity(valueId);
        //关注的品种
        List<String> interests = new ArrayList<>();
        if (mylistBean != null && mylistBean.size() > 0) {
            for (int i = 0; i < mylistBean.size(); i++) {
                interests.add(mylistBean.get(i).getValue());
            }
            bean.setInterests(interests);
        }

        bean.setQuotation(event.getQuotation());
        // Maps the quotation to moodType and records a statistics event. Any other value leaves
        // moodType as it was.
        if (event.getQuotation().equals("LOOK_STEADY")) {
            moodType = "0";
            StatisticsUtils.onMarketOutlookByRes(getContext(), R.string.行情看法_行情看法_点击看稳);
        } else if (event.getQuotation().equals("BULLISH")) {
            moodType = "1";
            StatisticsUtils.onMarketOutlookByRes(getContext(), R.string.行情看法_行情看法_点击看涨);
        } else if (event.getQuotation().equals("BEARISH")) {
            moodType = "2";
            StatisticsUtils.onMarketOutlookByRes(getContext(), R.string.行情看法_行情看法_点击看跌);
        }
        mPresenter.getSaveCustomerInfo(bean);
    }


    @Override
    protected void lazyLoad() {

    }

    /**
     * IM groups are fetched again on every resume. Banner auto-turning restarts only with more
     * than one banner, matching updateBannerList, which turns it on at two or more.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getImGroups();
        if (mLoopViewPager != null && (mBannerList != null & mBannerList.size() > 1)) {
            mLoopViewPager.StartTurning(6000);
        }
    }

    /**
     * Stops banner auto-turning while hidden and clears Glide's memory cache.
     */
    @Override
    public void onPause() {
        super.onPause();
        mPositiveProgress.cancelLongPress();
        mNegativeProgress.cancelLongPress();
        mNeutralProgress.cancelLongPress();
        if (mLoopViewPager != null) {
            mLoopViewPager.StopTurning();
        }
        Glide.get(getContext()).clearMemory();
    }

    /**
     * Both carousels stop turning, drop their pages and remove this fragment as page listener when
     * the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPositiveProgress.cancelLongPress();
        mNegativeProgress.cancelLongPress();
        mNeutralProgress.cancelLongPress();
        if (mLoopViewPager != null) {
            mLoopViewPager.StopTurning();
            mLoopViewPager.ClearAll();
            mLoopViewPager.removeOnPageChangeListener(this);
        }

        if (viewPager != null) {
            viewPager.StopTurning();
            viewPager.ClearAll();
            viewPager.removeOnPageChangeListener(this);
        }
    }

    /**
     * Releases the recognizer created in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (xfUtils != null)
            xfUtils.release();
    }

    /**
     * A failed recognition leaves the screen unchanged.
     */
    @Override
    public void onFailed(String message) {

    }


    /**
     * The recognized words move to the front of the history list, after any earlier copy is
     * removed, before being written back to MMKV as a set. The goods list then opens with those
     * words.
     */
    @Override
    public void onSuccess(String keyWords) {
        Set<String> stringSet = MmkvUtils.getInstance().decodeStringSet("SEARCH_HISTORY");
        List<String> list = new ArrayList<>(stringSet);
        list.remove(keyWords);
        list.add(0, keyWords);
        MmkvUtils.getInstance().encodeSet("SEARCH_HISTORY", new HashSet<>(list));
        Intent intent = new Intent(getActivity(), GoodsListActivity.class);
        intent.putExtra("keyWords", keyWords);
        start(intent);
    }

    /**
     * A null result leaves the current banners. Otherwise each banner is wrapped with its index
     * and the tracking tag c_app_ys_home_ad, and the carousel is rebuilt.
     */
    @Override
    public void responseBanner(List<BannerListBean> bannerBeans) {
        if (bannerBeans != null) {
            if (mBannerList != null) {
                mBannerList.clear();
                for (int i = 0; i < bannerBeans.size(); i++) {
                    mBannerList.add(new HomeBannerCreator<>(bannerBeans.get(i), i, "c_app_ys_home_ad"));
                }
                updateBannerList(mBannerList);
            }

        }
    }

    /**
     * On failure, the banners already shown stay as they are.
     */
    @Override
    public void onBannerFail() {

    }

    @Override
    public void onStartRecording() {

    }

    @Override
    public void onEndRecording() {

    }

    /**
     * A drag stops the shortcut carousel's auto-turn, as a tap does in onPageClick.
     */
    @Override
    public void onPageMove() {
        viewPager.StopTurning();
    }

}
