/*
 * Carries the id of the enterprise to switch to, readable and writable, and Serializable.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class SwitchEnterPriseBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
