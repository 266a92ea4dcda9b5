/*
 * Read-only reply with a tokenUrl and a uuidFileName. Both are null when absent.
 */
package com.quatatra.etamine.mvp.model.bean;

public class OSSTokenBean {
    private String tokenUrl;
    private String uuidFileName;

    public String getTokenUrl() {
        return tokenUrl;
    }

    public String getUuidFileName() {
        return uuidFileName;
    }
}
