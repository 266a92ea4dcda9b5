// Stand-in backend endpoints (supply-chain credit, loans, finance-platform wallet token, picture upload), seeded from the seed's "finance" key.
package com.quatatra.etamine.stub;

import static com.quatatra.etamine.stub.BackendState.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Per business (businessNo): credit accounts (status "1" in use, "0" not applied, "5" rejected, "3" in audit),
 * the registered enterprise (what OCR reads off its licence and ID card) and loans (loanStatus, orderId of the
 * receivable they finance; amounts in fen). Requests name the business; it must be the session's own.
 * The bank that loan-status refreshes ask is a stand-in answering "unpaid", so a refresh keeps the loan as it is.
 */
final class FinanceEndpoints {

    private final Map<String, JsonObject> businesses = new HashMap<>();
    private final Set<String> pictures = new HashSet<>();
    private final JsonObject seed;
    private int uploads;

    private FinanceEndpoints(JsonObject seed) {
        this.seed = seed;
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("businesses").entrySet()) {
            businesses.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
        }
    }

    static void register(BackendServer server, BackendState state, JsonObject seed) {
        FinanceEndpoints endpoints = new FinanceEndpoints(seed.getAsJsonObject("finance"));
        server.post("picture/uploadPublicImage", true, endpoints::upload);
        server.post("fas/api/finance/ocr", true, endpoints::ocr);
        server.post("fas/api/finance/submit-credit-info", true, endpoints::submitCredit);
        server.post("fas/api/finance/query-customer-amount", true, endpoints::customerAmount);
        server.post("fas/api/finance/query-loan-record", true, endpoints::loanRecords);
        server.post("fas/api/finance/refresh-loan-status", true, endpoints::refreshLoanStatus);
        server.post("fas/api/finance/get-finance-platform-token", true, (p, s) -> endpoints.platformToken(p, s, false));
        server.post("fas/api/pg/finance/get-finance-platform-token", true, (p, s) -> endpoints.platformToken(p, s, true));
        server.get(endpoints.seed.get("walletPage").getAsString(), false, endpoints::walletPage);
    }

    /** The uploader reads "data" (the picture's URL) from the plain reply, not from the envelope. */
    private Object upload(JsonObject p, BackendState.Session s) {
        if (str(p, "picture") == null || str(p, "picture").isEmpty()) throw error("UPLOAD_EMPTY", "请选择图片");
        String url = BackendServer.baseUrl() + "picture/public/" + s.account.userId + "-" + (++uploads) + ".jpg";
        pictures.add(url);
        return BackendServer.uploadReply(new JsonPrimitive(url));
    }

    /** Reads the licence (corpCertPicUrl) or the ID card front (cstIdNumberFacePicUrl) of the operator's enterprise. */
    private JsonElement ocr(JsonObject p, BackendState.Session s) {
        if (!s.account.userId.equals(str(p, "operator"))) throw error("OCR_OPERATOR", "操作人与登录用户不一致");
        JsonObject enterprise = business(s.account.business.get("businessNo").getAsString()).getAsJsonObject("enterprise");
        String licence = str(p, "corpCertPicUrl"), idFront = str(p, "cstIdNumberFacePicUrl");
        JsonObject r = new JsonObject();
        if (licence != null && pictures.contains(licence)) {
            for (String f : new String[]{"regName", "regCode", "regAddress", "regLegalPerson"}) r.add(f, enterprise.get(f));
        } else if (idFront != null && pictures.contains(idFront)) {
            r.add("idcardNum", enterprise.get("idcardNum"));
        } else {
            throw error("OCR_FAILED", "图片识别失败，请重新上传");
        }
        return r;
    }

    /** A credit application for the business's account that may apply: type 1 first time ("0"), 2 after a rejection ("5"). */
    private JsonElement submitCredit(JsonObject p, BackendState.Session s) {
        JsonObject b = ownBusiness(p, s);
        for (String f : new String[]{"corpName", "corpCertNo", "corpCertDate", "cstName", "cstIdNumber", "cstBankAccount",
                "corpCertPicUrl", "cstIdNumberFacePicUrl", "cstIdNumberNationPicUrl"}) {
            if (str(p, f) == null || str(p, f).isEmpty()) throw error("CREDIT_FIELD", "申请资料不完整: " + f);
        }
        if (!String.valueOf(str(p, "cstPhone")).matches("1\\d{10}")) throw error("CREDIT_REJECTED", "银行预留手机号有误，申请未通过");
        if (!String.valueOf(str(p, "regisAddPostalCode")).matches("\\d{6}")) throw error("CREDIT_REJECTED", "邮编有误，申请未通过");
        JsonObject enterprise = b.getAsJsonObject("enterprise");
        if (!enterprise.get("regCode").getAsString().equals(str(p, "corpCertNo"))) throw error("CREDIT_REJECTED", "营业执照编号与企业不符，申请未通过");
        for (JsonElement e : b.getAsJsonArray("creditAccounts")) {
            JsonObject account = e.getAsJsonObject();
            String status = account.get("status").getAsString();
            if (!"0".equals(status) && !"5".equals(status)) continue;
            if (num(p, "type", 0) != ("5".equals(status) ? 2 : 1)) throw error("CREDIT_TYPE", "申请类型有误");
            account.addProperty("status", "3");
            account.addProperty("creditChannelNumber", str(p, "creditChannelNumber"));
            JsonObject application = p.deepCopy();
            application.remove("timestamp");
            account.add("application", application);
            return JsonNull.INSTANCE;
        }
        throw error("CREDIT_NONE", "没有可申请的授信账户");
    }

    /** The credit accounts; repaymentAmount is what the lent loans (loanStatus 2) still owe. */
    private JsonElement customerAmount(JsonObject p, BackendState.Session s) {
        JsonObject b = ownBusiness(p, s);
        long owed = 0;
        for (JsonElement e : b.getAsJsonArray("loans")) {
            JsonObject loan = e.getAsJsonObject();
            if (loan.get("loanStatus").getAsInt() == 2) owed += loan.get("receivableAmount").getAsLong();
        }
        JsonObject r = new JsonObject();
        JsonArray accounts = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("creditAccounts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.remove("application");
            accounts.add(a);
        }
        r.add("creditAccountList", accounts);
        r.addProperty("repaymentAmount", String.valueOf(owed));
        return r;
    }

    /** Loans of the business in the asked status and channel, newest first, paged by page/limit. */
    private JsonElement loanRecords(JsonObject p, BackendState.Session s) {
        JsonObject b = ownBusiness(p, s);
        int status = num(p, "loanStatus", 0), page = Math.max(1, num(p, "page", 1)), limit = Math.max(1, num(p, "limit", 20));
        JsonArray matching = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("loans")) {
            JsonObject loan = e.getAsJsonObject();
            if (loan.get("loanStatus").getAsInt() == status
                    && loan.get("creditChannelNumber").getAsString().equals(str(p, "creditChannelNumber"))) matching.add(loan);
        }
        JsonArray list = new JsonArray();
        for (int i = matching.size() - 1 - (page - 1) * limit, n = 0; i >= 0 && n < limit; i--, n++) list.add(matching.get(i));
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("total", matching.size());
        r.addProperty("pageSize", limit);
        return r;
    }

    /** After a repayment: the loan financing orderId is looked up and its status asked of the bank (which answers unpaid). */
    private JsonElement refreshLoanStatus(JsonObject p, BackendState.Session s) {
        JsonObject b = ownBusiness(p, s);
        for (JsonElement e : b.getAsJsonArray("loans")) {
            JsonObject loan = e.getAsJsonObject();
            if (loan.get("orderId").getAsString().equals(str(p, "orderId"))
                    && loan.get("creditChannelNumber").getAsString().equals(str(p, "creditChannelNumber"))) {
                loan.addProperty("repayStatus", "unpaid");
                return JsonNull.INSTANCE;
            }
        }
        throw error("LOAN_NOT_FOUND", "未找到该订单的贷款记录");
    }

    /** A finance-platform token for the business; the new-system (pg) platform knows only new-system users. */
    private JsonElement platformToken(JsonObject p, BackendState.Session s, boolean newPlatform) {
        String no = ownBusinessNo(p, s);
        boolean newSystem = s.account.userCenter.has("newSystem") && s.account.userCenter.get("newSystem").getAsBoolean();
        if (newSystem != newPlatform) throw error("PLATFORM_USER", newPlatform ? "新系统中无此用户" : "请使用新系统金融平台");
        if (str(p, "tokenType") == null) throw error("TOKEN_TYPE", "缺少令牌类型");
        String token = "fp-" + s.account.userId + "-" + Long.toHexString(System.nanoTime());
        JsonObject r = new JsonObject();
        r.addProperty("token", token);
        r.addProperty("url", BackendServer.baseUrl() + seed.get("walletPage").getAsString() + "?businessNo=" + no
                + "&navType=" + (str(p, "navType") == null ? "1" : str(p, "navType")));
        return r;
    }

    /** The wallet H5 page: asks the app for the token through h5_Android.getToken and gets it back in app2H5. */
    private Object walletPage(JsonObject p, BackendState.Session none) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>钱包</title></head><body><div id=\"wallet\"></div><script>"
                + "function app2H5(m){document.getElementById('wallet').innerText=m.data.token?'已登录':'未登录';}"
                + "window.h5_Android&&h5_Android.getToken(JSON.stringify({method:'getToken',data:{}}));"
                + "</script></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** The finance record of the business the request names, which must be the session's own. */
    private JsonObject ownBusiness(JsonObject p, BackendState.Session s) {
        return business(ownBusinessNo(p, s));
    }

    private static String ownBusinessNo(JsonObject p, BackendState.Session s) {
        String no = str(p, "businessNo");
        JsonElement own = s.account.business.get("businessNo");
        if (no == null || own == null || !own.getAsString().equals(no)) throw error("BUSINESS_NOT_OWN", "企业信息有误");
        if (!String.valueOf(s.account.business.get("busiSource")).equals(str(p, "busiSource"))) throw error("BUSINESS_SOURCE", "业务来源有误");
        return no;
    }

    private JsonObject business(String no) {
        JsonObject b = businesses.get(no);
        if (b == null) throw error("FINANCE_NOT_OPEN", "企业未开通金融服务");
        b.addProperty("businessNo", no);
        return b;
    }

    private static BackendServer.ApiError error(String code, String msg) {
        return new BackendServer.ApiError(200, -1, code, msg);
    }

    private static int num(JsonObject p, String key, int def) {
        try {
            String v = str(p, key);
            return v == null ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
