/*
 * Defines a custom IM message content registered under the "IMG" tag. It holds the same fields as
 * the FAQ message plus a size bean. Callers build instances through obtain or the full
 * constructor, and instances are rebuilt from bytes or from a Parcel. encode and writeToParcel
 * both serialize the whole object to JSON with Gson, and the byte[] and Parcel constructors parse
 * that JSON into CustomMessageFAQBean and copy its eight fields back through the setters. Encoding
 * and decoding must therefore stay symmetric, and every field name here must match a JSON name the
 * bean reads, or that value is lost on decode.
 */
package com.quatatra.etamine.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;
import com.quatatra.etamine.mvp.model.bean.CustomMessageFAQBean;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.List;

@MessageTag(value = "IMG", flag = 3)
public class CustomizeIMGMessage extends MessageContent {
    private static final String TAG = "ContactMessage";
    private List<String> tags;
    private CustomMessageFAQBean.FromUserInfoBean fromUserInfo;
    private CustomMessageFAQBean.GroupInfoBean groupInfo;
    private String content;
    private List<CustomMessageFAQBean.QuestionBean> questionList;
    private String url;
    /**
     * Filled from the bean's size field on decode, and left null when the JSON has none.
     */
    private CustomMessageFAQBean.sizeBean size;
    private CustomMessageFAQBean.GoodsInfoBean goodsInfo;

    /**
     * Parcelable creator; the Parcel constructor it calls expects exactly the one JSON string that
     * writeToParcel wrote.
     */
    public static final Parcelable.Creator<CustomizeIMGMessage> CREATOR = new Parcelable.Creator<CustomizeIMGMessage>() {
        @Override
        public CustomizeIMGMessage createFromParcel(Parcel source) {
            return new CustomizeIMGMessage(source);
        }

        @Override
        public CustomizeIMGMessage[] newArray(int size) {
            return new CustomizeIMGMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        // Gson ignores the static TAG and by default leaves out null fields, so unset values come
        // back as null after decoding.
        Gson gson = new Gson();
        String json = gson.toJson(this);
        // The platform default charset is UTF-8 on Android, which matches the explicit UTF-8
        // decoding in the byte[] constructor.
        return json.getBytes();
    }

    /**
     * Leaves every field null, so such an instance encodes with none of this class's own fields.
     */
    public CustomizeIMGMessage() {
    }

    /**
     * Stores each argument as given, without copies or null checks; the lists are kept by
     * reference, so later changes by the caller show in the message.
     */
    public CustomizeIMGMessage(CustomMessageFAQBean.FromUserInfoBean fromUserInfoBean, CustomMessageFAQBean.GroupInfoBean groupInfoBean, String content,
                               List<CustomMessageFAQBean.QuestionBean> questionBeanList, String url, List<String> tags, CustomMessageFAQBean.sizeBean size, CustomMessageFAQBean.GoodsInfoBean goodsInfoBean) {
        this.fromUserInfo = fromUserInfoBean;
        this.groupInfo = groupInfoBean;
        this.content = content;
        this.questionList = questionBeanList;
        this.url = url;
        this.tags = tags;
        this.size = size;
        this.goodsInfo = goodsInfoBean;
    }

    /**
     * Static factory that passes its eight arguments, in the same order, to the full constructor
     * and adds nothing else.
     */
    public static CustomizeIMGMessage obtain(CustomMessageFAQBean.FromUserInfoBean fromUserInfoBean, CustomMessageFAQBean.GroupInfoBean groupInfoBean, String
            content, List<CustomMessageFAQBean.QuestionBean> questionBeanList, String url, List<String> tags, CustomMessageFAQBean.sizeBean size, CustomMessageFAQBean.GoodsInfoBean goodsInfoBean) {
        CustomizeIMGMessage customizeMessage = new CustomizeIMGMessage(fromUserInfoBean, groupInfoBean, content, questionBeanList, url, tags, size, goodsInfoBean);
        return customizeMessage;
    }

    public CustomizeIMGMessage(byte[] data) {
        String jsonStr = null;
        try {
            // Every Java platform must support UTF-8, so this catch is not expected to run; if it
            // did, jsonStr would stay null.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        CustomMessageFAQBean customMessageFAQBean = new Gson().fromJson(jsonStr, CustomMessageFAQBean.class);
        setTags(customMessageFAQBean.getTags());
        setContent(customMessageFAQBean.getContent());
        setFromUserInfo(customMessageFAQBean.getFromUserInfo());
        setQuestionList(customMessageFAQBean.getQuestionList());
        setGroupInfo(customMessageFAQBean.getGroupInfo());
        setUrl(customMessageFAQBean.getUrl());
        setSize(customMessageFAQBean.getSize());
        setGoodsInfo(customMessageFAQBean.getGoodsInfo());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one JSON string, which the Parcel constructor below reads back with the same bean
        // mapping; flags is unused.
        ParcelUtils.writeToParcel(dest, new Gson().toJson(this));
    }

    public CustomizeIMGMessage(Parcel in) {
        String json = ParcelUtils.readFromParcel(in);
        CustomMessageFAQBean customMessageFAQBean = new Gson().fromJson(json, CustomMessageFAQBean.class);
        setTags(customMessageFAQBean.getTags());
        setContent(customMessageFAQBean.getContent());
        setFromUserInfo(customMessageFAQBean.getFromUserInfo());
        setQuestionList(customMessageFAQBean.getQuestionList());
        setGroupInfo(customMessageFAQBean.getGroupInfo());
        setUrl(customMessageFAQBean.getUrl());
        setSize(customMessageFAQBean.getSize());
        setGoodsInfo(customMessageFAQBean.getGoodsInfo());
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

    public CustomMessageFAQBean.sizeBean getSize() {
        return size;
    }

    public void setSize(CustomMessageFAQBean.sizeBean size) {
        this.size = size;
    }

    public CustomMessageFAQBean.GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(CustomMessageFAQBean.GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
