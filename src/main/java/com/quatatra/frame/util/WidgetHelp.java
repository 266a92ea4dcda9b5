package com.quatatra.frame.util;

public class WidgetHelp {

    private static long lastClickTime;

    /**
     * True for a second click within 500 ms of the previous one.
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
