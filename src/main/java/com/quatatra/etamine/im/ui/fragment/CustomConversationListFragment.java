/*
 * Customizes the Rong IM conversation list so that tapping an entry opens it as a GROUP chat, with
 * a title and extras taken from the conversation's message content. The click listener is set
 * statically on RongIM when the view is created and cleared when the view is destroyed, so it
 * applies only while this list exists. Two target ids read through SPUtil mark the
 * customer-service and assistant conversations, and opening either one posts its own event. Any
 * other conversation gets its title, avatar and goods ids from the content decoded as a
 * CustomMessageFAQBean. The list UI is restored on every resume.
 */
package com.quatatra.etamine.im.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.quatatra.etamine.R;
import com.quatatra.etamine.im.adapter.CustomConversationListAdapter;
import com.quatatra.etamine.im.event.MyMessageCleanCustomerReadEvent;
import com.quatatra.etamine.im.event.MyMessageCleanHelpReadEvent;
import com.quatatra.etamine.mvp.model.bean.CustomMessageFAQBean;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.SPUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class CustomConversationListFragment extends ConversationListFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // RongIM keeps one static behavior listener, so this one replaces any earlier listener
        // each time the view is created.
        RongIM.setConversationListBehaviorListener(new RongIM.ConversationListBehaviorListener() {
            @Override
            public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
                String title = "";
                String goodsId = "";
                String supplierId = "";
                String groupAvatar = "";
                // Read on every click, so changes to the stored ids apply without recreating the
                // fragment.
                String serviceId = SPUtil.getString("service_group_id", "");
                String helpId = SPUtil.getString("service_help_id", "");
                Bundle bundle = new Bundle();
                // Always GROUP, whatever type the clicked conversation has.
                Conversation.ConversationType type = Conversation.ConversationType.GROUP;
                String targetId = uiConversation.getConversationTargetId();
                if (serviceId.equals(targetId)) {
                    title = "客服咨询";

                    // The content is converted to JSON and back to map its fields onto the bean;
                    // null content becomes "null", which decodes to a null bean, hence the null
                    // check below.
                    CustomMessageFAQBean mBean = new Gson().fromJson(new Gson().toJson(uiConversation.getMessageContent()),  CustomMessageFAQBean.class);
                    // Only the avatar is taken here; the title stays the fixed customer-service
                    // label.
                    if (mBean != null && mBean.getGroupInfo() != null && mBean.getGroupInfo().getGroupAvatar() != null) {
                        groupAvatar = mBean.getGroupInfo().getGroupAvatar();
                        bundle.putString("groupAvatar",groupAvatar);
                    }
                    // Posted before the conversation opens; the assistant branch posts
                    // MyMessageCleanHelpReadEvent instead.
                    EventBusUtil.post(new MyMessageCleanCustomerReadEvent());
                } else if (helpId.equals(targetId)) {
                    title = getString(R.string.yousha_assistant);
                    CustomMessageFAQBean mBean = new Gson().fromJson(new Gson().toJson(uiConversation.getMessageContent()),  CustomMessageFAQBean.class);
                    if (mBean != null && mBean.getGroupInfo() != null && mBean.getGroupInfo().getGroupAvatar() != null) {
                        groupAvatar = mBean.getGroupInfo().getGroupAvatar();
                        bundle.putString("groupAvatar",groupAvatar);
                    }
                    EventBusUtil.post(new MyMessageCleanHelpReadEvent());
                } else {
                    CustomMessageFAQBean bean = new Gson().fromJson(new Gson().toJson(uiConversation.getMessageContent()),  CustomMessageFAQBean.class);
                    // Each value is copied only when present, so a missing group name leaves the
                    // title empty and a missing id leaves its key out of the bundle.
                    if (bean != null && bean.getGroupInfo()!= null&& bean.getGroupInfo().getGroupName() != null)
                        title = bean.getGroupInfo().getGroupName();
                    if (bean != null && bean.getGroupInfo()!= null&& bean.getGroupInfo().getGroupAvatar() != null) {
                        groupAvatar = bean.getGroupInfo().getGroupAvatar();
                        bundle.putString("groupAvatar",groupAvatar);
                    }
                    if (bean != null && bean.getGoodsInfo()!= null&& bean.getGoodsInfo().getGoodsId() != null) {
                        goodsId = bean.getGoodsInfo().getGoodsId();
                        bundle.putString("goodsId", goodsId);
                    }
                    if (bean != null && bean .getGoodsInfo()!= null&&bean.getGoodsInfo().getSupplierId() != null) {
                        supplierId = bean.getGoodsInfo().getSupplierId();
                        bundle.putString("supplierId", supplierId);
                    }
                    // Added for every ordinary conversation, even when no goods id was found.
                    bundle.putString("goodsName", "商品询价");
                }
                // For example, a message with group name, goods id and supplier id but no avatar
                // opens with that name as title and a bundle holding goodsId, supplierId and
                // goodsName.
                RongIM.getInstance().startConversation(context, type, targetId, title, bundle);
                // Returning true tells the kit the click was handled, so it does not open the
                // conversation itself as well.
                return true;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
                // false leaves long presses to the kit's default handling.
                return false;
            }

            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
                // Portrait taps are consumed and do nothing further.
                return true;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }
        });

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Cleared so RongIM no longer holds the anonymous listener, which refers back to this
        // fragment through getString.
        RongIM.setConversationListBehaviorListener(null);
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the kit's onRestoreUI each time the fragment returns to the foreground.
        onRestoreUI();

    }

    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        // Replaces the kit's default adapter for the conversation list.
        return new CustomConversationListAdapter(context);
    }
}
