// Stand-in for the app's backend: the in-memory accounts, sessions (tokens), SMS codes and goods catalogue of BackendServer.
package com.quatatra.etamine.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BackendState {

    static final class Account {
        String account, password, phone, userId, imToken;
        JsonObject userCenter, business;

        /** The old login screen sends the password as typed, the newer one Base64-encoded. */
        boolean passwordMatches(String given) {
            if (given == null) return false;
            if (given.equals(password)) return true;
            try {
                return new String(Base64.getMimeDecoder().decode(given.trim()), StandardCharsets.UTF_8).equals(password);
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
    }

    static final class Session {
        Account account;
        String accessToken, refreshToken;
        long accessExpiresAt, refreshExpiresAt;
    }

    static final class Sms {
        String code, grantCode;
        long expiresAt;
    }

    final List<Account> accounts = new ArrayList<>();
    /** Delivery addresses per user id (MineEndpoints edits them, InquiryEndpoints' orders and inquiries read them). */
    final Map<String, List<JsonObject>> addresses = new HashMap<>();
    /** The one goods catalogue (seed goods.products, ProductBean fields) that every route naming goods reads, by id. */
    final Map<String, JsonObject> goods = new LinkedHashMap<>();
    final Map<String, Session> byAccess = new HashMap<>();
    final Map<String, Session> byRefresh = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final JsonObject appVersion;
    final long accessTtl, refreshTtl, smsTtl;
    private final SecureRandom random = new SecureRandom();

    BackendState(JsonObject seed) {
        accessTtl = seed.get("accessTokenExpire").getAsLong();
        refreshTtl = seed.get("refreshTokenExpire").getAsLong();
        smsTtl = seed.get("smsCodeExpire").getAsLong();
        appVersion = seed.getAsJsonObject("appVersion");
        for (JsonElement g : seed.getAsJsonObject("goods").getAsJsonArray("products")) goods.put(g.getAsJsonObject().get("id").getAsString(), g.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = new Account();
            a.account = o.get("account").getAsString();
            a.password = o.get("password").getAsString();
            a.phone = o.get("phone").getAsString();
            a.userId = o.get("userId").getAsString();
            a.imToken = o.has("imToken") ? o.get("imToken").getAsString() : "";
            a.userCenter = o.has("userCenter") ? o.getAsJsonObject("userCenter") : new JsonObject();
            a.business = o.has("business") ? o.getAsJsonObject("business") : new JsonObject();
            accounts.add(a);
        }
        if (seed.has("sessions")) {
            for (JsonElement e : seed.getAsJsonArray("sessions")) {
                JsonObject o = e.getAsJsonObject();
                Session s = open(find(o.get("account").getAsString()), o.get("accessToken").getAsString(),
                        o.get("refreshToken").getAsString());
                s.accessExpiresAt = System.currentTimeMillis() + o.get("accessTokenExpire").getAsLong() * 1000L;
                s.refreshExpiresAt = System.currentTimeMillis() + o.get("refreshTokenExpire").getAsLong() * 1000L;
            }
        }
    }

    /** Account by login name or phone, or null. */
    Account find(String accountOrPhone) {
        for (Account a : accounts) {
            if (a.account.equals(accountOrPhone) || a.phone.equals(accountOrPhone)) return a;
        }
        return null;
    }

    /** The catalogue's goods, or the backend's "商品不存在". */
    JsonObject goods(String id) {
        JsonObject g = id == null ? null : goods.get(id);
        if (g == null) throw new BackendServer.ApiError(200, -1, "GOODS_NOT_FOUND", "商品不存在");
        return g;
    }

    /** The member's text, or null when the request has no such member. */
    static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The member as a number, 0 when it is missing or not a number. */
    static int num(JsonObject p, String key) {
        try {
            return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String price(JsonObject g) {
        return g.getAsJsonArray("commofityDetailList").get(0).getAsJsonObject().get("taxInclusivePrice").getAsString();
    }

    static String supplierName(JsonObject g) {
        return g.getAsJsonObject("supplier").get("supplierName").getAsString();
    }

    Session open(Account a, String accessToken, String refreshToken) {
        Session s = new Session();
        s.account = a;
        s.accessToken = accessToken;
        s.refreshToken = refreshToken;
        s.accessExpiresAt = System.currentTimeMillis() + accessTtl * 1000L;
        s.refreshExpiresAt = System.currentTimeMillis() + refreshTtl * 1000L;
        byAccess.put(accessToken, s);
        byRefresh.put(refreshToken, s);
        return s;
    }

    Session login(Account a) {
        return open(a, "at-" + a.userId + "-" + hex(16), "rt-" + a.userId + "-" + hex(16));
    }

    void close(Session s) {
        byAccess.remove(s.accessToken);
        byRefresh.remove(s.refreshToken);
    }

    /** PwdTokenBean: expiry fields are seconds from now, as MemberUtils.saveTokenInfo reads them. */
    JsonObject tokenJson(Session s) {
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", s.accessToken);
        o.addProperty("refreshToken", s.refreshToken);
        o.addProperty("userId", s.account.userId);
        o.addProperty("accessTokenExpire", Math.max(0, (s.accessExpiresAt - now) / 1000L));
        o.addProperty("refreshTokenExpire", Math.max(0, (s.refreshExpiresAt - now) / 1000L));
        o.addProperty("imToken", s.account.imToken);
        return o;
    }

    Sms newSms(String phone) {
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1_000_000));
        s.grantCode = hex(16);
        s.expiresAt = System.currentTimeMillis() + smsTtl * 1000L;
        sms.put(phone, s);
        return s;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
