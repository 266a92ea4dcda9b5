/*
 * Carries one int, determined, as an event payload that is set when constructed and can be
 * replaced later.
 */
package com.quatatra.etamine.merchant.event;

public class SellerCountEvent {

    private int determined;

    public SellerCountEvent(int determined) {
        this.determined = determined;
    }

    public int getDetermined() {
        return determined;
    }

    public void setDetermined(int determined) {
        this.determined = determined;
    }
}
