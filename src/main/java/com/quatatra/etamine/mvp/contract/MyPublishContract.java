/*
 * Links the own-posts list view to a paged fetch by moment type and to deletion by momentId,
 * reusing the circle list's CirclesListResult type. onFail is the only failure callback.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CirclesListResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

/**
 * Contract for the list of the user's own posts and their deletion.
 */
public interface MyPublishContract {
    //对于经常使用的关于UI的方法可以定义到IView中
    interface View extends IView {

        void response(YSBaseListResponse<CirclesListResult> circlesListResult);

        void onFail();

        void responseDelete();
    }

    //Model层定义接口, 外部只需关心接口
    interface Model extends IModel {

        Observable<BaseResponse<YSBaseListResponse<CirclesListResult>>> getMyPublishList(String momentType, int pageNum, int pageSize);

        /**
         * Emits a Boolean inside BaseResponse, yet responseDelete takes no argument, so that value
         * does not reach the view through this contract.
         */
        Observable<BaseResponse<Boolean>> deleteCircle(String momentId);
    }
}
