/*
 * Write-only token request holding a business number, a business source, a token type and a
 * navType, all as text. Nothing reads them back in Java, and any field left unset stays null.
 */
package com.quatatra.etamine.mvp.model.bean;

public class MeWalletTokenRequest {
    private String businessNo;
    private String busiSource;
    private String tokenType;
    private String navType;

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public void setBusiSource(String busiSource) {
        this.busiSource = busiSource;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setNavType(String navType) {
        this.navType = navType;
    }
}
