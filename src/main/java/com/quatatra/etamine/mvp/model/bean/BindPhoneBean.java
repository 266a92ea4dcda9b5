/*
 * Write-only request body: setters fill a mobile number, an SMS code, a password and third-party
 * user info, and there are no getters, so nothing in this class reads them back.
 */
package com.quatatra.etamine.mvp.model.bean;

import com.quatatra.frame.data.bean.ThirdUserInfo;

public class BindPhoneBean {
    private String mobile;
    private String smsCode;
    private String password;
    private ThirdUserInfo thirdUserInfoDTO;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setThirdUserInfoDTO(ThirdUserInfo thirdUserInfoDTO) {
        this.thirdUserInfoDTO = thirdUserInfoDTO;
    }
}
