// Stand-in for the app's backend: cart, buy-now orders, order status, receivables and payment links, comments, contracts.
package com.quatatra.etamine.stub;

import static com.quatatra.etamine.stub.BackendState.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Answers computed from the goods catalogue, the seed's "orders" data (orders, receivables) and what the app sent since. */
final class OrderEndpoints {

    private static final String[] STATUS_NAMES = {"待付款", "待发货", "待收货", "待评价", "已取消", "已完成", "待确认", "已付款"};

    private final BackendState state;
    /** The running instance: InquiryEndpoints hands it the orders that come from no inquiry and stores its quote orders here. */
    private static OrderEndpoints current;
    private final JsonArray receivables;
    private final String bankAppLink;
    /** userId -> cart entries {shopCartId, goodsId, number}, oldest first. */
    private final Map<String, List<JsonObject>> carts = new HashMap<>();
    /** Orders of every user, oldest first; each keeps its userId. */
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> payments = new ArrayList<>();
    private int nextId = 1;

    private OrderEndpoints(BackendState state, JsonObject seed) {
        this.state = state;
        receivables = seed.getAsJsonArray("receivables");
        bankAppLink = str(seed, "bankAppLink");
        for (JsonElement o : seed.getAsJsonArray("orders")) {
            JsonObject order = o.getAsJsonObject();
            JsonObject made = price(order.getAsJsonArray("items"), 1);
            made.addProperty("userId", str(order, "userId"));
            made.add("orderDeliveryAddress", address(str(order, "userId"), str(order, "userDeliveryAddressId")));
            made.addProperty("remark", str(order, "remark"));
            made.addProperty("contract", str(order, "contract"));
            store(made, order.get("orderStatus").getAsInt());
        }
    }

    static void register(BackendServer server, BackendState state, JsonObject seed) {
        OrderEndpoints endpoints = new OrderEndpoints(state, seed.getAsJsonObject("orders"));
        current = endpoints;
        server.post("b2border/shopCart/app/save", true, (p, s) -> endpoints.cartSave(p, s, false));
        server.post("b2border/shopCart/app/update", true, (p, s) -> endpoints.cartSave(p, s, true));
        server.get("b2border/shopCart/app/count", true, (p, s) -> endpoints.cartCount(s));
        server.post("b2border/shopCart/app/pageList", true, (p, s) -> endpoints.cartList(s));
        server.post("b2border/shopCart/app/delete", true, (p, s) -> endpoints.cartDelete(s, p.getAsJsonArray("shopCartIds")));
        server.post("b2border/shopCart/app/clear", true, (p, s) -> endpoints.cartDelete(s, null));
        server.get("b2bgoods/product/app/productDetails/{id}", false, (p, s) -> endpoints.product(str(p, "id")));
        server.post("b2border/order/app/save", true, endpoints::saveOrder);
        server.get("b2border/order/app/pageList", true, endpoints::orderPage);
        server.get("b2border/order/app/findById", true, (p, s) -> endpoints.order(s, str(p, "id")).deepCopy());
        server.put("b2border/order/app/cancel", true, endpoints::cancel);
        server.post("b2border/order/app/updateOrderStatus", true, endpoints::updateStatus);
        server.post("b2bgoods/prdCommodityEvaluationItem/save", true, endpoints::saveComment);
        server.get("finance/receivable/listReceivePaymentResult", true, endpoints::receivablePage);
        server.post("fas/api/finance/credit-apply", true, endpoints::creditApply);
        server.post("fas/api/finance/get-pingan-pay-url", true, endpoints::pinganPayUrl);
        server.get("pay/pingan.html", false, (p, s) -> endpoints.payPage(str(p, "token")));
        server.get("contract/{file}", false, (p, s) -> endpoints.contract(str(p, "file")));
    }

    // ---- cart ----

    private Object cartSave(JsonObject p, BackendState.Session s, boolean replace) {
        JsonObject g = state.goods(str(p, "goodsId"));
        int number = p.has("number") ? p.get("number").getAsInt() : 0;
        if (number < 1) throw error("购买数量不能小于1");
        List<JsonObject> cart = carts.computeIfAbsent(s.account.userId, k -> new ArrayList<>());
        JsonObject entry = null;
        for (JsonObject c : cart) if (str(c, "goodsId").equals(str(g, "id"))) entry = c;
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("shopCartId", "SC" + nextId++);
            entry.addProperty("goodsId", str(g, "id"));
            entry.addProperty("number", 0);
            cart.add(entry);
        }
        entry.addProperty("number", replace ? number : entry.get("number").getAsInt() + number);
        return cartCount(s);
    }

    /** The badge counts the distinct goods in the cart. */
    private Object cartCount(BackendState.Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("totalProductNumber", carts.getOrDefault(s.account.userId, List.of()).size());
        return o;
    }

    /** ShoppingCartBean list: one group per supplier, goods in the order they were added. */
    private Object cartList(BackendState.Session s) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject c : carts.getOrDefault(s.account.userId, List.of())) {
            JsonObject g = state.goods(str(c, "goodsId"));
            JsonObject group = groups.computeIfAbsent(BackendState.supplierName(g), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("companyInfoName", k);
                o.add("items", new JsonArray());
                return o;
            });
            int number = c.get("number").getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("shopCartId", str(c, "shopCartId"));
            item.addProperty("goodsId", str(g, "id"));
            item.addProperty("goodsName", str(g, "name"));
            item.addProperty("unit", str(g, "processUnitName"));
            item.addProperty("goodsPrice", BackendState.price(g));
            item.add("priceType", g.getAsJsonArray("commofityDetailList").get(0).getAsJsonObject().get("priceType"));
            item.addProperty("invalid", false);
            item.add("goodsModeParams", (JsonObject) product(str(g, "id")));
            item.addProperty("number", String.valueOf(number));
            item.addProperty("subTotalMoney", money(new BigDecimal(BackendState.price(g)).multiply(BigDecimal.valueOf(number))));
            group.getAsJsonArray("items").add(item);
        }
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        return list;
    }

    private Object cartDelete(BackendState.Session s, JsonArray ids) {
        List<JsonObject> cart = carts.getOrDefault(s.account.userId, new ArrayList<>());
        if (ids == null) {
            cart.clear();
        } else {
            List<String> remove = new ArrayList<>();
            ids.forEach(id -> remove.add(id.getAsString()));
            cart.removeIf(c -> remove.contains(str(c, "shopCartId")));
        }
        return new JsonObject();
    }

    // ---- goods, addresses, prices ----

    /** The catalogue's ProductBean; buyNumber is the least quantity sold, a reduction activity is listed in activityList. */
    private Object product(String id) {
        JsonObject g = state.goods(id), o = g.deepCopy();
        o.addProperty("buyNumber", String.valueOf(minimum(g)));
        if (g.has("activity")) {
            JsonObject activity = new JsonObject();
            activity.add("activityId", g.getAsJsonObject("activity").get("activityId"));
            activity.addProperty("type", "reduce");
            JsonArray list = new JsonArray();
            list.add(activity);
            o.add("activityList", list);
        }
        return o;
    }

    private static int minimum(JsonObject g) {
        return g.has("minNumber") ? g.get("minNumber").getAsInt() : 1;
    }

    private JsonArray userAddresses(String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject a : state.addresses.getOrDefault(userId, new ArrayList<>())) list.add(a);
        return list;
    }

    /** discountCalculate for an order that comes from no inquiry (buy now, cart). */
    static Object priceBuyNow(JsonObject p) {
        return current.price(p.getAsJsonArray("orderItems"), 1);
    }

    private JsonObject address(String userId, String id) {
        for (JsonElement a : userAddresses(userId)) {
            if (str(a.getAsJsonObject(), "userDeliveryAddressId").equals(id)) return a.getAsJsonObject().deepCopy();
        }
        return null;
    }


    /**
     * ConfirmOrderResult for the items: productMoney = price x number; a goods' reduction activity
     * ("满 over 元减 reduce 元") applies once per goods when its amount reaches "over"; totalMoney is the difference.
     * Quantities below the goods' minimum are refused.
     */
    private JsonObject price(JsonArray items, int minimumFloor) {
        if (items == null || items.size() == 0) throw error("请选择商品");
        BigDecimal product = BigDecimal.ZERO, reduce = BigDecimal.ZERO;
        int activityFlag = 0;
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject g = state.goods(str(item, "goodsId"));
            int number = parseNumber(str(item, "number"));
            int minimum = Math.max(minimumFloor, minimum(g));
            if (number < minimum) throw error("购买数量不能低于起订量" + minimum + str(g, "processUnitName"));
            BigDecimal amount = new BigDecimal(BackendState.price(g)).multiply(BigDecimal.valueOf(number));
            product = product.add(amount);
            JsonObject line = new JsonObject();
            line.addProperty("goodsId", str(g, "id"));
            line.addProperty("goodsName", str(g, "name"));
            line.addProperty("goodsImage", "");
            line.addProperty("number", String.valueOf(number));
            line.addProperty("goodsPrice", BackendState.price(g));
            line.addProperty("unit", str(g, "processUnitName"));
            if (g.has("activity")) {
                JsonObject a = g.getAsJsonObject("activity");
                String over = str(a, "over"), less = str(a, "reduce");
                line.addProperty("activityNote", "满" + over + "元减" + less + "元");
                JsonArray notes = new JsonArray();
                notes.add(over);
                notes.add(less);
                line.add("activityNotes", notes);
                if (amount.compareTo(new BigDecimal(over)) >= 0) {
                    reduce = reduce.add(new BigDecimal(less));
                    activityFlag = 1;
                }
            }
            out.add(line);
        }
        JsonObject r = new JsonObject();
        r.addProperty("productMoney", money(product));
        r.addProperty("activityMoney", money(reduce));
        r.addProperty("totalMoney", money(product.subtract(reduce)));
        r.addProperty("activityFlag", activityFlag);
        r.add("orderItems", out);
        return r;
    }

    // ---- orders ----

    private Object saveOrder(JsonObject p, BackendState.Session s) {
        JsonObject addr = address(s.account.userId, str(p, "userDeliveryAddressId"));
        if (addr == null) throw error("请选择收货地址");
        JsonObject order = price(p.getAsJsonArray("orderItems"), 1);
        order.addProperty("userId", s.account.userId);
        order.add("orderDeliveryAddress", addr);
        order.addProperty("remark", str(p, "remark"));
        return store(order, 0).deepCopy();
    }

    /** InquiryEndpoints' order from a quote joins the other orders, waiting for payment. */
    static JsonObject storeQuoteOrder(JsonObject order) {
        return current.store(order, 0);
    }

    /** The user centre's order figures from the user's orders: to pay (0, 6), to ship (1, 7), to receive (2), to rate (3). */
    static void addFigures(JsonObject info, String userId) {
        int[] n = new int[STATUS_NAMES.length];
        for (JsonObject o : current.orders) if (str(o, "userId").equals(userId)) n[o.get("orderStatus").getAsInt()]++;
        info.addProperty("waitPaymentsCount", n[0] + n[6]);
        info.addProperty("waitDeliveredCount", n[1] + n[7]);
        info.addProperty("waitReceivedCount", n[2]);
        info.addProperty("waitCommentCount", n[3]);
    }

    private JsonObject store(JsonObject order, int status) {
        int n = nextId++;
        order.addProperty("orderId", "O" + n);
        order.addProperty("orderNo", String.format("DD%08d", n));
        order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        for (JsonElement item : order.getAsJsonArray("orderItems")) item.getAsJsonObject().addProperty("orderId", "O" + n);
        setStatus(order, status);
        orders.add(order);
        return order;
    }

    private static void setStatus(JsonObject order, int status) {
        order.addProperty("orderStatus", status);
        order.addProperty("orderStatusName", STATUS_NAMES[status]);
    }

    /** The user's orders, newest first, filtered by orderStatus when given; pageNum from 1. */
    private Object orderPage(JsonObject p, BackendState.Session s) {
        List<JsonObject> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            if (!str(o, "userId").equals(s.account.userId)) continue;
            if (p.has("orderStatus") && o.get("orderStatus").getAsInt() != p.get("orderStatus").getAsInt()) continue;
            mine.add(o);
        }
        int size = p.has("pageSize") ? p.get("pageSize").getAsInt() : 20;
        int num = p.has("pageNum") ? p.get("pageNum").getAsInt() : 1;
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(mine.size(), num * size); i++) list.add(mine.get(i).deepCopy());
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("total", mine.size());
        return r;
    }

    private JsonObject order(BackendState.Session s, String id) {
        for (JsonObject o : orders) {
            if (str(o, "orderId").equals(id) && str(o, "userId").equals(s.account.userId)) return o;
        }
        throw error("订单不存在");
    }

    /** Only an order not yet paid (status 0 or 6) can be cancelled. */
    private Object cancel(JsonObject p, BackendState.Session s) {
        JsonObject o = order(s, str(p, "orderId"));
        int status = o.get("orderStatus").getAsInt();
        if (status == 2 || status == 3 || status == 5) throw error("订单已发货，不能取消");
        if (status != 0 && status != 6) throw error("当前订单状态不能取消");
        setStatus(o, 4);
        return JsonNull.INSTANCE;
    }

    /** Paying moves a waiting order (0 or 6) to 1 or 7; confirming receipt moves a shipped order (2) to 3. */
    private Object updateStatus(JsonObject p, BackendState.Session s) {
        JsonObject o = order(s, str(p, "orderId"));
        int from = o.get("orderStatus").getAsInt(), to = p.has("orderStatus") ? p.get("orderStatus").getAsInt() : -1;
        boolean pay = (from == 0 || from == 6) && (to == 1 || to == 7);
        boolean receipt = from == 2 && to == 3;
        if (!pay && !receipt) throw error("订单状态已变更，请刷新");
        setStatus(o, to);
        return JsonNull.INSTANCE;
    }

    /** A received order (status 3) takes one comment per goods of the order; it is then complete (5). */
    private Object saveComment(JsonObject p, BackendState.Session s) {
        JsonObject o = order(s, str(p, "orderId"));
        if (o.get("orderStatus").getAsInt() != 3) throw error("该订单当前不能评价");
        JsonArray list = p.getAsJsonArray("dtoList");
        if (list == null || list.size() == 0) throw error("请填写评价");
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("orderId", str(o, "orderId"));
            c.addProperty("userId", s.account.userId);
            comments.add(c);
        }
        setStatus(o, 5);
        return JsonNull.INSTANCE;
    }


    // ---- receivables and payment ----

    private Object receivablePage(JsonObject p, BackendState.Session s) {
        String orgCode = str(s.account.business, "orgCode");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : receivables) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "orgCode").equals(orgCode) && str(r, "businessNo").equals(str(p, "businessesCode"))) mine.add(r);
        }
        int size = p.has("pageSize") ? p.get("pageSize").getAsInt() : 20;
        int num = p.has("pageNO") ? p.get("pageNO").getAsInt() : 1;
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(mine.size(), num * size); i++) {
            JsonObject r = mine.get(i).deepCopy();
            r.remove("orgCode");
            r.remove("businessNo");
            list.add(r);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", mine.size());
        o.addProperty("pageSize", size);
        return o;
    }

    private JsonObject receivable(BackendState.Session s, String code) {
        for (JsonElement e : receivables) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "receivableCode").equals(code) && str(r, "orgCode").equals(str(s.account.business, "orgCode"))) return r;
        }
        throw error("应收单不存在");
    }

    /**
     * Credit payment through the bank app; answers the bank app's deep link (type 4). The receivables list sends
     * receivable codes with amounts in fen; the Flutter order list (navType "2") sends order numbers with amounts in
     * yuan. The amount must match the receivable's.
     */
    private Object creditApply(JsonObject p, BackendState.Session s) {
        JsonArray ids = p.getAsJsonArray("orderIds");
        if (ids == null || ids.size() == 0) throw error("请选择订单");
        boolean byOrderNo = "2".equals(str(p, "navType"));
        for (JsonElement e : ids) {
            JsonObject o = e.getAsJsonObject();
            JsonObject r = byOrderNo ? receivableOfOrder(s, str(o, "orderId")) : receivable(s, str(o, "orderId"));
            BigDecimal due = new BigDecimal(r.get("sumMoney").getAsString());
            BigDecimal sent = new BigDecimal(str(o, "orderMoney"));
            if ((byOrderNo ? sent : sent.movePointLeft(2)).compareTo(due) != 0) throw error("支付金额与应收金额不一致");
        }
        JsonObject r = new JsonObject();
        r.addProperty("applyBatchNo", "AB" + nextId++);
        r.addProperty("url", bankAppLink);
        r.addProperty("type", 4);
        payments.add(r);
        return r;
    }

    private JsonObject receivableOfOrder(BackendState.Session s, String orderNo) {
        for (JsonElement e : receivables) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "orderCode").equals(orderNo) && str(r, "orgCode").equals(str(s.account.business, "orgCode"))) return r;
        }
        throw error("订单不存在");
    }

    /** Online payment: a token and the payment page on this server. */
    private Object pinganPayUrl(JsonObject p, BackendState.Session s) {
        JsonArray details = p.getAsJsonArray("orderDetails");
        if (details == null || details.size() == 0) throw error("请选择订单");
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            JsonObject r = receivable(s, str(d, "applyOrderNo"));
            if (new BigDecimal(str(d, "orderAmount")).compareTo(new BigDecimal(r.get("sumMoney").getAsString())) != 0) {
                throw error("支付金额与应收金额不一致");
            }
            sum = sum.add(new BigDecimal(str(d, "orderAmount")));
        }
        String token = "PAY" + nextId++;
        JsonObject pay = new JsonObject();
        pay.addProperty("token", token);
        pay.addProperty("amount", money(sum));
        payments.add(pay);
        JsonObject r = new JsonObject();
        r.addProperty("token", token);
        r.addProperty("url", BackendServer.baseUrl() + "pay/pingan.html?token=" + token);
        return r;
    }

    private Object payPage(String token) {
        for (JsonObject pay : payments) {
            if (token != null && token.equals(str(pay, "token"))) {
                return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>支付</title></head><body><h1>支付 ¥"
                        + str(pay, "amount") + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            }
        }
        throw new BackendServer.ApiError(404, 404, "NOT_FOUND", "支付单不存在");
    }

    /** The contract of an order that has one ("contract" in the seed), as a one-page PDF. */
    private Object contract(String file) {
        for (JsonObject o : orders) {
            if (file != null && file.equals(str(o, "contract"))) return pdf("Contract " + str(o, "orderNo"));
        }
        throw new BackendServer.ApiError(404, 404, "NOT_FOUND", "合同不存在");
    }

    private static byte[] pdf(String text) {
        String stream = "BT /F1 18 Tf 50 750 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) out.append(String.format("%010d 00000 n \n", off));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- helpers ----

    private static int parseNumber(String number) {
        try {
            return number == null ? 0 : new BigDecimal(number).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BackendServer.ApiError error(String msg) {
        return new BackendServer.ApiError(200, -1, "ORDER_ERROR", msg);
    }
}
