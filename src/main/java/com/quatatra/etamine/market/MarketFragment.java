/*
 * Shows a tabbed pager of market content whose tab list is built locally: three fixed tabs, plus a
 * fourth only when the user's quotation flag allows it and the fragment was not opened from
 * search. setArguments reads search mode, keyword and starting tab before initView and initData
 * run, and initData sizes the layout, builds the adapter, fills the tabs and then registers
 * observers on MarketActivityViewModel. Each time the fragment is shown, onHiddenChanged asks for
 * fresh customer info, whose observer rebuilds the tabs if the quotation flag changed; it also
 * posts MarketShowEvent and records page visits. A dictionary response opens an outlook dialog,
 * and the chosen outlook is saved through the view model.
 */
package com.quatatra.etamine.market;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.blankj.utilcode.util.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.market.adapter.MarketFragmentAdapter;
import com.quatatra.etamine.market.bean.MarketTitleBean;
import com.quatatra.etamine.mvp.data.event.MarketEvent;
import com.quatatra.etamine.mvp.data.event.MarketShowEvent;
import com.quatatra.etamine.mvp.data.event.RefreshMarketEmotionEvent;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CustomerInfoBean;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeBeanNew;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.ui.activity.SearchActivity;
import com.quatatra.etamine.mvp.ui.fragment.dialog.MainQuotationFragment;
import com.quatatra.etamine.mvvm.viewmodel.MarketActivityViewModel;
import com.quatatra.etamine.statistics.StatisticsUtils;
import com.quatatra.etamine.utils.AnalyticsUtils;
import com.quatatra.etamine.utils.ConvertUtils;
import com.quatatra.etamine.utils.MmkvKeys;
import com.quatatra.etamine.utils.MmkvUtils;
import com.quatatra.etamine.utils.TimeUtils;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.qbanalyticslib.analytics.QBAnalyticsEvent;
import com.qw.curtain.lib.Curtain;
import com.qw.curtain.lib.CurtainFlow;
import com.qw.curtain.lib.flow.CurtainFlowInterface;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketFragment extends CustomBaseFragment {

    private ArrayList<String> titles = new ArrayList<>();

    private LinearLayout llContent;
    @BindView(R.id.market_pager)
    ViewPager marketPager;
    private ImageView ivSearch;
    @BindView(R.id.tab_layout_market)
    SlidingTabLayout mTabLayout;
    private MarketFragmentAdapter mAdapter;
    private MarketActivityViewModel marketActivityViewModel;

    private String moodType = "";
    private MainQuotationFragment dialog;

    /**
     * Starts true, so the market tab stays hidden until initData reads the stored user flag; the
     * customer-info observer compares against it so tabs are rebuilt only when the flag really
     * changes.
     */
    private boolean mCloseMarket = true;
    /**
     * Starts true, so onResume sets the light status bar only after onHiddenChanged(false) has
     * cleared it.
     */
    private boolean mFragmentHidden = true;//是否隐藏
    /**
     * Kept up to date by the page-change listener and sent with every MarketShowEvent.
     */
    private int mCurrentPosition = 0;//当前显示Fragment
    private ViewPager.OnPageChangeListener mPageChangeListener;
    /**
     * Applied after every tab rebuild; setArguments turns values above 2 into 0.
     */
    private int tab;//初始选中的标签
    private String keyword;//搜索关键词
    private boolean isFromSearch = false;
    private boolean isForeground = false;
    /**
     * Arguments go through the overridden setArguments, so the search flag, keyword and tab are
     * parsed before any view is created.
     */
    public static MarketFragment newInstance(Bundle bundle) {
        MarketFragment fragment = new MarketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_market, container, false);
        ivSearch = view.findViewById(R.id.iv_search);
        // Enlarges the search icon's touch area by 40 on each side without changing its drawn
        // size.
        ClickUtils.expandClickArea(ivSearch, 40,40,40,40);
        ivSearch.setOnClickListener(view1 -> {
            Intent intent = new Intent();
            intent.setClass(getContext(), SearchActivity.class);
            // Hands the currently shown pager index to SearchActivity as "tab", together with form
            // type 4.
            intent.putExtra("tab",marketPager.getCurrentItem());
            intent.putExtra("formType",4);
            ActivityUtils.startActivity(intent);
            AnalyticsUtils.onEvent(getActivity(), "price_search", "行情_搜索", null);
        });
        llContent = view.findViewById(R.id.ll_market);
        // The view model is scoped to this fragment, so the LiveData observed in initObserver
        // lives as long as it does.
        marketActivityViewModel = new ViewModelProvider(this).get(MarketActivityViewModel.class);

        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Normal mode shows the search icon with a 35 top margin converted through
        // ConvertUtils.toPx; search mode hides the icon and drops the margin to 0.
        ivSearch.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) llContent.getLayoutParams();
        params.topMargin = ConvertUtils.toPx(getContext(), 35);
        if (isFromSearch){
            ivSearch.setVisibility(View.GONE);
            params.topMargin = ConvertUtils.toPx(getContext(), 0);
        }
        llContent.setLayoutParams(params);
        // The cached flag is read before the first tab build so the initial list matches stored
        // user info; initFragments must run before updateFragment because updateTabsAndFragments
        // uses mAdapter.
        mCloseMarket = MemberUtils.getUserInfo().isCloseQuotation();
        initFragments();
        updateFragment();
        initObserver();
    }

    private void initObserver() {
        // On success the new user info is saved and the flag reread; for example, a change from
        // true to false sets mCloseMarket to false and rebuilds with the fourth tab added.
        marketActivityViewModel.getCustomerCenterInfo.observe(this,new Observer<BaseResponse<LibUserInfoBean>>(){
            @Override
            public void onChanged(BaseResponse<LibUserInfoBean> baseResponse) {
                if (baseResponse.isSuccess()){
                    MemberUtils.saveUserInfo(baseResponse.getBody());
                    boolean closeQuotation =  MemberUtils.getUserInfo().isCloseQuotation();
                    if (mCloseMarket != closeQuotation){
                        mCloseMarket = closeQuotation;
                        updateFragment();
                    }
                }

            }
        });

        // The outlook dialog is created only when the response carries a QUOTATION_TYPE list;
        // otherwise nothing is shown.
        marketActivityViewModel.getDictCategoryCode.observe(this,new Observer<BaseResponse<DictCategoryCodeResult>>(){
            @Override
            public void onChanged(BaseResponse<DictCategoryCodeResult> response) {
                if (response.isSuccess()){
                    DictCategoryCodeResult data = response.getResult();
                    if (data != null){
                        if (data.getQUOTATION_TYPE()!= null){
                            dialog = MainQuotationFragment.newInstance(data.getQUOTATION_TYPE(), new MainQuotationFragment.OnItemSelectListener() {
                                @Override
                                public void onSelect(String quotation) {
                                    CustomerInfoBean bean = new CustomerInfoBean();
                                    bean.setEnduserId(MemberUtils.getUserInfo().getEnduserId());
                                    bean.setQuotation(quotation);
                                    // A code matching none of the three branches leaves moodType
                                    // at its previous value, which starts as an empty string.
                                    if (quotation.equals("LOOK_STEADY")) {//稳定 0  看涨 1  看跌 2
                                        moodType = "0";
                                        StatisticsUtils.onMarketOutlookByRes(getContext(), R.string.行情看法_行情看法_点击看稳);
                                    } else if (quotation.equals("BULLISH")) {
                                        moodType = "1";
                                        StatisticsUtils.onMarketOutlookByRes(getContext(), R.string.行情看法_行情看法_点击看涨);
                                    } else if (quotation.equals("BEARISH")) {
                                        moodType = "2";
                                        StatisticsUtils.onMarketOutlookByRes(getContext(), R.string.行情看法_行情看法_点击看跌);
                                    }
                                    // The loading indicator is hidden again by the getSaveEmotion
                                    // observer once the save returns.
                                    showLoading();
                                    marketActivityViewModel.getSaveEmotion(
                                            MemberUtils.getUserInfo().getEnduserId(),
                                            MemberUtils.getUserInfo().getRealname(),
                                            moodType,
                                            TimeUtils.getTime(System.currentTimeMillis()));
                                    // Stores false under the big-data key, so the check in
                                    // getMarketDialog, which defaults to true, no longer requests
                                    // the dictionary.
                                    MmkvUtils.getInstance().encode(MmkvKeys.getBigDataKey(), false);
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                            // Shown through getFragmentManager, tagged with this class's name.
                            dialog.show(getFragmentManager(), getClass().getName());
                        }
                    }
                }
            }
        });

        marketActivityViewModel.getMarketTitleList.observe(this, new Observer<BaseResponse<List<MarketTitleBean>>>() {
            @Override
            public void onChanged(BaseResponse<List<MarketTitleBean>> response) {
                // Loading is hidden whatever the outcome; a failed response leaves the current
                // tabs unchanged.
                hideLoading();
                if (response.isSuccess()){
                    List<MarketTitleBean> body = response.getBody();
                    updateTabsAndFragments(body);
                }
            }
        });


        marketActivityViewModel.getSaveEmotion.observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                hideLoading();
                if (baseResponse.isSuccess()){
                    // A successful save is broadcast so subscribers can reload the outlook data.
                    EventBusUtil.post(new RefreshMarketEmotionEvent());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // isForeground is only ever set to true here and is cleared in onPause.
        if (!isForeground){
            isForeground = true;
        }
        // The light status bar is applied only while this fragment is the visible one.
        if (!mFragmentHidden)
        BarUtils.setStatusBarLightMode(getActivity(), true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is cleared only when the whole app has left the foreground, not on every pause
        // of this fragment.
        if (!Utils.isAppOnForeground(mActivity)){
            isForeground = false;
        }
    }

    private void updateFragment() {
        // Insertion order fixes the page index of each tab, and those indexes are what the
        // tab-select listener compares with MarketFragmentAdapter's constants.
        List<MarketTitleBean> tabTitles = new ArrayList<>();
        MarketTitleBean newsTitle = new MarketTitleBean();
        newsTitle.setStrategySampleName("快讯");
        MarketTitleBean headlineTitle = new MarketTitleBean();
        headlineTitle.setStrategySampleName("头条");
        MarketTitleBean videoTitle = new MarketTitleBean();
        videoTitle.setStrategySampleName("视频");
        tabTitles.add(newsTitle);
        tabTitles.add(headlineTitle);
        tabTitles.add(videoTitle);
        // Both conditions are needed: with mCloseMarket false and isFromSearch false there are
        // four tabs, and any other combination gives three.
        if (!mCloseMarket && !isFromSearch) {
            MarketTitleBean marketTitle = new MarketTitleBean();
            marketTitle.setStrategySampleName("市场行情");
            tabTitles.add(marketTitle);
        }
        updateTabsAndFragments(tabTitles);
    }

    private void showInitGuide() {
        try {
            // Highlights the title row with the guide layout; a null curtain skips the flow
            // entirely.
            Curtain singleCurtain = Utils.showCurtainShape(mActivity, R.id.ll_market_title, false, 0xe01f1f1f, R.layout.view_guide_flow_market, 30);
            if (singleCurtain != null)
                new CurtainFlow.Builder()
                        .with(1, singleCurtain)
                        .create()
                        .start(new CurtainFlow.CallBack() {
                            @Override
                            public void onProcess(int curPos, final CurtainFlowInterface curtainFlow) {
                                // The guide's next button pushes the single-step flow forward,
                                // which ends it.
                                curtainFlow.findViewInCurrentCurtain(R.id.tv_to_next).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        curtainFlow.push();
                                    }
                                });
                            }

                            @Override
                            public void onFinish() {
                            }
                        });
        } catch (Exception e) {
            // Failures while building the guide are only printed, so the visibility handling in
            // onHiddenChanged carries on.
            e.printStackTrace();
        }
    }

    @Override
    public void setData(Object data) {

    }

    private void getMarketDialog() {
        // Defaults to true, so the dictionary is requested until the outlook dialog has once
        // stored false.
        isFirst = MmkvUtils.getInstance().decodeBoolean(MmkvKeys.getBigDataKey(), true);
        if (isFirst) {
            List<String> dataDict = new ArrayList<>();
            dataDict.add("QUOTATION_TYPE");
            marketActivityViewModel.getDictCategoryCode(findDataDict(dataDict));
        }
    }

    /**
     * Builds a request with exactly one condition whose attribute is dataDictCategoryCode and
     * whose target values are the given codes.
     */
    private DictCategoryCodeBeanNew findDataDict(List<String> str) {
        DictCategoryCodeBeanNew dictCategoryCodeBean = new DictCategoryCodeBeanNew();
        List<DictCategoryCodeBeanNew.Conditions> codeList = new ArrayList<>();
        dictCategoryCodeBean.setConditions(codeList);

        DictCategoryCodeBeanNew.Conditions codeBeanList = new DictCategoryCodeBeanNew.Conditions();
        codeList.add(codeBeanList);
        codeBeanList.setAttributeName("dataDictCategoryCode");
        codeBeanList.setTargetValue(str);
        return dictCategoryCodeBean;
    }

    private void initNetData() {
        showLoading();
        marketActivityViewModel.getMarketTitleList();
    }

    @Override
    protected void lazyLoad() {

    }

    private void initFragments() {
        // In search mode the pages are nested under the child fragment manager; otherwise
        // getFragmentManager is used.
        if (isFromSearch) {
            mAdapter = new MarketFragmentAdapter(getChildFragmentManager());
        } else {
            mAdapter = new MarketFragmentAdapter(getFragmentManager());
        }
        mAdapter.setKeyword(keyword);
        mAdapter.setIsFromSearch(isFromSearch);
        // A limit of 4 on each side keeps every page of the at most four tabs alive after its
        // first load.
        marketPager.setOffscreenPageLimit(4);
        marketPager.setAdapter(mAdapter);
    }

    private void updateTabsAndFragments(List<MarketTitleBean> titles) {
        // The new list replaces the adapter's pages before setViewPager reads them to redraw the
        // tab strip.
        mAdapter.setList(titles);
        mAdapter.notifyDataSetChanged();
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) mTabLayout.getLayoutParams();
        // Search mode uses a 50 strip height, normal mode a 40 height; tab text is 17 in both.
        if (isFromSearch) {
            mTabLayout.setTextsize(17);
            params.height = ConvertUtils.toPx(getContext(), 50);
        } else {
            mTabLayout.setTextsize(17);
            params.height = ConvertUtils.toPx(getContext(), 40);
        }
        mTabLayout.setViewPager(marketPager);
        if (mPageChangeListener != null) {
            marketPager.removeOnPageChangeListener(mPageChangeListener);
        }
        marketPager.addOnPageChangeListener(mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;

                // Subscribers get both the current hidden state and the newly selected page.
                EventBusUtil.post(new MarketShowEvent(mFragmentHidden, mCurrentPosition));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only positions matching an adapter constant send an analytics event; any other
                // position is ignored.
                if (position == MarketFragmentAdapter.INDEX) {
                    AnalyticsUtils.onEvent(getActivity(), "price_Indexfutures", "行情_市场行情", null);
                } else if (position == MarketFragmentAdapter.NEWS) {
                    AnalyticsUtils.onEvent(getActivity(), "price_flash_tab", "行情_快讯功能", null);
                } else if (position == MarketFragmentAdapter.MASTER) {
                    AnalyticsUtils.onEvent(getActivity(), "price_video_tab", "行情_视频功能", null);
                } else if (position == MarketFragmentAdapter.HEADER_LINE) {
                    AnalyticsUtils.onEvent(getActivity(), "price_bigNews_tab", "行情_头条功能", null);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Every rebuild, including the one after a quotation flag change, returns the selection to
        // the starting tab.
        mTabLayout.setCurrentTab(tab);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketEvent(MarketEvent event) {
        // Out-of-range positions are ignored; for example, position 3 does nothing while only
        // three tabs exist.
        if (mTabLayout.getTabCount() > event.getTabPosition()) {
            mTabLayout.setCurrentTab(event.getTabPosition());
            event.getExtra();
        }
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Each key is optional, and a missing key keeps the field's default.
        if (args != null) {
            if (args.containsKey("isFromSearch")) {
                isFromSearch = args.getBoolean("isFromSearch");
            }
            if (args.containsKey("keyword")) {
                keyword = args.getString("keyword");
            }
            if (args.containsKey("tab")){
                tab = args.getInt("tab");
                // For example, a tab of 3 arrives when the market tab was selected elsewhere and
                // is reset to the first tab.
                if (tab > 2){
                    tab = 0;
                }
            }
        }
    }
    /**
     * Holds the flag read by getMarketDialog.
     */
    private Boolean isFirst;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored first so that onResume and the posted event both see the new state.
        mFragmentHidden = hidden;
        EventBusUtil.post(new MarketShowEvent(hidden, mCurrentPosition));
        if (!hidden) {
            // Customer info is requested only when a non-empty user id is stored.
            if (MemberUtils.getTokenInfo().getUserId() != null && !TextUtils.isEmpty(MemberUtils.getTokenInfo().getUserId())) {
                LoginRequestBean bean = new LoginRequestBean();
                bean.setEnduserId(MemberUtils.getTokenInfo().getUserId());
                marketActivityViewModel.getCustomerCenterInfo(bean);
            }
            if (SPUtil.getBoolean("firstShowCurtainMarket",true)){
                // The flag is written before the guide is shown, so the guide appears once even if
                // showing it fails.
                SPUtil.put("firstShowCurtainMarket",false);
                showInitGuide();
            }
        }
        if (!hidden) {
            // MainActivity's mLastPV is passed as the previous page before being replaced with
            // this page's name; the seller shell (MainHomeActivity) keeps none and passes null.
            MainActivity activity = getActivity() instanceof MainActivity ? (MainActivity) getActivity() : null;
            QBAnalyticsEvent.pageVisitIn(getActivity(), this.getClass().getName(), activity != null ? activity.mLastPV : null);
            if (activity != null) {
                activity.mLastPV = getClass().getName();
            }
        } else {
            QBAnalyticsEvent.pageVisitOut(getActivity(), getClass().getName());
        }
    }
}
