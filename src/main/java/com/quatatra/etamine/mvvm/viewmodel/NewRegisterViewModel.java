/*
 * Drives the registration screens through NewRegisterRepository: it sends the SMS code, loads and
 * saves business tags, and fetches user-centre and user info. Each method hands the repository's
 * observable and the public event with the same name to ViewModelUtil. A method and the field it
 * reports into therefore share one identifier, which Java allows because fields and methods have
 * separate namespaces.
 */
package com.quatatra.etamine.mvvm.viewmodel;

import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.RegisterTagRequestBean;
import com.quatatra.etamine.mvp.model.bean.RegisterTagResultBean;
import com.quatatra.etamine.mvvm.repository.NewRegisterRepository;
import com.quatatra.etamine.mvvm.utils.ViewModelUtil;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.PwdTokenBean;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;
import com.quatatra.mvvm.BaseViewModel;
import com.quatatra.mvvm.SingleLiveEvent;

import java.util.List;

public class NewRegisterViewModel extends BaseViewModel {

    /**
     * Shared by all methods; the view model holds no other state of its own.
     */
    private NewRegisterRepository newRegisterRepository = new NewRegisterRepository();
    public SingleLiveEvent<BaseResponse> sendMobileCodeForRegister = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse> checkMobileCode = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<PwdTokenBean>> registerSetPassword = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<List<RegisterTagResultBean>>> registerGetTags = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse> registerSaveTags = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<LibUserInfoBean>> getCustomerCenterInfo = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<UserInfoBusinessBean>> getUserInfo = new SingleLiveEvent<>();

    /**
     * 获取注册手机号的短信验证码
     */
    public void sendMobileCodeForRegister(String mobile) {
        // Passes false as the trailing flag, as getUserInfo does, while the other calls here leave
        // the flag out. The mobile number is forwarded unchecked.
        ViewModelUtil.bindObservableWithNullParam(this, newRegisterRepository.sendMobileCodeForRegister(mobile),
                sendMobileCodeForRegister, false);
    }


    /**
     * 注册-业务标签获取
     */
    public void registerGetTags() {
        ViewModelUtil.bindObservable(this, newRegisterRepository.registerGetTags(),
                registerGetTags);
    }

    /**
     * 注册-业务标签保存
     */
    public void registerSaveTags(RegisterTagRequestBean body) {
        // The tag save reports an untyped BaseResponse through the WithNullParam binding. The tag
        // list, by contrast, arrives on registerGetTags as a list of RegisterTagResultBean.
        ViewModelUtil.bindObservableWithNullParam(this, newRegisterRepository.registerSaveTags(body),
                registerSaveTags);
    }

    /**
     * 获取用户中心信息
     */
    public void getCustomerCenterInfo(LoginRequestBean body) {
        // body is forwarded unchanged, and the resulting LibUserInfoBean arrives on the
        // getCustomerCenterInfo event.
        ViewModelUtil.bindObservable(this, newRegisterRepository.getCustomerCenterInfo(body),
                getCustomerCenterInfo);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // Takes no arguments, so which user is fetched is decided by the repository call; the
        // UserInfoBusinessBean arrives on getUserInfo.
        ViewModelUtil.bindObservable(this, newRegisterRepository.getUserInfo(),
                getUserInfo, false);
    }
}
