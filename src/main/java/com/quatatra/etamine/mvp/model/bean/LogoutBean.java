/*
 * Write-only request body pairing a client id with an end-user id. Either stays null if its setter
 * is not called.
 */
package com.quatatra.etamine.mvp.model.bean;

public class LogoutBean {
    private String clientId;
    private String enduserId;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setEnduserId(String enduserId) {
        this.enduserId = enduserId;
    }
}
