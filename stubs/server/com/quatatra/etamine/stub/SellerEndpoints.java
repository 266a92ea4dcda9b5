// Stand-in for the app's backend (seller mode): inquiry tips, sales orders, product quotes, satisfaction survey; state in memory from the seed's "seller" key.
package com.quatatra.etamine.stub;

import static com.quatatra.etamine.stub.BackendState.str;
import static com.quatatra.etamine.stub.BackendState.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Answers computed from the seed's "seller" data (kept per enterprise id) and what the app sent since. */
final class SellerEndpoints {

    private final JsonObject seed;
    private final List<JsonObject> rfqs = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> products = new ArrayList<>();
    private final List<JsonObject> quotes = new ArrayList<>();
    private final Set<String> surveyed = new HashSet<>();
    private final Map<String, List<JsonObject>> feedback = new HashMap<>();
    private int nextQuote = 1;

    private SellerEndpoints(JsonObject seed) {
        this.seed = seed;
        JsonObject seller = seed.getAsJsonObject("seller");
        copy(seller.getAsJsonArray("rfqs"), rfqs);
        copy(seller.getAsJsonArray("orders"), orders);
        copy(seller.getAsJsonArray("products"), products);
        copy(seller.getAsJsonArray("quotes"), quotes);
    }

    static void register(BackendServer server, BackendState state, JsonObject seed) {
        SellerEndpoints endpoints = new SellerEndpoints(seed);
        server.get("b2border/app/order/rfq/tipSupplier", true, endpoints::tip);
        server.post("b2border/app/order/rfq/supplierList", true, endpoints::rfqList);
        server.get("b2border/app/order/rfq/supplierDetail", true, endpoints::rfqDetail);
        server.get("b2border/order/app/statistics", true, endpoints::statistics);
        server.get("b2binfomation/app/article/recommendMerchant", false, endpoints::recommend);
        server.get("b2bmember/satisfactionSurvey/app/isSurvey", true, (p, s) -> new JsonPrimitive(endpoints.surveyed.contains(s.account.userId)));
        server.post("b2bmember/satisfactionSurvey/app/save", true, endpoints::saveSurvey);
        server.post("b2bmember/feedback/app/save", true, endpoints::saveFeedback);
        server.get("b2border/app/sellerAllotGoods/groupStatics", true, endpoints::groupStatics);
        server.post("b2border/app/sellerAllotGoods/list", true, endpoints::orderList);
        server.get("b2border/app/sellerAllotGoods/detail", true, (p, s) -> endpoints.order(s, str(p, "sellerAllotGoodsId")).deepCopy());
        server.post("b2border/app/sellerAllotGoods/updateStatus", true, endpoints::updateStatus);
        server.post("b2bgoods/productQuote/app/list", true, endpoints::quoteList);
        server.post("b2bgoods/productQuote/app/delete", true, endpoints::deleteQuotes);
        server.post("b2bgoods/productQuote/app/addList", true, endpoints::addList);
        server.post("b2bgoods/productQuote/app/add", true, endpoints::addQuotes);
        server.post("b2bgoods/productQuote/app/commitList", true, endpoints::commitList);
        server.post("b2bgoods/productQuote/app/update", true, endpoints::updateQuotes);
    }

    /** The enterprise of the logged-in supplier; an account that is no supplier has none (and nothing listed under it). */
    private static String enterprise(BackendState.Session s) {
        JsonElement e = s.account.userCenter.get("enterpriseRecordId");
        JsonElement supplier = s.account.userCenter.get("supplier");
        boolean isSupplier = supplier != null && !supplier.isJsonNull() && supplier.getAsBoolean();
        return e == null || e.isJsonNull() || !isSupplier ? "" : e.getAsString();
    }

    // ---- seller home ----

    private Object tip(JsonObject p, BackendState.Session s) {
        String id = enterprise(s);
        JsonObject r = new JsonObject();
        r.addProperty("toBeUpdated", (int) quotes.stream().filter(q -> id.equals(str(q, "supplierId")) && blank(str(q, "price"))).count());
        r.addProperty("toBeQuoted", rfqCount(id, "PUBLISH"));
        r.addProperty("toBeAnswered", rfqCount(id, "QUOTED"));
        return r;
    }

    private int rfqCount(String enterprise, String status) {
        return (int) rfqs.stream().filter(q -> enterprise.equals(str(q, "supplierId")) && status.equals(str(q, "rfqStatus"))).count();
    }

    private Object rfqList(JsonObject p, BackendState.Session s) {
        String id = enterprise(s);
        JsonArray statuses = p.has("rfqStatus") && p.get("rfqStatus").isJsonArray() ? p.getAsJsonArray("rfqStatus") : null;
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject q : rfqs) {
            if (id.equals(str(q, "supplierId")) && (statuses == null || statuses.contains(q.get("rfqStatus")))) hits.add(q);
        }
        return page(hits, num(p, "pageNum"), num(p, "pageSize"));
    }

    private Object rfqDetail(JsonObject p, BackendState.Session s) {
        String id = enterprise(s);
        for (JsonObject q : rfqs) {
            if (id.equals(str(q, "supplierId")) && str(q, "rfqInfoId").equals(str(p, "rfqInfoId"))) return q.deepCopy();
        }
        throw new BackendServer.ApiError(200, -1, "RFQ_NOT_FOUND", "询价单不存在");
    }

    /** Mine tab counts (quoStatisticsDTO): the inquiries of the supplier's enterprise waiting for its quote / the buyer's reply; none for a buyer. */
    private Object statistics(JsonObject p, BackendState.Session s) {
        String id = enterprise(s);
        JsonObject quo = new JsonObject();
        quo.addProperty("waitQuoCount", rfqCount(id, "PUBLISH"));
        quo.addProperty("waitReplyCount", rfqCount(id, "QUOTED"));
        JsonObject r = new JsonObject();
        r.add("quoStatisticsDTO", quo);
        return r;
    }

    /** Seller home feed: the seed's market articles (type 0 rows), then its goods (type 1 rows). */
    private Object recommend(JsonObject p, BackendState.Session none) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement a : seed.getAsJsonObject("home").getAsJsonArray("articles")) {
            JsonObject row = new JsonObject();
            row.addProperty("type", 0);
            row.add("articleRspDTO", a.deepCopy());
            rows.add(row);
        }
        for (JsonElement g : seed.getAsJsonObject("goods").getAsJsonArray("products")) {
            JsonObject row = new JsonObject();
            row.addProperty("type", 1);
            row.add("commodityDTO", g.deepCopy());
            rows.add(row);
        }
        return page(rows, num(p, "pageNum"), num(p, "pageSize"));
    }

    private Object saveSurvey(JsonObject p, BackendState.Session s) {
        if (!p.has("isSatisfied")) throw new BackendServer.ApiError(200, -1, "SURVEY_INVALID", "请选择是否满意");
        if (num(p, "isSatisfied") == 0 && blank(str(p, "surveyRemark"))) throw new BackendServer.ApiError(200, -1, "REMARK_EMPTY", "请输入您的建议");
        if (!surveyed.add(s.account.userId)) throw new BackendServer.ApiError(200, -1, "SURVEY_DONE", "您已提交过满意度调查");
        feedback.computeIfAbsent(s.account.userId, x -> new ArrayList<>()).add(p.deepCopy());
        return p.deepCopy();
    }

    private Object saveFeedback(JsonObject p, BackendState.Session s) {
        if (blank(str(p, "feedbackRemark"))) throw new BackendServer.ApiError(200, -1, "REMARK_EMPTY", "请输入您的反馈");
        feedback.computeIfAbsent(s.account.userId, x -> new ArrayList<>()).add(p.deepCopy());
        return p.deepCopy();
    }

    // ---- sales orders ----

    private Object groupStatics(JsonObject p, BackendState.Session s) {
        String id = enterprise(s);
        JsonObject r = new JsonObject();
        r.addProperty("determined", (int) orders.stream().filter(o -> id.equals(str(o, "businessesId")) && "1".equals(str(o, "comfirmStatus"))).count());
        return r;
    }

    private Object orderList(JsonObject p, BackendState.Session s) {
        String id = enterprise(s);
        String status = str(p, "comfirmStatus");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : orders) {
            if (id.equals(str(o, "businessesId")) && (blank(status) || status.equals(str(o, "comfirmStatus")))) hits.add(o);
        }
        return page(hits, num(p, "pageNum"), num(p, "pageSize"));
    }

    private JsonObject order(BackendState.Session s, String orderId) {
        String id = enterprise(s);
        for (JsonObject o : orders) {
            if (id.equals(str(o, "businessesId")) && str(o, "sellerAllotGoodsId").equals(orderId)) return o;
        }
        throw new BackendServer.ApiError(200, -1, "ORDER_NOT_FOUND", "销售单不存在");
    }

    /**
     * Confirm ("2") or reject ("3") an order waiting for confirmation ("1"). The app sends the order as it showed it
     * (sourceData); when that is not the order's current state (confirmed twice, changed meanwhile) nothing changes
     * and statusCode "1000" tells the app to reload.
     */
    private Object updateStatus(JsonObject p, BackendState.Session s) {
        JsonObject o = order(s, str(p, "sellerAllotGoodsId"));
        String to = str(p, "comfirmStatus");
        if (!"2".equals(to) && !"3".equals(to)) throw new BackendServer.ApiError(200, -1, "STATUS_INVALID", "状态不正确");
        String shown = null;
        try {
            shown = str(JsonParser.parseString(String.valueOf(str(p, "sourceData"))).getAsJsonObject(), "comfirmStatus");
        } catch (RuntimeException ignored) {
            // no snapshot: treated as changed
        }
        JsonObject r = new JsonObject();
        if (!"1".equals(str(o, "comfirmStatus")) || !"1".equals(shown)) {
            r.addProperty("statusCode", "1000");
            return r;
        }
        o.addProperty("comfirmStatus", to);
        r.addProperty("statusCode", "0");
        return r;
    }

    // ---- product quotes ----

    private List<JsonObject> quotesOf(String id) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject q : quotes) if (id.equals(str(q, "supplierId"))) mine.add(q);
        return mine;
    }

    private Object quoteList(JsonObject p, BackendState.Session s) {
        return page(quotesOf(enterprise(s)), num(p, "pageNum"), num(p, "pageSize"));
    }

    private Object deleteQuotes(JsonObject p, BackendState.Session s) {
        List<String> ids = strings(p, "ids");
        if (ids.isEmpty()) throw new BackendServer.ApiError(200, -1, "NONE_SELECTED", "请选择要删除的报价");
        quotes.removeIf(q -> quotesOf(enterprise(s)).contains(q) && ids.contains(str(q, "id")));
        return JsonNull.INSTANCE;
    }

    /** Products the supplier has not quoted yet, filtered by keyword. */
    private Object addList(JsonObject p, BackendState.Session s) {
        Set<String> quoted = new HashSet<>();
        for (JsonObject q : quotesOf(enterprise(s))) quoted.add(str(q, "productId"));
        String keyword = str(p, "keyword");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject g : products) {
            if (!quoted.contains(str(g, "productId")) && (blank(keyword) || str(g, "productName").contains(keyword))) hits.add(g);
        }
        return page(hits, num(p, "pageNum"), num(p, "pageSize"));
    }

    /** Adds quotes without a price (to be committed with one later). */
    private Object addQuotes(JsonObject p, BackendState.Session s) {
        String id = enterprise(s);
        List<String> ids = strings(p, "productIds");
        if (ids.isEmpty()) throw new BackendServer.ApiError(200, -1, "NONE_SELECTED", "请选择商品");
        for (JsonObject g : products) {
            if (!ids.contains(str(g, "productId"))) continue;
            if (quotesOf(id).stream().anyMatch(q -> str(g, "productId").equals(str(q, "productId")))) continue;
            JsonObject q = g.deepCopy();
            q.addProperty("id", "Q" + id + "-" + nextQuote++);
            q.addProperty("supplierId", id);
            q.add("price", JsonNull.INSTANCE);
            q.add("updateTime", JsonNull.INSTANCE);
            quotes.add(q);
        }
        return JsonNull.INSTANCE;
    }

    private Object commitList(JsonObject p, BackendState.Session s) {
        List<String> ids = strings(p, "ids");
        JsonArray out = new JsonArray();
        for (JsonObject q : quotesOf(enterprise(s))) if (ids.contains(str(q, "id"))) out.add(q.deepCopy());
        return out;
    }

    /** Commits prices: every quote needs a positive price, else nothing is saved. */
    private Object updateQuotes(JsonObject p, BackendState.Session s) {
        List<JsonObject> mine = quotesOf(enterprise(s));
        JsonArray list = p.has("list") && p.get("list").isJsonArray() ? p.getAsJsonArray("list") : new JsonArray();
        if (list.size() == 0) throw new BackendServer.ApiError(200, -1, "NONE_SELECTED", "请选择要提交的报价");
        Map<JsonObject, String> prices = new HashMap<>();
        for (JsonElement e : list) {
            String qid = str(e.getAsJsonObject(), "id"), price = str(e.getAsJsonObject(), "price");
            JsonObject q = mine.stream().filter(x -> str(x, "id").equals(qid)).findFirst()
                    .orElseThrow(() -> new BackendServer.ApiError(200, -1, "QUOTE_NOT_FOUND", "报价不存在"));
            if (!validPrice(price)) throw new BackendServer.ApiError(200, -1, "PRICE_EMPTY", "请填写报价");
            prices.put(q, price);
        }
        String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        prices.forEach((q, price) -> {
            q.addProperty("price", price);
            q.addProperty("updateTime", now);
        });
        return JsonNull.INSTANCE;
    }

    private static boolean validPrice(String price) {
        try {
            return price != null && Double.parseDouble(price) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ---- helpers ----

    private static void copy(JsonArray from, List<JsonObject> to) {
        if (from != null) for (JsonElement e : from) to.add(e.getAsJsonObject().deepCopy());
    }

    /** YSBaseListResponse page; pageNum/pageSize below 1 mean the whole list. */
    private static JsonObject page(List<JsonObject> all, int pageNum, int pageSize) {
        int from = pageNum < 1 || pageSize < 1 ? 0 : Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = pageNum < 1 || pageSize < 1 ? all.size() : Math.min(all.size(), from + pageSize);
        JsonArray out = new JsonArray();
        for (int i = from; i < to; i++) out.add(all.get(i).deepCopy());
        JsonObject r = new JsonObject();
        r.add("list", out);
        r.addProperty("total", all.size());
        return r;
    }

    private static List<String> strings(JsonObject p, String key) {
        List<String> out = new ArrayList<>();
        if (p.has(key) && p.get(key).isJsonArray()) for (JsonElement e : p.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
