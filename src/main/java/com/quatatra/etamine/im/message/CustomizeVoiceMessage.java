/*
 * Defines the custom VOICE message for the io.rong library. It carries a duration string in
 * addition to the sender, group, goods, text, link, tag and question data shared with the other
 * custom messages. The message is created by obtain or the eight-argument constructor, then sent
 * as JSON bytes by encode or written to a Parcel as the same JSON string. Incoming bytes or
 * parcels are parsed into CustomMessageFAQBean, and all eight values, including duration, are
 * copied back through the setters. The field names here and the bean's mapping must agree for
 * values to survive.
 */
package com.quatatra.etamine.im.message;

import android.os.Parcel;
import android.util.Log;

import com.google.gson.Gson;
import com.quatatra.etamine.mvp.model.bean.CustomMessageFAQBean;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Function:语音消息
 * Desc:语音消息
 */
@MessageTag(value = "VOICE", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomizeVoiceMessage extends MessageContent {
    private static final String TAG = "ContactMessage";

    private String url;
    private String content;
    /**
     * Held as a String and passed through as-is, so no unit or numeric range is enforced here. An
     * empty or null value is serialized and decoded unchanged, apart from Gson dropping nulls.
     */
    private String duration;
    private List<String> tags;
    private CustomMessageFAQBean.GoodsInfoBean goodsInfo;
    private CustomMessageFAQBean.GroupInfoBean groupInfo;
    private CustomMessageFAQBean.FromUserInfoBean fromUserInfo;
    private List<CustomMessageFAQBean.QuestionBean> questionList;

    public CustomizeVoiceMessage() {
    }

    public CustomizeVoiceMessage(CustomMessageFAQBean.FromUserInfoBean fromUserInfo, CustomMessageFAQBean.GroupInfoBean groupInfo, String content, List<CustomMessageFAQBean.QuestionBean> questionList, String url, List<String> tags, CustomMessageFAQBean.GoodsInfoBean goodsInfo, String duration) {
        this.fromUserInfo = fromUserInfo;
        this.groupInfo = groupInfo;
        this.content = content;
        this.questionList = questionList;
        this.url = url;
        this.tags = tags;
        this.goodsInfo = goodsInfo;
        this.duration = duration;
    }

    /**
     * Plain factory that forwards all eight arguments to the constructor in the same order.
     */
    public static CustomizeVoiceMessage obtain(CustomMessageFAQBean.FromUserInfoBean fromUserInfo, CustomMessageFAQBean.GroupInfoBean groupInfo, String content, List<CustomMessageFAQBean.QuestionBean> questionList, String url, List<String> tags, CustomMessageFAQBean.GoodsInfoBean goodsInfo, String duration) {
        CustomizeVoiceMessage model = new CustomizeVoiceMessage(fromUserInfo, groupInfo, content, questionList, url, tags, goodsInfo, duration);
        return model;
    }

    /**
     * Turns bytes from encode back into a message. Passing null data throws NullPointerException,
     * and if Gson yields no bean the first setter call throws the same exception.
     */
    public CustomizeVoiceMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        Gson gson = new Gson();
        CustomMessageFAQBean proBean = gson.fromJson(jsonStr, CustomMessageFAQBean.class);
        this.setTags(proBean.getTags());
        this.setContent(proBean.getContent());
        this.setFromUserInfo(proBean.getFromUserInfo());
        this.setQuestionList(proBean.getQuestionList());
        this.setGroupInfo(proBean.getGroupInfo());
        this.setUrl(proBean.getUrl());
        this.setGoodsInfo(proBean.getGoodsInfo());
        // Duration is copied only in this message type. It relies on the shared bean having a
        // duration field with a matching JSON key.
        this.setDuration(proBean.getDuration());
    }

    @Override
    public byte[] encode() {
        // Gson emits every non-static instance field, including duration, and omits nulls by
        // default. The bytes use Android's default UTF-8 charset, which the byte[] constructor
        // expects.
        return new Gson().toJson(this).getBytes();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel gets exactly one string, the same JSON as encode, which the Parcel
        // constructor reads back.
        ParcelUtils.writeToParcel(dest, new Gson().toJson(this));

    }

    /**
     * Used by Android to recreate messages from a Parcel. newArray only allocates an empty array
     * of the requested size.
     */
    public static final Creator<CustomizeVoiceMessage> CREATOR = new Creator<CustomizeVoiceMessage>() {

        @Override
        public CustomizeVoiceMessage createFromParcel(Parcel source) {
            return new CustomizeVoiceMessage(source);
        }

        @Override
        public CustomizeVoiceMessage[] newArray(int size) {
            return new CustomizeVoiceMessage[size];
        }
    };

    /**
     * Performs the same eight setter calls as the byte[] constructor. A field added to one
     * constructor but not the other would be lost only on that path.
     */
    public CustomizeVoiceMessage(Parcel in) {
        Gson gson = new Gson();
        CustomMessageFAQBean proBean = gson.fromJson(ParcelUtils.readFromParcel(in), CustomMessageFAQBean.class);
        this.setTags(proBean.getTags());
        this.setContent(proBean.getContent());
        this.setFromUserInfo(proBean.getFromUserInfo());
        this.setQuestionList(proBean.getQuestionList());
        this.setGroupInfo(proBean.getGroupInfo());
        this.setUrl(proBean.getUrl());
        this.setGoodsInfo(proBean.getGoodsInfo());
        this.setDuration(proBean.getDuration());
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public CustomMessageFAQBean.FromUserInfoBean getFromUserInfo() {
        return fromUserInfo;
    }

    public void setFromUserInfo(CustomMessageFAQBean.FromUserInfoBean fromUserInfo) {
        this.fromUserInfo = fromUserInfo;
    }

    public CustomMessageFAQBean.GroupInfoBean getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(CustomMessageFAQBean.GroupInfoBean groupInfo) {
        this.groupInfo = groupInfo;
    }

    public CustomMessageFAQBean.GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(CustomMessageFAQBean.GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<CustomMessageFAQBean.QuestionBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<CustomMessageFAQBean.QuestionBean> questionList) {
        this.questionList = questionList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        // Returns zero since the parcel carries a plain string with no file descriptors.
        return 0;
    }
}
