/*
 * Sends user-account requests to the UI. Each public request method passes one repository call to
 * ViewModelUtil.bindObservable along with its own SingleLiveEvent, and the view reads the response
 * from that field. The four requests and four result fields pair one-to-one and share no state.
 * The business-body bean is a separate slot that the view model only stores and returns; nothing
 * here fills it from a response.
 */
package com.quatatra.etamine.mvvm.viewmodel;

import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.UserInfoBusinessBodyBean;
import com.quatatra.etamine.mvp.model.bean.UserInfoCommitBean;
import com.quatatra.etamine.mvp.model.bean.UserInfoResultBean;
import com.quatatra.etamine.mvvm.repository.UserInfoRepository;
import com.quatatra.etamine.mvvm.utils.ViewModelUtil;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;
import com.quatatra.mvvm.BaseViewModel;
import com.quatatra.mvvm.SingleLiveEvent;

public class UserInfoViewModel extends BaseViewModel {

    /**
     * One repository per view model instance, and every request method goes through it.
     */
    private UserInfoRepository userInfoRepository = new UserInfoRepository();
    public SingleLiveEvent<BaseResponse<LibUserInfoBean>> mVipUserCenterResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<UserInfoBusinessBean>> mBusinessInfoResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<UserInfoResultBean>> mSaveUserInfoResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<UserInfoBusinessBodyBean>> mUserInfoBusinessBodyResult = new SingleLiveEvent<>();
    /**
     * Holds whatever the caller last set; getFinanceWhite does not update it, since its response
     * arrives only through mUserInfoBusinessBodyResult.
     */
    private UserInfoBusinessBodyBean userInfoBusinessBodyBean;

    public void getCustomerCenterInfo(LoginRequestBean loginRequestBean) {
        // Passes true as the last flag, as saveUserInfo does, while the two parameterless reads
        // pass false.
        ViewModelUtil.bindObservable(this, userInfoRepository.getCustomerCenterInfo(loginRequestBean), mVipUserCenterResult, true);
    }

    public void getBusinessInfo() {
        ViewModelUtil.bindObservable(this, userInfoRepository.getBusinessInfo(), mBusinessInfoResult, false);
    }

    public void saveUserInfo(UserInfoCommitBean commitBean) {
        ViewModelUtil.bindObservable(this, userInfoRepository.saveUserInfo(commitBean), mSaveUserInfoResult, true);
    }

    public void getFinanceWhite() {
        ViewModelUtil.bindObservable(this, userInfoRepository.getFinanceWhite(), mUserInfoBusinessBodyResult, false);
    }

    public UserInfoBusinessBodyBean getUserInfoBusinessBodyBean() {
        return userInfoBusinessBodyBean;
    }

    public void setUserInfoBusinessBodyBean(UserInfoBusinessBodyBean userInfoBusinessBodyBean) {
        this.userInfoBusinessBodyBean = userInfoBusinessBodyBean;
    }
}
