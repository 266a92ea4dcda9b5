// Stand-in for the app's backend: inquiries (RFQ), orders made from quotes, enterprise certification; state in memory from the seed's "inquiry" key.
package com.quatatra.etamine.stub;

import static com.quatatra.etamine.stub.BackendState.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Inquiry status (InquiryResultBean.status): PUBLISH waits for quotes, PART_QUO / ALL_QUO partly / fully quoted;
 * the list's rfqStatus tab 0 is all, 1..3 these, 4 expired (isExpire "Y"). Enterprise records (EnterPriseVisaListResult)
 * carry checkStatus 1 to apply, 2 under review, 3 certified, -1 failed; userId is the applicant, members the users
 * bound to it, joinRequests the users it asked to join (businessId, userId; status once answered).
 */
final class InquiryEndpoints {

    private static final String[] TAB_STATUS = {null, "PUBLISH", "PART_QUO", "ALL_QUO"};

    private final BackendState state;
    private final List<JsonObject> inquiries = new ArrayList<>();
    private final List<JsonObject> enterprises = new ArrayList<>();
    private int nextId = 1;

    private InquiryEndpoints(BackendState state, JsonObject seed) {
        this.state = state;
        for (JsonElement e : seed.getAsJsonArray("inquiries")) inquiries.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("enterprises")) enterprises.add(e.getAsJsonObject().deepCopy());
    }

    static void register(BackendServer server, BackendState state, JsonObject seed) {
        InquiryEndpoints endpoints = new InquiryEndpoints(state, seed.getAsJsonObject("inquiry"));
        server.get("b2border/userDeliveryAddress/app/default", true, (p, s) -> endpoints.defaultAddress(s));
        server.post("b2border/app/order/rfq/goodsMapBySupplier", true, (p, s) -> endpoints.goodsBySupplier(p));
        server.post("b2border/app/order/rfq/create", true, (p, s) -> endpoints.createRfq(p, s));
        server.post("b2border/app/order/rfq/createByCart", true, (p, s) -> endpoints.createRfqByCart(p, s));
        server.get("b2border/app/order/rfq/pageList", true, (p, s) -> endpoints.page(endpoints.userInquiries(s, p), p));
        server.get("b2border/app/order/rfq/get", true, (p, s) -> endpoints.inquiry(s, str(p, "rfqId")));
        server.get("b2border/app/order/rfq/del", true, (p, s) -> endpoints.deleteInquiry(s, str(p, "rfqId")));
        server.post("b2border/order/app/discountCalculate", true,
                (p, s) -> str(p, "rfqInfoId") == null ? OrderEndpoints.priceBuyNow(p) : endpoints.priceOrder(p, s, false));
        server.post("b2border/order/app/inquiryOrder", true, (p, s) -> endpoints.priceOrder(p, s, true));
        server.post("b2bmember/enterprisevisa/app/pageList", true, (p, s) -> endpoints.page(endpoints.userEnterprises(s, p), p));
        server.get("b2bmember/enterprisevisa/app/findById/{id}", true, (p, s) -> endpoints.enterprise(s, str(p, "id")));
        server.get("b2bmember/enterprisevisa/app/smsVerification", true, (p, s) -> endpoints.verifySms(state, p, s));
        server.post("b2bmember/enterprisevisa/app/save", true, (p, s) -> endpoints.saveEnterprise(state, p, s));
        server.post("b2bmember/enterprisevisa/app/switchEnterprise", true, (p, s) -> endpoints.switchEnterprise(p, s));
        server.get("b2bmember/enterprisevisa/app/enterpriseCode", true, (p, s) -> endpoints.orderingEnterprises(s));
        server.post("b2bmember/enterprisevisa/app/approve", true, (p, s) -> endpoints.answerJoinRequest(p, s));
    }

    // ---- addresses (the default one pre-fills the inquiry form) ----

    private List<JsonObject> userAddresses(BackendState.Session s) {
        return state.addresses.getOrDefault(s.account.userId, new ArrayList<>());
    }

    private Object defaultAddress(BackendState.Session s) {
        for (JsonObject a : userAddresses(s)) {
            if (a.has("defaultFlag") && a.get("defaultFlag").getAsInt() == 1) return a;
        }
        return JsonNull.INSTANCE;
    }

    // ---- inquiries ----

    /** The requested goods grouped by supplier, one ConfirmInquiryListResultBean per supplier; the quantity (buyNumber) is the user's to fill in. */
    private Object goodsBySupplier(JsonObject p) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement id : array(p, "goodsIds")) {
            JsonObject g = state.goods(id.getAsString()).deepCopy();
            g.remove("buyNumber");
            JsonObject group = groups.computeIfAbsent(BackendState.supplierName(g), name -> {
                JsonObject o = new JsonObject();
                o.addProperty("supplierName", name);
                o.add("goods", new JsonArray());
                return o;
            });
            group.getAsJsonArray("goods").add(g);
        }
        JsonArray out = new JsonArray();
        groups.values().forEach(out::add);
        return out;
    }

    private Object createRfq(JsonObject p, BackendState.Session s) {
        createPerSupplier(s, p, array(p, "details"), null);
        return JsonNull.INSTANCE;
    }

    private Object createRfqByCart(JsonObject p, BackendState.Session s) {
        for (JsonElement child : array(p, "cartRfq")) {
            JsonObject c = child.getAsJsonObject();
            createPerSupplier(s, c, array(c, "details"), str(c, "enterpriseId"));
        }
        return JsonNull.INSTANCE;
    }

    /** One inquiry per supplier of the detail lines; each waits for quotes (PUBLISH). */
    private void createPerSupplier(BackendState.Session s, JsonObject form, JsonArray details, String enterpriseId) {
        JsonObject address = null;
        for (JsonObject a : userAddresses(s)) {
            if (a.get("userDeliveryAddressId").getAsString().equals(str(form, "commonAddressId"))) address = a;
        }
        if (address == null) throw new BackendServer.ApiError(200, -1, "ADDRESS_INVALID", "请选择收货地址信息");
        if (details.size() == 0) throw new BackendServer.ApiError(200, -1, "RFQ_EMPTY", "请选择商品");
        Map<String, JsonArray> bySupplier = new LinkedHashMap<>();
        for (JsonElement d : details) {
            JsonObject line = d.getAsJsonObject();
            String num = str(line, "rfqNum");
            if (num == null || !num.matches("\\d+(\\.\\d+)?") || new BigDecimal(num).signum() <= 0) {
                throw new BackendServer.ApiError(200, -1, "RFQ_NUM_INVALID", "询价数量有误");
            }
            JsonObject g = state.goods(str(line, "goodsId"));
            JsonObject detail = new JsonObject();
            detail.add("goodsSnapshot", g.deepCopy());
            detail.addProperty("unitCode", str(line, "unitCode"));
            detail.addProperty("rfqNum", num);
            detail.addProperty("expectTime", str(line, "expectTime"));
            bySupplier.computeIfAbsent(BackendState.supplierName(g), k -> new JsonArray()).add(detail);
        }
        for (JsonArray lines : bySupplier.values()) {
            int n = nextId++;
            JsonObject rfq = new JsonObject();
            rfq.addProperty("rfqInfoId", "RFQ-" + s.account.userId + "-" + n);
            rfq.addProperty("rfqNo", "XJ" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", n));
            rfq.addProperty("userId", s.account.userId);
            rfq.addProperty("status", "PUBLISH");
            rfq.addProperty("statusName", "待报价");
            rfq.addProperty("isExpire", "N");
            rfq.addProperty("expire", str(form, "expire"));
            rfq.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            rfq.addProperty("remark", str(form, "remark"));
            rfq.addProperty("contactName", str(form, "contactName"));
            rfq.addProperty("contactPhone", str(form, "contactPhone"));
            rfq.addProperty("enterpriseId", enterpriseId);
            rfq.addProperty("reciveName", address.get("realName").getAsString());
            rfq.addProperty("recivePhone", address.get("telPhone").getAsString());
            for (String[] k : new String[][]{{"provinceName", "province"}, {"provinceCode", "provinceCode"}, {"cityName", "city"},
                    {"cityCode", "cityCode"}, {"regionName", "area"}, {"regionCode", "areaCode"}, {"address", "address"}}) {
                rfq.add(k[0], address.get(k[1]));
            }
            rfq.add("details", lines);
            inquiries.add(0, rfq);
        }
    }

    private List<JsonObject> userInquiries(BackendState.Session s, JsonObject p) {
        String tab = str(p, "rfqStatus");
        int t = tab == null ? 0 : Integer.parseInt(tab);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : inquiries) {
            if (!r.get("userId").getAsString().equals(s.account.userId)) continue;
            boolean expired = !"N".equals(str(r, "isExpire"));
            if (t == 0 || (t == 4 && expired) || (t > 0 && t < 4 && !expired && TAB_STATUS[t].equals(str(r, "status")))) list.add(r);
        }
        return list;
    }

    private JsonObject inquiry(BackendState.Session s, String rfqId) {
        for (JsonObject r : inquiries) {
            if (r.get("rfqInfoId").getAsString().equals(rfqId) && r.get("userId").getAsString().equals(s.account.userId)) return r;
        }
        throw new BackendServer.ApiError(200, -1, "RFQ_NOT_FOUND", "询价单不存在");
    }

    /** An inquiry with a line already turned into an order can no longer be deleted. */
    private Object deleteInquiry(BackendState.Session s, String rfqId) {
        JsonObject r = inquiry(s, rfqId);
        for (JsonElement d : r.getAsJsonArray("details")) {
            if (str(d.getAsJsonObject(), "orderId") != null) {
                throw new BackendServer.ApiError(200, -1, "RFQ_ORDERED", "该询价单已生成订单，不能删除");
            }
        }
        inquiries.remove(r);
        return JsonNull.INSTANCE;
    }

    /**
     * ConfirmOrderResult for the order lines: an inquiry order (rfqInfoId) is priced at the quoted tax price,
     * other orders at the goods' price. With create set the order is stored with the other orders (OrderEndpoints) and the quoted
     * lines are marked as ordered.
     */
    private Object priceOrder(JsonObject p, BackendState.Session s, boolean create) {
        JsonObject rfq = str(p, "rfqInfoId") == null ? null : inquiry(s, str(p, "rfqInfoId"));
        BigDecimal total = BigDecimal.ZERO;
        List<JsonObject> quoted = new ArrayList<>();
        JsonArray items = new JsonArray();
        for (JsonElement e : array(p, "orderItems")) {
            JsonObject item = e.getAsJsonObject();
            String goodsId = str(item, "goodsId");
            String price = BackendState.price(state.goods(goodsId));
            if (rfq != null) {
                JsonObject line = null;
                for (JsonElement d : rfq.getAsJsonArray("details")) {
                    JsonObject dl = d.getAsJsonObject();
                    if (goodsId.equals(dl.getAsJsonObject("goodsSnapshot").get("id").getAsString()) && str(dl, "priceTax") != null) line = dl;
                }
                if (line == null) throw new BackendServer.ApiError(200, -1, "RFQ_NOT_QUOTED", "商品未报价");
                if (str(line, "orderId") != null) throw new BackendServer.ApiError(200, -1, "RFQ_ORDERED", "商品已下单");
                price = str(line, "priceTax");
                quoted.add(line);
            }
            BigDecimal number = new BigDecimal(str(item, "number"));
            total = total.add(new BigDecimal(price).multiply(number));
            JsonObject out = new JsonObject();
            out.addProperty("goodsId", goodsId);
            out.addProperty("goodsName", state.goods(goodsId).get("name").getAsString());
            out.addProperty("unit", state.goods(goodsId).get("processUnitName").getAsString());
            out.addProperty("number", str(item, "number"));
            out.addProperty("goodsPrice", price);
            items.add(out);
        }
        String money = total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        JsonObject r = new JsonObject();
        r.addProperty("productMoney", money);
        r.addProperty("activityMoney", "0.00");
        r.addProperty("totalMoney", money);
        r.add("orderItems", items);
        if (create) {
            JsonObject address = p.getAsJsonObject("orderDeliveryAddress");
            if (address == null || str(address, "realName") == null) throw new BackendServer.ApiError(200, -1, "ADDRESS_INVALID", "请选择收货地址信息");
            r.addProperty("userId", s.account.userId);
            r.addProperty("remark", str(p, "remark"));
            r.add("orderDeliveryAddress", address);
            OrderEndpoints.storeQuoteOrder(r);
            for (JsonObject line : quoted) line.add("orderId", r.get("orderId"));
            return r.deepCopy();
        }
        return r;
    }

    // ---- enterprises ----

    /** bindingStatus 1: certified enterprises the user is a member of; otherwise the user's own applications. */
    private List<JsonObject> userEnterprises(BackendState.Session s, JsonObject p) {
        boolean bound = "1".equals(str(p, "bindingStatus"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : enterprises) {
            if (bound ? isMember(e, s) && "3".equals(str(e, "checkStatus")) : s.account.userId.equals(str(e, "userId"))) list.add(e);
        }
        return list;
    }

    /** The certified enterprises the user may order as (empty: the user must certify first). */
    private Object orderingEnterprises(BackendState.Session s) {
        JsonObject bound = new JsonObject();
        bound.addProperty("bindingStatus", "1");
        JsonArray out = new JsonArray();
        userEnterprises(s, bound).forEach(out::add);
        return out;
    }

    private static boolean isMember(JsonObject e, BackendState.Session s) {
        return e.has("members") && e.getAsJsonArray("members").contains(new JsonPrimitive(s.account.userId));
    }

    private Object enterprise(BackendState.Session s, String id) {
        for (JsonObject e : enterprises) {
            if (e.get("id").getAsString().equals(id) && (s.account.userId.equals(str(e, "userId")) || isMember(e, s))) return e;
        }
        throw new BackendServer.ApiError(200, -1, "ENTERPRISE_NOT_FOUND", "企业不存在");
    }

    /** A new application waits (checkStatus 1) for the code sent to the legal person's phone. */
    private Object saveEnterprise(BackendState state, JsonObject p, BackendState.Session s) {
        for (String k : new String[]{"name", "provinceCode", "creditCode", "registerTelephone", "legalPerson", "leaglIdcard", "legalTelephone"}) {
            if (str(p, k) == null || str(p, k).trim().isEmpty()) throw new BackendServer.ApiError(200, -1, "FIELD_MISSING", "请填写完整的企业信息");
        }
        for (JsonObject e : enterprises) {
            if (str(p, "creditCode").equals(str(e, "creditCode")) && !"-1".equals(str(e, "checkStatus"))
                    && !("1".equals(str(e, "checkStatus")) && s.account.userId.equals(str(e, "userId")))) {
                throw new BackendServer.ApiError(200, -1, "ENTERPRISE_EXISTS", "该企业已提交认证");
            }
        }
        enterprises.removeIf(e -> s.account.userId.equals(str(e, "userId")) && "1".equals(str(e, "checkStatus")));
        JsonObject e = p.deepCopy();
        e.addProperty("id", "V-" + s.account.userId + "-" + (nextId++));
        e.addProperty("userId", s.account.userId);
        e.add("members", new JsonArray());
        e.getAsJsonArray("members").add(s.account.userId);
        e.addProperty("enterpriseRecordId", "E-" + str(p, "creditCode"));
        e.addProperty("visaType", "company");
        e.addProperty("checkStatus", "1");
        e.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        e.addProperty("registerArea", str(p, "province") + str(p, "city") + str(p, "area"));
        enterprises.add(0, e);
        BackendState.Sms sms = state.newSms(str(p, "legalTelephone"));
        System.out.println("stand-in backend: SMS code for " + str(p, "legalTelephone") + " is " + sms.code);
        return JsonNull.INSTANCE;
    }

    /** The code sent on save puts the user's waiting application under review (checkStatus 2). */
    private Object verifySms(BackendState state, JsonObject p, BackendState.Session s) {
        for (JsonObject e : enterprises) {
            if (!s.account.userId.equals(str(e, "userId")) || !"1".equals(str(e, "checkStatus"))) continue;
            BackendState.Sms sms = state.sms.get(str(e, "legalTelephone"));
            if (sms == null || sms.expiresAt < System.currentTimeMillis() || !sms.code.equals(str(p, "smsCode"))) break;
            state.sms.remove(str(e, "legalTelephone"));
            e.addProperty("checkStatus", "2");
            return JsonNull.INSTANCE;
        }
        throw new BackendServer.ApiError(200, -1, "SMS_CODE_ERROR", "验证码错误或已过期");
    }

    /** Makes a certified enterprise of the user the one the user acts for (the user centre's currentBinding*); answers its record id. */
    private Object switchEnterprise(JsonObject p, BackendState.Session s) {
        JsonObject e = (JsonObject) enterprise(s, str(p, "id"));
        if (!"3".equals(str(e, "checkStatus"))) throw new BackendServer.ApiError(200, -1, "ENTERPRISE_NOT_CERTIFIED", "企业未认证");
        s.account.userCenter.add("enterpriseRecordId", e.get("enterpriseRecordId"));
        s.account.userCenter.add("currentBindingOrgId", e.get("enterpriseRecordId"));
        s.account.userCenter.add("currentBindingOrgName", e.get("name"));
        s.account.userCenter.add("currentBindingVisaType", e.get("visaType"));
        return e.get("enterpriseRecordId");
    }

    /** The asked user's answer to a join request (businessId): status "1" makes the user a member, "0" declines. */
    private Object answerJoinRequest(JsonObject p, BackendState.Session s) {
        for (JsonObject e : enterprises) {
            for (JsonElement r : array(e, "joinRequests")) {
                JsonObject request = r.getAsJsonObject();
                if (!request.get("businessId").getAsString().equals(str(p, "businessId"))
                        || !s.account.userId.equals(str(request, "userId")) || request.has("status")) continue;
                request.addProperty("status", str(p, "status"));
                if ("1".equals(str(p, "status"))) e.getAsJsonArray("members").add(s.account.userId);
                return JsonNull.INSTANCE;
            }
        }
        throw new BackendServer.ApiError(200, -1, "JOIN_REQUEST_NOT_FOUND", "申请不存在或已处理");
    }

    // ---- helpers ----

    /** YSBaseListResponse {list, total} for pageNum/pageSize (pageSize -1: everything). */
    private Object page(List<JsonObject> all, JsonObject p) {
        int size = str(p, "pageSize") == null ? 10 : Integer.parseInt(str(p, "pageSize"));
        int num = str(p, "pageNum") == null ? 1 : Math.max(1, Integer.parseInt(str(p, "pageNum")));
        int from = size <= 0 ? 0 : Math.min(all.size(), (num - 1) * size);
        int to = size <= 0 ? all.size() : Math.min(all.size(), from + size);
        JsonArray list = new JsonArray();
        for (JsonObject o : all.subList(from, to)) list.add(o);
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("total", all.size());
        return r;
    }

    private static JsonArray array(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }
}
