/*
 * Declares the calls for a conversation screen: a group staff lookup, a product snapshot, a
 * customer service request built from a FAQ bean, question and answer lists for a group, and
 * saving a file with its content type.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CustomMessageFAQBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;

import io.reactivex.Observable;

import java.io.File;

public interface ConversationContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void response(Boolean result);

        void responseProduct(ProductBean result);

        void responseAnswerList();

        void responseService();

        void response();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<Boolean>> getGroupStaff(String groupId);

        Observable<BaseResponse<ProductBean>> getProductSnapshot(String snapshotId);

        /**
         * This call and the three below return a raw BaseResponse with no body type, and the view
         * callbacks other than response(Boolean) and responseProduct take no arguments.
         */
        Observable<BaseResponse> getCustomerService(CustomMessageFAQBean faq);

        Observable<BaseResponse> getQuestionList(String groupId);

        Observable<BaseResponse> getAnswerList(String questionId, String groupId);

        Observable<BaseResponse> saveFile(File file, String contentType);
    }
}
