package com.quatatra.etamine.merchant.bean;

import java.io.Serializable;

/**
 * Reply of a sales order status change; statusCode "1000" = the order changed meanwhile.
 */
public class UpdateStatusResult implements Serializable {
    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
