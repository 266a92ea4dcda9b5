/*
 * Result of an SMS login carrying one grant code String.
 */
package com.quatatra.etamine.mvp.model.bean;

public class SmsLoginResultBean {
    private String grantCode;

    public String getGrantCode() {
        return grantCode;
    }
}
