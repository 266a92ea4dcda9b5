/*
 * Saves an order comment through the remote CommonService, exposing that one call behind the
 * CommentListContract.Model interface and keeping no state.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.CommentListContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.OrderCommentBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CommentListModel extends BaseModel implements CommentListContract.Model {
    @Inject
    public CommentListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The OrderCommentBean is forwarded unchanged, and the untyped BaseResponse brings back no
     * typed payload, only the response envelope.
     */
    @Override
    public Observable<BaseResponse> getSaveComment(OrderCommentBean commentBean) {
        // 保存评价
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSaveComment(commentBean);
    }
}
