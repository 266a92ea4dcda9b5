/*
 * Groups the enterprise calls over the inherited commonService: detail lookup, the paged visa
 * list, adding an enterprise, SMS verification, approval display and approval list, enterprise
 * codes by organisation type, and switching enterprise. Every method is a one-line pass-through.
 * Arguments reach the service unchanged, and any error surfaces through the returned Observable
 * rather than here.
 */
package com.quatatra.etamine.mvvm.repository;

import com.quatatra.etamine.home.bean.ShowApproceBean;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.EnterPriseDetailResult;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListBean;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListResult;
import com.quatatra.etamine.mvp.model.bean.EnterpriseAddBean;
import com.quatatra.etamine.mvp.model.bean.NotificationApproveListResult;
import com.quatatra.etamine.mvp.model.bean.SwitchEnterPriseBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import java.util.List;

public class EnterPriseRepository extends BaseRepository{
    public Observable<BaseResponse<EnterPriseDetailResult>> getEnterPriseDetail(String enterpriseId){
        return commonService.getEnterPriseDetail(enterpriseId);
    }

    public Observable<BaseResponse<YSBaseListResponse<EnterPriseVisaListResult>>> getEnterPriseVisaList(EnterPriseVisaListBean enterPriseVisaListBean){
        return commonService.getEnterPriseVisaList(enterPriseVisaListBean);
    }

    /**
     * Returns a raw BaseResponse, so no payload type is declared and callers only get an untyped
     * response.
     */
    public Observable<BaseResponse> saveEnterPriseAdd(EnterpriseAddBean enterpriseAddBean){
        return commonService.saveEnterPriseAdd(enterpriseAddBean);
    }

    public Observable<BaseResponse> getSmsVerification(String mobile){
        return commonService.getSmsVerification(mobile);
    }

    public Observable<BaseResponse> getShowApprove(ShowApproceBean showApproceBean){
        return commonService.getShowApprove(showApproceBean);
    }

    public Observable<BaseResponse<List<NotificationApproveListResult>>> getApproveList(){
        return commonService.getApproveList();
    }

    /**
     * The result is a list of EnterPriseVisaListResult, the same element type that the paged visa
     * list uses.
     */
    public Observable<BaseResponse<List<EnterPriseVisaListResult>>> getEnterpriseCode(String orgType){
        return commonService.getEnterpriseCode(orgType);
    }

    public Observable<BaseResponse<String>> getSwitchEnterPrise(SwitchEnterPriseBean switchEnterPriseBean){
        return commonService.getSwitchEnterPrise(switchEnterPriseBean);
    }
}
