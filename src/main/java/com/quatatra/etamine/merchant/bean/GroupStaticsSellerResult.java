package com.quatatra.etamine.merchant.bean;

import java.io.Serializable;

/**
 * Seller order counts of the enterprise; determined = orders waiting for confirmation.
 */
public class GroupStaticsSellerResult implements Serializable {
    private int determined;

    public int getDetermined() {
        return determined;
    }

    public void setDetermined(int determined) {
        this.determined = determined;
    }
}
