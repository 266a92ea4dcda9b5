/*
 * Shows a paged list of news flashes under a row of channel tabs, and fills both from the results
 * a MarketViewModel publishes. initData registers the result observers first, then asks for the
 * channel list and the first page. Every list request goes through getDataList. The returned page
 * is then either swapped in or appended, based on the shared flags isRefresh, isLoading,
 * isLastPage and the counter curPage. Picking a tab stores its channel name and reloads page 1,
 * and scrolling updates a floating month/day header from the first visible item. When opened from
 * search, the tabs are hidden and the search keyword is sent with every request.
 */
package com.quatatra.etamine.market.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.app.MyApplication;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.market.adapter.MarketNewsAdapter;
import com.quatatra.etamine.mvp.data.event.MarketShowEvent;
import com.quatatra.etamine.mvp.model.bean.NewsFlashBean;
import com.quatatra.etamine.mvp.model.bean.NewsFlashChannelBean;
import com.quatatra.etamine.mvp.model.bean.NewsFlashRequestBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.ui.adapter.NewsChannelPagerAdapter;
import com.quatatra.etamine.mvvm.viewmodel.MarketViewModel;
import com.quatatra.etamine.ui.view.loopViewPager.LoopViewPager;
import com.quatatra.etamine.utils.ConvertUtils;
import com.quatatra.etamine.utils.LogUtils;
import com.quatatra.etamine.utils.SimpleDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's load-more listener, and also implements the loop pager click and
 * page-change callbacks, which do nothing here.
 */
public class MarketNewsFragment extends CustomBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, LoopViewPager.OnPageClickListener, ViewPager.OnPageChangeListener {

    //刷新布局
    private SwipeRefreshLayout mRefreshLayout;
    //tab标签
    private SlidingTabLayout mTabLayout;
    //viewpager控件
    private ViewPager mViewPager;
    //viewpager 轮播
    LoopViewPager mLoopViewPager;

    /**
     * Filled by view binding from the layout that initView inflates, so it is only usable once
     * initView has returned.
     */
    @BindView(R.id.fragment_market1_recyclerview)
    RecyclerView fragmentMarket1Recyclerview;
    /**
     * Created in initData; onDestroyView detaches it from the RecyclerView and clears its
     * listeners.
     */
    private MarketNewsAdapter mAdapter;
    //数据
    private List<NewsFlashBean> mMarketBeanList;
    //当前页码
    private int curPage = 1;
    //当前页面是否显示
    private boolean mCurrentFragmentShow = true;

    /**
     * isLoading blocks a second load-more until a response arrives, isLastPage stops paging,
     * isRefresh tells the observer whether to replace or append, and isFromSearch hides the tabs.
     */
    private boolean isLoading, isLastPage, isRefresh,isFromSearch = false;

    //频道Fragment
    private NewsChannelPagerAdapter mPagerAdapter;
    /**
     * Rebuilt on every successful channel response, with one child fragment per channel, in the
     * same order as the titles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    //频道名称
    String mChannelName;
    //频道列表
    List<NewsFlashChannelBean> mNewsChannelList;
    //新闻列表ViewModel
    private MarketViewModel mMarketViewModel;
    //浮动时间控件
    private TextView mMonthTv,mDayTv;
    /**
     * Holds the floating month/day header; it is shown when a list response succeeds and hidden
     * when the response fails or page 1 comes back empty.
     */
    private LinearLayout mDateTv;
    //搜索关键字
    private String keyword;

    /**
     * Arguments pass through setArguments below, so keyword and isFromSearch are set before any
     * view is created.
     */
    public static MarketNewsFragment newInstance(Bundle bundle) {
        MarketNewsFragment fragment = new MarketNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        // Reads the search keyword and the search flag every time arguments are set; with null
        // arguments both keep their defaults (null and false).
        super.setArguments(args);
        if (args != null){
            keyword = args.getString("keyword");
            isFromSearch = args.getBoolean("isFromSearch");
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMarketViewModel = new ViewModelProvider(this).get(MarketViewModel.class);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_market_news, container, false);
        mRefreshLayout = view.findViewById(R.id.swipe_layout);
        mTabLayout = view.findViewById(R.id.tab_layout);
        mViewPager = view.findViewById(R.id.viewpager);
        // In search mode only the result list stays visible; channel tabs would mix channel
        // filtering into keyword results.
        if (isFromSearch){
            mTabLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
        }else {
            mTabLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
        }
        mMonthTv = view.findViewById(R.id.tv_month);
        mDayTv = view.findViewById(R.id.tv_day);
        mDateTv = view.findViewById(R.id.ll_date);
        return view;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cache list is created here, before initData runs, so initListData sees it empty
        // after each attach and loads page 1.
        mMarketBeanList = new ArrayList<>();
    }

    @Override
    public void setData(@Nullable Object data) {
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The observers must exist before the channel and list requests below are sent, so that
        // their results have somewhere to go.
        initObserve();//订阅
        mAdapter = new MarketNewsAdapter(R.layout.item_market_news, getContext());
        fragmentMarket1Recyclerview.setAdapter(mAdapter);
       LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        fragmentMarket1Recyclerview.setLayoutManager(linearLayoutManager);
        // Adds a 7dp white gap between items; the value is converted from dp to pixels for the
        // current screen.
        SimpleDecoration simpleDecoration = new SimpleDecoration(getActivity(), ConvertUtils.toPx(getActivity(), 7F), getActivity().getResources().getColor(R.color.color_white));
        fragmentMarket1Recyclerview.addItemDecoration(simpleDecoration);
        mAdapter.setOnLoadMoreListener(this, fragmentMarket1Recyclerview);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        fragmentMarket1Recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The floating header follows the first visible item: its release time is parsed,
                // and the month and day are shown next to the list.
                if (mAdapter !=null && mAdapter.getData()!=null && mAdapter.getData().size()>0){
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager){
                        int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        if(mAdapter.getData().get(position) instanceof NewsFlashBean){
                            NewsFlashBean newsFlashBean = (NewsFlashBean) mAdapter.getData().get(position);
                            if (newsFlashBean!=null && !TextUtils.isEmpty(newsFlashBean.getReleaseTime())){
                                try {
                                    // The release time must match this pattern exactly; otherwise
                                    // the error is logged and the header keeps its previous text.
                                    Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(newsFlashBean.getReleaseTime());
                                    // "M" has no leading zero but "dd" pads to two digits, so
                                    // month 3, day 5 is shown as "3月" and "05".
                                    String mothStr = new SimpleDateFormat("M月").format(date);
                                    String dayStr = new SimpleDateFormat("dd").format(date);
                                    mMonthTv.setText(mothStr);
                                    mDayTv.setText(dayStr);
                                } catch (ParseException e) {
                                    LogUtils.error(e.toString());
                                }
                            }
                        }
                    }
                }
            }
        });

        //获取新闻频道
        mMarketViewModel.getNewsChannel();

        // 数据处理
        initListData();
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 with the current channel and keyword.
                getDataList(true);
            }
        });
    }

    private void initObserve() {
        if (mMarketViewModel.mNewFlashBeanListResult.hasObservers() || mMarketViewModel.mNewsChannelResult.hasObservers()) {
            return;
        }
        //新闻列表
        mMarketViewModel.mNewFlashBeanListResult.observe(this,response -> {
            // Stops the refresh spinner for every response, whether it succeeded or failed.
            hideLoading();
            if (response.isSuccess()) {
                YSBaseListResponse<NewsFlashBean> itemBeans = response.getBody();
                mDateTv.setVisibility(View.VISIBLE);
                if (itemBeans != null && itemBeans.getList() != null && itemBeans.getList().size() != 0) {
                    // Compares the items loaded so far, earlier pages of 20 plus this one, with the
                    // reported total: a full list of 15 against a total of 15 marks the last page,
                    // while 20 items against a total of 45 leaves paging open.
                    isLastPage = (curPage - 1) * 20 + itemBeans.getList().size() >= itemBeans.getTotal();
                    // isRefresh is the value set by the getDataList call that sent this request,
                    // which is how a refresh replaces the list and a load-more appends to it.
                    if (isRefresh) {
                        mMarketBeanList.clear();
                        mMarketBeanList.addAll(itemBeans.getList());
                        mAdapter.replaceData(itemBeans.getList());
                    } else {
                        mMarketBeanList.addAll(itemBeans.getList());
                        mAdapter.addData(itemBeans.getList());
                    }
                } else {
                    isLastPage = true;
                    // An empty answer clears the list only on page 1; on a later page it simply
                    // ends load-more.
                    if (1 == curPage) {
                        mAdapter.clear();
                        mAdapter.setEmptyView(R.drawable.iv_empty, "暂时没有数据！");
                        mDateTv.setVisibility(View.GONE);
                    }
                }
                // Clears isLoading and updates the adapter's load-more footer, then handles any
                // pending jump to the news list.
                resultFinished();
                jumpNewsPositionById();
            }else {
                if (!isRefresh && curPage > 1) {
                    curPage = curPage - 1;
                }
                isLoading = false;
                mAdapter.loadMoreFail();
                mDateTv.setVisibility(View.GONE);
                mAdapter.setEmptyView(R.drawable.iv_empty, "暂时没有数据！");
            }
        });
        //频道列表
        mMarketViewModel.mNewsChannelResult.observe(this,response -> {
            if (response.isSuccess()) {
                List<NewsFlashChannelBean> itemDateBeans = response.getBody();
                if (itemDateBeans != null && itemDateBeans.size() > 0) {
                    // Empties the fragment list before filling it again, so a repeated channel
                    // response does not add duplicate pages.
                    mFragments.clear();
                    mNewsChannelList = itemDateBeans;
                    //频道标题，并添加Fragment到Fragment列表
                    List<String> mTitles = new ArrayList<>();
                    for (int i = 0; i < itemDateBeans.size(); i++) {
                        mTitles.add(itemDateBeans.get(i).getChannelName());
                        // Each channel gets an empty-argument child fragment; the news list itself
                        // stays in this fragment and is filtered by mChannelName.
                        NewsChannelFragment newsChannelFragment = NewsChannelFragment.newInstance(new Bundle());
                        mFragments.add(newsChannelFragment);
                    }
                    mPagerAdapter = new NewsChannelPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
                    mViewPager.setAdapter(mPagerAdapter);
                    mTabLayout.setViewPager(mViewPager);
                    // Selecting a tab is what applies a channel filter; before any selection
                    // mChannelName is null and requests carry no channel.
                    mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                        @Override
                        public void onTabSelect(int position) {
                            // Checks the position against the channel list, in case the tabs and
                            // the stored list differ in size.
                            if (mNewsChannelList != null && position < mNewsChannelList.size()) {
                                mChannelName = mNewsChannelList.get(position).getChannelName();
                                Map<String, String> channel = new HashMap<>();
                                channel.put("price_alerts_channel_name", mChannelName);
                                getDataList(true);
                            }
                        }

                        @Override
                        public void onTabReselect(int position) {
                        }
                    });
                }
            }
        });
    }

    //初始化基础数据
    private void initListData() {
        // Reuses cached items when there are any instead of sending a request again.
        if (mMarketBeanList == null || mMarketBeanList.size() == 0) {
            getDataList(true);
        } else {
            mAdapter.addData(mMarketBeanList);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreDao();
    }

    //下拉刷新或上拉加载（全部数据接口）
    final void getDataList(boolean isRefresh) {
        // Records the mode for the observer; a refresh also resets paging to page 1.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }
        isLoading = true;
        NewsFlashRequestBean requestBean = new NewsFlashRequestBean();
        requestBean.setPageNum(curPage);
        // Pages are always 20 items, and curPage counts from 1.
        requestBean.setPageSize(20);
        requestBean.setChannelCategory(mChannelName);
        requestBean.setContent(keyword);
        if (isRefresh) {
            // The spinner is shown only for refreshes; load-more uses the adapter's own footer.
            showLoading();
        }
        mMarketViewModel.getNewsFlashList(requestBean);
    }

    private void loadMoreDao() {
        // Once the last page is reached, the footer changes to its end state and no further
        // request is sent.
        if (isLastPage) {
            mAdapter.loadMoreEnd();
        } else {
            // Skips a new page while a request is still pending, so curPage only moves forward
            // once per response.
            if (!isLoading) {
                curPage = curPage + 1;
                getDataList(false);
            }
        }
    }

    /**
     * 通知栏id存在时切换到第一个频道并滚动到列表顶部
     */
    private void jumpNewsPositionById() {
        MyApplication myApplication1 = (MyApplication) getActivity().getApplicationContext();
        // Reads a static pending-jump id kept on MyApplication; an empty value means there is
        // nothing to do.
        String newsJumpId = MyApplication.jumpNewId;
        if (!TextUtils.isEmpty(newsJumpId)) {
            //切换到第一个频道
            if (mTabLayout.getTabCount() > 0) {
                mTabLayout.setCurrentTab(0);
            }
            ((LinearLayoutManager) fragmentMarket1Recyclerview.getLayoutManager()).scrollToPositionWithOffset(0,0);
            MyApplication myApplication = (MyApplication) getActivity().getApplicationContext();
            // Clears the id so the jump runs only once, even though both list responses and show
            // events call this method.
            MyApplication.jumpNewId = "";
        }
    }

    @Override
    public void showLoading() {
        // The swipe layout's own indicator serves as this fragment's loading display.
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Must run after every successful response; otherwise isLoading stays true and load-more stops
     * firing.
     */
    private void resultFinished() {
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
            if (isLastPage) {
                // Passing false shows the footer's end state instead of hiding it.
                mAdapter.loadMoreEnd(false);
            }
        }
        isLoading = false;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onPageClick(int pos) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int scrollState) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the loop pager's automatic page turning while the fragment is not visible.
        if (null != mLoopViewPager) {
            mLoopViewPager.StopTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        //关闭viewpager
        if (null != mLoopViewPager) {
            // Stops the loop pager, clears its contents and removes this fragment as its
            // page-change listener when the view is destroyed.
            mLoopViewPager.StopTurning();
            mLoopViewPager.ClearAll();
            mLoopViewPager.removeOnPageChangeListener(this);
        }
        // Detaches the adapter and its listeners so no load-more or click callback reaches this
        // fragment after its view is gone.
        if (mAdapter != null) {
            fragmentMarket1Recyclerview.setAdapter(null);
            mAdapter.setOnLoadMoreListener(null, null);
            mAdapter.setOnItemClickListener(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketShowEvent(MarketShowEvent marketShowEvent) {
        // The fragment counts as showing only when the market screen is visible and position 0 is
        // selected; every event also gives a pending news jump a chance to run.
        mCurrentFragmentShow = !marketShowEvent.isMarketFragmentHidden() && marketShowEvent.getSelectPosition() == 0;
        jumpNewsPositionById();
    }
}
