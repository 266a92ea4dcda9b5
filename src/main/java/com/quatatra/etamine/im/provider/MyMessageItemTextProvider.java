/*
 * Renders custom text messages as a bubble whose background depends on whether the message was
 * sent or received, with a read-status label shown only for sent ones. newView inflates the row
 * and caches the text, container and read-status views in a ViewHolder tag. bindView sets the text
 * and then picks the styling by message direction.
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

import com.quatatra.etamine.R;
import com.quatatra.etamine.im.message.CustomizeTextMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

// 自定义消息类型，Text
@ProviderTag(messageContent = CustomizeTextMessage.class)

public class MyMessageItemTextProvider extends IContainerItemProvider.MessageProvider<CustomizeTextMessage> {

    /**
     * Context from the constructor, used in bindView to fetch the color and drawable resources.
     */
    private Context context;

    public MyMessageItemTextProvider(Context context) {
        this.context = context;
    }

    @Override
    public View newView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_message, parent, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.mTextView = view.findViewById(R.id.tv_text_message);
        viewHolder.mTextContentLin = view.findViewById(R.id.ll_message_content);
        viewHolder.mTextViewRead = view.findViewById(R.id.tv_message_readStatus);
        // bindView casts this tag back to ViewHolder, so it relies on views created here.
        view.setTag(viewHolder);
        return view;
    }

    class ViewHolder {
        TextView mTextView;
        LinearLayout mTextContentLin;
        TextView mTextViewRead;
    }

    @Override
    public void bindView(View v, int position, CustomizeTextMessage content, UIMessage message) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        // The text color is reset on every bind, so a recycled row always shows the same color
        // whatever it displayed before.
        viewHolder.mTextView.setTextColor(context.getResources().getColor(R.color.color_333333));
        viewHolder.mTextView.setText(content.getContent());
        // Sent messages get the blue background. Only received messages hide the read-status
        // label; the sent branch shows it again for recycled rows.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            viewHolder.mTextViewRead.setVisibility(View.VISIBLE);
            // The background is set in both branches, so a recycled row never keeps the drawable
            // of the other direction.
            viewHolder.mTextContentLin.setBackground(context.getResources().getDrawable(R.drawable.shape_round_a6d5f9_10));
        } else {
            viewHolder.mTextViewRead.setVisibility(View.GONE);           //接收消息隐藏已读、未读

            viewHolder.mTextContentLin.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white_10));
        }
    }

    @Override
    public Spannable getContentSummary(CustomizeTextMessage data) {
        // Null data or null content text gives a null summary.
        if (data != null && data.getContent() != null) {
            return new SpannableString(data.getContent());
        } else {
            return null;
        }
    }

    /**
     * Row taps and long presses are ignored for text messages.
     */
    @Override
    public void onItemClick(View view, int position, CustomizeTextMessage content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int position, CustomizeTextMessage content, UIMessage message) {
    }


}
