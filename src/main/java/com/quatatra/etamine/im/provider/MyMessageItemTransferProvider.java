/*
 * Registers a RongCloud IM kit item provider for CustomizeTransferMessage, shown centred without a
 * portrait and with read state. newView inflates the row layout and attaches a holder, and
 * getContentSummary builds the conversation-list summary text from the message content.
 */
package com.quatatra.etamine.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.quatatra.etamine.R;
import com.quatatra.etamine.im.message.CustomizeTransferMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = CustomizeTransferMessage.class,
        showReadState = true, hide = true, showSummaryWithName = false, centerInHorizontal = true, showPortrait = false)
public class MyMessageItemTransferProvider extends IContainerItemProvider.MessageProvider<CustomizeTransferMessage> {

    private Context context;

    public MyMessageItemTransferProvider(Context context) {
        this.context = context;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Passing group with attachToRoot false lets the list container add the row itself, while
        // group still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_message_transfer, group, false);
        ViewHolder holder = new ViewHolder();
        // The holder travels on the view's tag, so bindView can fetch it with getTag when the row
        // is recycled.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, CustomizeTransferMessage data, UIMessage message) {
        final ViewHolder holder = (ViewHolder) view.getTag();
    }

    @Override
    public Spannable getContentSummary(CustomizeTransferMessage data) {
        // A null message or null content gives a null summary; otherwise content "abc" becomes the
        // summary "abc".
        if (data == null || data.getContent() == null) {
            return null;
        }
        return new SpannableString(StringUtils.null2Length0(data.getContent()));
    }


    @Override
    public void onItemClick(View view, int position, CustomizeTransferMessage data, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int position, CustomizeTransferMessage data, UIMessage message) {

    }

    class ViewHolder {
    }
}
