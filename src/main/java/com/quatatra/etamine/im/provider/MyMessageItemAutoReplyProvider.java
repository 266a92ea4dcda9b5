/*
 * Renders auto-reply messages in a Rong IM conversation. newView inflates the row and caches its
 * child views in a ViewHolder stored on the view tag. bindView reads that holder back to fill in
 * the reply text and, when present, a list of questions. Tapping a question posts an event on the
 * event bus carrying its position and the whole list, so the subscribing screen decides what
 * follows. The row-level click handlers do nothing.
 */
package com.quatatra.etamine.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.quatatra.etamine.R;
import com.quatatra.etamine.im.adapter.CustomMessageAutoReplyAdapter;
import com.quatatra.etamine.im.event.MyMessageFAQEvent;
import com.quatatra.etamine.im.message.CustomizeAutoReplyMessage;
import com.quatatra.etamine.mvp.model.bean.CustomMessageBean;
import com.quatatra.frame.util.EventBusUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.List;

/**
 * showReadState asks the Rong kit to display read status for these rows.
 */
@ProviderTag(messageContent = CustomizeAutoReplyMessage.class, showReadState = true)
public class MyMessageItemAutoReplyProvider extends IContainerItemProvider.MessageProvider<CustomizeAutoReplyMessage> {

    /**
     * Context from the constructor, used at bind time to build the adapter and the layout manager.
     */
    private Context context;

    /**
     * Replaced with a new adapter on every bind that has questions.
     */
    private CustomMessageAutoReplyAdapter mAdapter;

    /**
     * Child views cached once per row so recycled rows skip repeated findViewById lookups.
     */
    static class ViewHolder {
        TextView textView;
        RecyclerView recyclerView;
        LinearLayout customMessage;
    }

    public MyMessageItemAutoReplyProvider(Context context) {
        super();
        this.context = context;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_auto_reply_message, group, false);
        ViewHolder holder = new ViewHolder();

        holder.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        holder.customMessage = (LinearLayout) view.findViewById(R.id.ll_customMessage);
        holder.textView = (TextView) view.findViewById(R.id.tv_text_message);
        // bindView gets the holder back from the tag with a cast, so it only works on rows made by
        // newView.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, CustomizeAutoReplyMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // The block shows only when the tags include AUTO_REPLY and auto-reply data exists.
        // Otherwise the container is hidden, so a recycled row does not show a previous message.
        if (content != null && content.getTags().contains("AUTO_REPLY") && content.getAutoReplyDTO() != null) {
                holder.customMessage.setVisibility(View.VISIBLE);
                // A non-empty question list shows the list. For example, three questions give
                // three rows, and tapping the second posts position 1 together with all three
                // questions.
                if (content.getAutoReplyDTO().getQuestionList() != null && content.getAutoReplyDTO().getQuestionList().size() > 0) {
                    holder.recyclerView.setVisibility(View.VISIBLE);
                    List<CustomMessageBean.QuestionBean> list = content.getAutoReplyDTO().getQuestionList();
                    holder.textView.setText(StringUtils.null2Length0(content.getAutoReplyDTO().getContent()));
                    // A fresh adapter per bind means the list holds only the questions of the
                    // message being bound.
                    mAdapter = new CustomMessageAutoReplyAdapter(context, R.layout.item_customer_auto_reply_message);
                    holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    mAdapter.addData(list);
                    holder.recyclerView.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener((adapter, view, position1) -> {
                        EventBusUtil.post(new MyMessageFAQEvent(position1, list));
                    });
                } else {
                    // With no questions the list is hidden and only the reply text is shown;
                    // null2Length0 shows an empty string for null.
                    holder.recyclerView.setVisibility(View.GONE);
                    holder.textView.setText(StringUtils.null2Length0(content.getAutoReplyDTO().getContent()));
            }
        } else {
            holder.customMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public Spannable getContentSummary(CustomizeAutoReplyMessage data) {
        // The preview text is the message content; null is returned when the message or its
        // content is missing.
        if (data != null && data.getContent() != null) {
            return new SpannableString(data.getContent());
        }
        return null;
    }


    @Override
    public void onItemClick(View view, int i, CustomizeAutoReplyMessage content, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, CustomizeAutoReplyMessage content, UIMessage uiMessage) {

    }
}
