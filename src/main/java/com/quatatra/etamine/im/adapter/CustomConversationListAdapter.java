/*
 * Extends the RongIM conversation list adapter to change each row after the default binding.
 * Unread counts above 99 show as "99+". Rows whose target id matches the stored help id or group
 * id get a fixed icon and title. Every other row gets its avatar and name from group info, read by
 * converting the message content into CustomMessageFAQBean through Gson. getCleanMessage clears
 * the stored messages of the conversation at a position.
 */
package com.quatatra.etamine.im.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.CustomMessageFAQBean;
import com.quatatra.etamine.utils.TimeUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;

public class CustomConversationListAdapter extends ConversationListAdapter {

    /**
     * Used for Glide requests and resources in the default-row branch.
     */
    private Context mContext;

    public CustomConversationListAdapter(Context context) {
        super(context);
        this.mContext = context;

    }

    /**
     * Adds nothing to the base view.
     */
    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        View result = super.newView(context, position, group);

        return result;
    }

    /**
     * super.bindView runs first, so every change below overrides the default binding.
     */
    @Override
    protected void bindView(View v, int position, UIConversation data) {
        super.bindView(v, position, data);

        // Remembers the row being bound, whose message content is read below.
        dataMsg = data;
        // Counts above 99 show "99+" at text size 8, e.g. 150 shows "99+"; counts up to 99 keep
        // the base text.
        if (data.getUnReadMessageCount() > 99) {
            TextView textView = v.findViewById(io.rong.imkit.R.id.rc_unread_message);
            textView.setTextSize(8);
            textView.setText( "99+");
        }

        if (data != null ) {
            // The ids are read from preferences on every bind, so changes apply at the next
            // refresh.
            String groupId = SPUtil.getString("service_group_id", "");
            String helpId = SPUtil.getString("service_help_id", "");

            //客服助理
            if (data.getConversationTargetId().equals(helpId) ) {

                Gson gson = new Gson();
                String s = gson.toJson(dataMsg.getMessageContent());
                CustomMessageFAQBean messageFAQBean = gson.fromJson(s, CustomMessageFAQBean.class);
                TextView tv_send_name = v.findViewById(io.rong.imkit.R.id.rc_conversation_title);
                TextView tv_send_time = v.findViewById(io.rong.imkit.R.id.rc_conversation_time);
                // The time is set only when positive; it is passed to TimeUtils.formatServiceTime
                // as a string of its number.
                if (data.getUIConversationTime() > 0) {
                    tv_send_time.setText(TimeUtils.formatServiceTime(data.getUIConversationTime()+""));
                }
                // Fake bold makes the title bold without a bold font.
                tv_send_name.getPaint().setFakeBoldText(true);

                TextView tv_message = v.findViewById(io.rong.imkit.R.id.rc_conversation_content);
                AsyncImageView imageView = v.findViewById(io.rong.imkit.R.id.rc_left);
                // The assistant row always shows a fixed icon and a title from string resources,
                // whatever the sender.
                Drawable drawable = v.getContext().getResources().getDrawable(R.drawable.icon_home_assistant);
                imageView.setImageDrawable(drawable);
                tv_send_name.setText(v.getContext().getResources().getString(R.string.yousha_assistant));
            }

            //客服群
            if (data.getConversationTargetId().equals(groupId)) {

                Gson gson = new Gson();
                String s = gson.toJson(dataMsg.getMessageContent());
                CustomMessageFAQBean messageFAQBean = gson.fromJson(s, CustomMessageFAQBean.class);
                TextView tv_send_name = v.findViewById(io.rong.imkit.R.id.rc_conversation_title);
                TextView tv_send_time = v.findViewById(io.rong.imkit.R.id.rc_conversation_time);
                // The group row uses the same time and title styling as the assistant row.
                if (data.getUIConversationTime() > 0) {
                    tv_send_time.setText(TimeUtils.formatServiceTime(data.getUIConversationTime()+""));
                }
                tv_send_name.getPaint().setFakeBoldText(true);

                TextView tv_message = v.findViewById(io.rong.imkit.R.id.rc_conversation_content);
                AsyncImageView imageView = v.findViewById(io.rong.imkit.R.id.rc_left);
                Drawable drawable = v.getContext().getResources().getDrawable(R.drawable.icon_home_service);
                imageView.setImageDrawable(drawable);
                // The group row gets a fixed title text and the service icon.
                tv_send_name.setText("\u5ba2\u670d\u54a8\u8be2");

            }

            // Any conversation that matches neither stored id.
            if (!data.getConversationTargetId().equals(helpId) && !data.getConversationTargetId().equals(groupId)) {

                TextView tv_send_name = v.findViewById(io.rong.imkit.R.id.rc_conversation_title);
                TextView tv_send_time = v.findViewById(io.rong.imkit.R.id.rc_conversation_time);
                if (data.getUIConversationTime() > 0) {
                    tv_send_time.setText(TimeUtils.formatServiceTime(data.getUIConversationTime()+""));
                }
                tv_send_name.getPaint().setFakeBoldText(true);

                TextView tv_message = v.findViewById(io.rong.imkit.R.id.rc_conversation_content);
                AsyncImageView imageView = v.findViewById(io.rong.imkit.R.id.rc_left);

                // The round trip turns the SDK message content into JSON and back, so fields with
                // matching JSON names, such as groupInfo, fill the bean.
                Gson gson = new Gson();
                String s = gson.toJson(dataMsg.getMessageContent());
                CustomMessageFAQBean messageFAQBean = gson.fromJson(s, CustomMessageFAQBean.class);
                // A remote avatar is loaded only when group info with an avatar is present;
                // otherwise the row falls back to the default icon.
                if (messageFAQBean != null && messageFAQBean.getGroupInfo() != null && messageFAQBean.getGroupInfo().getGroupAvatar() != null) {
                    String iconUrl="";

                    if(messageFAQBean.getGroupInfo().getGroupAvatar() != null && !TextUtils.isEmpty(messageFAQBean.getGroupInfo().getGroupAvatar())){
                        // The avatar field can list several URLs separated by commas; only the
                        // first is loaded, e.g. "u1,u2" loads "u1".
                        String[] split = messageFAQBean.getGroupInfo().getGroupAvatar().split(",");
                        if(split != null && split.length > 0){
                            iconUrl= split[0];
                        }
                    }

                    // Corners are rounded with radius 10, and ic_my shows if the load fails.
                    Glide.with(mContext)
                            .load(iconUrl)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                            .error(R.drawable.ic_my)
                            .into(imageView);
                } else {
                    // Clearing the earlier Glide request on the recycled view keeps an old load
                    // from overwriting the default icon.
                    Glide.with(mContext).clear(imageView);
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_my);
                    imageView.setImageDrawable(drawable);
                }
                // The title is replaced only when a group name exists; otherwise the base title
                // stays.
                if (messageFAQBean!=null&&messageFAQBean.getGroupInfo()!=null&&messageFAQBean.getGroupInfo().getGroupName()!=null)
                    tv_send_name.setText(messageFAQBean.getGroupInfo().getGroupName());
            }

        }

    }

    /**
     * Set at the start of each bindView and read for its message content.
     */
    private UIConversation dataMsg;

    //清空单个会话消息记录
    public void getCleanMessage(int position) {
        // Clears the stored messages of the conversation at position. Success shows a toast, and
        // failure only logs the error code.
        UIConversation dataMsg = getItem(position);
        RongIM.getInstance().clearMessages(dataMsg.getConversationType(), dataMsg.getConversationTargetId(),
                new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean bool) {
                        // Shows a toast on success.
                        ToastUtil.show2Txt("\u79fb\u9664\u6210\u529f");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // Logs the RongIM error code with no message to the user.
                        Log.e("\u878d\u4e91IM", "\u5220\u9664\u4f1a\u8bdd\u9519\u8bef\u7801\uff1a" + errorCode);
                    }
                });
    }

}
