/*
 * Supplies a chat screen with remote lookups: whether a user belongs to a staff group, FAQ
 * questions and answers, a customer-service request, a product snapshot for an inquiry, and a file
 * upload. Each call goes straight to CommonService through the injected repository manager, and
 * the class keeps no cache or state of its own.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.ConversationContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CustomMessageFAQBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;

@ActivityScope
public class ConversationModel extends BaseModel implements ConversationContract.Model {
    @Inject
    public ConversationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The Boolean arrives wrapped in BaseResponse, so the caller has to unwrap it before acting on
     * the group check.
     */
    @Override
    public Observable<BaseResponse<Boolean>> getGroupStaff(String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGroupStaff(userId);
    }

    @Override
    public Observable<BaseResponse> getQuestionList(String id) {
        // 获取帮助列表
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQuestionList(id);
    }

    /**
     * questionId comes before groupId. Both are Strings, so a call with them swapped still
     * compiles.
     */
    @Override
    public Observable<BaseResponse> getAnswerList(String questionId, String groupId) {
        // 获取帮助内容
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAnswerList(questionId, groupId);
    }

    @Override
    public Observable<BaseResponse> getCustomerService(CustomMessageFAQBean customMessageFAQBean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCustomerService(customMessageFAQBean);
    }

    @Override
    public Observable<BaseResponse<ProductBean>> getProductSnapshot(String goodsId) {
        // 获取询价商品快照
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProductSnapshot(goodsId);
    }

    /**
     * The File and its content type are handed over as given, and building the upload request from
     * them is left to CommonService.
     */
    @Override
    public Observable<BaseResponse> saveFile(File file, String contentType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).saveFile(file, contentType);
    }


}
