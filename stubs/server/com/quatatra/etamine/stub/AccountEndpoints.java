// Stand-in for the app's backend: image captcha, registration, third-party login and phone binding, password reset, interest tags; state in memory (tags from the seed's "register" key).
package com.quatatra.etamine.stub;

import static com.quatatra.etamine.stub.BackendState.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/** Answers computed from the accounts, SMS codes and captchas in memory and what the app sent. */
public final class AccountEndpoints {

    /** Segments a..g of a seven-segment digit, per digit 0..9. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    private static volatile String lastCaptcha;

    private final BackendState state;
    private final JsonObject register;
    private final SecureRandom random = new SecureRandom();
    /** Captcha text per codeId, and the captcha text a phone passed when its registration SMS was sent. */
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> captchaPassed = new HashMap<>();
    /** Third-party user ("type:unionId") to the account it is bound to. */
    private final Map<String, BackendState.Account> bindings = new HashMap<>();
    /** Phones sent a registration code by the newer register screen, not yet registered. */
    private final Set<String> registering = new HashSet<>();
    private int nextUserId = 20001;

    private AccountEndpoints(BackendState state, JsonObject seed) {
        this.state = state;
        register = seed.getAsJsonObject("register");
        for (JsonElement e : register.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            BackendState.Account a = create(o.get("phone").getAsString(), o.get("password").getAsString(), null);
            a.account = o.get("account").getAsString();
            a.userId = o.get("userId").getAsString();
            a.imToken = "im-" + a.userId;
            a.userCenter = o.getAsJsonObject("userCenter").deepCopy();
        }
    }

    static void register(BackendServer server, BackendState state, JsonObject seed) {
        AccountEndpoints endpoints = new AccountEndpoints(state, seed);
        server.post("uac/code/getValidateCode", false, endpoints::captcha);
        server.post("b2bmember/security/app/validateAndSendSMSForRegister", false, endpoints::registerSms);
        server.post("b2bmember/security/app/validateSMSToRegister", false, endpoints::registerAccount);
        server.post("b2bmember/security/app/sendSMSForRegister", false, endpoints::newRegisterSms);
        server.post("b2bmember/security/app/loginSetPassword", false, endpoints::newRegisterAccount);
        server.post("b2bmember/app/third/login", false, endpoints::thirdLogin);
        server.get("b2bmember/app/third/alipayUserInfo/{code}", false, AccountEndpoints::alipayUser);
        server.get("b2bmember/app/third/sendSMSForRegister/{mobile}", false, (p, s) -> endpoints.sms(p, false));
        server.post("b2bmember/app/third/bindMobile", false, endpoints::bind);
        server.post("b2bmember/app/third/bindMobileSetPassword", false, endpoints::bind);
        server.post("b2bmember/security/app/exSendSMSForResetPassword", false, (p, s) -> endpoints.sms(p, true));
        server.post("b2bmember/security/app/exSendSMS", false, (p, s) -> endpoints.sms(p, true));
        server.post("b2bmember/security/app/exValidateSMS", false, (p, s) -> endpoints.checkSms(p, false));
        server.post("b2bmember/security/app/validateSMSToSetPassword", false, (p, s) -> endpoints.checkSms(p, false));
        server.post("b2bmember/security/app/exValidateSMSToResetPassword", false, endpoints::resetPassword);
        server.post("b2bmember/security/app/resetPassword", false, endpoints::resetPassword);
        server.get("b2bmember/vipusercustomer/app/tags", true, endpoints::tags);
        server.post("b2bmember/vipusercustomer/app/saveTags", true, endpoints::saveTags);
        server.post("fas/api/finance/customer/business-info", true, (p, s) -> s.account.business);
    }

    /** The text of the image captcha issued last (the test reads what a person reads off the picture). */
    public static String lastCaptcha() {
        return lastCaptcha;
    }

    // ---- image captcha ----

    /** VaLiDataCodeResult: codeImage is a data URL whose 23-character prefix the app drops before decoding. */
    private Object captcha(JsonObject p, BackendState.Session none) {
        String code = String.format("%04d", random.nextInt(10_000));
        String codeId = Long.toHexString(random.nextLong());
        captchas.put(codeId, code);
        lastCaptcha = code;
        JsonObject r = new JsonObject();
        r.addProperty("codeId", codeId);
        r.addProperty("codeImage", "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(draw(code)));
        return r;
    }

    private static byte[] draw(String code) {
        BufferedImage img = new BufferedImage(24 * code.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x1565C0));
        for (int i = 0; i < code.length(); i++) {
            int s = SEGMENTS[code.charAt(i) - '0'], x = 6 + 24 * i, y = 6;
            int[][] rects = {{x + 3, y, 12, 3}, {x + 15, y + 3, 3, 12}, {x + 15, y + 17, 3, 12}, {x + 3, y + 29, 12, 3},
                    {x, y + 17, 3, 12}, {x, y + 3, 3, 12}, {x + 3, y + 14, 12, 3}};
            for (int k = 0; k < 7; k++) {
                if ((s & (1 << k)) != 0) g.fillRect(rects[k][0], rects[k][1], rects[k][2], rects[k][3]);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpeg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- registration ----

    /** Old register screen: the image captcha must match before an SMS code goes to a phone not yet registered. */
    private Object registerSms(JsonObject p, BackendState.Session none) {
        String mobile = mobile(p);
        String code = captchas.get(String.valueOf(str(p, "codeId")));
        if (code == null || !code.equals(str(p, "inputCode"))) throw error(-1, "CAPTCHA_ERROR", "图形验证码错误");
        if (state.find(mobile) != null) throw error(-1, "MOBILE_REGISTERED", "该手机号已注册");
        captchas.remove(str(p, "codeId"));
        captchaPassed.put(mobile, code);
        return new JsonPrimitive(state.newSms(mobile).grantCode);
    }

    private Object registerAccount(JsonObject p, BackendState.Session none) {
        String mobile = mobile(p);
        useSms(mobile, str(p, "smsCode"));
        if (!String.valueOf(captchaPassed.get(mobile)).equals(str(p, "validateCode"))) throw error(-1, "CAPTCHA_ERROR", "图形验证码错误");
        if (state.find(mobile) != null) throw error(-1, "MOBILE_REGISTERED", "该手机号已注册");
        create(mobile, password(str(p, "loginPassword")), null);
        state.sms.remove(mobile);
        captchaPassed.remove(mobile);
        return JsonNull.INSTANCE;
    }

    /** Newer register screen: code -2 when the phone already has an account. */
    private Object newRegisterSms(JsonObject p, BackendState.Session none) {
        String mobile = mobile(p);
        if (state.find(mobile) != null) throw error(-2, "MOBILE_REGISTERED", "该手机号已注册");
        state.newSms(mobile);
        registering.add(mobile);
        return JsonNull.INSTANCE;
    }

    /** Newer flow's last step: the phone must have been sent a registration code; answers with a login. */
    private Object newRegisterAccount(JsonObject p, BackendState.Session none) {
        String mobile = str(p, "mobile");
        BackendState.Sms sms = mobile == null ? null : state.sms.get(mobile);
        if (!registering.contains(mobile) || sms == null || sms.expiresAt < System.currentTimeMillis()) {
            throw error(-1, "SMS_CODE_ERROR", "验证码已过期，请重新获取");
        }
        if (state.find(mobile) != null) throw error(-2, "MOBILE_REGISTERED", "该手机号已注册");
        BackendState.Account a = create(mobile, password(str(p, "password")), null);
        registering.remove(mobile);
        state.sms.remove(mobile);
        return state.tokenJson(state.login(a));
    }

    // ---- third-party login and phone binding ----

    /** Code -2: the third-party user has no phone bound yet. */
    private Object thirdLogin(JsonObject p, BackendState.Session none) {
        BackendState.Account a = bindings.get(str(p, "thirdType") + ":" + str(p, "unionId"));
        if (str(p, "unionId") == null || a == null) throw error(-2, "THIRD_NOT_BOUND", "请先绑定手机号");
        return state.tokenJson(state.login(a));
    }

    private static Object alipayUser(JsonObject p, BackendState.Session none) {
        JsonObject u = new JsonObject();
        u.addProperty("unionId", "alipay-" + str(p, "code"));
        u.addProperty("thirdType", "Alipay");
        return u;
    }

    /** Binds the third-party user to the phone's account, or to a new account for an unknown phone; answers with a login. */
    private Object bind(JsonObject p, BackendState.Session none) {
        String mobile = mobile(p);
        JsonObject third = p.has("thirdUserInfoDTO") && p.get("thirdUserInfoDTO").isJsonObject() ? p.getAsJsonObject("thirdUserInfoDTO") : null;
        if (third == null || str(third, "unionId") == null) throw error(-1, "THIRD_INFO_MISSING", "第三方账号信息缺失");
        useSms(mobile, str(p, "smsCode"));
        BackendState.Account a = state.find(mobile);
        String password = str(p, "password");
        if (a == null) a = create(mobile, password == null ? null : password(password), str(third, "nickname"));
        else if (password != null) a.password = password(password);
        bindings.put(str(third, "thirdType") + ":" + str(third, "unionId"), a);
        state.sms.remove(mobile);
        return state.tokenJson(state.login(a));
    }

    // ---- SMS codes and password reset ----

    private Object sms(JsonObject p, boolean registeredOnly) {
        String mobile = mobile(p);
        if (registeredOnly && state.find(mobile) == null) throw error(-1, "ACCOUNT_NOT_FOUND", "该手机号未注册");
        return new JsonPrimitive(state.newSms(mobile).grantCode);
    }

    private Object checkSms(JsonObject p, boolean consume) {
        String mobile = mobile(p);
        useSms(mobile, str(p, "smsCode"));
        if (consume) state.sms.remove(mobile);
        return JsonNull.INSTANCE;
    }

    private Object resetPassword(JsonObject p, BackendState.Session none) {
        String mobile = mobile(p);
        BackendState.Account a = state.find(mobile);
        if (a == null || !mobile.equals(a.phone)) throw error(-1, "ACCOUNT_NOT_FOUND", "该手机号未注册");
        useSms(mobile, str(p, "smsCode"));
        a.password = password(str(p, "loginPassword"));
        state.sms.remove(mobile);
        return JsonNull.INSTANCE;
    }

    // ---- interest tags (newer register flow) ----

    private Object tags(JsonObject p, BackendState.Session s) {
        JsonArray out = new JsonArray();
        JsonElement chosen = s.account.userCenter.get("tagIds");
        for (JsonElement e : register.getAsJsonArray("tags")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("check", chosen != null && chosen.getAsJsonArray().contains(t.get("tagId")));
            out.add(t);
        }
        return out;
    }

    private Object saveTags(JsonObject p, BackendState.Session s) {
        JsonElement ids = p.get("tagIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw error(-1, "TAGS_EMPTY", "请选择业务标签");
        s.account.userCenter.add("tagIds", ids.deepCopy());
        if (str(p, "companyName") != null) s.account.userCenter.add("companyName", p.get("companyName"));
        s.account.userCenter.addProperty("selectedTags", true);
        return JsonNull.INSTANCE;
    }

    // ---- helpers ----

    private BackendState.Account create(String mobile, String password, String nickname) {
        BackendState.Account a = new BackendState.Account();
        a.userId = String.valueOf(nextUserId++);
        a.account = mobile;
        a.phone = mobile;
        a.password = password == null ? "" : password;
        a.imToken = "im-" + a.userId;
        a.userCenter = new JsonObject();
        a.userCenter.addProperty("enduserId", a.userId);
        a.userCenter.addProperty("mobile", mobile);
        a.userCenter.addProperty("account", mobile);
        a.userCenter.addProperty("userName", mobile);
        a.userCenter.addProperty("nickname", nickname != null ? nickname : "用户" + mobile.substring(7));
        a.userCenter.addProperty("selected", false);
        a.userCenter.addProperty("selectedTags", false);
        a.userCenter.addProperty("supplier", false);
        a.userCenter.addProperty("newSystem", false);
        a.business = new JsonObject();
        state.accounts.add(a);
        return a;
    }

    private void useSms(String mobile, String code) {
        BackendState.Sms sms = state.sms.get(mobile);
        if (sms == null || sms.expiresAt < System.currentTimeMillis() || !sms.code.equals(code)) {
            throw error(-1, "SMS_CODE_ERROR", "验证码错误或已过期");
        }
    }

    private static String mobile(JsonObject p) {
        String mobile = str(p, "mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw error(-1, "MOBILE_INVALID", "请输入正确的手机号");
        return mobile;
    }

    private static String password(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) throw error(-1, "PASSWORD_INVALID", "密码长度应为6-20位");
        return password;
    }

    private static BackendServer.ApiError error(int code, String infoCode, String msg) {
        return new BackendServer.ApiError(200, code, infoCode, msg);
    }
}
