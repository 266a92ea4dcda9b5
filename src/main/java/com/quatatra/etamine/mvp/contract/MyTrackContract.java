/*
 * Declares the browsing-history screen's contract: a paged product list requested with a
 * ProductListCommitBean, plus the filter drop-down items, each returned by the Model as an RxJava
 * Observable of a BaseResponse wrapper.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.FilterDropItemBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;

public interface MyTrackContract {
    //对于经常使用的关于UI的方法可以定义到IView中
    interface View extends IView {

        void responseList(BaseListResponse<ProductBean> baseListResponse);

        void failList();

        /**
         * Takes a plain List while the Model emits YSBaseListResponse, so the list is unwrapped
         * before this call.
         */
        void responseFilter(List<FilterDropItemBean> filterList);

        void onFailFilter();

    }

    //Model层定义接口, 外部只需关心接口
    interface Model extends IModel {

        Observable<BaseResponse<BaseListResponse<ProductBean>>> getMyTrackList(@Body ProductListCommitBean productListCommitBean);

        Observable<BaseResponse<YSBaseListResponse<FilterDropItemBean>>> getFilterDropList(String categoryId, int activity);
    }
}
