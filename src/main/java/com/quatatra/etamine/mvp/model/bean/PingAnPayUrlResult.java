/*
 * Read-only reply with a token and a URL. Either is null when absent.
 */
package com.quatatra.etamine.mvp.model.bean;

public class PingAnPayUrlResult {
    private String token;
    private String url;

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }
}
