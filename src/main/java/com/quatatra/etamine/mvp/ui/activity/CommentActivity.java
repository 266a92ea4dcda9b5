/*
 * Shows one review row per item of a confirmed order and submits all rows in a single request.
 * initData reads the order and a flag from the launching intent, wraps each order item in a
 * CommentBean and hands the list to CommentAdapter, whose rows carry the text, scores, anonymity
 * and picture list. Pictures picked for a row come back through onActivityResult into the adapter.
 * On commit, a confirm dialog builds the request from every row and sends it through the
 * presenter. response then opens the success screen, closes this one and posts an order-list
 * refresh event.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityManagerUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerCommentListComponent;
import com.quatatra.etamine.di.module.CommentListModule;
import com.quatatra.etamine.mvp.contract.CommentListContract;
import com.quatatra.etamine.mvp.data.event.OrderListRefreshEvent;
import com.quatatra.etamine.mvp.model.bean.CommentBean;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.OrderCommentBean;
import com.quatatra.etamine.mvp.presenter.CommentListPresenter;
import com.quatatra.etamine.mvp.ui.adapter.CommentAdapter;
import com.quatatra.etamine.mvp.ui.fragment.dialog.CommonDialogFragment;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.utils.DisplayUtils;
import com.quatatra.frame.util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends CustomBaseActivity<CommentListPresenter> implements CommentListContract.View {

    @BindView(R.id.toolbar)
    ToolBarView toolbar;
    @BindView(R.id.tv_btn_commit)
    TextView tvBtnCommit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CommentAdapter mAdapter;
    /**
     * Order read from the "ConfirmOrderResult" extra; its items seed the list and its order id
     * goes into the submitted request.
     */
    private ConfirmOrderResult bean;
    private CommonDialogFragment dialogFragment;
    /**
     * Set from the "orderSucceed" extra; when true, response also closes OrderSucceedActivity.
     */
    private boolean orderSucceed = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommentListComponent
                .builder()
                .appComponent(appComponent)
                .commentListModule(new CommentListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        DisplayUtils.transparentStatusBar(this);
        return R.layout.activity_comment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar.setOnBackClickListener(() -> finish());
        DisplayUtils.setStatusBarColor(this, toolbar);
        // Precondition: the intent carries this extra, because bean.getOrderItems() is called two
        // lines below.
        bean = (ConfirmOrderResult) getIntent().getSerializableExtra("ConfirmOrderResult");
        orderSucceed = getIntent().getBooleanExtra("orderSucceed",false);
        mAdapter = new CommentAdapter(this, R.layout.item_commentlist);
        mAdapter.addData(itemBeanToComment(bean.getOrderItems()));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Only taps on the ll_check child are handled; the adapter's multipleChoose decides what
        // that tap changes for the row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.ll_check){
                    mAdapter.multipleChoose(position);
                }

            }
        });
    }

    /**
     * Wraps each order item as the data of a new CommentBean in the same order, so adapter row i
     * holds order item i; a null list yields null rather than an empty list.
     */
    private List<CommentBean> itemBeanToComment(List<ConfirmOrderResult.OrderItemsBean> list) {
        if (list != null) {
            List<CommentBean> commentBeanList = new ArrayList<>();
            for (ConfirmOrderResult.OrderItemsBean itemsBean : list) {
                CommentBean commentBean = new CommentBean();
                commentBean.data = itemsBean;
                commentBeanList.add(commentBean);

            }
            return commentBeanList;
        } else {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker is ignored. The request code is passed on offset by 188, so a code of
        // 190 reaches uploadPicList as 2.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            mAdapter.uploadPicList(selectList, this, requestCode - 188);
        }
    }

    /**
     * The request is only built and sent inside the dialog's confirm callback, so dismissing the
     * dialog sends nothing.
     */
    @OnClick(R.id.tv_btn_commit)
    public void onViewClicked() {
        dialogFragment = CommonDialogFragment.newInstance("提醒", "确认发表评价？");
        dialogFragment.setOnConfirmClickListener(()->{
            OrderCommentBean commentBean = new OrderCommentBean();
            List<OrderCommentBean.DtoListBean> dtoList = new ArrayList<>();
            // Builds one DtoListBean per adapter row, pairing a comment DTO with an evaluation DTO
            // for the same goods id.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                OrderCommentBean.DtoListBean listBean = new OrderCommentBean.DtoListBean();

                OrderCommentBean.DtoListBean.CommentCreateReqDTOBean commentDto = new OrderCommentBean.DtoListBean.CommentCreateReqDTOBean();

                // Joins the row's picture entries with commas and no trailing separator: entries
                // a, b, c give "a,b,c", and an empty list gives "".
                StringBuilder stringBuilder = new StringBuilder();
                int size = mAdapter.getData().get(i).pictureSelectorList.size();
                for (int j = 0; j <size; j++) {
                    stringBuilder.append(mAdapter.getData().get(i).pictureSelectorList.get(j));
                    if(j < size-1) {
                        stringBuilder.append(",");
                    }
                }

                commentDto.setAnonymous(mAdapter.getData().get(i).anonymous);
                commentDto.setItemPicUrl(stringBuilder.toString());
                // The goods id fills both itemId here and commodityId in the evaluation DTO below.
                commentDto.setItemId(mAdapter.getData().get(i).data.getGoodsId());
                commentDto.setContent(mAdapter.getData().get(i).content);

                OrderCommentBean.DtoListBean.EvaluationCreateReqDTOBean evaluationDto = new OrderCommentBean.DtoListBean.EvaluationCreateReqDTOBean();
                evaluationDto.setCommodityId(mAdapter.getData().get(i).data.getGoodsId());
                evaluationDto.setMatchScore(mAdapter.getData().get(i).matchScore);//评论分数
                evaluationDto.setProductScore(mAdapter.getData().get(i).productScore);
                evaluationDto.setServiceScore(mAdapter.getData().get(i).serviceScore);
                listBean.setCommentCreateReqDTO(commentDto);
                listBean.setEvaluationCreateReqDTO(evaluationDto);
                dtoList.add(listBean);
            }
            commentBean.setDtoList(dtoList);
            // Every row in the batch is sent under the order id of the order passed in.
            commentBean.setOrderId(bean.getOrderId());
            mPresenter.getSaveComment(commentBean);
        });
        dialogFragment.show(getSupportFragmentManager(), getClass().getName());

    }

    /**
     * Called after the presenter reports a successful save. The success screen is started before
     * this activity finishes. When orderSucceed is set, OrderSucceedActivity is closed as well,
     * and an OrderListRefreshEvent carrying -1 is posted to its subscribers.
     */
    @Override
    public void response() {
        start(CommentSucceedActivity.class);
        if(orderSucceed){
            ActivityManagerUtil.getInstance().finishActivity(OrderSucceedActivity.class);
        }

        finish();
        EventBusUtil.post(new OrderListRefreshEvent(-1));
    }
}
