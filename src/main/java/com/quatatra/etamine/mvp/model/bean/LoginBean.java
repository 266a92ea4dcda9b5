/*
 * Write-only login request body holding account, password, client id, grant code and bind verify
 * code. Each is set on its own and never read back in Java, so the values leave only through a
 * serializer that reads fields directly. Unset fields stay null.
 */
package com.quatatra.etamine.mvp.model.bean;

public class LoginBean {
    private String loginAccount;
    private String loginPassword;
    private String clientId;
    private String grantCode;
    private String bindVerifyCode;

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setGrantCode(String grantCode) {
        this.grantCode = grantCode;
    }

    public void setBindVerifyCode(String bindVerifyCode) {
        this.bindVerifyCode = bindVerifyCode;
    }
}
