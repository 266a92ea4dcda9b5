// Stand-in for the unserved RongCloud IM library: just enough for the app's calls (no real IM service).
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {
    private final ConversationType conversationType;
    private final String targetId;
    private final MessageContent latestMessage;
    private final int latestMessageId;
    private final String senderUserId;
    private final long sentTime;
    private final long receivedTime;
    private final int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId, Message latest, int unreadMessageCount) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.latestMessage = latest == null ? null : latest.getContent();
        this.latestMessageId = latest == null ? -1 : latest.getMessageId();
        this.senderUserId = latest == null ? null : latest.getSenderUserId();
        this.sentTime = latest == null ? 0 : latest.getSentTime();
        this.receivedTime = latest == null ? 0 : latest.getReceivedTime();
        this.unreadMessageCount = unreadMessageCount;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    /**
     * Only three types exist in this stub, while the real enum also has others such as DISCUSSION
     * and CHATROOM.
     */
    public enum ConversationType {
        PRIVATE, GROUP, SYSTEM;

        /** Lower-case name, as used in conversation URIs and provider tags ("group"). */
        public String getName() {
            return name().toLowerCase(Locale.US);
        }

        /**
         * Matches by name and falls back to PRIVATE, whereas the real setValue takes the numeric
         * type code.
         */
        public static ConversationType setValue(String name) {
            for (ConversationType type : values()) {
                if (type.getName().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return PRIVATE;
        }
    }
}
