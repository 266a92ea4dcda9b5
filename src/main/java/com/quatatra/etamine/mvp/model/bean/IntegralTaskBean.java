/*
 * Read-only task entry with a name, an int point value and a description. With no setters, only
 * reflection fills them, and point otherwise stays 0.
 */
package com.quatatra.etamine.mvp.model.bean;

/**
 * 积分任务
 */
public class IntegralTaskBean {
    private String taskName;
    private int point;
    private String description;

    public String getTaskName() {
        return taskName;
    }

    public int getPoint() {
        return point;
    }

    public String getDescription() {
        return description;
    }
}
