/*
 * Password reset request: mobile, SMS code and new login password, filled through setters and
 * never read back in this class.
 */
package com.quatatra.etamine.mvp.model.bean;

public class ResetPassWordBean {
    private String mobile;
    private String smsCode;
    private String loginPassword;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }
}
