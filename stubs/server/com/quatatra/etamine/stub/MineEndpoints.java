// Stand-in for the app's backend: delivery addresses, regions, dictionary, profile saves; state in memory from the seed's "mine" key.
package com.quatatra.etamine.stub;

import static com.quatatra.etamine.stub.BackendState.str;
import static com.quatatra.etamine.stub.BackendState.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Answers computed from the seed's "mine" data and what the app sent since (addresses, profile edits). */
final class MineEndpoints {

    private static final String[] PROFILE_FIELDS = {"avatarPath", "nickname", "realname", "sex", "birthday",
            "vipUserLiveAddressDTO", "identity", "interests", "signature", "quotation"};

    private final JsonObject mine;
    private final JsonObject seed;
    private final Map<String, List<JsonObject>> addresses;
    private int nextId = 1;

    private MineEndpoints(BackendState state, JsonObject seed) {
        this.seed = seed;
        addresses = state.addresses;
        mine = seed.getAsJsonObject("mine");
        for (Map.Entry<String, JsonElement> e : mine.getAsJsonObject("addresses").entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement a : e.getValue().getAsJsonArray()) list.add(a.getAsJsonObject().deepCopy());
            addresses.put(e.getKey(), list);
        }
    }

    static void register(BackendServer server, BackendState state, JsonObject seed) {
        MineEndpoints endpoints = new MineEndpoints(state, seed);
        server.get("b2border/userDeliveryAddress/app/pageList", true, endpoints::addressPage);
        server.post("b2border/userDeliveryAddress/app/save", true, (p, s) -> endpoints.saveAddress(p, s, null));
        server.put("b2border/userDeliveryAddress/app/update", true, (p, s) -> endpoints.saveAddress(p, s, endpoints.find(s, str(p, "userDeliveryAddressId"))));
        server.delete("b2border/userDeliveryAddress/app/delete", true, endpoints::deleteAddress);
        server.get("commondata/position/queryProvinceList", false, (p, s) -> list(endpoints.mine.getAsJsonArray("provinces").deepCopy()));
        server.post("commondata/dataDict/item/getDataDictItemsByCategoryCode", false, endpoints::dict);
        server.post("b2bmember/vipusercustomer/app/saveOrUpdate", true, endpoints::saveProfile);
    }

    // ---- addresses ----

    private List<JsonObject> of(BackendState.Session s) {
        return addresses.computeIfAbsent(s.account.userId, k -> new ArrayList<>());
    }

    private JsonObject find(BackendState.Session s, String id) {
        for (JsonObject a : of(s)) {
            if (a.get("userDeliveryAddressId").getAsString().equals(id)) return a;
        }
        throw new BackendServer.ApiError(200, -1, "ADDRESS_NOT_FOUND", "收货地址不存在");
    }

    /** YSBaseListResponse, default address first; pageSize/pageNum below 1 mean the whole list. */
    private Object addressPage(JsonObject p, BackendState.Session s) {
        List<JsonObject> all = new ArrayList<>(of(s));
        all.sort((x, y) -> Integer.compare(y.get("defaultFlag").getAsInt(), x.get("defaultFlag").getAsInt()));
        int size = num(p, "pageSize"), page = num(p, "pageNum");
        JsonArray out = new JsonArray();
        int from = size < 1 || page < 1 ? 0 : (page - 1) * size;
        int to = size < 1 || page < 1 ? all.size() : Math.min(all.size(), from + size);
        for (int i = from; i < to; i++) out.add(all.get(i).deepCopy());
        JsonObject r = list(out);
        r.addProperty("total", all.size());
        return r;
    }

    private Object saveAddress(JsonObject p, BackendState.Session s, JsonObject existing) {
        String name = str(p, "realName"), phone = str(p, "telPhone");
        if (name == null || name.trim().isEmpty()) throw new BackendServer.ApiError(200, -1, "NAME_EMPTY", "收货人不能为空");
        if (phone == null || !phone.matches("1\\d{10}")) throw new BackendServer.ApiError(200, -1, "MOBILE_INVALID", "请输入正确的手机号");
        if (str(p, "areaCode") == null || str(p, "address") == null) throw new BackendServer.ApiError(200, -1, "ADDRESS_INVALID", "请填写完整的收货地址");
        JsonObject a = existing != null ? existing : new JsonObject();
        if (existing == null) {
            a.addProperty("userDeliveryAddressId", "A" + s.account.userId + "-" + nextId++);
            of(s).add(a);
        }
        for (String key : new String[] {"realName", "telPhone", "province", "provinceCode", "city", "cityCode", "area", "areaCode", "address", "addressTag"}) {
            a.add(key, p.has(key) ? p.get(key) : JsonNull.INSTANCE);
        }
        a.addProperty("fullAddress", str(p, "province") + str(p, "city") + str(p, "area") + str(p, "address"));
        boolean isDefault = num(p, "defaultFlag") == 1 || of(s).size() == 1;
        if (isDefault) of(s).forEach(o -> o.addProperty("defaultFlag", 0));
        a.addProperty("defaultFlag", isDefault ? 1 : 0);
        return a.deepCopy();
    }

    /** Removing the default address leaves the most recent remaining one as default. */
    private Object deleteAddress(JsonObject p, BackendState.Session s) {
        JsonObject a = find(s, str(p, "id"));
        List<JsonObject> list = of(s);
        list.remove(a);
        if (a.get("defaultFlag").getAsInt() == 1 && !list.isEmpty()) list.get(list.size() - 1).addProperty("defaultFlag", 1);
        return JsonNull.INSTANCE;
    }

    // ---- dictionary, profile, finance ----

    /** DictCategoryCodeResult: one list per requested code, from the "dict" of any seed key (empty for an unknown code). */
    private Object dict(JsonObject p, BackendState.Session none) {
        JsonObject out = new JsonObject();
        if (!p.has("conditions")) return out;
        for (JsonElement c : p.getAsJsonArray("conditions")) {
            JsonElement codes = c.getAsJsonObject().get("targetValue");
            if (codes == null || !codes.isJsonArray()) continue;
            for (JsonElement code : codes.getAsJsonArray()) {
                JsonArray items = new JsonArray();
                for (Map.Entry<String, JsonElement> area : seed.entrySet()) {
                    JsonElement dict = area.getValue().isJsonObject() ? area.getValue().getAsJsonObject().get("dict") : null;
                    if (dict != null && dict.getAsJsonObject().has(code.getAsString())) items = dict.getAsJsonObject().getAsJsonArray(code.getAsString()).deepCopy();
                }
                out.add(code.getAsString(), items);
            }
        }
        return out;
    }

    /** saveOrUpdate: the fields sent (non-null) replace the stored ones; the answer is the stored profile. */
    private Object saveProfile(JsonObject p, BackendState.Session s) {
        String id = str(p, "enduserId");
        if (id != null && !id.equals(s.account.userId)) throw new BackendServer.ApiError(200, -1, "USER_MISMATCH", "用户信息不匹配");
        String nickname = str(p, "nickname");
        if (nickname != null && (nickname.trim().length() < 2 || nickname.length() > 30)) throw new BackendServer.ApiError(200, -1, "NICKNAME_INVALID", "昵称长度应为2-30个字符");
        for (String key : PROFILE_FIELDS) {
            if (p.has(key) && !p.get(key).isJsonNull()) s.account.userCenter.add(key, p.get(key));
        }
        if (p.has("interests") && p.get("interests").isJsonArray()) {
            JsonArray names = new JsonArray();
            for (JsonElement item : mine.getAsJsonObject("dict").getAsJsonArray("INTEREST_TYPE")) {
                if (p.getAsJsonArray("interests").contains(item.getAsJsonObject().get("value"))) names.add(item.getAsJsonObject().get("name"));
            }
            s.account.userCenter.add("interestNames", names);
        }
        String identity = str(p, "identity");
        if (identity != null) s.account.userCenter.addProperty("selected", true);
        for (JsonElement item : mine.getAsJsonObject("dict").getAsJsonArray("IDENTITY_TYPE")) {
            if (item.getAsJsonObject().get("value").getAsString().equals(identity)) s.account.userCenter.add("identityName", item.getAsJsonObject().get("name"));
        }
        return s.account.userCenter.deepCopy();
    }


    private static JsonObject list(JsonArray items) {
        JsonObject r = new JsonObject();
        r.add("list", items);
        r.addProperty("total", items.size());
        return r;
    }
}
