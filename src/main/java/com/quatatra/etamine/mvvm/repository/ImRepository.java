/*
 * Forwards the customer-service chat requests to commonService and returns its Observables
 * without subscribing.
 */
package com.quatatra.etamine.mvvm.repository;

import com.google.gson.Gson;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CustomMessageBean;
import com.quatatra.etamine.mvp.model.bean.CustomMessageFAQBean;
import com.quatatra.etamine.mvp.model.bean.DismissGroupResultBean;
import com.quatatra.etamine.mvp.model.bean.ImGroupsBean;
import com.quatatra.etamine.mvp.model.bean.InquiryResultBean;
import com.quatatra.etamine.mvp.model.bean.IsRfqBean;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;
import com.quatatra.etamine.mvp.model.bean.ReportSaveBean;
import com.quatatra.etamine.mvp.model.bean.SaveRfqBean;

import io.reactivex.Observable;

import java.util.List;

public class ImRepository extends BaseRepository {

    /**
     * Returns a Boolean for the given group id. This data is typed, unlike the question and answer
     * lists below, which come back as a raw BaseResponse whose payload the caller must cast.
     */
    public Observable<BaseResponse<Boolean>> getGroupStaff(String groupId) {
        return commonService.getGroupStaff(groupId);
    }

    public Observable<BaseResponse<Boolean>> getIsRfq(IsRfqBean isRfqBean) {
        return commonService.getIsRfq(isRfqBean);
    }

    public Observable<BaseResponse> getQuestionList(String imGroupId) {
        return commonService.getQuestionList(imGroupId);
    }

    /**
     * Both ids are Strings, so swapping questionId and imGroupId still compiles; the service
     * receives them in the order written here.
     */
    public Observable<BaseResponse> getAnswerList(String questionId, String imGroupId) {
        return commonService.getAnswerList(questionId, imGroupId);
    }

    /**
     * The service takes the FAQ form of a message; the fields of the same name are carried over.
     */
    public Observable<BaseResponse> getCustomerService(CustomMessageBean messageBean) {
        // A new Gson is made on each call. The message is written to JSON and read back as the FAQ
        // type, so any field the FAQ type lacks is dropped, and any field it adds stays at its
        // default.
        Gson gson = new Gson();
        return commonService.getCustomerService(gson.fromJson(gson.toJson(messageBean), CustomMessageFAQBean.class));
    }

    /**
     * Forwards to the service's getProductSnapshotDetail; the names differ, but the id is passed
     * through unchanged.
     */
    public Observable<BaseResponse<ProductDetailBean>> getProductSnapshot(String goodsId) {
        return commonService.getProductSnapshotDetail(goodsId);
    }

    public Observable<BaseResponse> getSaveRfq(SaveRfqBean saveRfqBean) {
        return commonService.getSaveRfq(saveRfqBean);
    }

    public Observable<BaseResponse<InquiryResultBean>> getInquiryDetail(String id) {
        return commonService.getInquiryDetail(id);
    }

    public Observable<BaseResponse<List<ImGroupsBean>>> getImGroups() {
        return commonService.getImGroups();
    }

    /**
     * Takes no group id; nothing here selects which group is meant.
     */
    public Observable<BaseResponse<DismissGroupResultBean>> dismissGroup() {
        return commonService.dismissGroup();
    }

    public Observable<BaseResponse> getSaveComplain(ReportSaveBean bean) {
        return commonService.getSaveComplain(bean);
    }
}
