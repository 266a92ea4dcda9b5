/*
 * Declares the favourites screen's contract for liked goods, liked circles and a filter drop-down.
 * The Model wraps every result in BaseResponse inside an RxJava Observable, and goods come back as
 * BaseListResponse while circles and filter items use YSBaseListResponse.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CirclesListResult;
import com.quatatra.etamine.mvp.model.bean.FilterDropItemBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;

public interface MyLikeContract {
    //对于经常使用的关于UI的方法可以定义到IView中
    interface View extends IView {

        void responseList(BaseListResponse<ProductBean> baseListResponse);

        void failList();

        void responseCancelLike();

        /**
         * Receives a plain List, although getFilterDropList emits it inside YSBaseListResponse, so
         * the items are taken out of that wrapper before they reach the View.
         */
        void responseFilter(List<FilterDropItemBean> filterList);

        void response(YSBaseListResponse<CirclesListResult> circlesListResult);

        void onFail();

        void onFailFilter();
    }

    //Model层定义接口, 外部只需关心接口
    interface Model extends IModel {

        Observable<BaseResponse<BaseListResponse<ProductBean>>> getMyLikeGoodsList(@Body ProductListCommitBean bean);

        Observable<BaseResponse> getSaveCancelFavorite(String productId);

        Observable<BaseResponse<YSBaseListResponse<FilterDropItemBean>>> getFilterDropList(String categoryId, int activity);

        Observable<BaseResponse<YSBaseListResponse<CirclesListResult>>> getMyLikeCircleList(int pageNum, int pageSize);
    }
}
