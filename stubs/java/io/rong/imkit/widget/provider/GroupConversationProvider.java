// Stand-in for the unserved RongCloud IM library: just enough for the app's calls (no real IM service).
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;

/**
 * Fills a conversation-list row: title, latest summary, time and unread badge.
 */
@ConversationProviderTag(conversationType = "group", portraitPosition = 1)
public class GroupConversationProvider extends IContainerItemProvider.ConversationProvider<UIConversation> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return LayoutInflater.from(context).inflate(R.layout.rc_item_conversation, group, false);
    }

    @Override
    public void bindView(View view, int position, UIConversation data) {
        ((TextView) view.findViewById(R.id.rc_conversation_title)).setText(data.getUIConversationTitle());
        ((TextView) view.findViewById(R.id.rc_conversation_content)).setText(data.getConversationContent());
        long time = data.getUIConversationTime();
        ((TextView) view.findViewById(R.id.rc_conversation_time)).setText(time <= 0 ? ""
                : DateUtils.isToday(time) ? DateFormat.format("HH:mm", time) : DateFormat.format("yyyy-MM-dd", time));
        TextView unread = view.findViewById(R.id.rc_unread_message);
        if (data.getUnReadMessageCount() > 0) {
            unread.setText(String.valueOf(data.getUnReadMessageCount()));
            unread.setVisibility(View.VISIBLE);
        } else {
            unread.setVisibility(View.GONE);
        }
    }
}
