/*
 * Defines a custom IM message with the STYLE_NTF tag that carries sender, group, goods, text,
 * link, tag and question-list data through the io.rong message library. Outgoing messages come
 * from obtain or the field constructor. encode and writeToParcel both turn the whole object into
 * one Gson JSON string. The byte[] and Parcel constructors parse that JSON into
 * CustomMessageFAQBean and copy its values through the setters, so the bean's JSON mapping must
 * accept the field names used here for a round trip to keep its values.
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
 * Function:会话通知消息
 * Desc:会话通知消息
 */
@MessageTag(value = "STYLE_NTF", flag = MessageTag.ISPERSISTED)
public class CustomizeStyleNtfMessage extends MessageContent {
    private static final String TAG = "ContactMessage";

    private String url;
    private String content;
    private List<String> tags;
    /**
     * The field constructor and obtain never set this, so it stays null unless setGoodsInfo is
     * called or a decoded payload carries it.
     */
    private CustomMessageFAQBean.GoodsInfoBean goodsInfo;
    private CustomMessageFAQBean.GroupInfoBean groupInfo;
    private CustomMessageFAQBean.FromUserInfoBean fromUserInfo;
    private List<CustomMessageFAQBean.QuestionBean> questionList;

    @Override
    public byte[] encode() {
        // Gson writes the instance fields, so the static TAG is left out and null fields are
        // dropped by default. getBytes uses the platform charset, which is UTF-8 on Android and so
        // matches the byte[] constructor.
        return new Gson().toJson(this).getBytes();
    }

    public CustomizeStyleNtfMessage() {
    }

    public CustomizeStyleNtfMessage(CustomMessageFAQBean.FromUserInfoBean fromUserInfo, CustomMessageFAQBean.GroupInfoBean groupInfo, String content, List<CustomMessageFAQBean.QuestionBean> questionList, String url, List<String> tags) {
        this.fromUserInfo = fromUserInfo;
        this.groupInfo = groupInfo;
        this.content = content;
        this.questionList = questionList;
        this.url = url;
        this.tags = tags;
    }

    /**
     * Only forwards to the six-argument constructor, so goodsInfo cannot be given here.
     */
    public static CustomizeStyleNtfMessage obtain(CustomMessageFAQBean.FromUserInfoBean fromUserInfo, CustomMessageFAQBean.GroupInfoBean groupInfo, String content, List<CustomMessageFAQBean.QuestionBean> questionList, String url, List<String> tags) {
        CustomizeStyleNtfMessage model = new CustomizeStyleNtfMessage(fromUserInfo, groupInfo, content, questionList, url, tags);
        return model;
    }

    /**
     * Expects the bytes written by encode. A null array throws NullPointerException in the String
     * constructor before any parsing.
     */
    public CustomizeStyleNtfMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        Gson gson = new Gson();
        // Only keys the bean maps are copied, so any duration value in the JSON is dropped for
        // this message type.
        CustomMessageFAQBean proBean = gson.fromJson(jsonStr, CustomMessageFAQBean.class);
        this.setTags(proBean.getTags());
        this.setContent(proBean.getContent());
        this.setFromUserInfo(proBean.getFromUserInfo());
        this.setQuestionList(proBean.getQuestionList());
        this.setGroupInfo(proBean.getGroupInfo());
        this.setUrl(proBean.getUrl());
        this.setGoodsInfo(proBean.getGoodsInfo());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds just this one string, which the Parcel constructor reads back in one
        // step.
        ParcelUtils.writeToParcel(dest, new Gson().toJson(this));

    }

    /**
     * Android calls this to rebuild instances from a Parcel, and it delegates to the Parcel
     * constructor.
     */
    public static final Creator<CustomizeStyleNtfMessage> CREATOR = new Creator<CustomizeStyleNtfMessage>() {

        @Override
        public CustomizeStyleNtfMessage createFromParcel(Parcel source) {
            return new CustomizeStyleNtfMessage(source);
        }

        @Override
        public CustomizeStyleNtfMessage[] newArray(int size) {
            return new CustomizeStyleNtfMessage[size];
        }
    };

    /**
     * Copies the same seven fields as the byte[] constructor. A new field must be added in both
     * places and in the bean, or it is lost when the message is decoded.
     */
    public CustomizeStyleNtfMessage(Parcel in) {
        Gson gson = new Gson();
        CustomMessageFAQBean proBean = gson.fromJson(ParcelUtils.readFromParcel(in), CustomMessageFAQBean.class);
        this.setTags(proBean.getTags());
        this.setContent(proBean.getContent());
        this.setFromUserInfo(proBean.getFromUserInfo());
        this.setQuestionList(proBean.getQuestionList());
        this.setGroupInfo(proBean.getGroupInfo());
        this.setUrl(proBean.getUrl());
        this.setGoodsInfo(proBean.getGoodsInfo());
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

    public CustomMessageFAQBean.GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(CustomMessageFAQBean.GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    @Override
    public int describeContents() {
        // Returns zero because the parcel carries only a string and no file descriptors.
        return 0;
    }

}
