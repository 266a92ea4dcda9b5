/*
 * Mutable holder for a login answer: access and refresh tokens, the user id, both expiry values
 * and an IM token, each with a getter and a setter.
 */
package com.quatatra.frame.data.bean;

/**
 * Login token answer; the expire fields are seconds from now (MemberUtils stores absolute times).
 */
public class PwdTokenBean {
    private String accessToken;
    private String refreshToken;
    private String userId;
    /**
     * Primitive long, so an absent expiry reads as 0, never null; callers cannot tell a missing
     * value from 0.
     */
    private long accessTokenExpire;
    private long refreshTokenExpire;
    /**
     * Kept alongside the access token but set on its own; this class sets each of its six fields
     * independently.
     */
    private String imToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getAccessTokenExpire() {
        return accessTokenExpire;
    }

    public void setAccessTokenExpire(long accessTokenExpire) {
        this.accessTokenExpire = accessTokenExpire;
    }

    public long getRefreshTokenExpire() {
        return refreshTokenExpire;
    }

    public void setRefreshTokenExpire(long refreshTokenExpire) {
        this.refreshTokenExpire = refreshTokenExpire;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }
}
