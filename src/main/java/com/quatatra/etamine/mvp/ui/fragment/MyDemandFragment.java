/*
 * Pages through the posts that the presenter's getMyPublishList returns for one type, and lets
 * rows be opened, deleted, shared or called. getMyPublishList requests 20 rows, and response or
 * onFail then update the adapter and the paging flags shared with onLoadMoreRequested. A delete
 * goes through a confirm dialog and, once the presenter reports success, the list reloads from
 * page 1. Detail-page changes arrive as CircleListRefreshEvent and are applied only when the event
 * names this class.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.content.Intent;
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
import com.quatatra.etamine.di.component.DaggerMyPublishComponent;
import com.quatatra.etamine.di.module.MyPublishModule;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.contract.MyPublishContract;
import com.quatatra.etamine.mvp.data.event.PostMessageEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.CirclesListResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.presenter.MyPublishtPresenter;
import com.quatatra.etamine.mvp.ui.activity.PostMessageActivity;
import com.quatatra.etamine.mvp.ui.adapter.MyLikeCircleAdapter;
import com.quatatra.etamine.mvp.ui.fragment.dialog.CommonDialogFragment;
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
 * The user's own posts of one type ("type" argument: 0 demand, 1 supply), 20 per page, with
 * delete and share.
 */
public class MyDemandFragment extends CustomBaseFragment<MyPublishtPresenter> implements MyPublishContract.View, BaseQuickAdapter.RequestLoadMoreListener, UMShareListener {

    /**
     * Assigned by MyDemandFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;

    MyLikeCircleAdapter mAdapter;

    /**
     * 0 requests "BUY" posts and any other value requests "SALE". It is also passed on from the
     * empty view.
     */
    private int mType;
    /**
     * True while the request in flight should replace the rows rather than append a page.
     */
    private boolean isRecommendRefresh = false;
    private boolean isRecommendLastPage = false;
    /**
     * 1-based page number. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int currRecommendPage = 1;
    /**
     * Stops a second load-more while one request is outstanding.
     */
    private boolean isRecommendLoading = false;
    /**
     * Row of the last tap or opened detail. Event types 2 to 5 write to this row.
     */
    private int selectPosition;
    private String className; // 动态获取Fragment的名字
    /**
     * Holds the most recent delete confirmation, replaced on every delete tap.
     */
    private CommonDialogFragment dialogFragment;

    public static MyDemandFragment newInstance(Bundle bundle) {
        MyDemandFragment fragment = new MyDemandFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Supplies mPresenter, which initData, paging and the delete dialog use.
        DaggerMyPublishComponent
                .builder()
                .appComponent(appComponent)
                .myPublishModule(new MyPublishModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_publish, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing bundle or a missing key both mean 0, the demand list.
        mType = getArguments() != null ? getArguments().getInt("type", 0) : 0;
        className = getClass().getSimpleName();

        // Must exist before the first request, because response writes to it.
        mAdapter = new MyLikeCircleAdapter(getContext(), R.layout.item_mylike_circle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SimpleDecoration(getActivity(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.color_EEEEF1)));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, recyclerView);

        // The first load runs as a refresh of page 1.
        getMyPublishList(true);
        mRefreshLayout.setOnRefreshListener(() -> getMyPublishList(true));

        // Same detail route as the circle list. fragmentName is what onCircleListRefreshEvent
        // matches on.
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
            switch (view.getId()) {
                case R.id.tv_delete:
                    // The confirm action captures this row's moment id, so confirming later still
                    // deletes the post that was tapped.
                    dialogFragment = CommonDialogFragment.newInstance("提醒", "确定要删除这条发布信息吗？");
                    dialogFragment.setOnConfirmClickListener(() -> mPresenter.deleteCircle(item.getMomentId()));
                    dialogFragment.show(getActivity().getSupportFragmentManager(), getClass().getName());
                    break;
                case R.id.tv_share:
                    openShareBoard(item.getNickName(), item.getContent(), Api.CIRCLE_DETAIL_H5 + item.getMomentId());
                    break;
                case R.id.tv_circles_phone:
                    // A row without a phone number only shows a toast.
                    if (TextUtils.isEmpty(item.getPhone())) {
                        ToastUtil.show2Txt("电话不存在，请确认后再试");
                        return;
                    }
                    Utils.CallTelPhone(mActivity, getContext(), item.getPhone());
                    break;
            }
        });
    }

    private void getMyPublishList(boolean refresh) {
        isRecommendRefresh = refresh;
        if (isRecommendRefresh) {
            currRecommendPage = 1;
        }
        isRecommendLoading = true;
        // For example, type 1 on page 2 requests "SALE", 2, 20. response does not use the 20; it
        // counts adapter rows instead.
        mPresenter.getMyPublishList(mType == 0 ? "BUY" : "SALE", currRecommendPage, 20);
    }

    @Override
    public void onLoadMoreRequested() {
        // After the last page, the footer is ended without a request.
        if (isRecommendLastPage) {
            mAdapter.loadMoreEnd();
            return;
        }
        // A load-more that arrives during a request is dropped, so the page is raised only once
        // per request.
        if (!isRecommendLoading) {
            currRecommendPage++;
            getMyPublishList(false);
        }
    }

    @Override
    public void response(YSBaseListResponse<CirclesListResult> responseList) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // An empty page ends paging. Only on page 1 are the rows cleared and an empty view shown
        // that opens the publish screen when tapped.
        if (responseList == null || responseList.getList() == null || responseList.getList().size() == 0) {
            isRecommendLastPage = true;
            if (1 == currRecommendPage) {
                mAdapter.clear();
                mAdapter.setEmptyView(R.drawable.publish_empty, "您还没有发布信息，快去发布吧。", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), PostMessageActivity.class);
                        // The type of this list is passed to PostMessageActivity as its position
                        // extra.
                        intent.putExtra("position", mType);
                        startActivity(intent);
                    }
                });
            }
        } else {
            // A refresh swaps in the new page; a load-more appends it.
            if (isRecommendRefresh) {
                mAdapter.replaceData(responseList.getList());
            } else {
                mAdapter.addData(responseList.getList());
            }
            // The rows are counted after they are added. 40 loaded plus a page of 15 gives 55,
            // which meets a total of 55 and ends paging. After a refresh, the count is just the
            // new page.
            isRecommendLastPage = mAdapter.getData().size() >= responseList.getTotal();
        }
        resultFinished();
    }

    /**
     * Closes the load-more, ends paging on the last page, and releases the loading guard.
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
        // A failed load-more steps the page back and shows the retry footer, so the retry asks for
        // the same page. A failed refresh keeps the rows and page 1.
        if (isRecommendLoading && !isRecommendRefresh) {
            currRecommendPage--;
            mAdapter.loadMoreFail();
        }
        isRecommendLoading = false;
    }

    /**
     * After a successful delete the list reloads from page 1.
     */
    @Override
    public void responseDelete() {
        ToastUtil.show2Txt("删除成功");
        getMyPublishList(true);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostMessageEvent(PostMessageEvent event) {
        // Any new post reloads this list from page 1, whatever its type.
        getMyPublishList(true);
    }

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
                // Clears the like and subtracts one from the count, so 5 becomes 4.
                mAdapter.getData().get(selectPosition).setIsLike(false);
                mAdapter.getData().get(selectPosition).setLikeNum(mAdapter.getData().get(selectPosition).getLikeNum() - 1);
                mAdapter.notifyItemChanged(selectPosition);
                break;
            case 3://评论成功
                // Adds one to the comment count of the last opened row.
                mAdapter.getData().get(selectPosition).setCommentNum(mAdapter.getData().get(selectPosition).getCommentNum() + 1);
                mAdapter.notifyItemChanged(selectPosition);
                break;
            case 4:// 收藏
                mAdapter.getData().get(selectPosition).setIsFavorite(true);
                mAdapter.notifyItemChanged(selectPosition);
                break;
            case 5:// 取消收藏
                mAdapter.getData().get(selectPosition).setIsFavorite(false);
                mAdapter.notifyItemChanged(selectPosition);
                break;
        }
    }

    private ShareAction mShareAction;
    private MarketSharePop mMarketSharePop;
    private SHARE_MEDIA mShareType; // 选择的分享媒体 微信、朋友圈、

    // 分享
    public void onReceiveShareData(String title, String des, String shareUrl) {
        // Any earlier share action is closed before a new one is built. mShareType must already
        // hold the platform picked in the popup.
        UMWeb web = new UMWeb(shareUrl);
        if (mShareAction != null) {
            mShareAction.close();
            mShareAction = null;
        }
        web.setTitle(title);
        web.setDescription(des);
        // This fragment is the callback, and its UMShareListener methods are empty, so results
        // change nothing on screen.
        mShareAction = new ShareAction(getActivity()).setPlatform(mShareType)
                .withText(title)
                .withMedia(web)
                .setCallback(this);
        mShareAction.share();
    }

    private void openShareBoard(String title, String des, String shareUrl) {
        // The popup is created once. Its listener is replaced on every call so that it captures
        // the row just tapped.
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
        mMarketSharePop.show(getActivity().getSupportFragmentManager(), getClass().getName());
    }

    /**
     * Empty, like the other three share callbacks.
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
