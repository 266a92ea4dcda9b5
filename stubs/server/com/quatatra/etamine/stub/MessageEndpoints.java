// Stand-in backend endpoints (IM groups, FAQ, customer service, notices, complaints, voice assistant), seeded from the seed's "messages" key.
package com.quatatra.etamine.stub;

import static com.quatatra.etamine.stub.BackendState.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each user has two IM groups: customer service ("service-" + userId) and the assistant ("helper-" + userId).
 * A group has no staff until the user writes to customer service; the written messages are kept per group.
 * Notices belong to a user (userId) and carry a read flag that updateMessage / updateAllMessage set.
 */
final class MessageEndpoints {

    private final JsonObject seed;
    private final List<JsonObject> notices = new ArrayList<>();
    private final Set<String> staffed = new HashSet<>();
    /** The goods catalogue, whose goods have inquiry groups "CS-" + id (b2bim/app/im/customerService/goods). */
    private final BackendState state;
    private final Map<String, JsonArray> serviceMessages = new HashMap<>();
    private final JsonArray complaints = new JsonArray();
    private int files;

    private MessageEndpoints(JsonObject seed, BackendState state) {
        this.seed = seed;
        this.state = state;
        for (JsonElement e : seed.getAsJsonArray("notices")) notices.add(e.getAsJsonObject().deepCopy());
    }

    static void register(BackendServer server, BackendState state, JsonObject seed) {
        MessageEndpoints endpoints = new MessageEndpoints(seed.getAsJsonObject("messages"), state);
        server.get("b2bim/app/im/user/groups", true, endpoints::groups);
        server.get("b2bim/app/im/user/group/staff", true, endpoints::groupStaff);
        server.post("b2bim/app/im/customerService", true, endpoints::customerService);
        server.get("b2bim/app/im/questionList", true, endpoints::questionList);
        server.get("b2bim/app/im/questionAnswer", true, endpoints::questionAnswer);
        server.get("b2bgoods/product/app/productSnapshot/{id}", false, endpoints::productSnapshot);
        server.get("b2bim/web/message/userMessageList", true, endpoints::noticeList);
        server.post("b2bim/web/message/updateMessage", true, endpoints::updateMessage);
        server.post("b2bim/web/message/updateAllMessage", true, endpoints::updateAllMessage);
        server.get("b2bim/web/message/appRedPointCount", true, endpoints::redPointCount);
        server.post("b2bim/app/im/complain", true, endpoints::complain);
        server.get("b2bim/app/voice/wakeUp", true, (p, s) -> endpoints.seed.get("wakeUp").deepCopy());
        server.post("b2bim/app/voice/navigation", true, endpoints::voiceNavigation);
        server.post("commondata/file/upload", true, endpoints::fileUpload);
    }

    private JsonElement groups(JsonObject p, BackendState.Session s) {
        JsonArray list = new JsonArray();
        list.add(group("YOU_SHA_SERVICE", serviceGroup(s)));
        list.add(group("YOU_SHA_SERVICE_HELPER", "helper-" + s.account.userId));
        return list;
    }

    private JsonObject group(String type, String id) {
        JsonObject g = new JsonObject();
        g.addProperty("groupId", id);
        g.addProperty("groupType", type);
        g.addProperty("groupAvatar", seed.get("groupAvatar").getAsString());
        return g;
    }

    private static String serviceGroup(BackendState.Session s) {
        return "service-" + s.account.userId;
    }

    /** Whether staff has joined the group: only after the user wrote to customer service there. */
    private JsonElement groupStaff(JsonObject p, BackendState.Session s) {
        String groupId = ownGroup(p.get("groupId"), s);
        return new JsonPrimitive(staffed.contains(groupId));
    }

    /** A message for customer service: kept with its group, and staff is assigned to the group. */
    private JsonElement customerService(JsonObject p, BackendState.Session s) {
        JsonObject group = p.has("groupInfo") && p.get("groupInfo").isJsonObject() ? p.getAsJsonObject("groupInfo") : new JsonObject();
        String groupId = ownGroup(group.get("groupId"), s);
        if (!p.has("content") && !p.has("url")) throw new BackendServer.ApiError(200, -1, "EMPTY_MESSAGE", "消息内容不能为空");
        serviceMessages.computeIfAbsent(groupId, k -> new JsonArray()).add(p.deepCopy());
        staffed.add(groupId);
        return JsonNull.INSTANCE;
    }

    private JsonElement questionList(JsonObject p, BackendState.Session s) {
        ownGroup(p.get("groupId"), s);
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("questions")) {
            JsonObject q = new JsonObject();
            q.add("id", e.getAsJsonObject().get("id"));
            q.add("title", e.getAsJsonObject().get("title"));
            list.add(q);
        }
        return list;
    }

    private JsonElement questionAnswer(JsonObject p, BackendState.Session s) {
        ownGroup(p.get("groupId"), s);
        String id = str(p, "questionId");
        for (JsonElement e : seed.getAsJsonArray("questions")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().get("answer");
        }
        throw new BackendServer.ApiError(200, -1, "QUESTION_NOT_FOUND", "问题不存在");
    }

    private JsonElement productSnapshot(JsonObject p, BackendState.Session s) {
        return state.goods(str(p, "id")).deepCopy();
    }

    /** The user's notices, newest first, filtered by messageType and isRead (0 / 1) when given, paged. */
    private JsonElement noticeList(JsonObject p, BackendState.Session s) {
        String type = str(p, "messageType");
        String isRead = str(p, "isRead");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : notices) {
            if (!n.get("userId").getAsString().equals(s.account.userId)) continue;
            if (type != null && !type.isEmpty() && !type.equals(n.get("messageContentType").getAsString())) continue;
            if (("0".equals(isRead) || "1".equals(isRead)) && n.get("read").getAsInt() != Integer.parseInt(isRead)) continue;
            mine.add(n);
        }
        mine.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        int pageNum = Math.max(1, num(p, "pageNum", 1)), pageSize = Math.max(1, num(p, "pageSize", 20));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) list.add(mine.get(i).deepCopy());
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", mine.size());
        return page;
    }

    private JsonElement updateMessage(JsonObject p, BackendState.Session s) {
        Set<String> ids = new HashSet<>();
        if (p.has("detailIdList")) p.getAsJsonArray("detailIdList").forEach(e -> ids.add(e.getAsString()));
        int changed = 0;
        for (JsonObject n : notices) {
            if (n.get("userId").getAsString().equals(s.account.userId) && ids.contains(n.get("mDetailId").getAsString())) {
                n.addProperty("read", 1);
                changed++;
            }
        }
        if (changed == 0) throw new BackendServer.ApiError(200, -1, "MESSAGE_NOT_FOUND", "消息不存在");
        return JsonNull.INSTANCE;
    }

    private JsonElement updateAllMessage(JsonObject p, BackendState.Session s) {
        for (JsonObject n : notices) {
            if (n.get("userId").getAsString().equals(s.account.userId)) n.addProperty("read", 1);
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement redPointCount(JsonObject p, BackendState.Session s) {
        int unread = 0;
        for (JsonObject n : notices) {
            if (n.get("userId").getAsString().equals(s.account.userId) && n.get("read").getAsInt() == 0) unread++;
        }
        JsonObject r = new JsonObject();
        r.addProperty("count", unread);
        return r;
    }

    private JsonElement complain(JsonObject p, BackendState.Session s) {
        String content = str(p, "content");
        if (content == null || content.trim().isEmpty()) throw new BackendServer.ApiError(200, -1, "EMPTY_COMPLAINT", "请选择投诉原因");
        JsonObject c = p.deepCopy();
        c.addProperty("enduserId", s.account.userId);
        complaints.add(c);
        return new JsonPrimitive("complaint-" + complaints.size());
    }

    /** A chat voice clip: its URL comes back in a list under "data" of the plain upload reply. */
    private Object fileUpload(JsonObject p, BackendState.Session s) {
        String name = str(p, "file");
        if (name == null || name.isEmpty()) throw new BackendServer.ApiError(200, -1, "UPLOAD_EMPTY", "请选择文件");
        JsonObject file = new JsonObject();
        file.addProperty("url", BackendServer.baseUrl() + "file/" + s.account.userId + "-" + (++files) + name.substring(Math.max(0, name.lastIndexOf('.'))));
        JsonArray data = new JsonArray();
        data.add(file);
        return BackendServer.uploadReply(data);
    }

    /** The navigation entries whose keyword occurs in the spoken text: a page URL (jumpUrl) or else a command code. */
    private JsonElement voiceNavigation(JsonObject p, BackendState.Session s) {
        String text = String.valueOf(str(p, "voiceText"));
        JsonArray found = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("voiceNavigation")) {
            JsonObject nav = e.getAsJsonObject();
            if (text.contains(nav.get("keyword").getAsString())) {
                JsonObject dto = new JsonObject();
                dto.add("jumpUrl", nav.get("jumpUrl"));
                dto.add("commandCode", nav.get("commandCode"));
                found.add(dto);
            }
        }
        JsonObject r = new JsonObject();
        r.add("voiceNavigationInfoDTOList", found);
        return r;
    }

    /** The group id, which must be one of the session user's groups or a goods inquiry group. */
    private String ownGroup(JsonElement groupId, BackendState.Session s) {
        String id = groupId == null || groupId.isJsonNull() ? "" : groupId.getAsString();
        if (!id.endsWith("-" + s.account.userId) && !(id.startsWith("CS-") && state.goods.containsKey(id.substring(3)))) {
            throw new BackendServer.ApiError(200, -1, "GROUP_NOT_FOUND", "群组不存在");
        }
        return id;
    }

    private static int num(JsonObject p, String key, int def) {
        try {
            return p.has(key) ? Integer.parseInt(p.get(key).getAsString()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
