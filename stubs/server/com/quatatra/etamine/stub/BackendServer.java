// Stand-in for the app's REST backend: a small in-memory JDK HTTP server on loopback, seeded from stubs/server-data/backend-seed.json.
package com.quatatra.etamine.stub;

import static com.quatatra.etamine.stub.BackendState.str;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers the app's CommonService calls (paths relative to the base URL) in the BaseResponse envelope:
 * {code (0 = success), success, msg, body, result, responseInfo {code, tips}}. body and result carry the
 * same value because callers read either getter. Session codes (responseInfo.code), which
 * GlobalHttpHandlerImpl turns into a forced re-login: UAC0002 access token missing or unknown
 * (never issued / signed out), UAC0003 access token expired, UAC0008 refresh token unknown or expired.
 */
public final class BackendServer {

    /** Returns the success body (a JsonElement, JsonNull for none) or raw bytes for a file download. */
    interface Handler {
        Object handle(JsonObject params, BackendState.Session session);
    }

    private static final class Route {
        final boolean needsSession;
        final Handler handler;

        Route(boolean needsSession, Handler handler) {
            this.needsSession = needsSession;
            this.handler = handler;
        }
    }

    static final class ApiError extends RuntimeException {
        final int status, code;
        final String infoCode;

        ApiError(int status, int code, String infoCode, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
            this.infoCode = infoCode;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static BackendServer instance;
    private static final java.util.concurrent.atomic.AtomicInteger REQUESTS = new java.util.concurrent.atomic.AtomicInteger();

    private final HttpServer server;
    private final BackendState state;
    private final String baseUrl;
    private final Map<String, Route> routes = new HashMap<>();

    private BackendServer(int port, JsonObject seed) throws IOException {
        state = new BackendState(seed);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";

        post("b2bmember/security/app/weblogin", false, this::login);
        post("mos/api/user/send-reg-code", false, this::sendSmsCode);
        post("b2bmember/security/app/smsLogin", false, this::smsLogin);
        post("b2bmember/security/app/refreshToken", false, this::refreshToken);
        post("uac/user/signout", true, this::logout);
        post("commondata/app/version/new", false, this::checkUpdate);
        post("b2bmember/vipusercustomer/app/vipUserCenter", true, this::customerCenterInfo);
        post("fas/api/finance/customer/user-extend-info", true, (p, s) -> s.account.business);
        routes.put("GET " + updateFilePath(), new Route(false, (p, s) -> updateFileBytes()));
        for (Map.Entry<String, JsonElement> page : seed.getAsJsonObject("pages").entrySet()) {
            routes.put("GET " + page.getKey(), new Route(false, (p, s) -> html(page.getValue().getAsJsonObject())));
        }
        MessageEndpoints.register(this, state, seed);
        HomeEndpoints.register(this, state, seed);
        GoodsEndpoints.register(this, state, seed);
        InquiryEndpoints.register(this, state, seed);
        MineEndpoints.register(this, state, seed);
        FinanceEndpoints.register(this, state, seed);
        OrderEndpoints.register(this, state, seed);
        CirclesEndpoints.register(this, state, seed);
        AccountEndpoints.register(this, state, seed);
        SellerEndpoints.register(this, state, seed);
    }

    /** Each path has one handler: a second registration is a mistake between two endpoint classes. */
    private void route(String key, Route route) {
        if (routes.putIfAbsent(key, route) != null) throw new IllegalStateException("route registered twice: " + key);
    }

    void post(String path, boolean needsSession, Handler handler) {
        route("POST " + path, new Route(needsSession, handler));
    }

    void get(String path, boolean needsSession, Handler handler) {
        route("GET " + path, new Route(needsSession, handler));
    }

    void put(String path, boolean needsSession, Handler handler) {
        route("PUT " + path, new Route(needsSession, handler));
    }

    void delete(String path, boolean needsSession, Handler handler) {
        route("DELETE " + path, new Route(needsSession, handler));
    }

    // ---- static API for tests and the start command ----

    /** Starts the server on 127.0.0.1 (port 0 = any free port) and returns its base URL, ending in "/". */
    public static synchronized String start(int port) {
        stop();
        try {
            String seedPath = System.getProperty("backend.seed", "stubs/server-data/backend-seed.json");
            JsonObject seed = JsonParser.parseString(Files.readString(Paths.get(seedPath))).getAsJsonObject();
            instance = new BackendServer(port, seed);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in backend failed to start", e);
        }
        instance.server.start();
        return instance.baseUrl;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.server.stop(0);
            instance = null;
        }
    }

    public static synchronized String baseUrl() {
        return running().baseUrl;
    }

    public static synchronized int port() {
        return running().server.getAddress().getPort();
    }

    /** The SMS code last sent to this phone (the server has no phone to send it to), or null. */
    /** How many requests the server has answered since it started. */
    public static int requestCount() {
        return REQUESTS.get();
    }

    public static String smsCode(String phone) {
        BackendState st = running().state;
        synchronized (st) {
            BackendState.Sms sms = st.sms.get(phone);
            return sms == null ? null : sms.code;
        }
    }

    /** Logs the account (login name or phone) in without a request; returns the PwdTokenBean JSON. */
    public static String issueTokens(String account) {
        BackendState st = running().state;
        synchronized (st) {
            BackendState.Account a = st.find(account);
            if (a == null) throw new IllegalArgumentException("no such account: " + account);
            return GSON.toJson(st.tokenJson(st.login(a)));
        }
    }

    public static void expireAccessToken(String accessToken) {
        BackendState st = running().state;
        synchronized (st) {
            BackendState.Session s = st.byAccess.get(accessToken);
            if (s != null) s.accessExpiresAt = System.currentTimeMillis() - 1000L;
        }
    }

    public static void expireRefreshToken(String refreshToken) {
        BackendState st = running().state;
        synchronized (st) {
            BackendState.Session s = st.byRefresh.get(refreshToken);
            if (s != null) s.refreshExpiresAt = System.currentTimeMillis() - 1000L;
        }
    }

    /** The live version record (version, versionValue, upgradeType 1 optional / 2 forced, upgradeLog); tests may change it. */
    public static JsonObject appVersion() {
        return running().state.appVersion;
    }

    private static synchronized BackendServer running() {
        if (instance == null) throw new IllegalStateException("stand-in backend is not running");
        return instance;
    }

    public static void main(String[] args) {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in backend listening on " + url);
    }

    // ---- handlers ----

    private Object login(JsonObject p, BackendState.Session none) {
        BackendState.Account a = state.find(str(p, "loginAccount"));
        if (a == null || !a.passwordMatches(str(p, "loginPassword"))) {
            throw new ApiError(200, -1, "LOGIN_FAILED", "账号或密码错误");
        }
        return state.tokenJson(state.login(a));
    }

    private Object sendSmsCode(JsonObject p, BackendState.Session none) {
        String mobile = str(p, "mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new ApiError(200, -1, "MOBILE_INVALID", "请输入正确的手机号");
        }
        BackendState.Sms sms = state.newSms(mobile);
        System.out.println("stand-in backend: SMS code for " + mobile + " is " + sms.code);
        return new JsonPrimitive(sms.grantCode);
    }

    private Object smsLogin(JsonObject p, BackendState.Session none) {
        String mobile = str(p, "loginAccount");
        BackendState.Sms sms = mobile == null ? null : state.sms.get(mobile);
        if (sms == null || sms.expiresAt < System.currentTimeMillis()
                || !sms.grantCode.equals(str(p, "grantCode")) || !sms.code.equals(str(p, "bindVerifyCode"))) {
            throw new ApiError(200, -1, "SMS_CODE_ERROR", "验证码错误或已过期");
        }
        BackendState.Account a = state.find(mobile);
        if (a == null || !a.phone.equals(mobile)) {
            throw new ApiError(200, -1, "ACCOUNT_NOT_FOUND", "该手机号未注册");
        }
        state.sms.remove(mobile);
        return state.tokenJson(state.login(a));
    }

    private Object refreshToken(JsonObject p, BackendState.Session none) {
        BackendState.Session old = state.byRefresh.get(String.valueOf(str(p, "refreshToken")));
        String userId = str(p, "endUserId");
        if (old == null || old.refreshExpiresAt < System.currentTimeMillis()
                || (userId != null && !userId.equals(old.account.userId))) {
            throw new ApiError(200, 401, "UAC0008", "登录状态已失效，请重新登录");
        }
        state.close(old);
        return state.tokenJson(state.login(old.account));
    }

    private Object logout(JsonObject p, BackendState.Session s) {
        state.close(s);
        return JsonNull.INSTANCE;
    }

    private Object customerCenterInfo(JsonObject p, BackendState.Session s) {
        JsonObject info = s.account.userCenter.deepCopy();
        info.addProperty("enduserId", s.account.userId);
        info.addProperty("mobile", s.account.phone);
        info.addProperty("points", CirclesEndpoints.points(s));
        OrderEndpoints.addFigures(info, s.account.userId);
        return info;
    }

    /** CheckUpdateResult when the seed's version is newer than the requested one, else no body. */
    private Object checkUpdate(JsonObject p, BackendState.Session none) {
        JsonObject v = state.appVersion;
        String osType = str(p, "osType");
        if (osType != null && v.has("osType") && !osType.equals(v.get("osType").getAsString())) {
            return JsonNull.INSTANCE;
        }
        String value = str(p, "versionValue");
        boolean newer = value != null && value.matches("\\d+(\\.\\d+)?")
                ? v.get("versionValue").getAsDouble() > Double.parseDouble(value)
                : compareVersions(v.get("version").getAsString(), str(p, "version")) > 0;
        if (!newer) return JsonNull.INSTANCE;
        JsonObject r = new JsonObject();
        r.add("version", v.get("version"));
        r.add("versionValue", v.get("versionValue"));
        r.add("upgradeType", v.get("upgradeType"));
        r.add("upgradeLog", v.get("upgradeLog"));
        r.addProperty("upgradeUrl", baseUrl + updateFilePath());
        return r;
    }

    private String updateFilePath() {
        return "download/" + state.appVersion.get("file").getAsString();
    }

    private byte[] updateFileBytes() {
        return ("stand-in update package " + state.appVersion.get("version").getAsString() + "\n")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** The H5 agreement pages, which the app loads from this server when only etamine.api.url is set. */
    private static byte[] html(JsonObject page) {
        String title = escape(page.get("title").getAsString());
        String text = escape(page.get("text").getAsString()).replace("\n", "<br>");
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        REQUESTS.incrementAndGet();
        int status = 200;
        JsonObject reply;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            JsonObject params = params(ex);
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            if (route == null) route = templateRoute(ex.getRequestMethod() + " " + path, params);
            if (route == null) throw new ApiError(404, 404, "NOT_FOUND", "接口不存在: " + path);
            Object body;
            synchronized (state) {
                body = route.handler.handle(params, route.needsSession ? session(ex) : null);
            }
            if (body instanceof byte[]) {
                send(ex, 200, path.endsWith(".html") ? "text/html;charset=UTF-8" : "application/vnd.android.package-archive", (byte[]) body);
                return;
            }
            reply = envelope(0, "0", "成功");
            reply.add("body", (JsonElement) body);
            reply.add("result", (JsonElement) body);
        } catch (ApiError e) {
            status = e.status;
            reply = envelope(e.code, e.infoCode, e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply = envelope(500, "SERVER_ERROR", "服务器错误: " + e);
        }
        send(ex, status, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** A route registered with {name} segments (Retrofit @Path); the segments' values go into params. */
    private Route templateRoute(String key, JsonObject params) {
        String[] want = key.split("/");
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String[] have = e.getKey().split("/");
            if (have.length != want.length || !e.getKey().contains("{")) continue;
            JsonObject found = new JsonObject();
            boolean match = true;
            for (int i = 0; i < have.length && match; i++) {
                if (have[i].startsWith("{") && have[i].endsWith("}")) found.addProperty(have[i].substring(1, have[i].length() - 1), want[i]);
                else match = have[i].equals(want[i]);
            }
            if (match) {
                found.entrySet().forEach(f -> params.add(f.getKey(), f.getValue()));
                return e.getValue();
            }
        }
        return null;
    }

    private BackendState.Session session(HttpExchange ex) {
        BackendState.Session s = state.byAccess.get(String.valueOf(ex.getRequestHeaders().getFirst("accessToken")));
        if (s == null) throw new ApiError(200, 401, "UAC0002", "登录信息无效，请重新登录");
        if (s.accessExpiresAt < System.currentTimeMillis()) throw new ApiError(200, 401, "UAC0003", "登录已过期，请重新登录");
        return s;
    }

    /** The plain reply the app's file uploaders read: the upload's result under "data", outside the usual envelope. */
    static byte[] uploadReply(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("success", true);
        reply.add("data", data);
        return reply.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static JsonObject envelope(int code, String infoCode, String msg) {
        JsonObject info = new JsonObject();
        info.addProperty("code", infoCode);
        info.addProperty("tips", msg);
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("success", code == 0);
        o.addProperty("msg", msg);
        o.add("responseInfo", info);
        return o;
    }

    /** Query parameters plus the body's fields (JSON object, form-urlencoded or multipart: a file part gives its file name). */
    private static JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        addForm(p, ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/") && type.contains("boundary=")) {
            String latin = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : latin.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
                int start = part.indexOf("\r\n\r\n");
                if (!m.find() || start < 0) continue;
                String value = m.group(3) != null ? m.group(3) : part.substring(start + 4, Math.max(start + 4, part.length() - 2));
                p.addProperty(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            return p;
        }
        String body = new String(raw, StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        } else if (body.startsWith("[")) {
            p.add("list", JsonParser.parseString(body));
        } else {
            addForm(p, body);
        }
        return p;
    }

    private static void addForm(JsonObject p, String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            p.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        ex.close();
    }
}
