/*
 * Holds three counters as plain ints with no checks. A counter that was never set reads as 0,
 * which cannot be told apart from a real zero count.
 */
package com.quatatra.etamine.merchant.bean;

import java.io.Serializable;

/**
 * Supplier counters: products to update, inquiries to quote, quotes waiting for an answer.
 */
public class TipSupplierResult implements Serializable {
    /**
     * Any int is accepted, including negatives.
     */
    private int toBeUpdated;
    private int toBeQuoted;
    private int toBeAnswered;

    public int getToBeUpdated() {
        return toBeUpdated;
    }

    public void setToBeUpdated(int toBeUpdated) {
        this.toBeUpdated = toBeUpdated;
    }

    public int getToBeQuoted() {
        return toBeQuoted;
    }

    public void setToBeQuoted(int toBeQuoted) {
        this.toBeQuoted = toBeQuoted;
    }

    public int getToBeAnswered() {
        return toBeAnswered;
    }

    public void setToBeAnswered(int toBeAnswered) {
        this.toBeAnswered = toBeAnswered;
    }
}
