// Stand-in for the unserved RongCloud IM library: just enough for the app's calls (no real IM service).
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * The IM kit's entry point, over the in-memory {@link RongIMClient}. Sending stores the message
 * and reports success at once, or an error when the client is not connected; nothing leaves the process.
 */
public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static ConversationListBehaviorListener conversationListBehaviorListener;

    private OnSendMessageListener sendMessageListener;

    public static void init(Context context) {
        RongContext.init(context);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, RongIMClient.ConnectCallbackEx callback) {
        RongIMClient.connect(token, callback);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        RongContext.registerMessageTemplate(provider);
    }

    public static void registerConversationTemplate(IContainerItemProvider.ConversationProvider provider) {
        RongContext.registerConversationTemplate(provider);
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    /**
     * Opens the app's conversation screen: an ACTION_VIEW intent for
     * rong://<package>/conversation/<type>?targetId=..&title=.., with the bundle as extras.
     */
    public void startConversation(Context context, Conversation.ConversationType conversationType, String targetId, String title, Bundle bundle) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(conversationType.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        this.sendMessageListener = listener;
    }

    /** The send listener may swap the message or drop it by returning null (then no callback runs). */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        OnSendMessageListener listener = sendMessageListener;
        if (listener != null) {
            message = listener.onSend(message);
            if (message == null) {
                return;
            }
        }
        // Here, connected means only that the client has a current user id, so after logout or a
        // failed connect every send ends with NOT_CONNECTED.
        if (RongIMClient.getInstance().getCurrentUserId() == null) {
            if (callback != null) {
                callback.onError(message, RongIMClient.ErrorCode.NOT_CONNECTED);
            }
            if (listener != null) {
                listener.onSent(message, SentMessageErrorCode.NOT_CONNECTED);
            }
            return;
        }
        RongIMClient.getInstance().insertOutgoingMessage(message);
        if (callback != null) {
            callback.onAttached(message);
            callback.onSuccess(message);
        }
        if (listener != null) {
            listener.onSent(message, null);
        }
    }

    public void getConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    /**
     * Only two codes exist here; the SDK's enum has more, such as for a sender blocked by the
     * target or not in the group.
     */
    public enum SentMessageErrorCode {
        UNKNOWN, NOT_CONNECTED
    }
}
