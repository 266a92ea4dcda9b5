/*
 * Pairs a mobile number and a password, both set once in the constructor, with no setters or
 * getters.
 */
package com.quatatra.etamine.mvp.model.bean;

public class RegisterSetPasswordRequestBean {
    private String mobile;
    private String password;

    public RegisterSetPasswordRequestBean(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }
}
