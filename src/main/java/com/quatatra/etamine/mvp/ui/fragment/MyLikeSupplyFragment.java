/*
 * Shows the user's liked supply posts in a paged, pull-to-refresh list, and lets each row open its
 * detail page, call a phone, drop the like after confirmation, or be shared. getMomentList asks
 * the presenter for a page of 20 rows. The answer comes back through response or onFail, which
 * update the adapter and the paging flags and then release the loading guard in resultFinished.
 * Swipe refresh, the adapter's scroll-to-end callback, a successful cancel and the EventBus
 * subscribers all lead back into getMomentList, and a refresh restarts at page 1.
 * CircleListRefreshEvent patches single rows in place, using the position stored when a row was
 * last clicked.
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
import com.quatatra.etamine.di.component.DaggerMyLikeComponent;
import com.quatatra.etamine.di.module.MyLikeModule;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.contract.MyLikeContract;
import com.quatatra.etamine.mvp.data.event.PostMessageEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.CirclesBean;
import com.quatatra.etamine.mvp.model.bean.CirclesListResult;
import com.quatatra.etamine.mvp.model.bean.FilterDropItemBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.presenter.MyLikePresenter;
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

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the MVP view for MyLikePresenter, as the adapter's load-more listener and as the
 * callback target for every ShareAction it builds.
 */
public class MyLikeSupplyFragment extends CustomBaseFragment<MyLikePresenter> implements MyLikeContract.View, BaseQuickAdapter.RequestLoadMoreListener, UMShareListener {

    MyLikeCircleAdapter mAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;


    private int mType;
    /**
     * True while the request in flight is a refresh: response then uses replaceData instead of
     * addData, and onFail keeps the page number instead of rolling it back.
     */
    private boolean isRecommendRefresh = false;
    /**
     * Set by the first empty answer, or by the row count reaching the total. After that
     * loadMoreDao only ends paging, until a later non-empty response recomputes the flag.
     */
    private boolean isRecommendLastPage = false;
    private int currRecommendPage = 1;//商品列表，当前位于第几页
    /**
     * Blocks overlapping page requests: it is set before every request and cleared only in
     * resultFinished.
     */
    private boolean isRecommendLoading = false;


    /**
     * The bundle becomes the arguments that initData reads "type" from, so passing null here makes
     * initData fail.
     */
    public static MyLikeSupplyFragment newInstance(Bundle bundle) {
        MyLikeSupplyFragment fragment = new MyLikeSupplyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        // Fills mPresenter, which initData's first request needs, so this must run before
        // initData.
        DaggerMyLikeComponent
                .builder()
                .appComponent(appComponent)
                .myLikeModule(new MyLikeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_publish, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Defaults to 0 when the key is absent. The empty view later passes it on as the
        // "position" extra.
        mType = getArguments().getInt("type", 0);
        // The same simple class name is sent to the detail screen and matched in
        // onCircleListRefreshEvent.
        className = getClass().getSimpleName();

        mAdapter = new MyLikeCircleAdapter(getContext(), R.layout.item_mylike_circle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SimpleDecoration(getActivity(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.color_D8D8D8)));

        recyclerView.setAdapter(mAdapter);
        // Ties the adapter's scroll-to-end trigger to onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recyclerView);

        // Page 1 is requested at once, and its rows arrive later in response or onFail.
        initRequest();
        initRefresh();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The clicked index is kept so that later refresh events can patch this row. The
                // detail URL is the H5 base plus the row's momentId.
                selectPosition = i;
                Bundle bundle = new Bundle();
                bundle.putString("web_url", Api.CIRCLE_DETAIL_H5 + mAdapter.getData().get(i).getMomentId());
                bundle.putInt("position", selectPosition);
                bundle.putString("fragmentName", className);
                start(MarketDetailActivity.class, bundle);
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child clicks also record their row, because refresh events triggered by these
            // actions read selectPosition.
            selectPosition = position;
            switch (view.getId()) {
                case R.id.iv_circles_collect:
                    if (mAdapter.getData().get(position).isIsFavorite()) {
                    } else {
                        new CirclesBean().setItemId(mAdapter.getData().get(position).getMomentId());
                    }
                    break;
                case R.id.iv_circles_like:
                    if (mAdapter.getData().get(position).isIsLike()) {
                        // 喜欢过了

                    } else {
                        new CirclesBean().setItemId(mAdapter.getData().get(position).getMomentId());
                    }

                    break;
                case R.id.tv_circles_phone:
                    // A missing or empty phone number only shows a toast, and no call is placed.
                    if (mAdapter.getData().get(position).getPhone() == null || TextUtils.isEmpty(mAdapter.getData().get(position).getPhone())) {
                        ToastUtil.show2Txt("电话不存在，请确认后再试");
                        return;
                    }
                    Utils.CallTelPhone(mActivity, getContext(), mAdapter.getData().get(position).getPhone());
                    break;
                case R.id.tv_delete:
                    // The cancel request is sent only when the dialog is confirmed, and
                    // responseCancelLike then reloads page 1. The momentId is read at confirm time
                    // from whatever row then sits at the captured position.
                    dialogFragment = CommonDialogFragment.newInstance("提醒", "确定要取消喜欢的供求信息吗？");
                    dialogFragment.setOnConfirmClickListener(() -> {
                        mPresenter.getSaveCancelFavorite(mAdapter.getData().get(position).getMomentId());
                    });
                    dialogFragment.show(getActivity().getSupportFragmentManager(), getClass().getName());
                    break;
                case R.id.tv_share:
                    // The share uses the same detail URL as a row click, with the avatar as image,
                    // the nickname as title and the content as description.
                    String shareUrl = Api.CIRCLE_DETAIL_H5 + mAdapter.getData().get(position).getMomentId();
                    openShareBoard(mAdapter.getData().get(position).getAvatarUrl(), mAdapter.getData().get(position).getNickName(), mAdapter.getData().get(position).getContent(), shareUrl);
                    break;
            }
        });
    }

    private void initRequest() {
        getMomentList(true);
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initRequest();
            }
        });
    }

    /**
     * A refresh forces page 1, while load-more keeps the page that loadMoreDao already advanced.
     * Example: after three pages, a swipe asks for page 1 and its answer replaces the list. The
     * size 20 must match the 20 in response's last-page arithmetic.
     */
    private void getMomentList(boolean refresh) {
        isRecommendRefresh = refresh;
        if (isRecommendRefresh) {
            currRecommendPage = 1;
        }
        isRecommendLoading = true;

        if (mType == 0) {
            mPresenter.getMyLikeCircleList(currRecommendPage, 20);
        } else {
            mPresenter.getMyLikeCircleList(currRecommendPage, 20);
        }

        // The spinner is hidden once the request is sent, not when its answer arrives.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void failList() {
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreDao();
    }

    /**
     * At the end of the data this only tells the adapter there is no more. Otherwise the page
     * advances only when no request is in flight, so a repeated scroll-end during loading is
     * dropped, and the footer waits for resultFinished.
     */
    private void loadMoreDao() {
        if (isRecommendLastPage) {
            mAdapter.loadMoreEnd();
        } else {
            if (!isRecommendLoading) {
                currRecommendPage++;
                getMomentList(false);
            }
        }
    }

    @Override
    public void response(YSBaseListResponse<CirclesListResult> responseList) {
        // A null or empty list marks the end of paging. Only on page 1 is the list cleared and the
        // empty view shown; on a later page the loaded rows stay.
        if (responseList == null || responseList.getList() == null || responseList.getList().size() == 0) {
            isRecommendLastPage = true;
            if (1 == currRecommendPage) {
                //第一页 无数据的时候显示空页面
                mAdapter.clear();

                mAdapter.setEmptyView(R.drawable.publish_empty, "您还没有发布信息，快去发布吧。", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), PostMessageActivity.class);
                        intent.putExtra("position", mType);
                        startActivity(intent);
                    }
                });
            }
        } else {
            // The rows loaded so far, counting this page, are compared with the total. With 35
            // rows, pages of 20 and 15 end paging on the second.
            isRecommendLastPage = (currRecommendPage - 1) * 20 + responseList.getList().size() >= responseList.getTotal();
            // A refresh replaces all rows, and load-more appends this page after the rows already
            // shown.
            if (isRecommendRefresh) {
                mAdapter.replaceData(responseList.getList());
            } else {
                mAdapter.addData(responseList.getList());
            }


        }
        resultFinished();
    }

    /**
     * loadMoreComplete first resets the adapter's loading footer, and loadMoreEnd(false) then
     * switches it to the end state when nothing is left. The guard is cleared last, so the next
     * loadMoreDao can request again.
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
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * A failed load-more gives back the page that loadMoreDao added, so the next scroll retries
     * it: if page 3 fails, the counter returns to 2 and the next scroll asks for 3 again. A failed
     * refresh stays on page 1.
     */
    @Override
    public void onFail() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (!isRecommendRefresh && currRecommendPage > 1) {
            currRecommendPage--;
        }
        resultFinished();
    }

    /**
     * Index of the last clicked row or child view. Refresh event types 2 to 5 act on this index.
     */
    private int selectPosition;

    /**
     * Reloads from page 1 with replaceData, so the whole list is fetched again after a cancel.
     */
    @Override
    public void responseCancelLike() {
        ToastUtil.show2Txt("操作成功");
        getMomentList(true);
    }

    @Override
    public void responseList(BaseListResponse<ProductBean> responseList) {

    }

    private CommonDialogFragment dialogFragment;


    /**
     * Any PostMessageEvent reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostMessageEvent(PostMessageEvent event) {
        getMomentList(true);
    }

    private String className; // 动态获取Fragment的名字

    /**
     * Events carrying another class name are ignored, so only events naming this fragment's class
     * touch this list. Type 1 uses the position carried by the event, types 2 to 5 use
     * selectPosition, and other types change nothing. Likes move the count by one in each
     * direction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleListRefreshEvent(CircleListRefreshEvent event) {
        if (event == null || event.getClassName() == null) {
            return;
        }
        if (event.getClassName().equals(getClass().getSimpleName())) {
            switch (event.getType()) {
                case 1://喜欢
                    mAdapter.getData().get(event.getPostion()).setIsLike(true);
                    mAdapter.getData().get(event.getPostion()).setLikeNum(mAdapter.getData().get(event.getPostion()).getLikeNum() + 1);
                    mAdapter.notifyItemChanged(event.getPostion());
                    break;
                case 2://取消喜欢
                    mAdapter.getData().get(selectPosition).setIsLike(false);
                    mAdapter.getData().get(selectPosition).setLikeNum(mAdapter.getData().get(selectPosition).getLikeNum() - 1);
                    mAdapter.notifyItemChanged(selectPosition);
                    break;
                case 3://评论成功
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
    }


    private ShareAction mShareAction;
    private MarketSharePop mMarketSharePop;
    /**
     * Set by the share popup's listener just before onReceiveShareData reads it.
     */
    private SHARE_MEDIA mShareType; // 选择的分享媒体 微信、朋友圈、

    // 分享
    public void onReceiveShareData(String imgUrl, String title, String des, String shareUrl) {
        UMWeb web = new UMWeb(shareUrl);

        if (mShareAction != null) {
            mShareAction.close();
            mShareAction = null;
        }

        if (mShareType == SHARE_MEDIA.WEIXIN_CIRCLE) {
            web.setTitle(des);
            web.setDescription(title);
            mShareAction = new ShareAction(getActivity()).setPlatform(mShareType)
                    .withText(des)
                    .withMedia(web)
                    .setCallback(this);
        } else {
            web.setTitle(title);
            web.setDescription(des);
            mShareAction = new ShareAction(getActivity()).setPlatform(mShareType)
                    .withText(title)
                    .withMedia(web)
                    .setCallback(this);
        }
        mShareAction.share();
    }

    /**
     * The popup is created once and reused, but its listener is replaced on each call, so a share
     * always carries the most recently clicked row's data.
     */
    private void openShareBoard(String imgUrl, String title, String des, String shareUrl) {
        if (mMarketSharePop == null) {
            mMarketSharePop = MarketSharePop.newInstance();
        }
        mMarketSharePop.setShareListener(new ShareListener() {
            @Override
            public void onShare(SHARE_MEDIA shareType) {
                mShareType = shareType;
                onReceiveShareData(imgUrl, title, des, shareUrl);
            }
        });
        mMarketSharePop.show(getActivity().getSupportFragmentManager(), getClass().getName());
    }


    /**
     * The share callbacks are left empty, so share start, success, failure and cancel have no
     * effect on this screen.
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

    @Override
    public void responseFilter(List<FilterDropItemBean> responseList) {

    }

    @Override
    public void onFailFilter() {

    }
}
