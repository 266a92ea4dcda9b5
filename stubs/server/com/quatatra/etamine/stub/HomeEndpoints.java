// Stand-in for the app's backend: home feed, market mood votes, market news, news flashes, market-master topics and goods customer service.
package com.quatatra.etamine.stub;

import static com.quatatra.etamine.stub.BackendState.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Answers computed from the seed's "home" data, the goods catalogue and what the app sent since (votes, customer info). */
final class HomeEndpoints {

    private final JsonObject home;
    private final BackendState state;
    /** userId -> mood type (0 steady, 1 bullish, 2 bearish): one vote per user, a later one replaces it. */
    private final Map<String, String> votes = new LinkedHashMap<>();

    private HomeEndpoints(JsonObject home, BackendState state) {
        this.home = home;
        this.state = state;
        for (JsonElement v : home.getAsJsonArray("votes")) {
            votes.put(v.getAsJsonObject().get("userId").getAsString(), v.getAsJsonObject().get("moodType").getAsString());
        }
    }

    static void register(BackendServer server, BackendState state, JsonObject seed) {
        HomeEndpoints endpoints = new HomeEndpoints(seed.getAsJsonObject("home"), state);
        server.get("b2bmarketing/ad/app/currentAdList", false, (p, s) ->
                endpoints.filter("banners", b -> str(b, "position").equals(str(p, "adPositionCode")), "position"));
        server.get("b2binfomation/app/article/recommendRandom", true, (p, s) -> endpoints.recommend(p, null));
        server.get("b2binfomation/app/article/recommendByTag", true, (p, s) -> endpoints.recommend(p, str(p, "tagCode")));
        server.get("b2binfomation/app/strategy", false, (p, s) -> endpoints.home.getAsJsonArray("strategies").deepCopy());
        server.get("b2binfomation/app/article/list", false, endpoints::articles);
        server.get("b2binfomation/web/quotes/list", false, endpoints::quotes);
        server.get("b2bim/app/im/customerService/goods", true, endpoints::serviceGoods);
        server.get("dataAnalysis/ysha/submitMood", true, endpoints::submitMood);
        server.get("dataAnalysis/ysha/getMoodSummary", false, (p, s) -> endpoints.moodSummary());
        server.get("market/detail", false, (p, s) -> endpoints.articlePage(str(p, "id")));
        server.get("b2binfomation/app/newsFlash/channel", false, (p, s) -> endpoints.home.getAsJsonArray("newsChannels").deepCopy());
        server.post("b2binfomation/app/newsFlash/list", false, endpoints::newsFlashes);
        server.post("b2binfomation/app/articleSpecial/list", false, (p, s) -> {
            JsonObject paging = p.deepCopy();
            paging.add("pageNum", p.get("pageNumber")); // this request names its page pageNumber
            return page(endpoints.filter("specials", o -> true, "articleIds"), paging);
        });
        server.post("b2binfomation/app/articleSpecial/articleList", false, endpoints::specialArticles);
    }

    private JsonArray filter(String list, Predicate<JsonObject> keep, String... hidden) {
        JsonArray out = new JsonArray();
        for (JsonElement e : home.getAsJsonArray(list)) {
            if (!keep.test(e.getAsJsonObject())) continue;
            JsonObject o = e.getAsJsonObject().deepCopy();
            for (String h : hidden) o.remove(h);
            out.add(o);
        }
        return out;
    }

    /** YSBaseListResponse: the page (pageNum from 1) of the items, and the total. */
    private static JsonObject page(JsonArray all, JsonObject p) {
        int num = Math.max(1, intOf(p, "pageNum", 1)), size = Math.max(1, intOf(p, "pageSize", 20));
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", all.size());
        return o;
    }

    /** HomeRecommendBean items: articles (type 0) then the catalogue's goods the feed names (type 1), optionally only those with the tag. */
    private Object recommend(JsonObject p, String tag) {
        Predicate<JsonObject> tagged = o -> tag == null || o.getAsJsonArray("tags").contains(new com.google.gson.JsonPrimitive(tag));
        JsonArray all = new JsonArray();
        for (JsonElement a : filter("articles", tagged, "tags", "text", "strategyId")) {
            JsonObject item = new JsonObject();
            item.addProperty("type", 0);
            item.add("articleRspDTO", a);
            all.add(item);
        }
        for (JsonElement g : filter("goods", tagged)) {
            JsonObject item = new JsonObject();
            item.addProperty("type", 1);
            item.add("commodityDTO", state.goods(str(g.getAsJsonObject(), "id")).deepCopy());
            all.add(item);
        }
        return page(all, p);
    }

    /** MarketBean list: articles of the strategy (none given = headlines), titles containing the keyword. */
    private Object articles(JsonObject p, BackendState.Session none) {
        String strategy = str(p, "strategyId"), keyword = str(p, "keyword");
        return page(filter("articles", a -> {
            String s = str(a, "strategyId");
            boolean inStrategy = strategy == null || strategy.isEmpty() ? s == null : strategy.equals(s);
            return inStrategy && (keyword == null || str(a, "title").toLowerCase().contains(keyword.toLowerCase()));
        }, "tags", "text", "strategyId"), p);
    }

    /** NewsFlashBean page: flashes of the channel (none given = all) whose content contains the keyword. */
    private Object newsFlashes(JsonObject p, BackendState.Session none) {
        String channel = str(p, "channelCategory"), keyword = str(p, "content");
        return page(filter("newsFlashes", f -> (channel == null || channel.equals(str(f, "channelCategory")))
                && (keyword == null || str(f, "content").toLowerCase().contains(keyword.toLowerCase())), "channelCategory"), p);
    }

    /** MarketBean page: the articles of the topic (specialId), in the topic's order; an unknown topic has none. */
    private Object specialArticles(JsonObject p, BackendState.Session none) {
        JsonArray ids = new JsonArray();
        for (JsonElement sp : home.getAsJsonArray("specials")) {
            if (sp.getAsJsonObject().get("articleSpecialId").getAsString().equals(str(p, "specialId"))) {
                ids = sp.getAsJsonObject().getAsJsonArray("articleIds");
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            filter("articles", a -> id.getAsString().equals(str(a, "articleId")), "tags", "text", "strategyId").forEach(out::add);
        }
        return page(out, p);
    }

    /** MarketIndexBean list; sortType 1 = by change, rising first, otherwise as listed. */
    private Object quotes(JsonObject p, BackendState.Session none) {
        List<JsonElement> list = new ArrayList<>();
        home.getAsJsonArray("quotes").forEach(q -> list.add(q.deepCopy()));
        if (intOf(p, "sortType", 0) == 1) {
            list.sort((a, b) -> Double.compare(b.getAsJsonObject().get("changePercent").getAsDouble(),
                    a.getAsJsonObject().get("changePercent").getAsDouble()));
        }
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** ServiceGoodsBean: each catalogue goods has its inquiry group with its supplier's service, "CS-" + goods id. */
    private Object serviceGoods(JsonObject p, BackendState.Session s) {
        JsonObject g = state.goods(str(p, "goodsId")), group = new JsonObject();
        group.addProperty("groupId", "CS-" + str(g, "id"));
        group.addProperty("groupName", BackendState.supplierName(g));
        group.addProperty("groupAvatar", "");
        return group;
    }


    private Object submitMood(JsonObject p, BackendState.Session s) {
        String mood = str(p, "moodType");
        if (mood == null || !mood.matches("[012]")) {
            throw new BackendServer.ApiError(200, -1, "MOOD_INVALID", "请选择行情看法");
        }
        votes.put(s.account.userId, mood);
        return JsonNull.INSTANCE;
    }

    /** MarketEmotionBean.result: each mood type's share of the votes held, as a fraction. */
    private JsonElement moodSummary() {
        JsonArray result = new JsonArray();
        for (int type = 0; type <= 2; type++) {
            String t = String.valueOf(type);
            long n = votes.values().stream().filter(t::equals).count();
            JsonObject o = new JsonObject();
            o.addProperty("mood_type", type);
            o.addProperty("percent", votes.isEmpty() ? 0f : (float) n / votes.size());
            result.add(o);
        }
        return result;
    }

    /** The H5 article page (Api.MARKET_DETAIL_H5 + id); an unknown id is a 404. */
    private Object articlePage(String id) {
        for (JsonElement e : home.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("articleId").getAsString().equals(id)) {
                return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(str(a, "title"))
                        + "</title></head><body><h1>" + escape(str(a, "title")) + "</h1><p>" + escape(str(a, "text"))
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            }
        }
        throw new BackendServer.ApiError(404, 404, "ARTICLE_NOT_FOUND", "404 文章不存在");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static int intOf(JsonObject o, String key, int fallback) {
        try {
            String v = str(o, key);
            return v == null ? fallback : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
