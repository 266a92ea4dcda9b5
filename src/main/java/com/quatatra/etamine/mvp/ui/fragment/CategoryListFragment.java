/*
 * Shows a two-pane product category browser: top-level categories on the left, the selected
 * category's children on the right, an optional banner image above them, and a search bar whose
 * hint cycles through hot-search keywords. When the fragment becomes visible, onHiddenChanged asks
 * the banner and category view models for data, and the LiveData observers registered in initData
 * update the views as results arrive. The hint rotation runs on HomeSearchHandler messages, which
 * refreshSearchHint reschedules every five seconds; pausing or hiding the fragment cancels them.
 * The view models must be created in initView before initData registers observers on them.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.home.handler.WeakReferenceHandler;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.BannerListBean;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CategoryListBean;
import com.quatatra.etamine.mvp.model.bean.HotSearchBean;
import com.quatatra.etamine.mvp.model.bean.HotSearchListBean;
import com.quatatra.etamine.mvp.model.bean.HotSearchRequestBean;
import com.quatatra.etamine.mvvm.viewmodel.BannerViewModel;
import com.quatatra.etamine.mvvm.viewmodel.CategoryListFragmentViewModel;
import com.quatatra.etamine.ui.widget.autohintlayout.AutoHintLayout;
import com.quatatra.etamine.ui.widget.categorylist.adapter.CategoryItemAdapter;
import com.quatatra.etamine.ui.widget.categorylist.adapter.CategoryTypeAdapter;
import com.quatatra.etamine.utils.BannerUtils;
import com.quatatra.etamine.utils.ConvertUtils;
import com.quatatra.etamine.utils.FlutterUtils;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.qbanalyticslib.analytics.QBAnalyticsEvent;
import com.quatatra.qbloger.logger.QBLogger;
import com.qw.curtain.lib.Curtain;
import com.qw.curtain.lib.CurtainFlow;
import com.qw.curtain.lib.flow.CurtainFlowInterface;

import java.util.ArrayList;
import java.util.List;

public class CategoryListFragment extends CustomBaseFragment implements View.OnClickListener {
    private static final int MESSAGE_HOT_SEARCH_ANIMATION = 1;
    private CategoryTypeAdapter mCategoryTypeAdapter;
    private List<CategoryListBean> mCategoryBeanList;
    private List<CategoryListBean.CategoryListItemBean> mListBeanList;
    private RecyclerView mCategoryTypeRvRecyclerView;
    private RecyclerView mCategoryItemRvRecyclerView;
    private CategoryItemAdapter mCategoryItemAdapter;
    private RelativeLayout mRlContent;
    private LinearLayout mEmptyView;
    private LinearLayout mSearchBar;
    private EditText mEtSearch;
    private RoundedImageView mAdHeader;
    private CategoryListFragmentViewModel categoryListFragmentViewModel;
    private List<HotSearchBean> mHotSearchBeanList = new ArrayList<>();
    private HomeSearchHandler mHomeSearchHandler;
    private int mSearchIndex = 0;//热搜关键词的index
    private AutoHintLayout mAutoHintLayout;
    private LinearLayout mLlItemContent;
    private BannerViewModel mBannerViewModel;
    private BannerListBean mBannerListBean;

    /**
     * Creates the banner view model, inflates and binds the views, then creates the category view
     * model, so both view models exist before initData registers observers on them.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBannerViewModel = new ViewModelProvider(this).get(BannerViewModel.class);
        View inflate = initView(inflater, container);
        categoryListFragmentViewModel = new ViewModelProvider(this).get(CategoryListFragmentViewModel.class);
        return inflate;
    }

    /**
     * Inflates the layout and caches the views the rest of the fragment uses; the search bar and
     * banner image both route clicks to onClick.
     */
    private View initView(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_categorylist, container, false);
        mAutoHintLayout = inflate.findViewById(R.id.autoHintLayout);
        mCategoryTypeRvRecyclerView = inflate.findViewById(R.id.category_type_rv);
        mCategoryItemRvRecyclerView = inflate.findViewById(R.id.category_item_rv);
        mRlContent = inflate.findViewById(R.id.rl_categorylist_content);
        mEmptyView = inflate.findViewById(R.id.categorylist_empty);
        mSearchBar = inflate.findViewById(R.id.categorylist_search_bar);
        mEtSearch = inflate.findViewById(R.id.search_text);
        mAdHeader = inflate.findViewById(R.id.categorylist_header_img);
        mLlItemContent = inflate.findViewById(R.id.ll_item_content);
        mSearchBar.setOnClickListener(this);
        mAdHeader.setOnClickListener(this);
        // The hint set here is only a default, replaced once hot-search results arrive.
        EditText etSearch = mSearchBar.findViewById(R.id.search_text);
        etSearch.setHint("请输入关键词");
        // Clicking the text field is forwarded as a click on the bar, so both open the same search
        // page instead of the field taking input.
        etSearch.setOnClickListener(v -> onClick(mSearchBar));
        return inflate;
    }

    /**
     * Creates the handler, the two backing lists and their adapters, configures both lists, and
     * registers all observers; nothing is requested here, since requests start in onHiddenChanged.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Moves the search bar down by the status bar height so it is not drawn under it.
        BarUtils.addMarginTopEqualStatusBarHeight(mSearchBar);
        initObserve();
        mHomeSearchHandler = new HomeSearchHandler(this);
        mCategoryBeanList = new ArrayList<>();
        mListBeanList = new ArrayList<>();
        mCategoryTypeAdapter = new CategoryTypeAdapter(mCategoryBeanList);
        mCategoryItemAdapter = new CategoryItemAdapter(mListBeanList);
        mCategoryTypeRvRecyclerView.setAdapter(mCategoryTypeAdapter);
        mCategoryItemRvRecyclerView.setAdapter(mCategoryItemAdapter);
        mCategoryItemAdapter.setEnableLoadMore(false);
        mSearchBar.setBackground(getContext().getResources().getDrawable(R.drawable.bg_f2f3f5_17));
        mEtSearch.setHintTextColor(getContext().getResources().getColor(R.color.color_a1a4ab));
        mCategoryTypeRvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCategoryItemRvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Every item on the right gets a 10 dp gap above it, the first item included.
        mCategoryItemRvRecyclerView.addItemDecoration(new SpaceItemDecoration((10)));

        mCategoryTypeRvRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

            }

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

            }

            @Override
            public void onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

            }

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position is an index into mCategoryBeanList, which showContentVie keeps in
                // the same order it hands to the left adapter.
                CategoryListBean categoryListBean = mCategoryBeanList.get(position);
                // The right list is cleared and refilled in place; a category with null or no
                // children leaves it empty.
                mListBeanList.clear();
                if (categoryListBean.getChilds() != null && categoryListBean.getChilds().size() > 0) {
                    mListBeanList.addAll(categoryListBean.getChilds());
                }
                mCategoryItemAdapter.notifyDataSetChanged();
                // Moving the selection and notifying redraws the left list so only the tapped row
                // shows as selected.
                mCategoryTypeAdapter.setSelectPos(position);
                mCategoryTypeAdapter.notifyDataSetChanged();
                // Logging happens only in the qa and dev request environments.
                if (Api.REQUEST_ENV.equals("qa")
                        || Api.REQUEST_ENV.equals("dev")) {
                    QBLogger.info("分类用户关注一级分类" + categoryListBean.getClassifyId(), null);
                }
            }
        });
        // Registered last, so any delivered result finds the adapters and lists already built.
        initObserver();
    }


    /**
     * Observes category and hot-search responses from the category view model.
     */
    private void initObserver() {
        categoryListFragmentViewModel.getCategoryListData.observe(this, new Observer<BaseResponse<List<CategoryListBean>>>() {
            @Override
            public void onChanged(BaseResponse<List<CategoryListBean>> listBaseResponse) {
                // A successful response with a body shows the content panes, even if the list is
                // empty; a null body or a failed response shows the empty view.
                if (listBaseResponse.isSuccess()) {
                    List<CategoryListBean> body = listBaseResponse.getBody();
                    if (body == null) {
                        showEmptyView();
                    } else {
                        showContentVie(body);
                    }
                } else {
                    showEmptyView();
                }
            }
        });
        categoryListFragmentViewModel.getHotSearchList.observe(this, new Observer<BaseResponse<HotSearchListBean>>() {
            @Override
            public void onChanged(BaseResponse<HotSearchListBean> response) {
                if (response.isSuccess()) {
                    HotSearchListBean list = response.getBody();
                    // A failed or empty hot-search result returns early, so the previous keywords
                    // and hint stay as they were.
                    if (list == null || list.getList() == null || list.getList().size() == 0)
                        return;

                    mHotSearchBeanList.clear();
                    mHotSearchBeanList.addAll(list.getList());
                    // One keyword becomes a fixed hint; two or more start the rotation at once
                    // from the first keyword.
                    if (list.getList().size() == 1) {
                        if (mEtSearch != null)
                            mEtSearch.setHint(list.getList().get(0).getWords());
                    } else {
                        sendSearchAnimationMsg(0, 0);
                    }
                }

            }
        });
    }

    /**
     * Observes the banner response and only adjusts the header image and the top padding of the
     * item area.
     */
    private void initObserve() {
        mBannerViewModel.mBannerListResult.observe(this, new Observer<BaseResponse<List<BannerListBean>>>() {
            @Override
            public void onChanged(BaseResponse<List<BannerListBean>> response) {
                if (response.isSuccess()) {
                    List<BannerListBean> list = response.getBody();
                    // If the header view is null, nothing changes, padding included.
                    if (mAdHeader == null) return;
                    // Success first shows the header with a 10 dp top padding; an empty list then
                    // undoes this, hiding the header and setting the top padding to 0.
                    mAdHeader.setVisibility(View.VISIBLE);
                    if (mLlItemContent != null) {
                        mLlItemContent.setPadding(ConvertUtils.toPx(getContext(), 10), ConvertUtils.toPx(getContext(), 10), ConvertUtils.toPx(getContext(), 10), ConvertUtils.toPx(getContext(), 0));
                    }
                    if (list != null && list.size() > 0) {
                        // Only the first banner is used, and it is kept so a click on the header
                        // can open it.
                        mBannerListBean = list.get(0);
                        String adImgUrl = list.get(0).getAdImgUrl();
                        Glide.with(getContext()).load(adImgUrl).into(mAdHeader);
                    } else {
                        if (mLlItemContent != null) {
                            mLlItemContent.setPadding(ConvertUtils.toPx(getContext(), 10), ConvertUtils.toPx(getContext(), 0), ConvertUtils.toPx(getContext(), 10), ConvertUtils.toPx(getContext(), 0));
                        }
                        mAdHeader.setVisibility(View.GONE);
                    }
                } else {
                    // On failure the header is hidden and the top padding set to 0, the same as a
                    // success with no banners.
                    if (mAdHeader != null) {
                        mAdHeader.setVisibility(View.GONE);
                    }
                    if (mLlItemContent != null) {
                        mLlItemContent.setPadding(ConvertUtils.toPx(getContext(), 10), ConvertUtils.toPx(getContext(), 0), ConvertUtils.toPx(getContext(), 10), ConvertUtils.toPx(getContext(), 0));
                    }
                }
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Does nothing; data requests are issued from onHiddenChanged.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    /**
     * Runs the hint rotation on the main thread by turning each MESSAGE_HOT_SEARCH_ANIMATION
     * message into a call to refreshSearchHint.
     */
    private static class HomeSearchHandler extends WeakReferenceHandler<CategoryListFragment> {

        public HomeSearchHandler(CategoryListFragment referencedObject) {
            super(referencedObject);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CategoryListFragment fragment = getReferencedObject();
            // Drops the message when the fragment reference is null or the fragment has no
            // activity, so no views are touched then.
            if (fragment == null || fragment.getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case MESSAGE_HOT_SEARCH_ANIMATION: {
                    fragment.refreshSearchHint();
                    break;
                }
            }
        }
    }

    /**
     * Shows a one-step guide overlay over the item area, where the next button pushes the flow
     * forward; any exception is caught and printed so a failed guide cannot break the page.
     */
    private void showGuideInItem() {
        try {
            Curtain curtain = Utils.showCurtain(mActivity, R.id.ll_category_item, false, Color.parseColor("#e01f1f1f"), R.layout.view_guide_flow_category);
            if (curtain != null) {
                new CurtainFlow.Builder()
                        .with(1, curtain)
                        .create()
                        .start(new CurtainFlow.CallBack() {
                            @Override
                            public void onProcess(int index, CurtainFlowInterface curtainFlow) {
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
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches by view id: the banner image opens the stored banner, the search bar opens the
     * search page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.categorylist_header_img: //banner图
                jumpToAd();
                break;
            case R.id.categorylist_search_bar: //搜索框
                jumpToSearch();
                break;

        }
    }

    /**
     * Does nothing until a banner has loaded, because mBannerListBean is set only when the banner
     * list has at least one entry.
     */
    private void jumpToAd() {
        if (mBannerListBean == null) return;
        BannerUtils.bannerClickJump(mBannerListBean, getContext());
    }

    private void jumpToSearch() {
        FlutterUtils.jumpToSingleFlutterActivity(getActivity(), "searchListPage", "");
    }

    /**
     * Shows the content panes, fills the left list with all categories and the right list with the
     * first category's children, and resets the selection to position 0.
     */
    private void showContentVie(List<CategoryListBean> list) {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (mRlContent != null)
            mRlContent.setVisibility(View.VISIBLE);
        mCategoryBeanList.clear();
        mCategoryBeanList.addAll(list);
        mListBeanList.clear();
        // Guards against an empty list, a null first entry or null children; in each case the
        // right pane stays empty.
        if (mCategoryBeanList.size() > 0 && mCategoryBeanList.get(0) != null && mCategoryBeanList.get(0).getChilds() != null) {
            mListBeanList.addAll(mCategoryBeanList.get(0).getChilds());
        }
        mCategoryTypeAdapter.setSelectPos(0);
        mCategoryItemAdapter.notifyDataSetChanged();
        mCategoryTypeAdapter.notifyDataSetChanged();
        // Posting defers the check until after the list has been laid out. The flag is cleared
        // before the guide is shown, so the guide appears at most once even if showing it fails.
        mCategoryItemRvRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (SPUtil.getBoolean("firstShowCurtainCategory", true)) {
                    SPUtil.put("firstShowCurtainCategory", false);
                    showGuideInItem();
                }
            }
        });
    }

    /**
     * Shows the empty view in place of the content panes; the list data is left unchanged.
     */
    private void showEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
        if (mRlContent != null)
            mRlContent.setVisibility(View.GONE);
    }

    /**
     * Converts space from dp to pixels on each call and sets it as the top offset of every item.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = (int) DeviceUtils.dpToPixel(getContext(), space);
        }


    }

    /**
     * Restarts the rotation at once; refreshSearchHint shows nothing and schedules nothing while
     * the keyword list is empty.
     */
    @Override
    public void onResume() {
        super.onResume();
        sendSearchAnimationMsg(0, 0);
    }

    /**
     * Stops the rotation and resets the index, so the next resume starts again from the first
     * keyword.
     */
    @Override
    public void onPause() {
        super.onPause();
        resetSearchAnimationMsg();
    }

    /**
     * Removes pending messages of what 1, the same value as MESSAGE_HOT_SEARCH_ANIMATION, so no
     * stale hint update fires later.
     */
    private void resetSearchAnimationMsg() {
        mSearchIndex = 0;
        if (mHomeSearchHandler != null) {
            mHomeSearchHandler.removeMessages(1);
        }
    }

    /**
     * Requests the first page of up to 10 hot-search keywords for the COMMODITY channel; the
     * result arrives in the getHotSearchList observer.
     */
    private void requestHotSearchData() {
        HotSearchRequestBean hotSearchRequestBean = new HotSearchRequestBean();
        hotSearchRequestBean.setPageSize(10);
        hotSearchRequestBean.setPageNumber(1);
        hotSearchRequestBean.setChannel("COMMODITY");
        categoryListFragmentViewModel.getHotSearchList(hotSearchRequestBean);
    }

    /**
     * Replaces any pending rotation message with a new one, so only one rotation loop runs at a
     * time. The handler never reads arg1; the keyword shown is always taken from mSearchIndex.
     */
    private void sendSearchAnimationMsg(int delay, int searchIndex) {
        Message message = Message.obtain();
        message.arg1 = searchIndex;
        message.what = 1;
        if (mHomeSearchHandler != null) {
            mHomeSearchHandler.removeMessages(MESSAGE_HOT_SEARCH_ANIMATION);
            mHomeSearchHandler.sendMessageDelayed(message, delay);
        }
    }

    /**
     * Shows the keyword at mSearchIndex and schedules the next one in five seconds. With three
     * keywords the index goes 0, 1, 2, then reaches 3, which equals the size and wraps to 0. With
     * no keywords nothing is scheduled, so the loop stops.
     */
    private void refreshSearchHint() {
        if (mSearchIndex >= mHotSearchBeanList.size()) {
            mSearchIndex = 0;
        }
        if (mAutoHintLayout != null && mEtSearch != null && mHotSearchBeanList.size() > mSearchIndex) {
            // Clears the plain hint so it does not show behind the animated hint of
            // AutoHintLayout.
            mEtSearch.setHint("");
            mAutoHintLayout.setHint(mHotSearchBeanList.get(mSearchIndex).getWords(), true);
            // The pre-increment stores the next index before the delayed call reads it.
            sendSearchAnimationMsg(5000, ++mSearchIndex);
        }
    }

    /**
     * Becoming visible sends the banner, category and hot-search requests each time, and becoming
     * hidden stops the rotation. Page-visit events are then logged in both cases.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mBannerViewModel.getBannerList("GOODS_CATEGORY_AD");
            categoryListFragmentViewModel.getCategoryListData();
            requestHotSearchData();
        } else {
            resetSearchAnimationMsg();
        }
        //PV埋点
        if (!hidden) {
            //显示
            MainActivity activity = (MainActivity) getActivity();
            // Logs the visit with the previously recorded page name, then records this class as
            // the last page; this relies on the host activity being MainActivity.
            QBAnalyticsEvent.pageVisitIn(getActivity(), this.getClass().getName(), activity.mLastPV);
            activity.mLastPV = this.getClass().getName();
        } else {
            //隐藏
            QBAnalyticsEvent.pageVisitOut(getActivity(), this.getClass().getName());
        }
    }

}
