/*
 * Public-field request to refresh an access token for a client and end user.
 */
package com.quatatra.etamine.mvp.model.bean;

public class RefreshAccessTokenBean {
    public boolean isShowLoading;
    public String clientId;
    public String refreshToken;
    public String endUserId;
}
