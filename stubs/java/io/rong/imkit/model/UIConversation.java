// Stand-in for the unserved RongCloud IM library: just enough for the app's calls (no real IM service).
package io.rong.imkit.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.RongContext;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

/**
 * A conversation as shown in the conversation list. The title is the target id (there is no
 * group-info service); the content is the latest message's summary from its provider, after
 * "sender: " for a group message from someone else when the provider shows the name.
 */
public class UIConversation {
    private Conversation.ConversationType conversationType;
    private String conversationTargetId;
    private String uiConversationTitle;
    private MessageContent messageContent;
    private long uiConversationTime;
    private int unReadMessageCount;
    private Spannable conversationContent;

    @SuppressWarnings("unchecked")
    public static UIConversation obtain(Context context, Conversation conversation) {
        UIConversation ui = new UIConversation();
        ui.conversationType = conversation.getConversationType();
        ui.conversationTargetId = conversation.getTargetId();
        // The real kit titles a row with the cached user or group name; this stub shows the raw
        // target id, private chats included.
        ui.uiConversationTitle = conversation.getTargetId();
        ui.messageContent = conversation.getLatestMessage();
        ui.uiConversationTime = conversation.getReceivedTime() > 0 ? conversation.getReceivedTime() : conversation.getSentTime();
        ui.unReadMessageCount = conversation.getUnreadMessageCount();
        CharSequence summary = null;
        if (ui.messageContent != null) {
            IContainerItemProvider.MessageProvider provider = RongContext.getMessageTemplate(ui.messageContent.getClass());
            if (provider != null) {
                summary = provider.getContentSummary(context, ui.messageContent);
                ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
                String sender = conversation.getSenderUserId();
                if (summary != null && tag != null && tag.showSummaryWithName()
                        && ui.conversationType == Conversation.ConversationType.GROUP
                        && sender != null && !sender.equals(RongIMClient.getInstance().getCurrentUserId())) {
                    summary = sender + ": " + summary;
                }
            }
        }
        ui.conversationContent = new SpannableString(summary == null ? "" : summary);
        return ui;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return conversationTargetId;
    }

    public String getUIConversationTitle() {
        return uiConversationTitle;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public long getUIConversationTime() {
        return uiConversationTime;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public Spannable getConversationContent() {
        return conversationContent;
    }

    public void setConversationContent(Spannable conversationContent) {
        this.conversationContent = conversationContent;
    }
}
