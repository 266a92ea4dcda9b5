/*
 * Declares the calls a circle list screen needs: a paged list fetch by moment type, plus saving
 * and cancelling likes and favourites. Saves take a whole CirclesBean, while cancels take only an
 * item id string. Each Model call has its own View success callback. Only one failure callback,
 * onFail, is declared, so the like and favourite calls have none of their own.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CirclesBean;
import com.quatatra.etamine.mvp.model.bean.CirclesListResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

/**
 * Contract for the business circle lists (demand and supply) with like and favourite toggles.
 */
public interface CirclesListContract {
    //对于经常使用的关于UI的方法可以定义到IView中
    interface View extends IView {

        void response(YSBaseListResponse<CirclesListResult> circlesListResult);

        void onFail();

        void responseLike();

        void responseFavorite();

        void responseCancelLike();

        void responseCancelFavorite();
    }

    //Model层定义接口, 外部只需关心接口
    interface Model extends IModel {

        /**
         * Emits the page wrapped in a BaseResponse; the view's response takes the inner
         * YSBaseListResponse type.
         */
        Observable<BaseResponse<YSBaseListResponse<CirclesListResult>>> getMomentList(String momentType, int pageNum, int pageSize);

        Observable<BaseResponse> getSaveLike(CirclesBean bean);

        Observable<BaseResponse> getSaveFavorite(CirclesBean bean);

        Observable<BaseResponse> getSaveCancelLike(String itemId);

        Observable<BaseResponse> getSaveCancelFavorite(String itemId);
    }
}
