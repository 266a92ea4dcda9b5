/*
 * Links a points view to three independent model calls, each answered by its own pair of success
 * and failure callbacks: a count, a paged task list and a paged detail list. Both list calls take
 * pageNum before pageSize. Their view callbacks receive the inner YSBaseListResponse.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.IntegralDetailBean;
import com.quatatra.etamine.mvp.model.bean.IntegralTaskBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

/**
 * Contract for the points screen: balance, task list and detail list.
 */
public interface IntegralContract {
    //对于经常使用的关于UI的方法可以定义到IView中
    interface View extends IView {

        void responseCount(Integer count);

        void failCount();

        void responseTaskList(YSBaseListResponse<IntegralTaskBean> baseListResponse);

        void failTaskList();

        void responseDetailList(YSBaseListResponse<IntegralDetailBean> baseListResponse);

        void failDetailList();
    }

    //Model层定义接口, 外部只需关心接口
    interface Model extends IModel {

        /**
         * Takes no arguments; the boxed Integer it emits is the type responseCount takes.
         */
        Observable<BaseResponse<Integer>> getIntegralCount();

        Observable<BaseResponse<YSBaseListResponse<IntegralTaskBean>>> getIntegralTaskList(int pageNum, int pageSize);

        Observable<BaseResponse<YSBaseListResponse<IntegralDetailBean>>> getIntegralDetailList(int pageNum, int pageSize);
    }
}
