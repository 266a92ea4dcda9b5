/*
 * Defines the custom TEXT message for the io.rong library. It carries text content plus sender,
 * group, goods, link, tag and question data. A message is built with obtain or the seven-argument
 * constructor and sent as Gson JSON through encode, or handed across processes with writeToParcel.
 * When one arrives, the byte[] or Parcel constructor parses the JSON into CustomMessageFAQBean and
 * sets each field from it. Both directions depend on the bean reading the same keys this class
 * writes.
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
 * Function:文本消息
 * Desc:文本消息
 */
@MessageTag(value = "TEXT", flag = MessageTag.ISCOUNTED)
public class CustomizeTextMessage extends MessageContent {
    private static final String TAG = "ContactMessage";

    private String url;
    private String content;
    private List<String> tags;
    private CustomMessageFAQBean.GoodsInfoBean goodsInfo;
    private CustomMessageFAQBean.GroupInfoBean groupInfo;
    private CustomMessageFAQBean.FromUserInfoBean fromUserInfo;
    private List<CustomMessageFAQBean.QuestionBean> questionList;

    public CustomizeTextMessage() {
    }

    public CustomizeTextMessage(CustomMessageFAQBean.FromUserInfoBean fromUserInfo, CustomMessageFAQBean.GroupInfoBean groupInfo, String content, List<CustomMessageFAQBean.QuestionBean> questionList, String url, List<String> tags, CustomMessageFAQBean.GoodsInfoBean goodsInfo) {
        this.fromUserInfo = fromUserInfo;
        this.groupInfo = groupInfo;
        this.content = content;
        this.questionList = questionList;
        this.url = url;
        this.tags = tags;
        this.goodsInfo = goodsInfo;
    }

    /**
     * Static factory that passes all seven values straight to the constructor. Unlike the style
     * notification, it does accept goodsInfo.
     */
    public static CustomizeTextMessage obtain(CustomMessageFAQBean.FromUserInfoBean fromUserInfo, CustomMessageFAQBean.GroupInfoBean groupInfo, String content, List<CustomMessageFAQBean.QuestionBean> questionList, String url, List<String> tags, CustomMessageFAQBean.GoodsInfoBean goodsInfo) {
        CustomizeTextMessage model = new CustomizeTextMessage(fromUserInfo, groupInfo, content, questionList, url, tags, goodsInfo);
        return model;
    }

    /**
     * A null array throws NullPointerException at the String conversion. Any JSON that parses to
     * null, such as the null string left after a failed decode, throws at the first setter because
     * proBean is used without a check.
     */
    public CustomizeTextMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        Gson gson = new Gson();
        // Decoding goes through the shared bean, so a field is kept only if both the bean and this
        // class have it. The bean's duration is ignored here.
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
    public byte[] encode() {
        // Serializes the non-static fields with Gson and skips nulls by default. The default
        // charset is UTF-8 on Android, which agrees with the decoding constructor.
        return new Gson().toJson(this).getBytes();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same JSON that encode produces, as a single string, so the parcel format and
        // the wire format share one schema.
        ParcelUtils.writeToParcel(dest, new Gson().toJson(this));

    }

    /**
     * This Creator is needed to restore the message from a Parcel, and it hands the parcel to the
     * Parcel constructor.
     */
    public static final Creator<CustomizeTextMessage> CREATOR = new Creator<CustomizeTextMessage>() {

        @Override
        public CustomizeTextMessage createFromParcel(Parcel source) {
            return new CustomizeTextMessage(source);
        }

        @Override
        public CustomizeTextMessage[] newArray(int size) {
            return new CustomizeTextMessage[size];
        }
    };

    /**
     * Reads back the single JSON string written by writeToParcel. The setters run in the same
     * order and cover the same seven fields as the byte[] constructor.
     */
    public CustomizeTextMessage(Parcel in) {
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
        // Zero means the parceled data holds no file descriptors; it is only a JSON string.
        return 0;
    }
}
