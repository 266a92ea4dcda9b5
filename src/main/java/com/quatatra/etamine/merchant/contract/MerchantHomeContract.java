/*
 * Pairs the merchant home fragment's view callbacks with the model calls behind them. Most model
 * results have a callback with the same payload type. For example, getSupplierRFQList matches
 * OnResultList, getMerChantList matches RecommendList, geCheckUpdate matches
 * response(CheckUpdateResult), getSatisfactionSurveyStatus matches responseSurvey, getTipSupplier
 * matches responseTip and getGoodsAllTypes matches responseAllType. responseMixActivity has no
 * matching model method in this contract.
 */
package com.quatatra.etamine.merchant.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.home.bean.HomeRecommendBean;
import com.quatatra.etamine.merchant.bean.MyQuoteManageBean;
import com.quatatra.etamine.merchant.bean.MyQuoteManageResult;
import com.quatatra.etamine.merchant.bean.TipSupplierResult;
import com.quatatra.etamine.mvp.model.bean.AllTypeCommitBean;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateBean;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateResult;
import com.quatatra.etamine.mvp.model.bean.GoodsAllTypeResult;
import com.quatatra.etamine.mvp.model.bean.MixActivityResultBean;
import com.quatatra.etamine.mvp.model.bean.SatisfactionSurveyBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import java.util.List;

import io.reactivex.Observable;

public interface MerchantHomeContract {

    interface View extends IView {

        void OnResultList(YSBaseListResponse<MyQuoteManageResult> result);

        void onFail();

        void RecommendList(YSBaseListResponse<HomeRecommendBean> result);

        /**
         * Overloaded with response(SatisfactionSurveyBean) below. The argument's static type
         * chooses which one runs, so a caller holding the wrong type reaches the other method.
         */
        void response(CheckUpdateResult result);

        /**
         * Takes a boxed Boolean, so a null from the server can reach the view unchanged.
         */
        void responseSurvey(Boolean code);

        void response(SatisfactionSurveyBean survey);

        void responseAllType(List<GoodsAllTypeResult> beanList);

        void responseTip(TipSupplierResult bean);

        void responseMixActivity(MixActivityResultBean bean);
    }

    interface Model extends IModel {

        /**
         * pageNum and pageSize are plain ints with no declared range. The model passes them
         * through as given.
         */
        Observable<BaseResponse<YSBaseListResponse<HomeRecommendBean>>> getMerChantList(int pageNum, int pageSize);

        Observable<BaseResponse<CheckUpdateResult>> geCheckUpdate(CheckUpdateBean request);

        Observable<BaseResponse<List<GoodsAllTypeResult>>> getGoodsAllTypes(AllTypeCommitBean request);

        Observable<BaseResponse<TipSupplierResult>> getTipSupplier(String supplierId);

        Observable<BaseResponse<YSBaseListResponse<MyQuoteManageResult>>> getSupplierRFQList(MyQuoteManageBean request);

        /**
         * The survey bean is both the request body and the payload type returned.
         */
        Observable<BaseResponse<SatisfactionSurveyBean>> saveSatisfactionSurvey(SatisfactionSurveyBean request);

        /**
         * Takes no arguments. Its Boolean result is the type responseSurvey receives.
         */
        Observable<BaseResponse<Boolean>> getSatisfactionSurveyStatus();
    }
}
