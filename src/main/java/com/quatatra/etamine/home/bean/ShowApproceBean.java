/*
 * Serializable body that pairs an approval status with the id of the business the answer applies
 * to; both are plain strings with no checks.
 */
package com.quatatra.etamine.home.bean;

import java.io.Serializable;

/**
 * The answer to a join-company request (b2bmember/enterprisevisa/app/approve): status "1" joins, "0" declines.
 */
public class ShowApproceBean implements Serializable {
    private String status;
    /**
     * Identifies which business record this status answers.
     */
    private String businessId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
