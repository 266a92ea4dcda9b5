/*
 * Write-only customer profile body: the caller sets the end-user id, identity, chosen interests
 * and quotation. Values leave only through serialization, as there are no getters.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerInfoBean implements Serializable {
    private String enduserId;
    private String identity;
    private List<String> interests;
    private String quotation;

    public void setEnduserId(String enduserId) {
        this.enduserId = enduserId;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setInterests(List<String> interests) {
        this.interests = interests;
    }

    public void setQuotation(String quotation) {
        this.quotation = quotation;
    }
}
