/*
 * Customizes the chat message list of the RongCloud IM kit. The base MessageListAdapter builds and
 * binds each row, and then bindView overwrites the row's title, avatar and time views according to
 * the conversation's target id. Two ids read through SPUtil pick out the assistant conversation
 * and the service group conversation. Any other target is treated as an inquiry conversation, and
 * its sender avatar comes from the message content. In every branch, sent messages show the local
 * user's avatar in the right-hand view and received messages show the partner's avatar in the
 * left-hand view.
 */
package com.quatatra.etamine.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.CustomMessageFAQBean;
import com.quatatra.etamine.utils.TimeUtils;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Message;

public class CustomMessageListAdapter extends MessageListAdapter {

    /**
     * Kept for the Glide requests and resource lookups done during binding.
     */
    private Context mContext;

    public CustomMessageListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }


    /**
     * Adds nothing to the base view creation; all customization happens in bindView, after the
     * base class has bound the row.
     */
    @Override
    protected View newView(Context context, int position, ViewGroup group) {

        return super.newView(context, position, group);
    }

    @Override
    protected void bindView(View v, int position, UIMessage data) {
        // The base binding runs first, so the overrides below replace what it set rather than
        // being replaced by it.
        super.bindView(v, position, data);
        if (data != null) {
            // Both ids are read again on every bind, so a change to the stored values shows on the
            // next row bound. The three blocks below test the target id independently; if the two
            // stored ids were equal, both of the first two blocks would run and the later title
            // would stay.
            String serviceGroupId = SPUtil.getString("service_group_id", "");
            String serviceHelpId = SPUtil.getString("service_help_id", "");
            // 助手会话
            if (data.getTargetId().equals(serviceHelpId)) {
                TextView rc_title = v.findViewById(R.id.rc_title);
                AsyncImageView rc_left = v.findViewById(R.id.rc_left);
                AsyncImageView rc_right = v.findViewById(R.id.rc_right);
                TextView rc_time = v.findViewById(R.id.rc_time);
                // Any direction other than SEND is treated as received and drawn on the left with
                // the fixed assistant icon.
                if (data.getMessageDirection() != Message.MessageDirection.SEND) {
                    rc_left.setImageDrawable(v.getContext().getResources().getDrawable(R.drawable.icon_home_assistant));
                    // Time is written only when it is positive; a received time of 0 skips
                    // formatting, and the view keeps whatever text the base binding left in it.
                    if (data.getReceivedTime() > 0) {
                        rc_time.setText(TimeUtils.formatServiceTime(String.valueOf(data.getReceivedTime())));
                    }
                } else {
                    if (data.getSentTime() > 0) {
                        rc_time.setText(TimeUtils.formatServiceTime(String.valueOf(data.getSentTime())));
                    }
                    if (MemberUtils.getUserInfo().getAvatarPath() != null) {
                        // The user's avatar path is loaded with corners rounded by 10 pixels. A
                        // failed load shows ic_my, and a null path sets ic_my directly without
                        // starting a request.
                        Glide.with(mContext).load(MemberUtils.getUserInfo().getAvatarPath())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).error(R.drawable.ic_my).into(rc_right);
                    } else {
                        rc_right.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_my));
                    }
                }

                rc_title.setText(mContext.getResources().getString(R.string.yousha_assistant));
            }
            // 客服群组会话
            if (data.getTargetId().equals(serviceGroupId)) {
                TextView rc_title = v.findViewById(R.id.rc_title);
                AsyncImageView rc_left = v.findViewById(R.id.rc_left);
                AsyncImageView rc_right = v.findViewById(R.id.rc_right);
                TextView rc_time = v.findViewById(R.id.rc_time);
                if (data.getMessageDirection() != Message.MessageDirection.SEND) {
                    if (data.getReceivedTime() > 0) {
                        rc_time.setText(TimeUtils.formatServiceTime(String.valueOf(data.getReceivedTime())));
                    }
                    rc_left.setImageDrawable(v.getContext().getResources().getDrawable(R.drawable.icon_home_service));
                } else {
                    if (data.getSentTime() > 0) {
                        rc_time.setText(TimeUtils.formatServiceTime(String.valueOf(data.getSentTime())));
                    }
                    if (MemberUtils.getUserInfo().getAvatarPath() != null) {
                        Glide.with(mContext).load(MemberUtils.getUserInfo().getAvatarPath())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).error(R.drawable.ic_my).into(rc_right);

                    } else {
                        rc_right.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_my));
                    }
                }
                rc_title.setText("客服咨询");
            }
            // 其他会话：从消息内容中取发送者头像
            if (!data.getTargetId().equals(serviceHelpId) && !data.getTargetId().equals(serviceGroupId)) {
                TextView rc_title = v.findViewById(R.id.rc_title);
                AsyncImageView rc_left = v.findViewById(R.id.rc_left);
                AsyncImageView rc_right = v.findViewById(R.id.rc_right);
                TextView rc_time = v.findViewById(R.id.rc_time);
                // The content object is serialized to JSON and parsed back as
                // CustomMessageFAQBean, so any content type whose JSON matches the bean's
                // sender-info fields supplies the sender avatar; fields the content lacks come
                // back null.
                CustomMessageFAQBean customMessageFAQBean = new Gson().fromJson(new Gson().toJson(data.getContent()), CustomMessageFAQBean.class);

                if (data.getMessageDirection() != Message.MessageDirection.SEND) {
                    if (data.getReceivedTime() > 0) {
                        rc_time.setText(TimeUtils.formatServiceTime(String.valueOf(data.getReceivedTime())));
                    }
                    if (customMessageFAQBean.getFromUserInfo() != null && customMessageFAQBean.getFromUserInfo().getAvatar() != null) {
                        Glide.with(mContext).load(customMessageFAQBean.getFromUserInfo().getAvatar()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                                .error(R.drawable.ic_my).into(rc_left);
                    } else {
                        // Clearing the view first cancels any Glide load still pending for this
                        // recycled row, so an earlier message's avatar cannot arrive after the
                        // placeholder is set.
                        Glide.with(mContext).clear(rc_left);
                        rc_left.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_my));
                    }

                } else {
                    if (data.getSentTime() > 0) {
                        rc_time.setText(TimeUtils.formatServiceTime(String.valueOf(data.getSentTime())));
                    }
                    if (MemberUtils.getUserInfo().getAvatarPath() != null) {
                        Glide.with(mContext).load(MemberUtils.getUserInfo().getAvatarPath())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).error(R.drawable.ic_my).into(rc_right);
                    } else {
                        rc_right.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_my));
                    }

                }
                // Every target that matches neither stored id gets this fixed literal title.
                rc_title.setText("询价助手");
            }

        }
    }

}
