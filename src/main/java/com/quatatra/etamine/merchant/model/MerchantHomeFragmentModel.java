/*
 * Implements the merchant home model by forwarding each call unchanged to CommonService, which it
 * gets from the repository manager passed to the constructor. No method transforms, caches, merges
 * or validates; each returns the service's Observable as is. Threading, error handling and
 * unwrapping of BaseResponse are therefore left to whoever subscribes. Through a fragment-scoped
 * component, one instance is kept per component.
 */
package com.quatatra.etamine.merchant.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;

import javax.inject.Inject;

import io.reactivex.Observable;
import com.quatatra.etamine.home.bean.HomeRecommendBean;
import com.quatatra.etamine.merchant.bean.MyQuoteManageBean;
import com.quatatra.etamine.merchant.bean.MyQuoteManageResult;
import com.quatatra.etamine.merchant.bean.TipSupplierResult;
import com.quatatra.etamine.merchant.contract.MerchantHomeContract;
import com.quatatra.etamine.mvp.model.bean.AllTypeCommitBean;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateBean;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateResult;
import com.quatatra.etamine.mvp.model.bean.GoodsAllTypeResult;
import com.quatatra.etamine.mvp.model.bean.SatisfactionSurveyBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import java.util.List;

@FragmentScope
public class MerchantHomeFragmentModel extends BaseModel implements MerchantHomeContract.Model {
    @Inject
    public MerchantHomeFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<HomeRecommendBean>>> getMerChantList(int pageNum, int pageSize) {
        // The service is looked up on every call instead of being held in a field. pageNum and
        // pageSize go through with no range check, so zero or negative values reach the server as
        // given.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMerChantList(pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse<CheckUpdateResult>> geCheckUpdate(CheckUpdateBean request) {
        // The request bean is passed as is. A null bean is not rejected here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).geCheckUpdate(request);
    }

    @Override
    public Observable<BaseResponse<List<GoodsAllTypeResult>>> getGoodsAllTypes(AllTypeCommitBean request) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodsAllTypes(request);
    }

    @Override
    public Observable<BaseResponse<TipSupplierResult>> getTipSupplier(String supplierId) {
        // supplierId is forwarded without a null or empty check.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTipSupplier(supplierId);
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<MyQuoteManageResult>>> getSupplierRFQList(MyQuoteManageBean request) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSupplierRFQList(request);
    }

    @Override
    public Observable<BaseResponse<SatisfactionSurveyBean>> saveSatisfactionSurvey(SatisfactionSurveyBean request) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).saveSatisfactionSurvey(request);
    }

    @Override
    public Observable<BaseResponse<Boolean>> getSatisfactionSurveyStatus() {
        // Takes no arguments. Any user or session context must come from the request layer below
        // CommonService.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSatisfactionSurveyStatus();
    }
}
