/*
 * Wraps two remote calls on CommonService for finance registration. One is an OCR credit lookup
 * that returns a typed CorpCertResultBean, and the other submits OCR credit data and returns an
 * untyped response; neither keeps state in the model.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.FinanceRegisterContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CorpCertResultBean;
import com.quatatra.etamine.mvp.model.bean.OcrCreditRequestBean;
import com.quatatra.etamine.mvp.model.bean.SubmitOcrCreditBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class FinanceRegisterModel extends BaseModel implements FinanceRegisterContract.Model {

    @Inject
    public FinanceRegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<CorpCertResultBean>> getOcrCredit(OcrCreditRequestBean request) {
        // The request bean goes through unchanged, and the typed result arrives inside the
        // BaseResponse envelope.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOcrCredit(request);
    }

    @Override
    public Observable<BaseResponse> getSubmitOcrCredit(SubmitOcrCreditBean request) {
        // A raw BaseResponse comes back, so the caller gets no typed payload from this submission.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSubmitOcrCredit(request);
    }
}
