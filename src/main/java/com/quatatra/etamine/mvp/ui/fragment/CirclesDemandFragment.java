/*
 * Shows one type of circle post in a paged list and turns row taps into presenter requests.
 * getMomentList asks the presenter for 20 posts of the type getMomentType returns, and the
 * presenter answers through response or onFail. Those two update the adapter and the paging flags
 * that onLoadMoreRequested also reads: current page, refresh versus append, loading, and last
 * page. Like and favourite taps store the row in selectPosition and send a request, and the
 * matching response method later changes that row. Detail-page changes arrive as
 * CircleListRefreshEvent and are applied only when the event names this fragment's class.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.di.component.DaggerCirclesListComponent;
import com.quatatra.etamine.di.module.CirclesListModule;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.contract.CirclesListContract;
import com.quatatra.etamine.mvp.data.event.PostMessageEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.CirclesBean;
import com.quatatra.etamine.mvp.model.bean.CirclesListResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.presenter.CirclesListPresenter;
import com.quatatra.etamine.mvp.ui.adapter.CirclesListAdapter;
import com.quatatra.etamine.share.MarketSharePop;
import com.quatatra.etamine.share.ShareListener;
import com.quatatra.etamine.utils.SimpleDecoration;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.data.event.CircleListRefreshEvent;
import com.quatatra.frame.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 求购信息: the business circle's demand posts, 20 per page, with pull-to-refresh, load-more, like,
 * favourite, share and call.
 */
public class CirclesDemandFragment extends CustomBaseFragment<CirclesListPresenter> implements CirclesListContract.View, BaseQuickAdapter.RequestLoadMoreListener, UMShareListener {

    /**
     * Both views are assigned by CirclesDemandFragment_ViewBinding from the inflated layout, and
     * its unbind sets them back to null.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Created in initData. Every list, paging and row-update method below reads it, so none of
     * them may run before initData.
     */
    CirclesListAdapter mAdapter;

    /**
     * True while the request in flight should replace the rows (first load, pull-to-refresh, new
     * post) rather than append a page.
     */
    private boolean isRecommendRefresh = false;
    /**
     * Recomputed by every response. While true, onLoadMoreRequested ends the footer without
     * sending a request.
     */
    private boolean isRecommendLastPage = false;
    /**
     * 1-based page number sent with each request. It is raised before a load-more request and
     * lowered again in onFail if that request fails.
     */
    private int currRecommendPage = 1;
    /**
     * Stops a second load-more while one request is outstanding. Cleared in resultFinished and
     * onFail.
     */
    private boolean isRecommendLoading = false;
    /**
     * Row of the last tap. The like and favourite response methods and event types 2 to 5 write to
     * this row, so it must still index the tapped row when they run.
     */
    private int selectPosition;
    /**
     * getClass() gives the runtime class, so a CirclesSupplyFragment stores its own simple name
     * here and ignores events addressed to the demand list.
     */
    private String className; // 动态获取Fragment的名字

    /**
     * The arguments are stored but not read by this class.
     */
    public static CirclesDemandFragment newInstance(Bundle bundle) {
        CirclesDemandFragment fragment = new CirclesDemandFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Post type sent as momentType, the same values PostMessageActivity publishes with.
     */
    protected String getMomentType() {
        // CirclesSupplyFragment overrides this to list "SALE" posts with the same code.
        return "BUY";
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module wrapping this view. inject then supplies mPresenter,
        // which initData and every tap handler use.
        DaggerCirclesListComponent
                .builder()
                .appComponent(appComponent)
                .circlesListModule(new CirclesListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circles, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        className = getClass().getSimpleName();

        // Must exist before the first request, because response writes to it.
        mAdapter = new CirclesListAdapter(getContext(), R.layout.item_circles);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SimpleDecoration(getActivity(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.color_EEEEF1)));
        recyclerView.setAdapter(mAdapter);
        // The adapter calls onLoadMoreRequested when recyclerView is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, recyclerView);

        // The first load runs as a refresh, so page 1 replaces whatever the adapter holds.
        getMomentList(true);
        mRefreshLayout.setOnRefreshListener(() -> getMomentList(true));

        // The detail URL is the H5 base followed by the moment id. position and fragmentName go
        // with it, and they are what onCircleListRefreshEvent later matches on.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectPosition = position;
            Bundle bundle = new Bundle();
            bundle.putString("web_url", Api.CIRCLE_DETAIL_H5 + mAdapter.getData().get(position).getMomentId());
            bundle.putInt("position", position);
            bundle.putString("fragmentName", className);
            start(MarketDetailActivity.class, bundle);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            selectPosition = position;
            CirclesListResult item = mAdapter.getData().get(position);
            // Like and favourite taps only send the request here. The row itself changes when the
            // presenter calls the matching response method.
            switch (view.getId()) {
                case R.id.iv_circles_like:
                    // Toggle: an already liked row sends a cancel by moment id. Otherwise a new
                    // like is sent, with the id wrapped in a CirclesBean as itemId.
                    if (item.isIsLike()) {
                        mPresenter.getSaveCancelLike(item.getMomentId());
                    } else {
                        CirclesBean bean = new CirclesBean();
                        bean.setItemId(item.getMomentId());
                        mPresenter.getSaveLike(bean);
                    }
                    break;
                case R.id.iv_circles_collect:
                    if (item.isIsFavorite()) {
                        mPresenter.getSaveCancelFavorite(item.getMomentId());
                    } else {
                        CirclesBean bean = new CirclesBean();
                        bean.setItemId(item.getMomentId());
                        mPresenter.getSaveFavorite(bean);
                    }
                    break;
                case R.id.iv_circles_share:
                    openShareBoard(item.getNickName(), item.getContent(), Api.CIRCLE_DETAIL_H5 + item.getMomentId());
                    break;
                case R.id.tv_circles_phone:
                    // A row without a phone number only shows a toast, and nothing is dialled.
                    if (TextUtils.isEmpty(item.getPhone())) {
                        ToastUtil.show2Txt("电话不存在，请确认后再试");
                        return;
                    }
                    Utils.CallTelPhone(mActivity, getContext(), item.getPhone());
                    break;
            }
        });
    }

    /**
     * refresh=true restarts from page 1 and replaces the rows; otherwise the next page is appended.
     */
    private void getMomentList(boolean refresh) {
        isRecommendRefresh = refresh;
        if (isRecommendRefresh) {
            currRecommendPage = 1;
        }
        isRecommendLoading = true;
        // The page size of 20 here must match the 20 in response's last-page arithmetic.
        mPresenter.getMomentList(getMomentType(), currRecommendPage, 20);
    }

    @Override
    public void onLoadMoreRequested() {
        // Once the last page is reached, the footer is ended without another request.
        if (isRecommendLastPage) {
            mAdapter.loadMoreEnd();
            return;
        }
        // A load-more that arrives during a request is dropped, so the page is raised only once
        // per request.
        if (!isRecommendLoading) {
            currRecommendPage++;
            getMomentList(false);
        }
    }

    @Override
    public void response(YSBaseListResponse<CirclesListResult> responseList) {
        // Answers to both refresh and load-more stop the pull-to-refresh spinner.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // An empty or missing page ends paging. On page 1 the old rows are cleared and the empty
        // view is shown; on later pages the loaded rows stay.
        if (responseList == null || responseList.getList() == null || responseList.getList().size() == 0) {
            isRecommendLastPage = true;
            if (1 == currRecommendPage) {
                mAdapter.clear();
                mAdapter.setEmptyView(R.drawable.empty_icon, "暂时没有数据！");
            }
        } else {
            // Compares the rows up to and including this page with the server total. Page 3 with
            // 15 rows and a total of 55 gives 40 + 15 = 55, so this is the last page. Page 2 with
            // 20 rows gives 40, below 55, so more pages remain.
            isRecommendLastPage = (currRecommendPage - 1) * 20 + responseList.getList().size() >= responseList.getTotal();
            // A refresh swaps in the new page; a load-more appends it below the existing rows.
            if (isRecommendRefresh) {
                mAdapter.replaceData(responseList.getList());
            } else {
                mAdapter.addData(responseList.getList());
            }
        }
        resultFinished();
    }

    /**
     * Closes the current load-more, ends paging if the last page was reached, and releases the
     * loading guard so the next scroll to the end can request again.
     */
    private void resultFinished() {
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
            if (isRecommendLastPage) {
                mAdapter.loadMoreEnd(false);
            }
        }
        isRecommendLoading = false;
    }

    @Override
    public void onFail() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // Only a failed load-more past page 1 steps the page back and shows the retry footer, so
        // the retry asks for the same page. A failed refresh keeps the current rows and page 1.
        if (isRecommendLoading && !isRecommendRefresh && currRecommendPage > 1) {
            currRecommendPage--;
            mAdapter.loadMoreFail();
        }
        isRecommendLoading = false;
    }

    @Override
    public void responseLike() {
        // Sets the liked flag and adds one to the count, so 4 becomes 5. Only this row is then
        // redrawn.
        CirclesListResult item = mAdapter.getData().get(selectPosition);
        item.setIsLike(true);
        item.setLikeNum(item.getLikeNum() + 1);
        mAdapter.notifyItemChanged(selectPosition);
    }

    @Override
    public void responseCancelLike() {
        // Also used for event type 2, so it acts on selectPosition, the row last opened or tapped.
        CirclesListResult item = mAdapter.getData().get(selectPosition);
        item.setIsLike(false);
        item.setLikeNum(item.getLikeNum() - 1);
        mAdapter.notifyItemChanged(selectPosition);
    }

    @Override
    public void responseFavorite() {
        // Reached from the presenter after a favourite request and from event type 4.
        mAdapter.getData().get(selectPosition).setIsFavorite(true);
        mAdapter.notifyItemChanged(selectPosition);
    }

    @Override
    public void responseCancelFavorite() {
        // Reached from the presenter after a cancel request and from event type 5.
        mAdapter.getData().get(selectPosition).setIsFavorite(false);
        mAdapter.notifyItemChanged(selectPosition);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * A new post reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostMessageEvent(PostMessageEvent event) {
        // Reloads the type this instance lists, whichever type the new post has.
        getMomentList(true);
    }

    /**
     * Changes made on the detail page (like, comment, favourite) come back for the row opened last.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleListRefreshEvent(CircleListRefreshEvent event) {
        // Events with no class name, or naming another fragment class, are ignored.
        if (event == null || event.getClassName() == null || !event.getClassName().equals(className)) {
            return;
        }
        switch (event.getType()) {
            case 1://喜欢
                // Type 1 uses the position carried by the event. Types 2 to 5 use selectPosition.
                mAdapter.getData().get(event.getPostion()).setIsLike(true);
                mAdapter.getData().get(event.getPostion()).setLikeNum(mAdapter.getData().get(event.getPostion()).getLikeNum() + 1);
                mAdapter.notifyItemChanged(event.getPostion());
                break;
            case 2://取消喜欢
                responseCancelLike();
                break;
            case 3://评论成功
                // Adds one to the comment count of the last opened row and redraws it.
                mAdapter.getData().get(selectPosition).setCommentNum(mAdapter.getData().get(selectPosition).getCommentNum() + 1);
                mAdapter.notifyItemChanged(selectPosition);
                break;
            case 4:// 收藏
                responseFavorite();
                break;
            case 5:// 取消收藏
                responseCancelFavorite();
                break;
        }
    }

    private ShareAction mShareAction;
    private MarketSharePop mMarketSharePop;
    private SHARE_MEDIA mShareType; // 选择的分享媒体 微信、朋友圈、

    // 分享
    public void onReceiveShareData(String title, String des, String shareUrl) {
        // Any earlier share action is closed and dropped before a new one is built. mShareType
        // must already hold the platform picked in the popup; openShareBoard's listener sets it
        // just before calling here.
        UMWeb web = new UMWeb(shareUrl);
        if (mShareAction != null) {
            mShareAction.close();
            mShareAction = null;
        }
        web.setTitle(title);
        web.setDescription(des);
        // This fragment is the share callback, and its four UMShareListener methods are empty, so
        // share results change nothing on screen.
        mShareAction = new ShareAction(getActivity()).setPlatform(mShareType)
                .withText(title)
                .withMedia(web)
                .setCallback(this);
        mShareAction.share();
    }

    private void openShareBoard(String title, String des, String shareUrl) {
        // The popup is created once and reused. Its listener is replaced on every call, so the
        // captured title, description and URL belong to the row just tapped.
        if (mMarketSharePop == null) {
            mMarketSharePop = MarketSharePop.newInstance();
        }
        mMarketSharePop.setShareListener(new ShareListener() {
            @Override
            public void onShare(SHARE_MEDIA shareType) {
                mShareType = shareType;
                onReceiveShareData(title, des, shareUrl);
            }
        });
        // Shown with the activity's fragment manager, tagged with this class's full name.
        mMarketSharePop.show(getActivity().getSupportFragmentManager(), getClass().getName());
    }

    /**
     * Empty, like onResult, onError and onCancel: share progress and outcome are not shown.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
