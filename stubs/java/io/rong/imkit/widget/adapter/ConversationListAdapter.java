// Stand-in for the unserved RongCloud IM library: just enough for the app's calls (no real IM service).
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.GroupConversationProvider;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rows of the conversation list, each filled by the conversation provider registered for its
 * type, or by a plain GroupConversationProvider.
 */
public class ConversationListAdapter extends BaseAdapter {
    private final Context context;
    private final List<UIConversation> items = new ArrayList<>();
    private final GroupConversationProvider defaultProvider = new GroupConversationProvider();

    public ConversationListAdapter(Context context) {
        this.context = context;
        RongContext.init(context);
    }

    public void clear() {
        items.clear();
    }

    public void addCollection(Collection<UIConversation> conversations) {
        items.addAll(conversations);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(context, position, parent);
        final UIConversation data = getItem(position);
        bindView(view, position, data);
        view.findViewById(R.id.rc_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                if (listener != null) {
                    listener.onConversationPortraitClick(v.getContext(), data.getConversationType(), data.getConversationTargetId());
                }
            }
        });
        view.findViewById(R.id.rc_left).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                return listener != null && listener.onConversationPortraitLongClick(v.getContext(), data.getConversationType(), data.getConversationTargetId());
            }
        });
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        return defaultProvider.newView(context, group);
    }

    @SuppressWarnings("unchecked")
    protected void bindView(View v, int position, UIConversation data) {
        // Unregistered types, private chats included, fall back to the group provider in this
        // stub; the real kit registers its own provider for each built-in conversation type.
        IContainerItemProvider.ConversationProvider provider = RongContext.getConversationTemplate(data.getConversationType().getName());
        (provider != null ? provider : defaultProvider).bindView(v, position, data);
    }
}
