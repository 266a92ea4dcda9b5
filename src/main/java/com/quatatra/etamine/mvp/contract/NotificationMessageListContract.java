/*
 * Declares a paged notification-message list: the Model fetches one page for a user, and the View
 * gets either that page's YSBaseListResponse or an onFail that takes no arguments.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.NotificationMessageListBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

public interface NotificationMessageListContract {
    //对于经常使用的关于UI的方法可以定义到IView中
    interface View extends IView {

        void response(YSBaseListResponse<NotificationMessageListBean> baseListResponse);

        void onFail();
    }
    //Model层定义接口, 外部只需关心接口
    interface Model extends IModel {

        /**
         * Each call fetches a single page, so a longer list needs one call per pageNum.
         */
        Observable<BaseResponse<YSBaseListResponse<NotificationMessageListBean>>> getNotificationMessageList(String userId, int pageNum, int pageSize);
    }
}
