/*
 * Third-party login request with the login type and union id, both set through setters only.
 */
package com.quatatra.etamine.mvp.model.bean;

public class ThirdLoginBean {
    private String thirdType;
    private String unionId;

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
