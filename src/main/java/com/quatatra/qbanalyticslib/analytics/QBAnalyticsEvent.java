package com.quatatra.qbanalyticslib.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Entry points for page visits, click events and exposure events.
 */
public class QBAnalyticsEvent {
    private static final String TAG = "QBAnalytics";

    public static void pageVisitIn(Context context, String pageUrl, String refPageUrl) {
        log("pageVisitIn " + pageUrl + " from " + refPageUrl);
    }

    public static void pageVisitOut(Context context, String pageUrl) {
        log("pageVisitOut " + pageUrl);
    }

    public static void onEvent(Context context, String pageName, String pageUrl, String eid, String elab, Map<String, Object> ex) {
        log("event " + eid + " " + elab + " " + ex);
    }

    public static void onExpEvent(Context context, String pageName, String pageUrl, String eid, String elab, Map<String, Object> ex) {
        log("exposure " + eid + " " + elab + " " + ex);
    }

    private static void log(String msg) {
        Log.d(TAG, msg);
    }
}
