/*
 * Static helpers that turn app actions into Statistics calls. There are three kinds: click events
 * named by string resource, a login event carrying the current user id, and named events carrying
 * a small String map.
 */
package com.quatatra.etamine.statistics;

import android.content.Context;

import com.quatatra.frame.util.MemberUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's analytics events, sent through Statistics. Events named by a string resource use the
 * resource text as the event id.
 */
public class StatisticsUtils {

    /**
     * These four resource methods all make the same Statistics.onClickByRes call, so only the
     * resource id decides which event is recorded.
     */
    public static void onLoginEventByRes(Context context, int resId) {
        Statistics.onClickByRes(context, resId);
    }

    public static void onHomePageByRes(Context context, int resId) {
        Statistics.onClickByRes(context, resId);
    }

    public static void onMarketOutlookByRes(Context context, int resId) {
        Statistics.onClickByRes(context, resId);
    }

    public static void onMyPage(Context context, int resId) {
        Statistics.onClickByRes(context, resId);
    }

    /**
     * The user id is read from MemberUtils at the moment the event fires.
     */
    public static void onLogin(Context context) {
        Statistics.onLogin(context, MemberUtils.getUserId());
    }

    public static void onProductDetailPage(Context context, String productId) {
        Map<String, String> map = new HashMap<>();
        map.put("product_id", productId);
        Statistics.onEvent(context, "product_detail", map);
    }

    /**
     * Both the event id and the map key come from the caller, unlike the other map events, whose
     * ids and keys are fixed here.
     */
    public static void onToolsPage(Context context, String eventId, String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        Statistics.onEvent(context, eventId, map);
    }

    public static void onFindGoodsPage(Context context, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("category_name", name);
        Statistics.onEvent(context, "find_goods", map);
    }

    public static void onSearch(Context context, String keyWords) {
        // Each named event builds a fresh single-entry map; for example, onSearch(ctx, "pump")
        // sends the event "search" with {key_words=pump}.
        Map<String, String> map = new HashMap<>();
        map.put("key_words", keyWords);
        Statistics.onEvent(context, "search", map);
    }

    public static void onIdentitySelect(Context context, String identity) {
        Map<String, String> map = new HashMap<>();
        map.put("identity", identity);
        Statistics.onEvent(context, "identity_select", map);
    }

    /**
     * The caller's map is passed on as is, with Object values, through onEventObject instead of
     * onEvent.
     */
    public static void onInterestSelect(Context context, HashMap<String, Object> params) {
        Statistics.onEventObject(context, "interest_select", params);
    }
}
