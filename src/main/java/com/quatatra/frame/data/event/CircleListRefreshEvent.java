package com.quatatra.frame.data.event;

/**
 * Tells the list screen named by className to refresh the item at postion.
 */
public class CircleListRefreshEvent {

    private String className;
    private int type;
    private int postion;

    public CircleListRefreshEvent(String className, int type, int postion) {
        this.className = className;
        this.type = type;
        this.postion = postion;
    }

    public String getClassName() {
        return className;
    }

    public int getType() {
        return type;
    }

    public int getPostion() {
        return postion;
    }
}
