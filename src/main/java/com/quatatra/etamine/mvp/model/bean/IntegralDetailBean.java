/*
 * Read-only points entry holding a description, an int point amount and a creation time as text.
 * point reads 0 when absent.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class IntegralDetailBean implements Serializable {
    private String description;
    private int point;
    private String createTime;

    public String getDescription() {
        return description;
    }

    public int getPoint() {
        return point;
    }

    public String getCreateTime() {
        return createTime;
    }
}
