/*
 * Builds the merchant home screen: a collapsible header holding two auto-rotating banner
 * carousels, a category menu pager, a horizontal average list, a short inquiry list with three
 * counters and an activity-goods strip, above a paged recommendation list with pull-to-refresh and
 * load-more. initData finds the header views, wires the adapters and LiveData observers, then
 * fires every request through the presenter and BannerViewModel. Results come back through the
 * contract callbacks and observers, which fill the views. The paging flags tie getContactsList,
 * loadMoreDao, RecommendList and resultFinished together. responseTip stores the counters and then
 * requests the inquiry list, so OnResultList can use those counters to pick its empty view.
 */
package com.quatatra.etamine.merchant.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.MerchantBaseFragment;
import com.quatatra.etamine.di.component.DaggerMerchantHomeFragmentComponent;
import com.quatatra.etamine.di.module.MerchantHomeFragmentModule;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.home.adapter.HomeBannerCreator;
import com.quatatra.etamine.home.bean.HomeRecommendBean;
import com.quatatra.etamine.home.bean.RecommendBean2;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.merchant.activity.MyQuoteActivity;
import com.quatatra.etamine.merchant.activity.MyQuoteDetailActivity;
import com.quatatra.etamine.merchant.activity.ProductQuoteActivity;
import com.quatatra.etamine.merchant.adapter.HomeQuoteAdapter;
import com.quatatra.etamine.merchant.adapter.MerchantHomeAdapter;
import com.quatatra.etamine.merchant.bean.MyQuoteManageBean;
import com.quatatra.etamine.merchant.bean.MyQuoteManageResult;
import com.quatatra.etamine.merchant.bean.TipSupplierResult;
import com.quatatra.etamine.merchant.contract.MerchantHomeContract;
import com.quatatra.etamine.merchant.presenter.HomeMerchantPresenter;
import com.quatatra.etamine.mvp.data.event.OrderListRefreshEvent;
import com.quatatra.etamine.mvp.data.event.RecommendGoodsScrollTopEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.AllTypeCommitBean;
import com.quatatra.etamine.mvp.model.bean.BannerListBean;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateBean;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateResult;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeBeanNew;
import com.quatatra.etamine.mvp.model.bean.GoodsAllTypeResult;
import com.quatatra.etamine.mvp.model.bean.MixActivityResultBean;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;
import com.quatatra.etamine.mvp.model.bean.SatisfactionSurveyBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.ui.activity.CommitSatisfactionActivity;
import com.quatatra.etamine.mvp.ui.activity.NotificationMessageListActivity;
import com.quatatra.etamine.mvp.ui.adapter.AverageAdapter;
import com.quatatra.etamine.mvp.ui.adapter.GoodsAllTypeAdapter;
import com.quatatra.etamine.mvp.ui.adapter.HomeActivityGoodsAdapter;
import com.quatatra.etamine.mvp.ui.fragment.dialog.PopupAdDialog;
import com.quatatra.etamine.mvvm.viewmodel.BannerViewModel;
import com.quatatra.etamine.ui.pagetransformer.ScalePageTransform;
import com.quatatra.etamine.ui.view.CountDownView;
import com.quatatra.etamine.ui.view.PagingTipsView;
import com.quatatra.etamine.ui.view.loopViewPager.LoopViewPager;
import com.quatatra.etamine.ui.widget.MySwipeRefreshLayout;
import com.quatatra.etamine.update.UpdateManager;
import com.quatatra.etamine.utils.CommandCodeUtils;
import com.quatatra.etamine.utils.ConvertUtils;
import com.quatatra.etamine.utils.FlutterUtils;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener in several roles: page change and page click for the main carousel,
 * click handler for every header button, and load-more handler for the recommendation adapter.
 */
public class MerchantHomeFragment extends MerchantBaseFragment<HomeMerchantPresenter>
        implements MerchantHomeContract.View,
        LoopViewPager.OnPageClickListener,
        ViewPager.OnPageChangeListener,
        View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 12;
    /**
     * Pull-to-refresh reruns the whole initRequest. It is switched on only while the app bar is
     * fully expanded, as set in initAppBarLayout.
     */
    @BindView(R.id.home_refresh)
    MySwipeRefreshLayout mRefreshLayout;
    /**
     * Receives mOptionContainer in initData, so the inflated header scrolls inside the app bar.
     */
    @BindView(R.id.ll_home_header)
    LinearLayout mHomeHeaderLl;
    @BindView(R.id.home_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * The three counters are filled from TipSupplierResult in responseTip and drawn with
     * mTypefaceNum.
     */
    TextView mReplyNum;
    TextView mUpdateNum;
    TextView mQuoteNum;

    /**
     * Each of these cards opens a quote screen from onClick; quote and reply open MyQuoteActivity
     * at tab 1 and tab 3.
     */
    FrameLayout goToReply;
    FrameLayout goToUpdate;
    FrameLayout goToQuote;

    /**
     * The "go to quote" link is visible only while the inquiry list has rows (see OnResultList).
     */
    private LinearLayout mGoToQuote;
    private MerchantHomeAdapter mHomeRecommendAdapter;
    /**
     * Fades in as the app bar collapses. A tap asks the list to scroll to the top and re-expands
     * the bar.
     */
    @BindView(R.id.iv_scroll_top)
    ImageView mToTopIv;

    private AverageAdapter mAverageAdapter;

    /**
     * True while the pending page should replace the list (page 1), false when it should be
     * appended.
     */
    private boolean isRecommendRefresh = false;// 推荐刷新
    /**
     * Set once a page comes back with fewer than 20 rows or with none. After that, loadMoreDao
     * only ends loading.
     */
    private boolean isRecommendLastPage = false;
    /**
     * One-based page number sent with each recommendation request.
     */
    private int currRecommendPage = 1;
    /**
     * Guards against overlapping page requests. It is set in getContactsList and cleared in
     * resultFinished.
     */
    private boolean isRecommendLoading = false;

    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_notification)
    ImageView mNotificationIv;

    /**
     * Header view inflated in initOptionsLayout; nearly all the views below are looked up inside
     * it.
     */
    private View mOptionContainer;
    private BannerViewModel mBannerViewModel;
    /**
     * These lists are reused: each successful response clears and refills them. onResume reads
     * their sizes to decide whether to restart rotation.
     */
    private List<HomeBannerCreator<BannerListBean>> mBannerList = new ArrayList<>();
    private List<HomeBannerCreator<BannerListBean>> mAdBannerList = new ArrayList<>();
    /**
     * mTypefaceNum styles the counters and mTypeface styles the title; both are read from asset
     * font files.
     */
    private Typeface mTypefaceNum;
    private Typeface mTypeface;
    TextView mTitle;
    private ImageView mLiveIconIv;
    ViewPager typePager;
    /**
     * The survey row inserted by responseSurvey, kept so response(SatisfactionSurveyBean) can find
     * and remove it.
     */
    private HomeRecommendBean mSatisfactionBean;
    private GoodsAllTypeAdapter mHomeMenuAdapter;
    private HomeActivityGoodsAdapter mHomeActivityGoodsAdapter;
    private RecyclerView mActivityGoodsRv;
    View mActivityGoodsCl;
    TextView mActivityNameTv;
    View mAdBannerCl;
    LoopViewPager mLoopViewPager;
    PagingTipsView mTipsView;

    /*广告轮播图*/
    LoopViewPager mAdLoopViewPager;
    /*广告轮播图指示点*/
    PagingTipsView mAdTipsView;

    TextView mHomeAverageData;
    LinearLayout mllHomeAverage;
    RecyclerView mAverageRecyclerView;
    /*询价单*/
    RecyclerView mHomeQuoteRecyclerView;
    private HomeQuoteAdapter mQuoteAdapter;
    private CountDownView mCountDownView;
    /**
     * Last counter result from responseTip; OnResultList reads its to-be-updated count to choose
     * the empty message.
     */
    private TipSupplierResult tipSupplierBean;


    /**
     * Creates the fragment with an empty arguments bundle; no arguments are read anywhere in this
     * class.
     */
    public static MerchantHomeFragment newInstance() {
        MerchantHomeFragment fragment = new MerchantHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module that wraps this fragment as the view, then
        // injects this fragment's dependencies.
        DaggerMerchantHomeFragmentComponent
                .builder()
                .appComponent(appComponent)
                .merchantHomeFragmentModule(new MerchantHomeFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ViewModel is scoped to this fragment, and the observers in initObserve use this
        // fragment as lifecycle owner.
        mBannerViewModel = new ViewModelProvider(this).get(BannerViewModel.class);
        View view = inflater.inflate(R.layout.fragment_home_merchant, container, false);
        mTitle = view.findViewById(R.id.tv_merchant_title);
        // Loads a custom font by asset file name and applies it only to the title.
        mTypeface = Utils.readFont(getContext(), "YouSheBiaoTiHei.ttf");
        mTitle.setTypeface(mTypeface);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters. Observers are registered before initRequest fires, so no response is
        // lost. initOptionsLayout must run before the other init methods, because they use the
        // views it looks up. The header is attached before data starts arriving.
        initObserve();
        initOptionsLayout();
        initBannerView();
        initAdBannerView();
        initRecommendView();
        initMenuView();
        initAverageView();
        initHomeQuoteView();//询价单
        initActivityGoodsView();
        mHomeHeaderLl.addView(mOptionContainer);// 把头部布局添加到容器里面
        initRefresh();
        initRequest();
        initAppBarLayout();
        checkUpdate();//app更新
    }

    private void initObserve() {
        /*轮播图*/
        mBannerViewModel.mBannerListResult.observe(this, new Observer<BaseResponse<List<BannerListBean>>>() {
            @Override
            public void onChanged(BaseResponse<List<BannerListBean>> listBaseResponse) {
                if (listBaseResponse.isSuccess()) {
                    List<BannerListBean> bannerList = listBaseResponse.getBody();
                    if (bannerList != null) {
                        if (mBannerList != null) {
                            mBannerList.clear();
                            for (int i = 0; i < bannerList.size(); i++) {
                                mBannerList.add(new HomeBannerCreator(bannerList.get(i), i, "c_app_ys_home_ad"));
                            }
                            updateBannerList(mBannerList);
                        }
                    }
                }
            }
        });
        /*关于ViewPager的广告图片*/
        mBannerViewModel.mAdBannerListResult.observe(this, new Observer<BaseResponse<List<BannerListBean>>>() {
            @Override
            public void onChanged(BaseResponse<List<BannerListBean>> bannerResponse) {
                if (bannerResponse.isSuccess()) {
                    List<BannerListBean> bannerList = bannerResponse.getBody();
                    if (bannerList != null) {
                        if (mAdBannerList != null) {
                            mAdBannerList.clear();
                            for (int i = 0; i < bannerList.size(); i++) {
                                mAdBannerList.add(new HomeBannerCreator(bannerList.get(i), i, "c_app_ys_home_ad"));
                            }
                            updateAdBannerList(mAdBannerList);
                        }
                    }
                }
            }
        });
        //弹窗广告
        mBannerViewModel.mPopUpAdListResult.observe(this, new Observer<BaseResponse<List<BannerListBean>>>() {
            @Override
            public void onChanged(BaseResponse<List<BannerListBean>> homeResponse) {
                if (homeResponse.isSuccess()) {
                    List<BannerListBean> headPopUpBean = homeResponse.getBody();
                    if (headPopUpBean != null && headPopUpBean.size() > 0) {
                        PopupAdDialog.newInstance(headPopUpBean.get(0)).show(getFragmentManager(), getClass().getName());
                    }
                }
            }
        });
    }

    private void checkUpdate() {
        // Describes the running app for the update check: client id, OS type "1", SDK version
        // name, and the app version name and code (the code sent as a string). The answer arrives
        // in response(CheckUpdateResult).
        CheckUpdateBean upload = new CheckUpdateBean();
        upload.setClientId(Api.APP_CLILENT_ID);
        upload.setOsType("1");
        upload.setOsVersion(DeviceUtils.getSDKVersionName());
        upload.setVersion(AppUtils.getAppVersionName());
        upload.setVersionValue(String.valueOf(AppUtils.getAppVersionCode()));
        mPresenter.geCheckUpdate(upload);
    }

    private void initRefresh() {
        // A swipe reloads everything. getContactsList(true) resets paging to page 1 and stops the
        // spinner at once.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initRequest();
            }
        });
    }

    private void initAppBarLayout() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Refresh is allowed only at offset 0, the fully expanded bar, so a downward swipe
                // on a collapsed header scrolls it back instead of refreshing.
                if (verticalOffset >= 0) {
                    mRefreshLayout.setEnabled(true);
                } else {
                    mRefreshLayout.setEnabled(false);
                }
                // Maps collapse distance to the scroll-top button's alpha: the offset's magnitude
                // is capped at 200 px and divided by 200. Offset -50 gives 0.25; -300 gives 1.0.
                float alpha = Math.abs(verticalOffset * 1.0f);
                if (alpha >= 200) alpha = 200;
                alpha = alpha / 200;
                changeAlphaHide(mToTopIv, alpha);
            }
        });
    }

    public void changeAlphaHide(View v, float alpha) {
        v.setAlpha(alpha);
    }

    /**
     * Fires every first-screen request: recommendations page 1, three banner slots by slot code,
     * the goods categories, and the supplier counters for the signed-in enterprise. The counter
     * response chains into the inquiry list request.
     */
    private void initRequest() {
        getContactsList(true);
        //Banner广告
        mBannerViewModel.getBannerList("DEFAULT_HOMEPAGE_CAROUSEL");
        //广告轮播
        mBannerViewModel.getAdBannerList("BANNER_AD");
        //弹窗广告
        mBannerViewModel.getPopUpAdList("HOMEPAGE_POP_UP_AD");
        //商品分类
        mPresenter.getGoodsAllTypes(new AllTypeCommitBean(1));
        //询价单数据获取
        mPresenter.getTipSupplier(MemberUtils.getUserInfo().getEnterpriseRecordId());
    }

    private void initOptionsLayout() {
        mTypefaceNum = Utils.readFont(getContext(), "impact.ttf");
        // Inflated with a null parent, so the root's layout attributes are not applied and the
        // view stays unattached until initData adds it to mHomeHeaderLl.
        mOptionContainer = LayoutInflater.from(getContext()).inflate(R.layout.fragment_merchant_home_top_fr, null, false);

        mLoopViewPager = mOptionContainer.findViewById(R.id.home_viewpager);
        mTipsView = mOptionContainer.findViewById(R.id.pager_dots);

        mAdLoopViewPager = mOptionContainer.findViewById(R.id.home_ad_viewpager);
        mAdTipsView = mOptionContainer.findViewById(R.id.ad_pager_dots);

        mLiveIconIv = mOptionContainer.findViewById(R.id.iv_live_icon);

        typePager = mOptionContainer.findViewById(R.id.type_pager);
        mActivityGoodsRv = mOptionContainer.findViewById(R.id.rv_activity_goods);
        mActivityGoodsCl = mOptionContainer.findViewById(R.id.cl_activity_goods);
        mActivityNameTv = mOptionContainer.findViewById(R.id.tv_count_down_title);

        mAdBannerCl = mOptionContainer.findViewById(R.id.cl_ad_banner);
        mllHomeAverage = mOptionContainer.findViewById(R.id.ll_home_average);
        mHomeAverageData = mOptionContainer.findViewById(R.id.tv_home_average_data);
        mAverageRecyclerView = mOptionContainer.findViewById(R.id.rl_average);
        /*询价单*/
        mHomeQuoteRecyclerView = mOptionContainer.findViewById(R.id.rv_quote);
        mCountDownView = mOptionContainer.findViewById(R.id.count_down_view);
        mGoToQuote = mOptionContainer.findViewById(R.id.ll_goto_quote);

        mUpdateNum = mOptionContainer.findViewById(R.id.tv_tip_merchant_home_update_num);
        mQuoteNum = mOptionContainer.findViewById(R.id.tv_tip_merchant_home_quote_num);
        mReplyNum = mOptionContainer.findViewById(R.id.tv_tip_merchant_home_reply_num);

        goToUpdate = mOptionContainer.findViewById(R.id.fl_goToUpdate);
        goToQuote = mOptionContainer.findViewById(R.id.fl_goToQuote);
        goToReply = mOptionContainer.findViewById(R.id.fl_goToReply);

        // Every header button shares onClick, which tells them apart by view identity.
        mToTopIv.setOnClickListener(this);
        mLiveIconIv.setOnClickListener(this);

        mGoToQuote.setOnClickListener(this);
        goToUpdate.setOnClickListener(this);
        goToQuote.setOnClickListener(this);
        goToReply.setOnClickListener(this);
        mNotificationIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Scroll-to-top posts an event for the recommendation list and expands the app bar without
        // animation. The other branches open quote screens; the mInitIndex extra picks the
        // starting tab (1 for quote, 3 for reply).
        if (v == mToTopIv) {
            EventBusUtil.post(new RecommendGoodsScrollTopEvent());
            mAppBarLayout.setExpanded(true, false);
        } else if (v == mGoToQuote) {
            start(MyQuoteActivity.class);
        } else if (v == goToUpdate) {
            start(ProductQuoteActivity.class);
        } else if (v == goToQuote) {
            Bundle bundle = new Bundle();
            bundle.putInt("mInitIndex", 1);
            start(MyQuoteActivity.class, bundle);
        } else if (v == goToReply) {
            Bundle bundle = new Bundle();
            bundle.putInt("mInitIndex", 3);
            start(MyQuoteActivity.class, bundle);
        } else if (v == mNotificationIv) {
            startActivity(new android.content.Intent(getActivity(), NotificationMessageListActivity.class));
        }
    }

    /**
     * 初始化布局轮换图===============================================================================
     */
    private void initBannerView() {
        // Main carousel: a scaling page transformer with 0.744 and 0.93, an 8 dp page gap, and two
        // offscreen pages kept alive. This fragment listens for page changes so its dots follow.
        if (mLoopViewPager != null) {
            mLoopViewPager.setPageTransformer(false, new ScalePageTransform(0.744f, 0.93f));
            mLoopViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.lib_dp_8));
            mLoopViewPager.setOffscreenPageLimit(2);
            mLoopViewPager.setOnPageChangeListener(this);
            mLoopViewPager.setOnPageClickListener(this);
            mLoopViewPager.setPageWidth(1.0f);
        }
    }

    private void updateBannerList(List<HomeBannerCreator<BannerListBean>> bannerList) {
        // With fewer than two banners, looping, dots and auto-rotation are all off. Otherwise the
        // pager starts at the item equal to the count (3 banners → item 3) and turns every 6000
        // ms. In both cases the dot count is reset and the dots restart at 0.
        mLoopViewPager.SetPageData(bannerList);
        if (bannerList == null || bannerList.size() < 2) {
            mLoopViewPager.setCurrentItem(0);
            mLoopViewPager.SetCanLoop(false);
            mTipsView.setVisibility(View.GONE);
            mLoopViewPager.StopTurning();
        } else {
            mLoopViewPager.setCurrentItem(bannerList.size());
            mTipsView.setVisibility(View.VISIBLE);
            mLoopViewPager.SetCanLoop(true);
            mLoopViewPager.StartTurning(6000);
        }
        if (bannerList != null) {
            mTipsView.setDotsNum(bannerList.size());
            mTipsView.setCurPos(0);
        } else {
            mTipsView.setDotsNum(0);
        }
    }

    @Override
    public void onPageClick(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Called only for the main carousel; the ad carousel has its own listener in initAdBannerView.
     */
    @Override
    public void onPageSelected(int position) {
        if (mTipsView != null) {
            mTipsView.setCurPos(position);
        }
    }

    /**
     * 初始化广告轮换
     */
    private void initAdBannerView() {
        // Ad carousel: no page transformer, a 10 dp gap, and its own anonymous listener driving
        // mAdTipsView. Page clicks do nothing.
        if (mAdLoopViewPager != null) {
            mAdLoopViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.lib_dp_10));
            mAdLoopViewPager.setOffscreenPageLimit(2);
            mAdLoopViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (mAdTipsView != null) {
                        mAdTipsView.setCurPos(position);
                    }
                }
            });
            mAdLoopViewPager.setOnPageClickListener(new LoopViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(int position) {
                }
            });
            mAdLoopViewPager.setPageWidth(1.0f);
        }
    }

    private void updateAdBannerList(List<HomeBannerCreator<BannerListBean>> bannerList) {
        // Same rules as updateBannerList, except that looping starts at count × 100 (4 ads → item
        // 400).
        mAdLoopViewPager.SetPageData(bannerList);
        if (bannerList == null || bannerList.size() < 2) {
            mAdLoopViewPager.setCurrentItem(0);
            mAdLoopViewPager.SetCanLoop(false);
            mAdTipsView.setVisibility(View.GONE);
            mAdLoopViewPager.StopTurning();
        } else {
            mAdLoopViewPager.setCurrentItem(bannerList.size() * 100);
            mAdTipsView.setVisibility(View.VISIBLE);
            mAdLoopViewPager.SetCanLoop(true);
            mAdLoopViewPager.StartTurning(6000);
        }
        if (bannerList != null) {
            mAdTipsView.setDotsNum(bannerList.size());
            mAdTipsView.setCurPos(0);
        } else {
            mAdTipsView.setDotsNum(0);
        }
    }

    /* 获取询价单返回*/
    @Override
    public void OnResultList(YSBaseListResponse<MyQuoteManageResult> result) {
        // 如果没有单子/隐藏提示去更新
        if (result == null || result.getList() == null || result.getList().size() == 0) {
            // Empty inquiry list: if the last counters show at least one product waiting to be
            // updated, the empty view prompts an update and opens ProductQuoteActivity on tap.
            // With no pending updates, or before any counters arrived, it shows a waiting message
            // with no action. The "go to quote" link is hidden either way.
            if (tipSupplierBean != null) {
                if (tipSupplierBean.getToBeUpdated() >= 1) {//没有最新询价单
                    mGoToQuote.setVisibility(View.GONE);
                    mQuoteAdapter.clear();
                    mQuoteAdapter.setEmptyView(R.drawable.iv_merchant_empty_to_update, "您没有最新的询价单！更新产品可以快速接单哦～", true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转更新
                            start(ProductQuoteActivity.class);
                        }
                    });
                } else {
                    mGoToQuote.setVisibility(View.GONE);
                    mQuoteAdapter.clear();
                    mQuoteAdapter.setEmptyView(R.drawable.iv_merchant_empty_update, "平台正在快马加鞭推送订单中~", false, null);
                }
            } else {
                mGoToQuote.setVisibility(View.GONE);
                mQuoteAdapter.clear();
                mQuoteAdapter.setEmptyView(R.drawable.iv_merchant_empty_update, "平台正在快马加鞭推送订单中~", false, null);
            }

        } else {
            // Non-empty: the rows replace the list; responseTip requests at most two of them.
            mGoToQuote.setVisibility(View.VISIBLE);
            mQuoteAdapter.replaceData(result.getList());
        }
    }

    /**
     * 初始化推荐=========================================================================================
     */
    private void initRecommendView() {
        // Starts with an empty vertical list. Rows come from RecommendList, and the adapter calls
        // onLoadMoreRequested near the bottom.
        List<HomeRecommendBean> recommendList = new ArrayList<>();
        mHomeRecommendAdapter = new MerchantHomeAdapter(recommendList, getContext());
        mRecyclerView.setAdapter(mHomeRecommendAdapter);
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mHomeRecommendAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mHomeRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows carrying an article open a web detail page whose address ends in the
                // article id. Rows carrying a commodity open goods detail. Rows with neither, such
                // as the survey row, do nothing.
                HomeRecommendBean item = (HomeRecommendBean) adapter.getData().get(position);
                if (item.getArticleRspDTO() != null) {
                    RecommendBean2 article = item.getArticleRspDTO();
                    Bundle bundle = new Bundle();
                    bundle.putString("web_url",
                            H5Url.replaceNewSystemUrl(Api.MARKET_DETAIL_H5 + article.getArticleId()));
                    start(MarketDetailActivity.class, bundle);
                } else if (item.getCommodityDTO() != null) {
                    ProductDetailBean goods = item.getCommodityDTO();
                    MarketDetailActivity.startGoodsDetail(getActivity(), goods.getId());
                }
            }
        });
        mHomeRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // "Satisfied" submits a survey with isSatisfied 1 and the app version, and the
                // response removes the survey row. "Dissatisfied" opens the feedback form. tv_todo
                // opens MainActivity with mCurPos 1 and finishes the current activity.
                switch (view.getId()) {
                    case R.id.stv_satisfaction:
                        SatisfactionSurveyBean survey = new SatisfactionSurveyBean();
                        survey.setAppVersion(AppUtils.getAppVersionName());
                        survey.setAppPlatform("安卓");
                        survey.setIsSatisfied(1);
                        mPresenter.saveSatisfactionSurvey(survey);
                        break;
                    case R.id.stv_dissatisfaction:
                        Intent intent = new Intent(getActivity(), CommitSatisfactionActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.tv_todo:
                        Bundle bundle = new Bundle();
                        bundle.putInt("mCurPos", 1);
                        start(MainActivity.class, bundle);
                        getActivity().finish();
                        break;
                }
            }
        });
    }

    /**
     * 头布局按钮==================================================
     **/
    private void initMenuView() {
        // Category taps act by mount type: 1 opens the Flutter goods list filtered by the category
        // id and name; 2 opens the activity URL if one is present; 3 hands a non-empty mount code
        // to CommandCodeUtils. Other types and null beans are ignored.
        mHomeMenuAdapter = new GoodsAllTypeAdapter(getContext());
        typePager.setAdapter(mHomeMenuAdapter);
        mHomeMenuAdapter.setOnItemClick(new GoodsAllTypeAdapter.onItemClick() {
            @Override
            public void onClick(GoodsAllTypeResult bean, int position) {
                if (bean != null) {
                    if (bean.getMountType() == 1) {
                        FlutterUtils.jumpToGoodsList(mActivity, "searchResultPage", null, bean.getId(), bean.getName(), null);
                    } else if (bean.getMountType() == 2) {
                        if (!TextUtils.isEmpty(bean.getActivityUrl())) {
                            Intent intent = new Intent(getActivity(), MarketDetailActivity.class);
                            intent.putExtra("web_url", bean.getActivityUrl());
                            startActivity(intent);
                        }
                    } else if (bean.getMountType() == 3) {
                        if (!TextUtils.isEmpty(bean.getMountCode())) {
                            CommandCodeUtils.getCommandCode(getContext(), bean.getMountCode(), null, null,
                                    null, null, -1,
                                    null, false, null);
                        }
                    }
                }
            }
        });
    }


    /*
    活动商品
     */
    private void initActivityGoodsView() {
        // Horizontal activity-goods strip. The adapter receives two sizes, 160 dp and 7 dp,
        // converted to pixels. A tap opens goods detail only when the item has a non-empty id.
        mHomeActivityGoodsAdapter = new HomeActivityGoodsAdapter(getActivity(), R.layout.item_home_activity_goods,
                ConvertUtils.toPx(getActivity(), 160), ConvertUtils.toPx(getActivity(), 7));
        mActivityGoodsRv.setAdapter(mHomeActivityGoodsAdapter);
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mActivityGoodsRv.setLayoutManager(layoutManager);

        mHomeActivityGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!TextUtils.isEmpty(mHomeActivityGoodsAdapter.getItem(position).getId())) {
                MarketDetailActivity.startGoodsDetail(getActivity(), mHomeActivityGoodsAdapter.getItem(position).getId());
            }
        });
    }

    /**
     * Horizontal average list. A tap opens a web page whose address is built from the base address
     * plus the row's date, then "&id=" and the row's id, with sharing turned off.
     */
    private void initAverageView() {
        mAverageAdapter = new AverageAdapter(getContext(), R.layout.item_average);
        mAverageRecyclerView.setAdapter(mAverageAdapter);
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mAverageRecyclerView.setLayoutManager(layoutManager);

        mAverageAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), MarketDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("web_url",
                    H5Url.replaceNewSystemUrl(Api.DETAIL_H5_AVERAGE + mAverageAdapter.getData().get(position).getDate()
                            + "&id=" + mAverageAdapter.getData().get(position).getId()));
            intent.putExtra("haveShare", false);
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    /** 初始化报价单===============================================================**/
    private void initHomeQuoteView() {
        // Vertical inquiry list. A tap opens the quote detail with the row's RFQ id as "inquiryId"
        // and its goods id.
        mQuoteAdapter = new HomeQuoteAdapter(getContext(), R.layout.item_merchant_home_quote);
        mHomeQuoteRecyclerView.setAdapter(mQuoteAdapter);
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mHomeQuoteRecyclerView.setLayoutManager(layoutManager);

        mQuoteAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), MyQuoteDetailActivity.class);
            intent.putExtra("inquiryId", mQuoteAdapter.getData().get(position).getRfqInfoId());
            intent.putExtra("goodsId", mQuoteAdapter.getData().get(position).getGoodsId());
            startActivity(intent);
        });
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreDao();
    }

    /**
     * Page size is fixed at 20, and RecommendList uses the same 20 to detect the last page. The
     * refresh spinner is stopped right after the request goes out, not when the response arrives.
     */
    private void getContactsList(boolean isRefresh) {
        this.isRecommendRefresh = isRefresh;
        if (isRefresh) {
            currRecommendPage = 1;
        }
        isRecommendLoading = true;
        mPresenter.getMerChantList(currRecommendPage, 20);

        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    private void loadMoreDao() {
        // Once the last page is reached, only ends loading. Otherwise, while no request is in
        // flight, advances the page (page 1 full with 20 rows → page 2 requested) and appends it.
        if (isRecommendLastPage) {// 最后一页停止加载
            mHomeRecommendAdapter.loadMoreEnd();
            return;
        }
        if (!isRecommendLoading) {// 是否在加载中
            // 加载更多
            currRecommendPage++;
            getContactsList(false);
        }

    }

    /**
     * 封装数据获取字典
     */
    private DictCategoryCodeBeanNew findDataDict(List<String> dictList) {
        // Wraps the given category codes in a request body holding a single condition on attribute
        // "dataDictCategoryCode".
        DictCategoryCodeBeanNew bean = new DictCategoryCodeBeanNew();
        List<DictCategoryCodeBeanNew.Conditions> conditionList = new ArrayList<>();
        bean.setConditions(conditionList);
        DictCategoryCodeBeanNew.Conditions conditions = new DictCategoryCodeBeanNew.Conditions();
        conditionList.add(conditions);
        conditions.setAttributeName("dataDictCategoryCode");
        conditions.setTargetValue(dictList);
        return bean;
    }

    @Override
    public void onFail() {
        // On failure the refresh spinner is stopped, and a pending page request is ended so
        // load-more can ask for that page again.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (isRecommendLoading) {
            if (!isRecommendRefresh && currRecommendPage > 1) {
                currRecommendPage--;
            }
            isRecommendLoading = false;
            mHomeRecommendAdapter.loadMoreFail();
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void RecommendList(YSBaseListResponse<HomeRecommendBean> result) {
        // A non-empty page is the last one when it has fewer than 20 rows (13 rows → last). Page 1
        // replaces the list and later pages append. An empty result always marks the last page,
        // and on page 1 it also clears the list and shows the empty view.
        if (result != null && result.getList() != null && result.getList().size() != 0) {
            isRecommendLastPage = result.getList().size() < 20;
            if (isRecommendRefresh) {
                mHomeRecommendAdapter.replaceData(result.getList());
            } else {
                mHomeRecommendAdapter.addData(result.getList());
            }
        } else {
            isRecommendLastPage = true;
            if (1 == currRecommendPage) {
                mHomeRecommendAdapter.clear();
                mHomeRecommendAdapter.setEmptyView(R.drawable.empty_icon, "暂时没有数据！");
            }
        }
        resultFinished();
    }

    private UpdateManager mManager;

    @Override
    public void response(CheckUpdateResult bean) {
        // The manager is created once and reused. The server's version data is copied into the
        // static UpdateManager.version, with a timestamped apk file name, before the notice dialog
        // is shown. A null result shows nothing.
        if (mManager == null) {
            mManager = new UpdateManager(getContext());
        }
        if (bean != null) {
            UpdateManager.version.code = bean.getVersionValue();
            UpdateManager.version.name = bean.getVersion();
            UpdateManager.version.url = bean.getUpgradeUrl();
            Log.d("", "版本 --------------url：" + UpdateManager.version.url);
            UpdateManager.version.apk = "quanbu_" + System.currentTimeMillis() + ".apk";
            UpdateManager.version.isForce = bean.getUpgradeType();
            UpdateManager.version.content = bean.getUpgradeLog();
            mManager.showNoticeDialog();
        }
    }

    @Override
    public void responseSurvey(Boolean code) {
        // Only an explicit false inserts the survey row (type 2), at a random index from 0 to 9
        // (Math.random() × 10, truncated), capped at the list size. Null and true leave the list
        // as is.
        if (code != null && !code) {
            int position = Math.min((int) (Math.random() * 10), mHomeRecommendAdapter.getData().size());
            mSatisfactionBean = new HomeRecommendBean();
            mSatisfactionBean.setType(2);
            mHomeRecommendAdapter.addData(position, mSatisfactionBean);
        }
    }

    @Override
    public void response(SatisfactionSurveyBean survey) {
        // After a successful submission, finds the stored survey row in the adapter's data and
        // removes it with a single-item removal notice, so the other rows keep their positions.
        ToastUtil.show2Txt("提交成功");
        if (mSatisfactionBean != null) {
            int position = mHomeRecommendAdapter.getData().indexOf(mSatisfactionBean);
            if (position > -1) {
                mHomeRecommendAdapter.getData().remove(position);
                mHomeRecommendAdapter.notifyItemRemoved(position);
            }
        }
    }

    @Override
    public void responseAllType(List<GoodsAllTypeResult> beanList) {
        // The menu height follows the category count: 0 hides the pager, 1–4 sets it to 70 dp, and
        // more than 4 (for example 6) sets it to 140 dp. A null list leaves the menu unchanged.
        if (beanList != null) {
            if (beanList.size() == 0) {
                typePager.setVisibility(View.GONE);
            } else if (beanList.size() <= 4) {
                typePager.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = typePager.getLayoutParams();
                params.height = ConvertUtils.toPx(getActivity(), 70);
                typePager.setLayoutParams(params);
            } else {
                typePager.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = typePager.getLayoutParams();
                params.height = ConvertUtils.toPx(getActivity(), 140);
                typePager.setLayoutParams(params);
            }
            mHomeMenuAdapter.setList(beanList);
            mHomeMenuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseTip(TipSupplierResult bean) {
        // Stores the counters for OnResultList, shows them, and then asks for page 1 of published
        // inquiries, two at most, for the same enterprise. Every counter refresh therefore also
        // reloads the inquiry list.
        tipSupplierBean = bean;
        mUpdateNum.setTypeface(mTypefaceNum);
        mQuoteNum.setTypeface(mTypefaceNum);
        mReplyNum.setTypeface(mTypefaceNum);

        mUpdateNum.setText(bean.getToBeUpdated() + "");
        mQuoteNum.setText(bean.getToBeQuoted() + "");
        mReplyNum.setText(bean.getToBeAnswered() + "");

        MyQuoteManageBean myQuoteManageBean = new MyQuoteManageBean();
        List<String> rfqStatus = new ArrayList<>();
        rfqStatus.add("PUBLISH");
        myQuoteManageBean.setRfqStatus(rfqStatus);
        myQuoteManageBean.setPageNum(1);
        myQuoteManageBean.setPageSize(2); //最多返回两个询价单
        myQuoteManageBean.setSupplierId(MemberUtils.getUserInfo().getEnterpriseRecordId());
        mPresenter.getSupplierRFQList(myQuoteManageBean);
    }

    /**
     * Ends the adapter's current load-more round, shows the end footer once the last page is
     * reached, and frees loadMoreDao to ask again.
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
    public void onPause() {
        // Rotation stops whenever the screen pauses; onResume restarts it only for carousels
        // holding more than one banner.
        super.onPause();
        if (mLoopViewPager != null) {
            mLoopViewPager.StopTurning();
        }
        if (mAdLoopViewPager != null) {
            mAdLoopViewPager.StopTurning();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the counters, and with them the inquiry list, each time this fragment is shown
        // again.
        if (!hidden) {
            refreshQuote();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLoopViewPager != null && mBannerList != null && mBannerList.size() > 1) {
            mLoopViewPager.StartTurning(6000);
        }
        if (mAdLoopViewPager != null && mAdBannerList != null && mAdBannerList.size() > 1) {
            mAdLoopViewPager.StartTurning(6000);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops rotation, clears both carousels and cancels the countdown before the header views
        // go away.
        super.onDestroyView();
        if (mLoopViewPager != null) {
            mLoopViewPager.StopTurning();
            mLoopViewPager.ClearAll();
        }
        if (mAdLoopViewPager != null) {
            mAdLoopViewPager.StopTurning();
            mAdLoopViewPager.ClearAll();
        }
        if (mCountDownView != null) {
            mCountDownView.cancel();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so refreshQuote may touch views. An order-list refresh event
     * reloads the counters and the inquiry list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListRefreshEvent(OrderListRefreshEvent event) {
        refreshQuote();
    }

    /**
     * Re-requests only the counters; responseTip then chains the inquiry list request.
     */
    private void refreshQuote() {
        //刷新询价单数据
        mPresenter.getTipSupplier(MemberUtils.getUserInfo().getEnterpriseRecordId());
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void responseMixActivity(MixActivityResultBean bean) {
    }
}
