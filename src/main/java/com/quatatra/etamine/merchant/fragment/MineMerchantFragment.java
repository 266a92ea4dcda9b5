/*
 * Builds the seller-side personal page: a header of profile, quote and order counters and shortcut
 * buttons sits above a two-column staggered product list, under a title bar that fades in as the
 * list scrolls. initData first fills the header from user info cached in MemberUtils.
 * Pull-to-refresh, re-showing the fragment and EventBus events then ask the presenter for fresh
 * data. The presenter answers through CustomerCenterInfo, responseStatistics, responseSeller and
 * response, which redraw the header and list. onClick matches each tapped view by identity and
 * opens the matching screen, often passing an mInitIndex tab number.
 */
package com.quatatra.etamine.merchant.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.di.component.AppComponent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatatra.etamine.R;
import com.quatatra.etamine.address.AddressListActivity;
import com.quatatra.etamine.app.MyApplication;
import com.quatatra.etamine.base.MerchantBaseFragment;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.home.adapter.HomeBannerCreator;
import com.quatatra.etamine.home.adapter.HomeRecommendAdapter;
import com.quatatra.etamine.home.bean.MineStatisticsResult;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.merchant.activity.MarketOrderActivity;
import com.quatatra.etamine.merchant.activity.MyQuoteActivity;
import com.quatatra.etamine.merchant.activity.ProductQuoteActivity;
import com.quatatra.etamine.merchant.bean.GroupStaticsSellerResult;
import com.quatatra.etamine.merchant.component.DaggerMineMerchantFragmentComponent;
import com.quatatra.etamine.merchant.contract.MineMerchanContract;
import com.quatatra.etamine.merchant.event.SellerCountEvent;
import com.quatatra.etamine.merchant.event.StatisticsCountEvent;
import com.quatatra.etamine.merchant.event.UpdateMarketStatusEvent;
import com.quatatra.etamine.merchant.module.MineMerchantModule;
import com.quatatra.etamine.merchant.presenter.MineMerchantPresenter;
import com.quatatra.etamine.mvp.data.event.OrderListRefreshEvent;
import com.quatatra.etamine.mvp.model.bean.BannerListBean;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.MeWalletTokenResult;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;
import com.quatatra.etamine.mvp.ui.activity.EnterpriseCertificationActivity;
import com.quatatra.etamine.mvp.ui.activity.InquiryManageActivity;
import com.quatatra.etamine.mvp.ui.activity.ShoppingCartActivity;
import com.quatatra.etamine.mvp.ui.activity.UserInfoActivity;
import com.quatatra.etamine.mvp.ui.fragment.dialog.CommonNoTitleDialogFragment;
import com.quatatra.etamine.statistics.StatisticsUtils;
import com.quatatra.etamine.ui.activity.BrowserActivity;
import com.quatatra.etamine.ui.decoration.StaggeredItemDecoration;
import com.quatatra.etamine.ui.view.PagingTipsView;
import com.quatatra.etamine.ui.view.loopViewPager.LoopViewPager;
import com.quatatra.etamine.utils.FlutterUtils;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 卖家版我的
 */
public class MineMerchantFragment extends MerchantBaseFragment<MineMerchantPresenter> implements
        MineMerchanContract.View, View.OnClickListener {
    /**
     * Title bar over the list; onScrolled resets its background color on every scroll step, so it
     * goes from transparent to opaque as the list moves.
     */
    @BindView(R.id.cl_title)
    ConstraintLayout mClTitle;
    /**
     * Settings icon inside the header; it leads to the same Flutter settings route as mTvSetting.
     */
    ImageView meSystemSetting;
    private ConstraintLayout clBannerMine;
    /**
     * Confirm dialog for switching to the buyer version; it is rebuilt on each tap of
     * ivChooseBuyer.
     */
    private CommonNoTitleDialogFragment dialogFragment;
    private RoundedImageView meIcon;
    private TextView meName;
    private ImageView ivStatusTag;
    private ImageView ivChooseBuyer;
    private ImageView ivRightView;
    private TextView tvEnterPrise;
    private TextView tvProductQuote;
    private TextView tvMinePhone;
    private TextView tvBtnTrack;
    private TextView tvBtnContent;
    private TextView tvBtnIntegral;
    private TextView tvBtnAddress;
    private TextView tvBtnShoppingCar;
    private TextView tvBtnEnterprise;
    private TextView tvBtnStore;
    private TextView tvBtnInquiry;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private boolean isRemeber = false;
    private FrameLayout flIconPayment;
    private FrameLayout flIconReply;
    private TextView tvNumPayment;
    private TextView tvNumReply;
    private LinearLayout llMyOrder;
    private LinearLayout llMarketOrder;
    private TextView tvNumDeliver;
    private TextView tvNumTackDeliver;
    private FrameLayout flIconDeliver;
    private FrameLayout flIconTackDeliver;
    private LoopViewPager mLoopViewPager;
    private PagingTipsView mTipsView;
    /**
     * Banner entries; onResume starts the carousel only when this holds more than one entry.
     */
    private List<HomeBannerCreator<BannerListBean>> mBannerList = new ArrayList<>();
    private HomeRecommendAdapter mHomeRecommendAdapter;
    /**
     * The header inflated with no parent; initRecommendView adds it as the adapter header, so it
     * scrolls with the product list.
     */
    View mOptionContainer; // 顶部选项布局
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.findGoods_refresh)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * True when the last product page was requested as a refresh; response then replaces the list
     * instead of appending to it.
     */
    private boolean isRecommendRefresh = false; // 新品优选
    /**
     * Set by response when a page comes back empty or short; resultFinished then ends load-more on
     * the adapter.
     */
    private boolean isRecommendLastPage = false;
    /**
     * Page number of the last product request; response clears the adapter only when it is 1 and
     * the reply is empty.
     */
    private int currRecommendPage = 1;
    /**
     * Cleared by resultFinished once a product page has been handled.
     */
    private boolean isRecommendLoading = false;
    /**
     * Page size sent with product requests; a reply shorter than this is treated as the last page.
     */
    private int mPageSize = 20;
    private final int findGoodsType = 2;

    /**
     * Badge views for the seller order states; only the wait-confirm badge is filled, by
     * responseSeller, and the four icons open MarketOrderActivity on tabs 1 to 4.
     */
    private FrameLayout mFlIconWaitConfirm;
    private TextView mTvNumWaitConfirm;
    private FrameLayout mFlIconConfirmed;
    private TextView mTvNumConfirmed;
    private FrameLayout mFlIconReject;
    private TextView mTvNumReject;
    private FrameLayout mFlIconCancel;
    private TextView mTvNumCancel;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Dagger fills mPresenter here, and the module gets this fragment as its view, so
        // presenter results come back to the callbacks below.
        DaggerMineMerchantFragmentComponent
                .builder()
                .appComponent(appComponent)
                .mineMerchantModule(new MineMerchantModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_me_merchant, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isRemeber = SPUtil.getBoolean("sp_remember_money", false);
        // Must run before the lines below, because meIcon, meName, tvMinePhone and ivChooseBuyer
        // are only assigned inside initOptionsLayout.
        initOptionsLayout();
        // Shows the cached profile at once; CustomerCenterInfo later overwrites these views with
        // server data. The error drawable stands in when the avatar fails to load.
        Glide.with(getContext())
                .load(MemberUtils.getUserInfo().getAvatarPath())
                .apply(new RequestOptions().error(R.drawable.ic_my_merchant))
                .into(meIcon);
        meName.setText(MemberUtils.getUserInfo().getRealname());
        // null2Length0 turns a missing mobile number into an empty string.
        tvMinePhone.setText(StringUtils.null2Length0(MemberUtils.getUserInfo().getMobile()));
        mTvTitle.setText(MemberUtils.getUserInfo().getRealname());
        // The switch-to-buyer icon appears only for supplier accounts; CustomerCenterInfo
        // re-applies this rule with fresh data.
        if (MemberUtils.getUserInfo().isSupplier()) {
            ivChooseBuyer.setVisibility(View.VISIBLE);
        } else {
            ivChooseBuyer.setVisibility(View.GONE);
        }
        initRefresh();
    }

    private void initRefresh() {
        // A pull runs three independent requests: quote statistics, the profile and the seller
        // order counts. hideLoading stops the spinner.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getStatistics();
                LoginRequestBean enduser = new LoginRequestBean();
                // The profile request is keyed by the user id from the stored token, not from the
                // user info.
                enduser.setEnduserId(MemberUtils.getTokenInfo().getUserId());
                mPresenter.getCustomerCenterInfo(enduser);
                mPresenter.getGroupStaticsSeller(MemberUtils.getUserInfo().getEnterpriseRecordId());
                getContactsList(true);
            }
        });
        getContactsList(true);
    }

    /**
     * Standard factory; args go to setArguments so the system can recreate the fragment with them.
     */
    public static MineMerchantFragment newInstance(Bundle args) {
        MineMerchantFragment fragment = new MineMerchantFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sale-order row in the header; initOptionsLayout hides it.
     */
    private View mLlSaleOrder;

    private void initOptionsLayout() {
        // Inflated with a null parent, so it is not attached anywhere until initRecommendView adds
        // it as the adapter header.
        mOptionContainer = LayoutInflater.from(getContext()).inflate(R.layout.activity_mine_merchant_center, null, false);
        meSystemSetting = mOptionContainer.findViewById(R.id.me_systemSetting);
        llMarketOrder = mOptionContainer.findViewById(R.id.ll_my_market);
        meIcon = mOptionContainer.findViewById(R.id.me_icon);
        meName = mOptionContainer.findViewById(R.id.me_name);
        ivStatusTag = mOptionContainer.findViewById(R.id.iv_mine_statusTag);
        tvEnterPrise = mOptionContainer.findViewById(R.id.tv_mine_goEnterprise);
        tvMinePhone = mOptionContainer.findViewById(R.id.tv_mine_phone);
        ivChooseBuyer = mOptionContainer.findViewById(R.id.iv_choose_buyer);
        ivRightView = mOptionContainer.findViewById(R.id.iv_choose_right_view);
        llMyOrder = mOptionContainer.findViewById(R.id.ll_my_order);
        flIconPayment = mOptionContainer.findViewById(R.id.fl_icon_payment);
        flIconReply = mOptionContainer.findViewById(R.id.fl_icon_reply);
        tvNumPayment = mOptionContainer.findViewById(R.id.tv_num_payment);
        tvNumReply = mOptionContainer.findViewById(R.id.tv_num_reply);
        flIconDeliver = mOptionContainer.findViewById(R.id.fl_icon_deliver);
        tvNumDeliver = mOptionContainer.findViewById(R.id.tv_num_deliver);
        flIconTackDeliver = mOptionContainer.findViewById(R.id.fl_icon_tack_deliver);
        tvNumTackDeliver = mOptionContainer.findViewById(R.id.tv_num_tack_deliver);
        tvProductQuote = mOptionContainer.findViewById(R.id.tv_product_quote);
        tvBtnTrack = mOptionContainer.findViewById(R.id.tv_btn_track);
        tvBtnContent = mOptionContainer.findViewById(R.id.tv_btn_content);
        tvBtnIntegral = mOptionContainer.findViewById(R.id.tv_btn_integral);
        tvBtnAddress = mOptionContainer.findViewById(R.id.tv_btn_address);
        tvBtnShoppingCar = mOptionContainer.findViewById(R.id.tv_btn_shopping_car);
        tvBtnEnterprise = mOptionContainer.findViewById(R.id.tv_btn_enterprise);
        tvBtnStore = mOptionContainer.findViewById(R.id.tv_btn_store);
        tvBtnInquiry = mOptionContainer.findViewById(R.id.tv_btn_inquiry);
        mLoopViewPager = mOptionContainer.findViewById(R.id.home_viewpager);
        mTipsView = mOptionContainer.findViewById(R.id.pager_dots);
        clBannerMine = mOptionContainer.findViewById(R.id.cl_banner_mine);
        mFlIconWaitConfirm = mOptionContainer.findViewById(R.id.fl_icon_wait_confirm);
        mTvNumWaitConfirm = mOptionContainer.findViewById(R.id.tv_num_wait_confirm);
        mFlIconConfirmed = mOptionContainer.findViewById(R.id.fl_icon_confirmed);
        mTvNumConfirmed = mOptionContainer.findViewById(R.id.tv_num_confirmed);
        mFlIconReject = mOptionContainer.findViewById(R.id.fl_icon_reject);
        mTvNumReject = mOptionContainer.findViewById(R.id.tv_num_reject);
        mFlIconCancel = mOptionContainer.findViewById(R.id.fl_icon_cancel);
        mTvNumCancel = mOptionContainer.findViewById(R.id.tv_num_cancel);
        mLlSaleOrder = mOptionContainer.findViewById(R.id.ll_sale_order);

        // Has to come after mOptionContainer is inflated, because initRecommendView adds it as the
        // header only when it is non-null.
        initRecommendView();

        // Every clickable header view shares one listener; onClick tells them apart by reference
        // equality.
        flIconPayment.setOnClickListener(this);
        flIconReply.setOnClickListener(this);
        flIconDeliver.setOnClickListener(this);
        flIconTackDeliver.setOnClickListener(this);
        tvMinePhone.setOnClickListener(this);
        meName.setOnClickListener(this);
        meIcon.setOnClickListener(this);
        llMyOrder.setOnClickListener(this);
        meSystemSetting.setOnClickListener(this);
        tvProductQuote.setOnClickListener(this);
        tvBtnTrack.setOnClickListener(this);
        tvBtnContent.setOnClickListener(this);
        tvBtnShoppingCar.setOnClickListener(this);
        tvBtnAddress.setOnClickListener(this);
        tvBtnIntegral.setOnClickListener(this);
        tvBtnEnterprise.setOnClickListener(this);
        tvBtnStore.setOnClickListener(this);
        tvBtnInquiry.setOnClickListener(this);
        ivStatusTag.setOnClickListener(this);
        // mTvSetting belongs to the title bar, not the header, and shares the same handler.
        mTvSetting.setOnClickListener(this);
        ivChooseBuyer.setOnClickListener(this);
        llMarketOrder.setOnClickListener(this);
        mFlIconWaitConfirm.setOnClickListener(this);
        mFlIconConfirmed.setOnClickListener(this);
        mFlIconReject.setOnClickListener(this);
        mFlIconCancel.setOnClickListener(this);
        // The sale-order row stays hidden from the start, whatever the layout declares.
        mLlSaleOrder.setVisibility(View.GONE);
    }

    /**
     * 初始化新品优选HeaderView
     */
    private void initRecommendView() {
        // The list starts empty; product pages arrive later through response.
        ArrayList<MultiItemEntity> recommendData = new ArrayList<>();
        mHomeRecommendAdapter = new HomeRecommendAdapter(recommendData, getContext());
        if (mOptionContainer != null) {
            // The header sits in front of the data rows, and adapter.getData() in the listeners
            // below excludes it.
            mHomeRecommendAdapter.addHeaderView(mOptionContainer);
        }
        mRecyclerView.setAdapter(mHomeRecommendAdapter);
        mHomeRecommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreDao();
            }
        }, mRecyclerView);
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        int space = 10;
        StaggeredItemDecoration itemDecoration = new StaggeredItemDecoration(getContext(), 10, space, 16, 1);
        mRecyclerView.addItemDecoration(itemDecoration);
        // 关闭 item 刷新动画
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // 单张商品推荐
        mHomeRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only ProductDetailBean rows open the goods detail; any other MultiItemEntity row
                // ignores the tap.
                Object obj = adapter.getData().get(position);
                if (obj instanceof ProductDetailBean) {
                    MarketDetailActivity.startGoodsDetail(getContext(),
                            ((ProductDetailBean) obj).getId());
                }
            }
        });

        // 加减购物车、加入对比
        mHomeRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are routed by view id: the cart icon opens the cart sheet and the
                // compare icon adds the product to comparison.
                Object obj = adapter.getData().get(position);
                if (obj instanceof ProductDetailBean) {
                    int i = view.getId();
                    if (i == R.id.iv_shopping_car) {// 加入购物车
                        ProductDetailBean bean = (ProductDetailBean) obj;
                        showShoppingCar(bean, 2);
                    } else if (i == R.id.iv_compare) {// 加入对比
                        ProductDetailBean bean = (ProductDetailBean) obj;
                        // The compare call gets position + 1, the data index shifted by one,
                        // matching the single header placed before the data.
                        addCompare(position + 1, bean, mHomeRecommendAdapter, false);
                    }
                }
            }
        });

        // Drives the title bar: its background color and title visibility follow the total scroll
        // distance.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of every dy since the listener was attached. It is never reset, so it
            // tracks the list offset only as long as no scroll is missed.
            int scrollY = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                // 最大滑动距离
                float ScrollMax = 100.0f;
                // abs keeps the percent positive; the distance is capped at 100 px. For example,
                // scrollY 40 gives percent 0.4, while 150 is clamped to 100 and gives 1.0.
                float ScrollDistance = Math.abs(scrollY * 1.0f);
                if (ScrollDistance >= ScrollMax) {
                    ScrollDistance = ScrollMax;
                }
                float percent = ScrollDistance / ScrollMax;
                // Utils.changeAlpha combines white with percent, and the result becomes the title
                // bar background.
                int newAlpha = Utils.changeAlpha(getResources().getColor(android.R.color.white), percent);
                mClTitle.setBackgroundColor(newAlpha);

                // The title text and settings entry show only when percent reaches 1, i.e. after
                // at least 100 px of scroll; any smaller offset hides them again.
                if (percent >= 1.0f) {
                    mTvTitle.setVisibility(View.VISIBLE);
                    mTvSetting.setVisibility(View.VISIBLE);
                } else {
                    mTvTitle.setVisibility(View.GONE);
                    mTvSetting.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getContactsList(boolean isRefresh) {
        isRecommendRefresh = isRefresh;
        if (isRefresh) {
            currRecommendPage = 1;
        }
        isRecommendLoading = true;
        ProductListCommitBean params = new ProductListCommitBean();
        params.setPageNum(currRecommendPage);
        params.setPageSize(mPageSize);
        mPresenter.getGoodsNewList(params);
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    private void loadMoreDao() {
        if (isRecommendLastPage) {
            mHomeRecommendAdapter.loadMoreEnd();
            return;
        }
        // 是否加载中
        if (!isRecommendLoading) {
            ++currRecommendPage;
            getContactsList(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops and clears the banner carousel with the view, so it does not keep turning after
        // the view is gone.
        super.onDestroyView();
        // 停止轮播和清除
        if (mLoopViewPager != null) {
            mLoopViewPager.StopTurning();
            mLoopViewPager.ClearAll();
        }
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onClick(View v) {
        // Each branch matches one view. Views with a bundle open their screen on the tab given by
        // mInitIndex, and most branches also log a page event through StatisticsUtils.
        if (v == llMarketOrder) {    // 全部订单
            start(MarketOrderActivity.class);
        } else if (v == mFlIconWaitConfirm) { // 待确定
            Bundle bundle = new Bundle();
            bundle.putInt("mInitIndex", 1);
            start(MarketOrderActivity.class, bundle);
            StatisticsUtils.onMyPage(getContext(), R.string.待付款);
        } else if (v == mFlIconConfirmed) { //已确定
            Bundle bundle = new Bundle();
            bundle.putInt("mInitIndex", 2);
            start(MarketOrderActivity.class, bundle);
            StatisticsUtils.onMyPage(getContext(), R.string.待付款);
        } else if (v == mFlIconReject) {//拒绝
            Bundle bundle = new Bundle();
            bundle.putInt("mInitIndex", 3);
            start(MarketOrderActivity.class, bundle);
            StatisticsUtils.onMyPage(getContext(), R.string.待发货);
        } else if (v == mFlIconCancel) {//取消
            Bundle bundle = new Bundle();
            bundle.putInt("mInitIndex", 4);
            start(MarketOrderActivity.class, bundle);
            StatisticsUtils.onMyPage(getContext(), R.string.待收货);
        } else if (v == flIconPayment) {
            Bundle bundle = new Bundle();
            bundle.putInt("mInitIndex", 1);
            start(MyQuoteActivity.class, bundle);
            StatisticsUtils.onMyPage(getContext(), R.string.待付款);
        } else if (v == flIconReply) {// 等待回复
            Bundle bundle = new Bundle();
            bundle.putInt("mInitIndex", 3);
            start(MyQuoteActivity.class, bundle);
            StatisticsUtils.onMyPage(getContext(), R.string.待付款);
        } else if (v == flIconDeliver) {
            Bundle bundle = new Bundle();
            bundle.putInt("mInitIndex", 2);
            start(MyQuoteActivity.class, bundle);
            StatisticsUtils.onMyPage(getContext(), R.string.待发货);
        } else if (v == flIconTackDeliver) {
            Bundle bundle = new Bundle();
            bundle.putInt("mInitIndex", 4);
            start(MyQuoteActivity.class, bundle);
            StatisticsUtils.onMyPage(getContext(), R.string.待收货);
        } else if (v == llMyOrder) {                            // 全部订单
            start(MyQuoteActivity.class);
        } else if (v == meSystemSetting) {                      // 个人中心设置
            StatisticsUtils.onMyPage(getContext(), R.string.设置);
            FlutterUtils.jumpToFlutterPage(getActivity(), "settingPage");
        } else if (v == mTvSetting) {//设置
            StatisticsUtils.onMyPage(getContext(), R.string.设置);
            FlutterUtils.jumpToFlutterPage(getActivity(), "settingPage");
        } else if (v == tvProductQuote) {       // 我有货报价
            start(ProductQuoteActivity.class);
        } else if (v == tvBtnTrack) {           // 我的足迹
            FlutterUtils.jumpToFlutterPage(getActivity(), "footMarkPage");
        } else if (v == tvBtnContent) {         // 我的关注 我的内容收藏
            FlutterUtils.jumpToFlutterPage(getActivity(), "goodsFollowsPage");
        } else if (v == tvBtnShoppingCar) {     // 我的购物车
            start(ShoppingCartActivity.class);
        } else if (v == tvBtnAddress) {         // 地址管理
            start(AddressListActivity.class);
        } else if (v == tvBtnIntegral) {        // 我的积分
            FlutterUtils.jumpToFlutterPage(getActivity(), "integralPage");
            StatisticsUtils.onMyPage(getContext(), R.string.我的积分);
        } else if (v == ivStatusTag) {          // 认证状态
            // Tapping the status tag opens certification only when the cached status type is "1";
            // a null user, a null type or any other value does nothing.
            if (MemberUtils.getUserInfo() != null) {
                if (MemberUtils.getUserInfo().getStatusTagType() != null
                        && MemberUtils.getUserInfo().getStatusTagType().equals("1")) {
                    start(EnterpriseCertificationActivity.class);
                }
            }
        } else if (v == tvBtnStore) {           // 我的小店
            // The store entry only shows a toast and opens nothing.
            ToastUtil.show2Txt("此功能开发中，暂不开放");
        } else if (v == meIcon || v == tvMinePhone || v == meName) { // 个人信息
            start(UserInfoActivity.class);
        } else if (v == tvBtnInquiry) {         // 询价管理
            start(InquiryManageActivity.class);
        } else if (v == tvBtnEnterprise) {      // 企业认证
            start(EnterpriseCertificationActivity.class);
        } else if (v == ivChooseBuyer) {
            // Switching to the buyer version waits for confirmation; on confirm the supplier flag
            // in SPUtil is set to false before MainActivity starts, and cancelling leaves the flag
            // unchanged.
            dialogFragment = CommonNoTitleDialogFragment.newInstance("您确定切换买家版？", "确定");
            dialogFragment.setOnConfirmClickListener(() -> {
                SPUtil.put("sp_is_supplier", false);
                start(MainActivity.class);
            });
            dialogFragment.show(getFragmentManager(), getClass().getName());
        }
    }

    @Override
    public void walletToken(MeWalletTokenResult meWalletTokenResult) {
        LogUtils.i("walletToken received");
        if (!StringUtils.isEmpty(meWalletTokenResult.getToken())) {
            Bundle idBundle = new Bundle();
            idBundle.putString("key_wallet_token",
                    meWalletTokenResult.getToken());
            // The suffix starts with "&", so it joins a query string already present in the
            // returned url.
            idBundle.putString("url", meWalletTokenResult.getUrl() + "&statusHeight=25");
            idBundle.putBoolean("key_from_wallet", true);
            start(BrowserActivity.class, idBundle);
        } else {
            ToastUtil.show2Txt(R.string.lib_data_error);
        }
    }

    @Override
    public void userInfoFail() {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void CustomerCenterInfo(LibUserInfoBean libUserInfoBean) {
        if (libUserInfoBean == null) {
            return;
        }
        MemberUtils.saveUserInfo(libUserInfoBean);
        // Suppliers see the switch-to-buyer icon; other users see the right arrow in its place.
        if (libUserInfoBean.isSupplier()) {
            ivRightView.setVisibility(View.GONE);
            ivChooseBuyer.setVisibility(View.VISIBLE);
        } else {
            ivChooseBuyer.setVisibility(View.GONE);
            ivRightView.setVisibility(View.VISIBLE);
        }
        Glide.with(getContext())
                .load(libUserInfoBean.getAvatarPath())
                .apply(new RequestOptions().error(R.drawable.ic_my_merchant))
                .into(meIcon);
        meName.setText(libUserInfoBean.getRealname());
        tvMinePhone.setText(StringUtils.null2Length0(MemberUtils.getUserInfo().getMobile()));
        // Status types "1", "2" and "3" each pick a certification icon; a null or other value
        // leaves the previous icon in place.
        if (libUserInfoBean.getStatusTagType() != null) {
            // 认证状态图标
            if (libUserInfoBean.getStatusTagType().equals("1")) {
                ivStatusTag.setImageDrawable(getResources().getDrawable(R.drawable.iv_mine_unbusiness));
            } else if (libUserInfoBean.getStatusTagType().equals("2")) {
                ivStatusTag.setImageDrawable(getResources().getDrawable(R.drawable.ic_business));
            } else if (libUserInfoBean.getStatusTagType().equals("3")) {
                ivStatusTag.setImageDrawable(getResources().getDrawable(R.drawable.iv_mine_businessing));
            }
        }
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Redraws the waiting-quote and waiting-reply badges and posts their sum. A count of 0 or less
     * hides its badge.
     */
    private void getNumber(MineStatisticsResult statistics) {
        if (null != statistics.getQuoStatisticsDTO()) {
            if (statistics.getQuoStatisticsDTO().getWaitQuoCount() > 0) {
                tvNumPayment.setVisibility(View.VISIBLE);
                // The round background is set again every time, so a badge that showed the over-99
                // image goes back to the round shape when its count drops.
                tvNumPayment.setBackground(getContext().getResources().getDrawable(R.drawable.shape_mine_number));
                // Above 99 the badge shows the "more" image with empty text. For example, 150
                // shows the image and 7 shows "7".
                if (statistics.getQuoStatisticsDTO().getWaitQuoCount() > 99) {
                    tvNumPayment.setBackground(getContext().getResources().getDrawable(R.drawable.iv_unread_more));
                    tvNumPayment.setText("");
                } else {
                    tvNumPayment.setText(String.valueOf(statistics.getQuoStatisticsDTO().getWaitQuoCount()));
                }
            } else {
                tvNumPayment.setVisibility(View.GONE);
            }
            if (statistics.getQuoStatisticsDTO().getWaitReplyCount() > 0) {
                tvNumReply.setVisibility(View.VISIBLE);
                tvNumReply.setBackground(getContext().getResources().getDrawable(R.drawable.shape_mine_number));
                if (statistics.getQuoStatisticsDTO().getWaitReplyCount() > 99) {
                    tvNumReply.setBackground(getContext().getResources().getDrawable(R.drawable.iv_unread_more));
                    tvNumReply.setText("");
                } else {
                    tvNumReply.setText(String.valueOf(statistics.getQuoStatisticsDTO().getWaitReplyCount()));
                }
            } else {
                tvNumReply.setVisibility(View.GONE);
            }
            // The sum of both counts goes out as StatisticsCountEvent (3 + 5 posts 8), even when
            // it is zero.
            int waitCount = statistics.getQuoStatisticsDTO().getWaitQuoCount() + statistics.getQuoStatisticsDTO().getWaitReplyCount();
            EventBusUtil.post(new StatisticsCountEvent(waitCount));
        }
    }

    @Override
    public void userInfo(UserInfoBusinessBean userInfoBusinessBean) {
        MemberUtils.saveUserInfoBusiness(userInfoBusinessBean);
    }

    @Override
    public void response(BaseListResponse<ProductDetailBean> response) {
        if (response == null || response.getList() == null || response.getList().size() == 0) {
            isRecommendLastPage = true;
            if (1 == currRecommendPage) {
                mHomeRecommendAdapter.clear();
            }
        } else {
            isRecommendLastPage = response.getList().size() < mPageSize ? true : false;
            // A refresh replaces all rows; a follow-up page is appended.
            if (isRecommendRefresh) {
                mHomeRecommendAdapter.replaceData(response.getList());
            } else {
                mHomeRecommendAdapter.addData(response.getList());
            }
        }
        // Re-marks cart state on the rows, then resultFinished closes the load-more cycle.
        setSelectedShoppingCarProduce(mHomeRecommendAdapter);
        resultFinished();
    }

    @Override
    public void responseShoppingCarList(ShoppingCarSaveResult shoppingCarSaveResult) {
        ToastUtil.show2Txt("已加入购物车");
        MyApplication.shoppingCarNum = shoppingCarSaveResult.getTotalProductNumber();
        setShoppingCarNumberData(MyApplication.shoppingCarNum);
    }

    /**
     * loadMoreComplete always runs first; loadMoreEnd(false) follows only on the last page. It
     * then clears isRecommendLoading so the next page can be requested.
     */
    private void resultFinished() {
        if (mHomeRecommendAdapter != null) {
            // 结束加载更多
            mHomeRecommendAdapter.loadMoreComplete();
            if (isRecommendLastPage) {
                mHomeRecommendAdapter.loadMoreEnd(false);
            }
        }
        isRecommendLoading = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLoopViewPager != null && mBannerList != null && mBannerList.size() > 1) {
            mLoopViewPager.StartTurning(6000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLoopViewPager != null) {
            mLoopViewPager.StopTurning();  //退出这个界面才会停止轮播 广告
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            LoginRequestBean enduser = new LoginRequestBean();
            enduser.setEnduserId(MemberUtils.getTokenInfo().getUserId());
            mPresenter.getCustomerCenterInfo(enduser);
            mPresenter.getStatistics();
            mPresenter.getGroupStaticsSeller(MemberUtils.getUserInfo().getEnterpriseRecordId());
        }
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * After an order list change only the profile is reloaded. Delivery is on the main thread,
     * where the resulting callbacks update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListRefreshEvent(OrderListRefreshEvent event) {
        LoginRequestBean enduser = new LoginRequestBean();
        enduser.setEnduserId(MemberUtils.getTokenInfo().getUserId());
        mPresenter.getCustomerCenterInfo(enduser);
    }

    /**
     * A market status change reloads only the seller order counts, which land in responseSeller.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMarketStatusEvent(UpdateMarketStatusEvent event) {
        mPresenter.getGroupStaticsSeller(MemberUtils.getUserInfo().getEnterpriseRecordId());
    }

    @Override
    public void responseStatistics(MineStatisticsResult mineStatisticsResult) {
        if (null != mineStatisticsResult && null != mineStatisticsResult.getQuoStatisticsDTO()) {
            getNumber(mineStatisticsResult);
        }
    }

    @Override
    public void responseSeller(GroupStaticsSellerResult groupStaticsSellerResult) {
        if (null != groupStaticsSellerResult) {
            if (groupStaticsSellerResult.getDetermined() > 0) {
                EventBusUtil.post(new SellerCountEvent(groupStaticsSellerResult.getDetermined()));
                mTvNumWaitConfirm.setBackground(getResources().getDrawable(R.drawable.shape_mine_number));
                mTvNumWaitConfirm.setVisibility(View.VISIBLE);
                if (groupStaticsSellerResult.getDetermined() > 99) {
                    mTvNumWaitConfirm.setBackground(getResources().getDrawable(R.drawable.iv_unread_more));
                    mTvNumWaitConfirm.setText("");
                } else {
                    mTvNumWaitConfirm.setText(String.valueOf(groupStaticsSellerResult.getDetermined()));
                }
            } else {
                mTvNumWaitConfirm.setVisibility(View.GONE);
            }

        }
    }
}
