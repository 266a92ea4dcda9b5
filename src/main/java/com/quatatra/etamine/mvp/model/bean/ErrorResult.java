package com.quatatra.etamine.mvp.model.bean;

/**
 * Error body of a failed HTTP call.
 */
public class ErrorResult {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
