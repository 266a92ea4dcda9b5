/*
 * Serializable holder of three strings: count, date and expectDay. No parsing happens here, so a
 * caller that needs numbers or dates must convert them itself.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class ConfirmPriceBean implements Serializable {
    private String count;
    private String date;
    private String expectDay;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getExpectDay() {
        return expectDay;
    }

    public void setExpectDay(String expectDay) {
        this.expectDay = expectDay;
    }
}
