// Stand-in for the unserved RongCloud IM library: just enough for the app's calls (no real IM service).
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-memory IM client. Connecting with any non-empty token succeeds, the user id being the token
 * itself; a send while not connected fails. Messages live in this process only; nothing is sent anywhere, and nothing arrives unless
 * {@link #insertIncomingMessage} is called. Callbacks run at once on the caller's thread.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Integer> unreadCounts = new HashMap<>();
    private final Set<String> removedConversations = new HashSet<>();
    private final List<Runnable> storeListeners = new CopyOnWriteArrayList<>();
    private int nextMessageId = 1;
    private String currentUserId;
    private String disconnectedUserId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * A blank or null token counts as incorrect and any other token is trimmed and accepted
     * without a server round trip, while the real connect sends the token to the RongCloud server
     * and reports the result later.
     */
    public static void connect(String token, ConnectCallbackEx callback) {
        if (token == null || token.trim().isEmpty()) {
            INSTANCE.currentUserId = null;
            if (callback != null) {
                callback.onTokenIncorrect();
            }
            return;
        }
        INSTANCE.currentUserId = token.trim();
        if (callback != null) {
            // The database status is a fixed success here, whereas the real client can report
            // DATABASE_OPEN_ERROR when its local store fails to open.
            callback.OnDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(INSTANCE.currentUserId);
        }
    }

    /**
     * Only the stored user ids are cleared, and messages, unread counts and listeners stay, unlike
     * the real logout, which also ends the server connection and push delivery.
     */
    public void logout() {
        currentUserId = null;
        disconnectedUserId = null;
    }

    /** The connection drops (the user stays signed in); sends fail until {@link #reconnect}. */
    public void disconnect() {
        if (currentUserId != null) {
            disconnectedUserId = currentUserId;
            currentUserId = null;
        }
    }

    public void reconnect() {
        if (disconnectedUserId != null) {
            currentUserId = disconnectedUserId;
            disconnectedUserId = null;
        }
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /** Stores an outgoing message, giving it an id, sender and sent time. */
    public Message insertOutgoingMessage(Message message) {
        synchronized (this) {
            message.setMessageId(nextMessageId++);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSenderUserId(currentUserId);
            message.setSentTime(System.currentTimeMillis());
            messages.add(message);
            removedConversations.remove(key(message.getConversationType(), message.getTargetId()));
        }
        notifyStoreChanged();
        return message;
    }

    /** Stores a message as if it had arrived from another user; it counts as unread. */
    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        synchronized (this) {
            message.setMessageId(nextMessageId++);
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            message.setSenderUserId(senderUserId);
            long now = System.currentTimeMillis();
            message.setSentTime(now);
            message.setReceivedTime(now);
            messages.add(message);
            String key = key(type, targetId);
            removedConversations.remove(key);
            Integer unread = unreadCounts.get(key);
            unreadCounts.put(key, unread == null ? 1 : unread + 1);
        }
        notifyStoreChanged();
        return message;
    }

    /** Messages of one conversation, oldest first. */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        // Returns the whole history in one list with no paging, whereas the real client's history
        // call takes an oldest message id and a count and answers through a callback.
        List<Message> result = new ArrayList<>();
        for (Message message : messages) {
            if (message.getConversationType() == type && message.getTargetId().equals(targetId)) {
                result.add(message);
            }
        }
        return result;
    }

    /** Conversations with at least one message, most recent first. */
    public synchronized List<Conversation> getConversationList() {
        Map<String, Message> latest = new LinkedHashMap<>();
        for (Message message : messages) {
            String key = key(message.getConversationType(), message.getTargetId());
            if (!removedConversations.contains(key)) {
                latest.remove(key);
                latest.put(key, message);
            }
        }
        List<Conversation> result = new ArrayList<>();
        for (Map.Entry<String, Message> entry : latest.entrySet()) {
            result.add(conversationOf(entry.getValue()));
        }
        Collections.reverse(result);
        return result;
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation conversation = null;
        synchronized (this) {
            if (!removedConversations.contains(key(type, targetId))) {
                List<Message> history = getHistoryMessages(type, targetId);
                if (!history.isEmpty()) {
                    conversation = conversationOf(history.get(history.size() - 1));
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(conversation);
        }
    }

    /** Drops the conversation from the list; its messages stay until cleared. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            removedConversations.add(key(type, targetId));
            unreadCounts.remove(key(type, targetId));
        }
        notifyStoreChanged();
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
                Message message = it.next();
                if (message.getConversationType() == type && message.getTargetId().equals(targetId)) {
                    it.remove();
                }
            }
            unreadCounts.remove(key(type, targetId));
        }
        notifyStoreChanged();
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        synchronized (this) {
            int[] ids = messageIds.clone();
            Arrays.sort(ids);
            for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
                if (Arrays.binarySearch(ids, it.next().getMessageId()) >= 0) {
                    it.remove();
                }
            }
        }
        notifyStoreChanged();
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Integer old;
        synchronized (this) {
            old = unreadCounts.remove(key(type, targetId));
        }
        if (old != null) {
            notifyStoreChanged();
        }
    }

    /** Runs the listener after every change to the stored messages or conversations. */
    public void addOnStoreChangedListener(Runnable listener) {
        storeListeners.add(listener);
    }

    public void removeOnStoreChangedListener(Runnable listener) {
        storeListeners.remove(listener);
    }

    private void notifyStoreChanged() {
        for (Runnable listener : storeListeners) {
            listener.run();
        }
    }

    private Conversation conversationOf(Message latest) {
        Integer unread = unreadCounts.get(key(latest.getConversationType(), latest.getTargetId()));
        return new Conversation(latest.getConversationType(), latest.getTargetId(), latest, unread == null ? 0 : unread);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    public enum ErrorCode {
        UNKNOWN, NOT_CONNECTED
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallbackEx extends ResultCallback<String> {
        public abstract void OnDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);

        public abstract void onTokenIncorrect();
    }
}
