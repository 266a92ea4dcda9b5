/*
 * Builds one JSON object per call with the event type, the page and element fields, the optional
 * extra map and the app and user ids. It wraps that object with JsonUtils.makePostJson and
 * enqueues a POST through QBHttpClient with Kafka REST media-type headers. The four public methods
 * differ only in their type string and in which fields they fill; the fields a method leaves out
 * are passed as null. Nothing is queued or retried here.
 */
package com.quatatra.qbanalyticslib.analytics;

import android.content.Context;
import android.util.Log;

import com.quatatra.qbanalyticslib.utils.QBAnalyticsConfig;
import com.quatatra.qbloger.logger.AnalyticsNetConst;
import com.quatatra.qbloger.net.Headers;
import com.quatatra.qbloger.net.QBHttpClient;
import com.quatatra.qbloger.net.RequestBody;
import com.quatatra.qbloger.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

/**
 * Entry points for page visits, click events and exposure events. Each event is posted at once, as one Kafka REST
 * record, to AnalyticsNetConst.REPORT with the app id, channel and ids QBAnalyticsConfig holds; a failed post is dropped.
 */
public class QBAnalyticsEvent {
    private static final String TAG = "QBAnalytics";

    public static void pageVisitIn(Context context, String pageUrl, String refPageUrl) {
        // Visit-in events carry the referring page; visit-out events carry only the current page.
        report(context, "pageVisitIn", null, pageUrl, refPageUrl, null, null, null);
    }

    public static void pageVisitOut(Context context, String pageUrl) {
        report(context, "pageVisitOut", null, pageUrl, null, null, null, null);
    }

    public static void onEvent(Context context, String pageName, String pageUrl, String eid, String elab, Map<String, Object> ex) {
        report(context, "event", pageName, pageUrl, null, eid, elab, ex);
    }

    public static void onExpEvent(Context context, String pageName, String pageUrl, String eid, String elab, Map<String, Object> ex) {
        report(context, "exposure", pageName, pageUrl, null, eid, elab, ex);
    }

    private static void report(Context context, String type, String pageName, String pageUrl, String refPageUrl,
                               String eid, String elab, Map<String, Object> ex) {
        // With org.json, put with a null value removes the key, so fields left out are missing
        // from the JSON rather than written as null.
        JSONObject event = new JSONObject();
        try {
            event.put("type", type);
            event.put("pageName", pageName);
            event.put("pageUrl", pageUrl);
            event.put("refPageUrl", refPageUrl);
            event.put("eid", eid);
            event.put("elab", elab);
            // The extra map becomes a nested object; for example, {"pos": 3} gives "ex":{"pos":3}.
            event.put("ex", ex == null ? null : new JSONObject(ex));
            event.put("appId", QBAnalyticsConfig.getAppId());
            event.put("channel", QBAnalyticsConfig.getChannel(context));
            event.put("uacId", QBAnalyticsConfig.getUacId());
            event.put("clientId", QBAnalyticsConfig.getClientId());
            event.put("orgCode", QBAnalyticsConfig.getOrgCode());
            event.put("sdkVer", QBAnalyticsConfig.sdkVer);
            event.put("os", "Android");
            // Client time in epoch milliseconds, taken when the event is built rather than when it
            // is sent.
            event.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            Log.e(TAG, e.toString());
            // A JSON error drops the event after it is logged, and nothing is sent.
            return;
        }
        Log.d(TAG, event.toString());
        RequestBody body = new RequestBody();
        // makePostJson is given a one-element list, so each call sends a single record.
        body.setBodyString(JsonUtils.makePostJson(Collections.singletonList(event.toString())));
        Headers headers = new Headers();
        // These are the media types a Kafka REST proxy uses for JSON v2 records.
        headers.header("Content-Type", "application/vnd.kafka.json.v2+json");
        headers.header("Accept", "application/vnd.kafka.v2+json");
        // enqueue runs asynchronously without a callback, so report returns at once and the caller
        // never learns the result.
        new QBHttpClient.Builder().setUrl(AnalyticsNetConst.REPORT).post(body).headers(headers).build().enqueue(null);
    }
}
