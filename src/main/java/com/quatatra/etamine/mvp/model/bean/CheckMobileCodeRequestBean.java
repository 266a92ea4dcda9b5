/*
 * Request body whose mobile number, SMS code and grant code are set once by the constructor; it
 * has no getters or setters.
 */
package com.quatatra.etamine.mvp.model.bean;

public class CheckMobileCodeRequestBean {
    private String mobile;
    private String smsCode;
    private String grantCode;

    public CheckMobileCodeRequestBean(String mobile, String smsCode, String grantCode) {
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.grantCode = grantCode;
    }
}
