/*
 * Read-only result of a credit application: batch number, URL, int type code and token, exposed
 * through getters alone.
 */
package com.quatatra.etamine.mvp.model.bean;

public class CreditApplyResult {
    private String applyBatchNo;
    private String url;
    private int type;
    private String token;

    public String getApplyBatchNo() {
        return applyBatchNo;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getToken() {
        return token;
    }
}
