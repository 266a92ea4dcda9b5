// Stand-in for the backend's goods endpoints: search, categories, recommendations, filters, compare, liked goods and footprints.
package com.quatatra.etamine.stub;

import static com.quatatra.etamine.stub.BackendState.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Answers from the seed's "goods" key: products (ProductBean), categories with the spec fields a comparison shows,
 * filter groups whose terms are the values the products carry, banners by position, and per user the liked goods,
 * the footprints, the liked posts and the goods compared lately (kept in memory).
 * priceOrderBy (as the app's lists send it): -1 none, 0 descending, 1 ascending; the recommended list, which the app
 * sends no order for, stays most liked first.
 */
final class GoodsEndpoints {

    private final List<JsonObject> products = new ArrayList<>();
    private final JsonObject goods;
    private final Map<String, List<String>> compared = new HashMap<>();

    private GoodsEndpoints(JsonObject goods, BackendState state) {
        this.goods = goods;
        products.addAll(state.goods.values());
    }

    static void register(BackendServer server, BackendState state, JsonObject seed) {
        GoodsEndpoints endpoints = new GoodsEndpoints(seed.getAsJsonObject("goods"), state);
        server.post("b2bgoods/product/app/fuzzySearchProduct", false, (p, s) -> endpoints.page(p, endpoints.search(p), true));
        server.post("b2bgoods/product/app/recommend", false, (p, s) -> endpoints.page(p, endpoints.byLikes(), false));
        server.post("b2binfomation/app/favorite/liked", true, (p, s) -> endpoints.page(p, endpoints.sorted(p, endpoints.filtered(p, endpoints.userList("liked", s))), true));
        server.post("b2binfomation/app/footprint/tracks", true, (p, s) -> endpoints.page(p, endpoints.sorted(p, endpoints.filtered(p, endpoints.userList("tracks", s))), true));
        server.get("b2bgoods/dropDownSearch/pageList", false, (p, s) -> endpoints.filterGroups(str(p, "categoryId")));
        server.post("b2bgoods/pcType/app/getAllTypes", false, (p, s) -> endpoints.allTypes());
        server.get("b2bgoods/parity/app/categoryList", false, (p, s) -> endpoints.allTypes());
        server.get("b2bgoods/pcType/app/categoryList", false, (p, s) -> endpoints.categoryList());
        server.get("b2bgoods/parity/app/fuzzySearchProduct", true, (p, s) -> endpoints.parity(p, endpoints.search(p)));
        server.get("b2bgoods/parity/app/popular", true, (p, s) -> endpoints.parity(p, endpoints.byNumber("buyNumber")));
        server.get("b2bgoods/parity/app/liked", true, (p, s) -> endpoints.parity(p, endpoints.byLikes()));
        server.get("b2bgoods/parity/app/tracks", true, (p, s) -> endpoints.parity(p, endpoints.ids(endpoints.compared.getOrDefault(s.account.userId, new ArrayList<>()))));
        server.get("b2bgoods/parity/app/favorite", true, (p, s) -> endpoints.parity(p, endpoints.userList("liked", s)));
        server.post("b2bgoods/parity/app/parity", true, endpoints::compare);
        server.get("b2binfomation/app/moment/user/like", true, (p, s) -> endpoints.page(p, endpoints.likedMoments(s), false));
        server.delete("b2binfomation/app/favorite", true, (p, s) -> {
            CirclesEndpoints.unfavorite(str(p, "itemId"), s); // a business-circle post's favourite count
            return endpoints.unfavorite(str(p, "itemId"), s);
        });
    }

    // ---- lists ----

    /** Products whose name, brand or category name holds the keyword (all for none), in the request's category. */
    private List<JsonObject> search(JsonObject p) {
        String key = str(p, "keyWords");
        String k = key == null ? "" : key.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : products) {
            String text = (str(g, "name") + " " + str(g, "brandName") + " " + categoryName(g)).toLowerCase(Locale.ROOT);
            if (text.contains(k)) out.add(g);
        }
        return out;
    }

    private List<JsonObject> byLikes() {
        List<JsonObject> out = new ArrayList<>(products);
        out.sort(Comparator.comparingInt((JsonObject g) -> g.get("likeCount").getAsInt()).reversed());
        return out;
    }

    private List<JsonObject> byNumber(String field) {
        List<JsonObject> out = new ArrayList<>(products);
        out.sort(Comparator.comparingDouble((JsonObject g) -> number(str(g, field))).reversed());
        return out;
    }

    private List<JsonObject> userList(String key, BackendState.Session s) {
        JsonArray ids = goods.getAsJsonObject(key).getAsJsonArray(s.account.userId);
        List<String> list = new ArrayList<>();
        if (ids != null) ids.forEach(e -> list.add(e.getAsString()));
        return ids(list);
    }

    /** The posts (CirclesListResult) the user liked. */
    private List<JsonObject> likedMoments(BackendState.Session s) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray list = goods.getAsJsonObject("likedMoments").getAsJsonArray(s.account.userId);
        if (list != null) list.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** Takes the item (a liked post or liked goods) off the user's favourites. */
    private JsonElement unfavorite(String itemId, BackendState.Session s) {
        JsonArray liked = goods.getAsJsonObject("liked").getAsJsonArray(s.account.userId);
        if (liked != null) liked.remove(new JsonPrimitive(String.valueOf(itemId)));
        JsonArray moments = goods.getAsJsonObject("likedMoments").getAsJsonArray(s.account.userId);
        if (moments != null) {
            for (int i = moments.size() - 1; i >= 0; i--) {
                if (String.valueOf(itemId).equals(str(moments.get(i).getAsJsonObject(), "momentId"))) moments.remove(i);
            }
        }
        return JsonNull.INSTANCE;
    }

    private List<JsonObject> ids(List<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject g = product(id);
            if (g != null) out.add(g);
        }
        return out;
    }

    /** ProductListCommitBean: categoryId, search [{searchField, values}] (a group without values filters nothing). */
    private List<JsonObject> filtered(JsonObject p, List<JsonObject> in) {
        Predicate<JsonObject> keep = inCategory(str(p, "categoryId"), null);
        if (p.has("search") && p.get("search").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("search")) {
                JsonObject sb = e.getAsJsonObject();
                String field = str(sb, "searchField");
                Set<String> values = new LinkedHashSet<>();
                if (sb.has("values") && sb.get("values").isJsonArray()) sb.getAsJsonArray("values").forEach(v -> values.add(v.getAsString()));
                if (field != null && !values.isEmpty()) keep = keep.and(g -> values.contains(field(g, field)));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : in) if (keep.test(g)) out.add(g);
        return out;
    }

    private List<JsonObject> sorted(JsonObject p, List<JsonObject> in) {
        int order = p.has("priceOrderBy") ? p.get("priceOrderBy").getAsInt() : -1;
        List<JsonObject> out = new ArrayList<>(in);
        if (order == 1) out.sort(Comparator.comparingDouble(GoodsEndpoints::price));
        if (order == 0) out.sort(Comparator.comparingDouble(GoodsEndpoints::price).reversed());
        return out;
    }

    /** BaseListResponse (list, total, pageSize) or YSBaseListResponse (list, total) of one page. */
    private JsonObject page(JsonObject p, List<JsonObject> all, boolean filterAndSort) {
        List<JsonObject> list = filterAndSort ? sorted(p, filtered(p, all)) : all;
        int num = Math.max(1, p.has("pageNum") ? p.get("pageNum").getAsInt() : 1);
        int size = p.has("pageSize") && p.get("pageSize").getAsInt() > 0 ? p.get("pageSize").getAsInt() : 20;
        JsonArray page = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(list.size(), num * size); i++) page.add(list.get(i).deepCopy());
        JsonObject r = new JsonObject();
        r.add("list", page);
        r.addProperty("total", list.size());
        r.addProperty("pageSize", size);
        return r;
    }

    /** The compare lists: category by id or code, price order, paging. */
    private JsonObject parity(JsonObject p, List<JsonObject> in) {
        Predicate<JsonObject> keep = inCategory(str(p, "categoryId"), str(p, "categoryCode"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : in) if (keep.test(g)) out.add(g);
        return page(p, sorted(p, out), false);
    }

    // ---- filters, categories, banners ----

    /** FilterDropItemBean groups; the terms are the distinct values the products (of the category) carry. */
    private JsonObject filterGroups(String categoryId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : goods.getAsJsonArray("filters")) {
            JsonObject group = e.getAsJsonObject().deepCopy();
            String field = str(group, "searchField");
            Set<String> values = new LinkedHashSet<>();
            for (JsonObject g : products) {
                if (inCategory(categoryId, null).test(g) && field(g, field) != null) values.add(field(g, field));
            }
            JsonArray terms = new JsonArray();
            for (String v : values) {
                JsonObject t = new JsonObject();
                t.addProperty("name", v);
                t.addProperty("code", v);
                t.addProperty("selected", false);
                terms.add(t);
            }
            group.addProperty("isEnable", 1);
            group.add("searchTerms", terms);
            list.add(group);
        }
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("total", list.size());
        return r;
    }

    /** GoodsAllTypeResult / CompareCategoryResultBean: id, code, name. */
    private JsonArray allTypes() {
        JsonArray out = new JsonArray();
        for (JsonElement e : goods.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject(), t = new JsonObject();
            t.add("id", c.get("id"));
            t.add("code", c.get("code"));
            t.add("name", c.get("name"));
            t.addProperty("iconUrl", "");
            out.add(t);
        }
        return out;
    }

    /** CategoryListBean: the first-level categories (classifyId, classifyName), without children. */
    private JsonArray categoryList() {
        JsonArray out = new JsonArray();
        for (JsonElement e : allTypes()) {
            JsonObject c = new JsonObject();
            c.add("classifyId", e.getAsJsonObject().get("id"));
            c.add("classifyName", e.getAsJsonObject().get("name"));
            out.add(c);
        }
        return out;
    }


    // ---- compare ----

    /** CompareProductCommitBean {categoryId, ids} -> CompareProductResultBean: the category's spec table and radar scores. */
    private Object compare(JsonObject p, BackendState.Session s) {
        List<String> ids = new ArrayList<>();
        if (p.has("ids") && p.get("ids").isJsonArray()) p.getAsJsonArray("ids").forEach(e -> ids.add(e.getAsString()));
        List<JsonObject> items = ids(ids);
        if (items.size() < 2 || items.size() > 3 || items.size() != ids.size()) {
            throw new BackendServer.ApiError(200, -1, "PARITY_COUNT", "请选择两到三个商品进行对比");
        }
        String categoryId = str(p, "categoryId");
        for (JsonObject g : items) {
            if (!g.getAsJsonObject("category").get("id").getAsString().equals(categoryId)) {
                throw new BackendServer.ApiError(200, -1, "PARITY_CATEGORY", "所选商品不为同一种类型");
            }
        }
        JsonObject category = categoryById(categoryId);
        JsonArray fieldNames = new JsonArray(), rows = new JsonArray();
        for (JsonElement e : category.getAsJsonArray("specs")) fieldNames.add(e.getAsJsonObject().get("name"));
        for (JsonObject g : items) {
            JsonObject it = new JsonObject();
            it.add("commodityId", g.get("id"));
            it.add("commodityName", g.get("name"));
            JsonObject price = g.getAsJsonArray("commofityDetailList").get(0).getAsJsonObject();
            it.add("priceType", price.get("priceType"));
            it.add("taxInclusivePrice", price.get("taxInclusivePrice"));
            it.add("processUnitName", g.get("processUnitName"));
            it.addProperty("images", str(g, "img") == null ? "" : str(g, "img"));
            JsonArray values = new JsonArray(), radars = new JsonArray();
            double total = 0;
            for (JsonElement e : category.getAsJsonArray("specs")) {
                JsonObject spec = e.getAsJsonObject();
                String f = str(spec, "field"), v = field(g, f);
                values.add(v == null ? "" : v);
                if (spec.has("radar") && spec.get("radar").getAsBoolean()) {
                    double best = 0;
                    for (JsonObject o : items) best = Math.max(best, number(field(o, f)));
                    JsonObject r = new JsonObject();
                    r.add("fieldName", spec.get("name"));
                    r.addProperty("score", number(v));
                    r.addProperty("weight", best == 0 ? 1 : best);
                    radars.add(r);
                    total += best == 0 ? 0 : number(v) / best;
                }
            }
            it.add("values", values);
            it.add("radars", radars);
            it.addProperty("score", String.format(Locale.ROOT, "%.1f", radars.size() == 0 ? 0 : 100 * total / radars.size()));
            rows.add(it);
        }
        List<String> history = compared.computeIfAbsent(s.account.userId, k -> new ArrayList<>());
        history.removeAll(ids);
        history.addAll(0, ids);
        JsonObject r = new JsonObject();
        r.add("fieldNames", fieldNames);
        r.add("items", rows);
        return r;
    }

    // ---- helpers ----

    private JsonObject product(String id) {
        for (JsonObject g : products) if (g.get("id").getAsString().equals(id)) return g;
        return null;
    }

    private JsonObject categoryById(String id) {
        for (JsonElement e : goods.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new BackendServer.ApiError(200, -1, "CATEGORY_NOT_FOUND", "分类不存在");
    }

    private String categoryName(JsonObject g) {
        String id = g.getAsJsonObject("category").get("id").getAsString();
        for (JsonElement e : goods.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return str(e.getAsJsonObject(), "name");
        }
        return "";
    }

    private static Predicate<JsonObject> inCategory(String id, String code) {
        return g -> {
            JsonObject c = g.getAsJsonObject("category");
            return (id == null || id.isEmpty() || id.equals(c.get("id").getAsString()))
                    && (code == null || code.isEmpty() || code.equals(c.get("code").getAsString()));
        };
    }

    /** A product field, or one of its productDTO. */
    private static String field(JsonObject g, String name) {
        if (g.has(name)) return str(g, name);
        return g.has("productDTO") ? str(g.getAsJsonObject("productDTO"), name) : null;
    }

    private static double price(JsonObject g) {
        return number(str(g.getAsJsonArray("commofityDetailList").get(0).getAsJsonObject(), "taxInclusivePrice"));
    }

    private static double number(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
