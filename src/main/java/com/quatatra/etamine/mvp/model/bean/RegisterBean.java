/*
 * Registration request filled through setters only, with no getters, so its values are read only
 * by whatever serializes its fields; it is Serializable, and all seven fields are Strings that
 * stay null when not set.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class RegisterBean implements Serializable {
    private String clientId;
    private String mobile;
    private String codeId;
    private String inputCode;
    private String loginPassword;
    private String smsCode;
    private String validateCode;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setInputCode(String inputCode) {
        this.inputCode = inputCode;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
