/*
 * Request for a code, giving a client id and a code type as Strings, set through setters only.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class ValiDataCodeBean implements Serializable {
    private String clientId;
    private String codeType;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }
}
