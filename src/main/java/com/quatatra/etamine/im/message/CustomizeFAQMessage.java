/*
 * Defines a custom IM message content registered under the "FAQ" tag. It carries tags, sender
 * info, group info, text, a question list, a url and goods info. Both transports use the same JSON
 * form: encode and writeToParcel serialize the whole object with Gson, and the byte[] and Parcel
 * constructors parse that JSON into CustomMessageFAQBean and copy its seven fields across through
 * the setters. The round trip therefore depends on this class's field names matching the bean's
 * JSON names; a field renamed or added here is dropped on decode unless the bean matches.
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

@MessageTag(value = "FAQ", flag = 3)
public class CustomizeFAQMessage extends MessageContent {
    private static final String TAG = "ContactMessage";
    private List<String> tags;
    private CustomMessageFAQBean.FromUserInfoBean fromUserInfo;
    private CustomMessageFAQBean.GroupInfoBean groupInfo;
    private String content;
    private List<CustomMessageFAQBean.QuestionBean> questionList;
    private String url;
    private CustomMessageFAQBean.GoodsInfoBean goodsInfo;


    /**
     * Required by Parcelable; it rebuilds instances through the Parcel constructor, which reads
     * back the JSON string that writeToParcel stored.
     */
    public static final Parcelable.Creator<CustomizeFAQMessage> CREATOR = new Parcelable.Creator<CustomizeFAQMessage>() {
        @Override
        public CustomizeFAQMessage createFromParcel(Parcel source) {
            return new CustomizeFAQMessage(source);
        }

        @Override
        public CustomizeFAQMessage[] newArray(int size) {
            return new CustomizeFAQMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        // Gson skips the static TAG field and by default leaves out null fields, so an unset
        // goodsInfo simply stays null after decoding.
        Gson gson = new Gson();
        String json = gson.toJson(this);
        // getBytes() uses the platform default charset, which on Android is UTF-8 and so matches
        // the decoding in the byte[] constructor.
        return json.getBytes();
    }

    public CustomizeFAQMessage(byte[] data) {
        String jsonStr = null;
        try {
            // Every Java platform must support UTF-8, so the catch path is not expected to run; if
            // it did, jsonStr would stay null.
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
        setGoodsInfo(customMessageFAQBean.getGoodsInfo());

    }

    public CustomizeFAQMessage(Parcel in) {
        String json = ParcelUtils.readFromParcel(in);
        CustomMessageFAQBean customMessageFAQBean = new Gson().fromJson(json, CustomMessageFAQBean.class);
        setTags(customMessageFAQBean.getTags());
        setContent(customMessageFAQBean.getContent());
        setFromUserInfo(customMessageFAQBean.getFromUserInfo());
        setQuestionList(customMessageFAQBean.getQuestionList());
        setGroupInfo(customMessageFAQBean.getGroupInfo());
        setUrl(customMessageFAQBean.getUrl());
        setGoodsInfo(customMessageFAQBean.getGoodsInfo());
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a single JSON string, which the Parcel constructor must read back the same way;
        // the flags argument is unused.
        ParcelUtils.writeToParcel(dest, new Gson().toJson(this));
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

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
