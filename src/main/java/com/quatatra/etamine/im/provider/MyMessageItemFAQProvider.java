/*
 * Renders FAQ custom messages as a centered row with no portrait, listing the message's questions,
 * and turns a tap on a question into an event on the app's event bus. newView inflates the row and
 * caches its child views in a ViewHolder stored as the view tag. bindView reads that tag back,
 * fills a fresh adapter with the message's question list and wires the item click. The summary
 * shown outside the chat is the message's content text.
 */
package com.quatatra.etamine.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.R;
import com.quatatra.etamine.im.adapter.CustomMessageFAQAdapter;
import com.quatatra.etamine.im.event.MyMessageFAQEvent;
import com.quatatra.etamine.im.message.CustomizeFAQMessage;
import com.quatatra.etamine.mvp.model.bean.CustomMessageFAQBean;
import com.quatatra.frame.util.EventBusUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.List;

//自定义消息类型，FAQ
@ProviderTag(showReadState = true, messageContent = CustomizeFAQMessage.class, showSummaryWithName = false, showPortrait = false, centerInHorizontal = true)
public class MyMessageItemFAQProvider extends IContainerItemProvider.MessageProvider<CustomizeFAQMessage> {

    /**
     * Replaced on every bind, so it only refers to the adapter of the row bound most recently.
     */
    private CustomMessageFAQAdapter mAdapter;
    /**
     * Used for the adapter and the layout manager instead of the context passed to newView.
     */
    private Context context;

    public MyMessageItemFAQProvider(Context context) {
        this.context = context;
    }

    @Override
    public View newView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_faq_message, parent, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.recyclerView = view.findViewById(R.id.recyclerView);
        viewHolder.customMessage = view.findViewById(R.id.ll_customMessage);
        // bindView casts this tag back to ViewHolder, so every view handed to bindView must come
        // from this newView.
        view.setTag(viewHolder);
        return view;
    }

    class ViewHolder {
        RecyclerView recyclerView;
        LinearLayout customMessage;
    }

    @Override
    public void bindView(View v, int position, CustomizeFAQMessage content, UIMessage message) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        // The row is shown only when the message carries the "FAQ" tag and has a question list.
        // Otherwise the container is hidden, which also blanks a recycled row that showed an
        // earlier FAQ.
        if (content != null && content.getTags().contains("FAQ") && content.getQuestionList() != null) {
            viewHolder.customMessage.setVisibility(View.VISIBLE);
            List<CustomMessageFAQBean.QuestionBean> questionList = content.getQuestionList();
            // A new adapter per bind keeps a recycled view from showing the previous message's
            // questions.
            mAdapter = new CustomMessageFAQAdapter(context, R.layout.item_customizemessage);
            //设置布局
            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            //添加数据
            mAdapter.addData(questionList);
            viewHolder.recyclerView.setAdapter(mAdapter);
            // The event carries the tapped index and the whole list, so a receiver can look up the
            // question itself. The lambda captures this bind's list, not a shared one.
            mAdapter.setOnItemClickListener((adapter, view, position1) -> {
                EventBusUtil.post(new MyMessageFAQEvent(position1, questionList));
            });
        } else {
            viewHolder.customMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public Spannable getContentSummary(CustomizeFAQMessage data) {
        if (data != null && data.getContent() != null) {
            return new SpannableString(data.getContent());
        } else {
            // No content text gives a null summary.
            return null;
        }
    }

    /**
     * Taps on the row itself do nothing here; only question items react, through the adapter
     * listener set in bindView.
     */
    @Override
    public void onItemClick(View view, int position, CustomizeFAQMessage content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int position, CustomizeFAQMessage content, UIMessage message) {
    }


}
