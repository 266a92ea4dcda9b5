/*
 * Draws custom voice messages as a bubble whose width grows with the clip's duration, and shows
 * the length in whole seconds. On tap it posts a PlayVoiceEvent carrying the message and the
 * icon's animation drawable, so a receiver can play the audio and animate the icon. newView caches
 * the three views in a ViewHolder tag, which both bindView and onItemClick cast back. The duration
 * string is divided by 1000, so it is treated as milliseconds.
 */
package com.quatatra.etamine.im.provider;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.quatatra.etamine.R;
import com.quatatra.etamine.im.event.PlayVoiceEvent;
import com.quatatra.etamine.im.message.CustomizeVoiceMessage;
import com.quatatra.frame.util.EventBusUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

//自定义消息类型，VOICE
@ProviderTag(messageContent = CustomizeVoiceMessage.class)

public class MyMessageItemVoiceProvider extends IContainerItemProvider.MessageProvider<CustomizeVoiceMessage> {

    private Context context;
    /**
     * Overwritten on each tap, so it holds only the drawable of the row tapped most recently.
     */
    private AnimationDrawable voiceDrawable;

    public MyMessageItemVoiceProvider(Context context) {
        this.context = context;
    }

    @Override
    public View newView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_voice_message, parent, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.voiceNumber = view.findViewById(R.id.tv_voice_number);
        viewHolder.voiceBg = view.findViewById(R.id.ll_voice_bg);
        viewHolder.imageViewVoice = view.findViewById(R.id.iv_voice_message);
        view.setTag(viewHolder);
        return view;
    }

    class ViewHolder {
        TextView voiceNumber;
        LinearLayout voiceBg;
        ImageView imageViewVoice;
    }

    @Override
    public void bindView(View v, int position, CustomizeVoiceMessage content, UIMessage message) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        ViewGroup.LayoutParams layoutParams = viewHolder.voiceBg.getLayoutParams();
        // A null duration leaves the width and the number untouched, so a recycled row keeps its
        // previous values. A non-numeric string makes Integer.parseInt throw.
        if (content.getDuration() != null) {
            // Width steps by 20dp for every 10 whole seconds: 0–9 s gives 60dp, 10–19 s gives
            // 80dp, and so on, with 50 s and above capped at 160dp. For example, "25400" becomes
            // 25 s and gets 100dp.
            if (Integer.parseInt(content.getDuration()) / 1000 < 10) {
                layoutParams.width = ConvertUtils.dp2px(60);
            } else if (Integer.parseInt(content.getDuration()) / 1000 < 20) {
                layoutParams.width = ConvertUtils.dp2px(80);
            } else if (Integer.parseInt(content.getDuration()) / 1000 < 30) {
                layoutParams.width = ConvertUtils.dp2px(100);
            } else if (Integer.parseInt(content.getDuration()) / 1000 < 40) {
                layoutParams.width = ConvertUtils.dp2px(120);
            } else if (Integer.parseInt(content.getDuration()) / 1000 < 50) {
                layoutParams.width = ConvertUtils.dp2px(140);
            } else {
                layoutParams.width = ConvertUtils.dp2px(160);
            }
            viewHolder.voiceBg.setLayoutParams(layoutParams);
            // Integer division truncates, so "9999" shows 9.
            viewHolder.voiceNumber.setText(String.valueOf(Integer.parseInt(content.getDuration()) / 1000));
        }

        // The background is set in both branches so recycled rows match their current direction.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            viewHolder.voiceBg.setBackgroundResource(R.drawable.shape_round_a6d5f9_10);
        } else {
            viewHolder.voiceBg.setBackgroundResource(R.drawable.shape_round_white_10);
        }
    }

    @Override
    public Spannable getContentSummary(CustomizeVoiceMessage data) {
        return new SpannableString(data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, CustomizeVoiceMessage content, UIMessage message) {
        // The clicked view must be a row from newView, and the icon's background must be an
        // AnimationDrawable, or the casts throw ClassCastException.
        voiceDrawable = (AnimationDrawable) ((ViewHolder) view.getTag()).imageViewVoice.getBackground();
        EventBusUtil.post(new PlayVoiceEvent(content, voiceDrawable));
    }

    @Override
    public void onItemLongClick(View view, int position, CustomizeVoiceMessage content, UIMessage message) {
    }

}
