/*
 * Extends the Rong IM conversation screen so that typed text and picked images go either straight
 * to Rong or onto the event bus, depending on isService. Sending text builds a
 * CustomMessageFAQBean from the current user, the group fields given to the constructor and the
 * goods ids. When isService is true, the same data goes out as a CustomizeTextMessage to a GROUP
 * conversation. Otherwise the bean is posted as a SendServiceEvent for another component to
 * handle. isService can change at runtime through MyMessageServiceSendStatusEvent.
 */
package com.quatatra.etamine.im.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.quatatra.etamine.im.adapter.CustomMessageListAdapter;
import com.quatatra.etamine.im.event.MyMessageIMGEvent;
import com.quatatra.etamine.im.event.MyMessageServiceSendStatusEvent;
import com.quatatra.etamine.im.event.SendServiceEvent;
import com.quatatra.etamine.im.event.SendServiceIMGEvent;
import com.quatatra.etamine.im.message.CustomizeTextMessage;
import com.quatatra.etamine.mvp.model.bean.CustomMessageFAQBean;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationFragmentEx extends ConversationFragment {
    String targetId;
    /**
     * Every message sent from this fragment targets a group conversation.
     */
    Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;

    String title = "";
    /**
     * Used as both the push content and the push data of messages sent through Rong.
     */
    String pushContent = "自定义消息";
    String pushData = "自定义消息";
    String groupAvatar = "";
    private String goodsId;
    private String supplierId;
    /**
     * Boxed, so it can be null; the send handlers treat null the same as false.
     */
    private Boolean isService;

    /**
     * Leaves targetId, goodsId, supplierId and isService null, so a send from an instance made
     * this way carries null group and goods ids and takes the event-bus path.
     */
    public ConversationFragmentEx() {

    }
    public ConversationFragmentEx(String targetId,String title,String groupAvatar,Boolean isService,String goodsId,String supplierId) {
        this.targetId=targetId;
        this.title =title;
        this.groupAvatar=groupAvatar;
        this.isService=isService;
        this.goodsId=goodsId;
        this.supplierId=supplierId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onSendToggleClick(View v, String text) {
        Log.e("发送内容", text);
        CustomMessageFAQBean bean = new CustomMessageFAQBean();
        bean.setContent(text);

        CustomMessageFAQBean.FromUserInfoBean fromUserInfoBean = new CustomMessageFAQBean.FromUserInfoBean();
        CustomMessageFAQBean.GroupInfoBean groupInfoBean = new CustomMessageFAQBean.GroupInfoBean();
        CustomMessageFAQBean.GoodsInfoBean goodsInfoBean = new CustomMessageFAQBean.GoodsInfoBean();
        fromUserInfoBean.setAvatar(MemberUtils.getUserInfo().getAvatarPath());
        fromUserInfoBean.setNickName(MemberUtils.getUserInfo().getNickname());
        fromUserInfoBean.setUId(MemberUtils.getUserId());
        bean.setFromUserInfo(fromUserInfoBean);
        groupInfoBean.setGroupAvatar(groupAvatar);
        groupInfoBean.setGroupId(targetId);
        groupInfoBean.setGroupName(title);
        bean.setGroupInfo(groupInfoBean);

        // The same tag list goes into both the bean and, on the Rong path, the text message.
        List<String> tags = new ArrayList<>();
        tags.add("TEXT");
        bean.setTags(tags);
        goodsInfoBean.setGoodsId(goodsId);
        goodsInfoBean.setSupplierId(supplierId);
        bean.setGoodsInfo(goodsInfoBean);
        bean.setMsgType("TEXT");

        // Boolean.TRUE.equals avoids unboxing a null flag; false or null posts the bean through
        // the event bus instead.
        if (Boolean.TRUE.equals(isService)) {
            // The text message reuses the user, group, tag and goods objects built for the bean,
            // but the bean itself is not sent on this path.
            CustomizeTextMessage textMessage = CustomizeTextMessage.obtain(fromUserInfoBean,groupInfoBean,text,null,null, tags,goodsInfoBean);
            // None of the callback methods act on the result, so this method returns without
            // waiting for or reacting to delivery.
            RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, textMessage), pushContent, pushData, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }
                @Override
                public void onSuccess(Message message) {
                }
                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                }
            });
        } else {
            EventBusUtil.post(new SendServiceEvent(bean));
        }
    }


    /**
     * super is not called, so the kit's own image handling does not run from this override; the
     * file map is posted as MyMessageIMGEvent when isService is true, and as SendServiceIMGEvent
     * when it is false or null.
     */
    @Override
    public void onImageResult(LinkedHashMap<String, Integer> targetFileMap, boolean isOrigin) {
        if (Boolean.TRUE.equals(isService))
        EventBusUtil.post(new MyMessageIMGEvent(targetFileMap));
        else
        EventBusUtil.post(new SendServiceIMGEvent(targetFileMap));
    }

    /**
     * Runs on the main thread, the same thread as the click-driven send handlers that read the
     * flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyMessageServiceSendStatusEvent(MyMessageServiceSendStatusEvent event) {
        // A null value here makes later sends take the event-bus path.
        isService=event.getService();
    }

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        // Replaces the kit's default adapter for the message list.
        return new CustomMessageListAdapter(context);
    }
}
