/*
 * Write-only request body carrying just the end-user id, null until set.
 */
package com.quatatra.etamine.mvp.model.bean;

public class LoginRequestBean {
    private String enduserId;

    public void setEnduserId(String enduserId) {
        this.enduserId = enduserId;
    }
}
