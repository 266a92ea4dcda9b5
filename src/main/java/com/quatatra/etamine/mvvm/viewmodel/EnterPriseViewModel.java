/*
 * Handles enterprise detail, lists of visa and approval records, adding an enterprise, SMS
 * verification, approval display, code lookup and enterprise switching. Each call is routed to its
 * own SingleLiveEvent. Typed responses go through ViewModelUtil.bindObservable, and untyped ones
 * through bindObservableWithNullParam. Every call passes true, so failed responses always show
 * their message as a toast.
 */
package com.quatatra.etamine.mvvm.viewmodel;

import com.quatatra.etamine.home.bean.ShowApproceBean;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.EnterPriseDetailResult;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListBean;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListResult;
import com.quatatra.etamine.mvp.model.bean.EnterpriseAddBean;
import com.quatatra.etamine.mvp.model.bean.NotificationApproveListResult;
import com.quatatra.etamine.mvp.model.bean.SwitchEnterPriseBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvvm.repository.EnterPriseRepository;
import com.quatatra.etamine.mvvm.utils.ViewModelUtil;
import com.quatatra.mvvm.BaseViewModel;
import com.quatatra.mvvm.SingleLiveEvent;

import java.util.List;

public class EnterPriseViewModel extends BaseViewModel {

    private EnterPriseRepository enterPriseRepository = new EnterPriseRepository();

    /**
     * Typed result fields pair with bindObservable, and the raw BaseResponse fields below pair
     * with bindObservableWithNullParam.
     */
    public SingleLiveEvent<BaseResponse<EnterPriseDetailResult>> mEnterPriseDetailResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<YSBaseListResponse<EnterPriseVisaListResult>>> mEnterPriseVisaListResult = new SingleLiveEvent<>();

    /**
     * Raw BaseResponse because the add endpoint's body carries no typed data here.
     */
    public SingleLiveEvent<BaseResponse> mSaveEnterPriseAddResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse> mSmsVerificationResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse> mShowApproveResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<List<NotificationApproveListResult>>> mApproveListResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<List<EnterPriseVisaListResult>>> mEnterpriseCodeResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse> mSwitchEnterPriseResult = new SingleLiveEvent<>();

    public void getEnterPriseDetail(String param) {
        // Passing true explicitly is the same as the three-argument overload.
        ViewModelUtil.bindObservable(this, enterPriseRepository.getEnterPriseDetail(param), mEnterPriseDetailResult, true);
    }

    public void getEnterPriseVisaList(EnterPriseVisaListBean param) {
        ViewModelUtil.bindObservable(this, enterPriseRepository.getEnterPriseVisaList(param), mEnterPriseVisaListResult, true);
    }

    public void saveEnterPriseAdd(EnterpriseAddBean param) {
        // The raw-type helper is required because the repository's Observable is of raw
        // BaseResponse, which the generic overload cannot accept.
        ViewModelUtil.bindObservableWithNullParam(this, enterPriseRepository.saveEnterPriseAdd(param), mSaveEnterPriseAddResult, true);
    }

    public void getSmsVerification(String param) {
        ViewModelUtil.bindObservableWithNullParam(this, enterPriseRepository.getSmsVerification(param), mSmsVerificationResult, true);
    }

    public void getShowApprove(ShowApproceBean param) {
        ViewModelUtil.bindObservableWithNullParam(this, enterPriseRepository.getShowApprove(param), mShowApproveResult, true);
    }

    /**
     * Takes no parameter; the list is delivered as a plain List rather than a paged wrapper.
     */
    public void getApproveList() {
        ViewModelUtil.bindObservable(this, enterPriseRepository.getApproveList(), mApproveListResult, true);
    }

    /**
     * The code lookup returns a List of EnterPriseVisaListResult, the same element type as the
     * paged visa list.
     */
    public void getEnterpriseCode(String param) {
        ViewModelUtil.bindObservable(this, enterPriseRepository.getEnterpriseCode(param), mEnterpriseCodeResult, true);
    }

    public void getSwitchEnterPrise(SwitchEnterPriseBean param) {
        // Uses the generic bindObservable although mSwitchEnterPriseResult is a raw BaseResponse
        // event. The raw MutableLiveData parameter allows this.
        ViewModelUtil.bindObservable(this, enterPriseRepository.getSwitchEnterPrise(param), mSwitchEnterPriseResult, true);
    }

}
