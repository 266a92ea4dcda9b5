// Stand-in for the app's backend: business circle posts, points ledger and coupons.
package com.quatatra.etamine.stub;

import static com.quatatra.etamine.stub.BackendState.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Answers computed from the seed's "circlesPointsCoupons" data and what the app sent since: posts with the users
 * who liked / favourited them, each user's points flows (the balance is their sum), coupon activities and claims.
 */
final class CirclesEndpoints {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final JsonObject data;
    private int nextId = 1;

    /** The running server's instance: GoodsEndpoints' DELETE favorite (one handler per route) also takes back a post's favourite; the user centre shows its points. */
    private static CirclesEndpoints current;

    private CirclesEndpoints(JsonObject data) {
        this.data = data;
    }

    static void register(BackendServer server, BackendState state, JsonObject seed) {
        CirclesEndpoints endpoints = new CirclesEndpoints(seed.getAsJsonObject("circlesPointsCoupons").deepCopy());
        current = endpoints;
        // Business circle
        server.get("b2binfomation/app/moment/list", true, (p, s) -> endpoints.moments(p, s, false));
        server.get("b2binfomation/app/moment/user/list", true, (p, s) -> endpoints.moments(p, s, true));
        server.post("b2binfomation/app/like/moment", true, (p, s) -> endpoints.mark("likedBy", str(p, "itemId"), s, true));
        server.delete("b2binfomation/app/like", true, (p, s) -> endpoints.mark("likedBy", str(p, "itemId"), s, false));
        server.post("b2binfomation/app/favorite/moment", true, (p, s) -> endpoints.mark("favoritedBy", str(p, "itemId"), s, true));
        server.post("b2binfomation/app/moment", true, endpoints::publish);
        server.delete("b2binfomation/app/moment", true, endpoints::deleteMoment);
        // Points
        server.get("b2bmarketing/app/wallet/point", true, (p, s) -> new JsonPrimitive(endpoints.balance(s)));
        server.get("b2bmarketing/app/pointStrategy/pageList", true, (p, s) -> page(endpoints.data.getAsJsonArray("pointTasks"), p));
        server.get("b2bmarketing/app/wallet/point/flow", true, (p, s) -> page(endpoints.flows(s), p));
        // Coupons
        server.post("b2bmarketing/app/coupon/pageList", true, endpoints::myCoupons);
        server.get("b2bmarketing/app/coupon/product", true, endpoints::goodsCoupons);
        server.post("b2bmarketing/app/coupon/receive", true, endpoints::receive);
        server.get("b2bmarketing/app/coupon/alert", true, endpoints::expiringSoon);
    }

    // ---- business circle ----

    private JsonArray moments() {
        return data.getAsJsonArray("moments");
    }

    private JsonObject moment(String id) {
        for (JsonElement e : moments()) {
            if (e.getAsJsonObject().get("momentId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new BackendServer.ApiError(200, -1, "MOMENT_NOT_FOUND", "该信息不存在或已删除");
    }

    /** Newest first, of the requested type; only the user's own with mine. */
    private JsonObject moments(JsonObject p, BackendState.Session s, boolean mine) {
        JsonArray all = new JsonArray();
        for (int k = moments().size() - 1; k >= 0; k--) {
            JsonObject m = moments().get(k).getAsJsonObject();
            String type = str(p, "momentType");
            if (type != null && !type.equals(str(m, "momentType"))) continue;
            if (mine && !str(m, "userId").equals(s.account.userId)) continue;
            all.add(view(m, s));
        }
        return page(all, p);
    }

    /** CirclesListResult: counts and this user's like / favourite computed from who marked the post. */
    private static JsonObject view(JsonObject m, BackendState.Session s) {
        JsonObject o = m.deepCopy();
        JsonArray liked = m.getAsJsonArray("likedBy"), favorited = m.getAsJsonArray("favoritedBy");
        o.remove("likedBy");
        o.remove("favoritedBy");
        o.remove("userId");
        o.addProperty("likeNum", liked.size());
        o.addProperty("favoriteNum", favorited.size());
        o.addProperty("isLike", liked.contains(new JsonPrimitive(s.account.userId)));
        o.addProperty("isFavorite", favorited.contains(new JsonPrimitive(s.account.userId)));
        return o;
    }

    private Object mark(String list, String momentId, BackendState.Session s, boolean on) {
        JsonArray users = moment(momentId).getAsJsonArray(list);
        JsonPrimitive me = new JsonPrimitive(s.account.userId);
        if (on == users.contains(me)) {
            throw new BackendServer.ApiError(200, -1, "ALREADY_DONE", on ? "请勿重复操作" : "尚未操作，无法取消");
        }
        if (on) users.add(me);
        else users.remove(me);
        return JsonNull.INSTANCE;
    }

    /** Takes the user off the post's favourites, if the item is a post (DELETE b2binfomation/app/favorite). */
    static void unfavorite(String itemId, BackendState.Session s) {
        for (JsonElement e : current.moments()) {
            if (e.getAsJsonObject().get("momentId").getAsString().equals(itemId)) {
                e.getAsJsonObject().getAsJsonArray("favoritedBy").remove(new JsonPrimitive(s.account.userId));
            }
        }
    }

    private Object publish(JsonObject p, BackendState.Session s) {
        String content = str(p, "content"), type = str(p, "momentType");
        if (content == null || content.trim().isEmpty()) {
            throw new BackendServer.ApiError(200, -1, "CONTENT_EMPTY", "发布内容不能为空");
        }
        if (!"BUY".equals(type) && !"SALE".equals(type)) {
            throw new BackendServer.ApiError(200, -1, "TYPE_INVALID", "请选择发布类型");
        }
        JsonObject m = new JsonObject();
        m.addProperty("momentId", "M-" + s.account.userId + "-" + nextId++);
        m.addProperty("userId", s.account.userId);
        m.addProperty("momentType", type);
        m.add("nickName", s.account.userCenter.get("nickname"));
        m.addProperty("phone", s.account.phone);
        m.addProperty("avatarUrl", (String) null);
        m.addProperty("content", content);
        m.addProperty("createTime", new SimpleDateFormat(TIME).format(new Date()));
        m.addProperty("commentNum", 0);
        m.add("urls", p.has("urls") && p.get("urls").isJsonArray() ? p.get("urls") : new JsonArray());
        m.add("likedBy", new JsonArray());
        m.add("favoritedBy", new JsonArray());
        moments().add(m);
        JsonObject r = new JsonObject();
        r.add("momentId", m.get("momentId"));
        r.add("nickName", m.get("nickName"));
        r.add("content", m.get("content"));
        return r;
    }

    private Object deleteMoment(JsonObject p, BackendState.Session s) {
        JsonObject m = moment(str(p, "momentId"));
        if (!str(m, "userId").equals(s.account.userId)) {
            throw new BackendServer.ApiError(200, -1, "NOT_OWNER", "只能删除自己发布的信息");
        }
        moments().remove(m);
        return new JsonPrimitive(true);
    }

    // ---- points ----

    private JsonArray flows(BackendState.Session s) {
        JsonObject ledger = data.getAsJsonObject("pointFlows");
        return ledger.has(s.account.userId) ? ledger.getAsJsonArray(s.account.userId) : new JsonArray();
    }

    private int balance(BackendState.Session s) {
        int sum = 0;
        for (JsonElement f : flows(s)) sum += f.getAsJsonObject().get("point").getAsInt();
        return sum;
    }

    /** The balance the user centre shows beside the order figures. */
    static int points(BackendState.Session s) {
        return current.balance(s);
    }

    // ---- coupons ----

    private JsonObject coupon(String couponId) {
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            if (str(e.getAsJsonObject(), "couponId").equals(couponId)) return e.getAsJsonObject();
        }
        throw new BackendServer.ApiError(200, -1, "COUPON_NOT_FOUND", "优惠券不存在");
    }

    private static boolean expired(JsonObject coupon) {
        try {
            return new SimpleDateFormat(TIME).parse(str(coupon, "validityEndTime")).getTime() < System.currentTimeMillis();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's claim of the coupon, or null. */
    private JsonObject claim(String userId, String couponId) {
        for (JsonElement e : data.getAsJsonArray("claims")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "userId").equals(userId) && str(c, "couponId").equals(couponId)) return c;
        }
        return null;
    }

    /** CouponBean of a coupon as the user holds it: status 1 unused, 2 used, 3 expired. */
    private JsonObject held(JsonObject claim) {
        JsonObject c = coupon(str(claim, "couponId")).deepCopy();
        c.remove("productIds");
        c.add("couponReceiveId", claim.get("couponReceiveId"));
        c.addProperty("status", "2".equals(str(claim, "status")) ? "2" : expired(c) ? "3" : "1");
        return c;
    }

    private Object myCoupons(JsonObject p, BackendState.Session s) {
        JsonArray all = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("claims")) {
            if (!str(e.getAsJsonObject(), "userId").equals(s.account.userId)) continue;
            JsonObject c = held(e.getAsJsonObject());
            if (str(p, "status") == null || str(p, "status").equals(str(c, "status"))) all.add(c);
        }
        return page(all, p);
    }

    /** The coupons a product can use that have not expired, marked showClaimed "1" when the user holds one. */
    private Object goodsCoupons(JsonObject p, BackendState.Session s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.getAsJsonArray("productIds").contains(p.get("productId")) || expired(c)) continue;
            JsonObject o = c.deepCopy();
            o.remove("productIds");
            o.addProperty("showClaimed", claim(s.account.userId, str(c, "couponId")) != null ? "1" : "0");
            out.add(o);
        }
        return out;
    }

    /** One claim per user, none after the validity ends. */
    private Object receive(JsonObject p, BackendState.Session s) {
        JsonObject c = coupon(str(p, "activityId"));
        if (expired(c)) throw new BackendServer.ApiError(200, -1, "COUPON_EXPIRED", "优惠券已过期");
        if (claim(s.account.userId, str(c, "couponId")) != null) {
            throw new BackendServer.ApiError(200, -1, "COUPON_CLAIMED", "您已领取过该优惠券");
        }
        JsonObject claim = new JsonObject();
        claim.addProperty("couponReceiveId", "R-" + s.account.userId + "-" + nextId++);
        claim.addProperty("userId", s.account.userId);
        claim.add("couponId", c.get("couponId"));
        claim.addProperty("status", "1");
        data.getAsJsonArray("claims").add(claim);
        return new JsonPrimitive("领取成功");
    }

    /** The user's unused coupons that end within three days. */
    private Object expiringSoon(JsonObject p, BackendState.Session s) {
        JsonArray out = new JsonArray();
        long soon = System.currentTimeMillis() + 3 * 24 * 3600_000L;
        for (JsonElement e : data.getAsJsonArray("claims")) {
            if (!str(e.getAsJsonObject(), "userId").equals(s.account.userId)) continue;
            JsonObject c = held(e.getAsJsonObject());
            try {
                if ("1".equals(str(c, "status")) && new SimpleDateFormat(TIME).parse(str(c, "validityEndTime")).getTime() < soon) {
                    out.add(c);
                }
            } catch (ParseException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return out;
    }

    // ---- helpers ----

    /** YSBaseListResponse: the page (pageNum from 1) of the items, and the total. */
    private static JsonObject page(JsonArray all, JsonObject p) {
        int num = Math.max(1, intOf(p, "pageNum", 1)), size = Math.max(1, intOf(p, "pageSize", 20));
        JsonArray list = new JsonArray();
        for (int k = (num - 1) * size; k < Math.min(all.size(), num * size); k++) list.add(all.get(k));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", all.size());
        return o;
    }

    private static int intOf(JsonObject o, String key, int fallback) {
        try {
            return o.has(key) ? o.get(key).getAsInt() : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
