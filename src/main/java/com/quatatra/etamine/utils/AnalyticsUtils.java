/*
 * Forwards analytics calls to QBAnalyticsEvent and drops each call when the context is null. The
 * two event methods pass empty strings as the library's second and third arguments.
 */
package com.quatatra.etamine.utils;

import android.content.Context;

import com.quatatra.qbanalyticslib.analytics.QBAnalyticsEvent;

import java.util.Map;

public class AnalyticsUtils {
    public static void onEvent(Context context, String eid, String elab, Map<String, Object> ex) {
        if (context != null) {
            QBAnalyticsEvent.onEvent(context, "", "", eid, elab, ex);
        }
    }

    /**
     * This differs from onEvent only in calling the library's onExpEvent instead of onEvent.
     */
    public static void onExpEvent(Context context, String eid, String elab, Map<String, Object> ex) {
        if (context != null) {
            QBAnalyticsEvent.onExpEvent(context, "", "", eid, elab, ex);
        }
    }

    public static void pageVisitIn(Context context, String pageName, String pageUrl) {
        if (context != null) {
            QBAnalyticsEvent.pageVisitIn(context, pageName, pageUrl);
        }
    }

    /**
     * Only the page URL is passed here, not the page name.
     */
    public static void pageVisitOut(Context context, String pageUrl) {
        if (context != null) {
            QBAnalyticsEvent.pageVisitOut(context, pageUrl);
        }
    }
}
