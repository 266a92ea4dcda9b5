/*
 * Shows style-notification messages as centered text and reports the IDs of the messages it has
 * displayed through a DeleteStyleNTFEvent. bindView reads the ViewHolder tag set by newView, fills
 * the text and records the message ID in a list shared by every bind on this provider instance.
 * Each qualifying bind posts that whole list, unless the message also carries "CREATE_GROUP".
 */
package com.quatatra.etamine.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatatra.etamine.R;
import com.quatatra.etamine.im.event.DeleteStyleNTFEvent;
import com.quatatra.etamine.im.message.CustomizeStyleNtfMessage;
import com.quatatra.frame.util.EventBusUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.ArrayList;
import java.util.List;

/*
 * 自定义消息，样式提示
 */
@ProviderTag(showReadState = true, messageContent = CustomizeStyleNtfMessage.class, showSummaryWithName = false, showPortrait = false, centerInHorizontal = true)
public class MyMessageItemStyleNtfProvider extends IContainerItemProvider.MessageProvider<CustomizeStyleNtfMessage> {

    private Context context;

    public MyMessageItemStyleNtfProvider(Context context) {
        this.context = context;
    }

    @Override
    public View newView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_queue_message, parent, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.mTextView = view.findViewById(R.id.tv_style_ntf);
        view.setTag(viewHolder);
        return view;
    }

    class ViewHolder {
        TextView mTextView;
    }

    /**
     * Collects the IDs of every bound STYLE_NTF message without duplicates, and this class never
     * clears it. The same list object goes into each event, so receivers holding it see later
     * additions.
     */
    List<Integer> list = new ArrayList<>();

    @Override
    public void bindView(View v, int position, CustomizeStyleNtfMessage content, UIMessage message) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        if (content != null && content.getTags().contains("STYLE_NTF")) {
            viewHolder.mTextView.setText(content.getContent());
            // The linear contains check stops the same message from being added again when its row
            // is rebound during scrolling.
            if (!list.contains(message.getMessageId())) {
                list.add(message.getMessageId());
            }
            // A message tagged "CREATE_GROUP" is still recorded in list but posts no event. Its ID
            // goes out with the next event posted for another message.
            if (!content.getTags().contains("CREATE_GROUP")) {
                EventBusUtil.post(new DeleteStyleNTFEvent(list));
            }
        } else {
            // Without the "STYLE_NTF" tag the text is cleared, so a recycled row does not keep an
            // old notice.
            viewHolder.mTextView.setText(null);
        }
    }

    @Override
    public Spannable getContentSummary(CustomizeStyleNtfMessage data) {
        return new SpannableString(data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, CustomizeStyleNtfMessage content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int position, CustomizeStyleNtfMessage content, UIMessage message) {
    }

}
