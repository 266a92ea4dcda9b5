// Stand-in for the unserved RongCloud IM library: just enough for the app's calls (no real IM service).
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rows of a conversation: time, sender, portraits, and the body drawn by the provider registered
 * for the message's content class (left empty when there is none).
 */
public class MessageListAdapter extends BaseAdapter {
    private final Context context;
    private final List<UIMessage> items = new ArrayList<>();

    public MessageListAdapter(Context context) {
        this.context = context;
        RongContext.init(context);
    }

    public void clear() {
        items.clear();
    }

    public void addCollection(Collection<UIMessage> messages) {
        items.addAll(messages);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getMessageId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(context, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        return LayoutInflater.from(context).inflate(R.layout.rc_item_message, group, false);
    }

    @SuppressWarnings("unchecked")
    protected void bindView(View v, final int position, final UIMessage data) {
        IContainerItemProvider.MessageProvider provider = RongContext.getMessageTemplate(data.getContent().getClass());
        ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
        boolean send = data.getMessageDirection() == Message.MessageDirection.SEND;
        boolean center = tag != null && tag.centerInHorizontal();
        // Only centerInHorizontal and showPortrait are read from the tag here, so showWarning,
        // showProgress and showReadState have no effect in this stub; the real kit uses them for
        // the failed-send warning, the sending progress indicator and read receipts.
        boolean portrait = !center && (tag == null || tag.showPortrait());

        long time = send ? data.getSentTime() : data.getReceivedTime();
        ((TextView) v.findViewById(R.id.rc_time)).setText(time > 0 ? DateFormat.format("MM-dd HH:mm", time) : "");
        TextView title = v.findViewById(R.id.rc_title);
        title.setText(data.getSenderUserId());
        title.setVisibility(portrait && !send ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.rc_left).setVisibility(portrait && !send ? View.VISIBLE : View.INVISIBLE);
        v.findViewById(R.id.rc_right).setVisibility(portrait && send ? View.VISIBLE : View.INVISIBLE);
        ((LinearLayout) v.findViewById(R.id.rc_content_column)).setGravity(center ? Gravity.CENTER_HORIZONTAL : send ? Gravity.END : Gravity.START);

        FrameLayout container = v.findViewById(R.id.rc_content);
        if (provider == null) {
            container.removeAllViews();
            container.setTag(null);
            return;
        }
        if (container.getTag() != provider || container.getChildCount() == 0) {
            container.removeAllViews();
            container.addView(provider.newView(context, container));
            container.setTag(provider);
        }
        final View body = container.getChildAt(0);
        final IContainerItemProvider.MessageProvider bodyProvider = provider;
        bodyProvider.bindView(body, position, data.getContent(), data);
        body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bodyProvider.onItemClick(view, position, data.getContent(), data);
            }
        });
        body.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                bodyProvider.onItemLongClick(view, position, data.getContent(), data);
                return true;
            }
        });
    }
}
