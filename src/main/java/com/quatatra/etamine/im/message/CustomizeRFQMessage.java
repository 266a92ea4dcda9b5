/*
 * Defines a Rong IM message content type tagged RFQ that carries sender, group, goods, request and
 * customer details as JSON. encode serialises the object with Gson. The byte[] constructor and the
 * Parcel constructor, the latter reached through CREATOR, both parse the JSON into
 * CustomMessageBean and copy the fields this class declares through its setters. writeToParcel
 * writes the same JSON text that encode produces. Because Gson matches keys to fields by name,
 * these field names must track those of CustomMessageBean.
 */
package com.quatatra.etamine.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;
import com.quatatra.etamine.mvp.model.bean.CustomMessageBean;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.List;

@MessageTag( flag = 3,value = "RFQ")
public class CustomizeRFQMessage extends MessageContent {
    /**
     * Log tag, used only when UTF-8 decoding fails.
     */
    private static final String TAG = "ContactMessage";

    private List<String> tags;//标签
    private CustomMessageBean.FromUserInfoBean fromUserInfo;//个人信息
    private CustomMessageBean.GroupInfoBean groupInfo;//群组信息
    private String content;//消息内容
    private List<CustomMessageBean.QuestionBean> questionList;//问题列表
    private String url;
    private CustomMessageBean.GoodsInfoBean goodsInfo;//商品信息
    /**
     * Unlike in the goods type, this is a parameter of the field constructor and obtain.
     */
    private CustomMessageBean.imRfqDTOBean imRfqDTO;//询单信息
    private CustomMessageBean.ImCustomerInfoBean imCustomerInfo;//个人信息
    /**
     * Not a constructor parameter, so it stays 0 unless setIsServerSend runs or decoding supplies
     * a value.
     */
    private int isServerSend;

    public CustomizeRFQMessage() {
    }


    @Override
    public byte[] encode() {
        return new Gson().toJson(this).getBytes();
    }


    /**
     * Stores references without copying. content and url are both String, so swapping them would
     * still compile. goodsInfo precedes imRfqDTO in the parameter order.
     */
    public CustomizeRFQMessage(CustomMessageBean.FromUserInfoBean fromUserInfo, CustomMessageBean.GroupInfoBean groupInfo, String content, List<CustomMessageBean.QuestionBean> questionList, String url, List<String> tags, CustomMessageBean.GoodsInfoBean goodsInfo, CustomMessageBean.imRfqDTOBean imRfqDTO, CustomMessageBean.ImCustomerInfoBean imCustomerInfo) {
        this.fromUserInfo = fromUserInfo;
        this.groupInfo = groupInfo;
        this.content = content;
        this.questionList = questionList;
        this.url = url;
        this.tags = tags;
        this.goodsInfo = goodsInfo;
        this.imRfqDTO = imRfqDTO;
        this.imCustomerInfo = imCustomerInfo;
    }

    /**
     * Static factory that forwards its arguments unchanged to the field constructor.
     */
    public static CustomizeRFQMessage obtain(CustomMessageBean.FromUserInfoBean fromUserInfo, CustomMessageBean.GroupInfoBean groupInfo, String content, List<CustomMessageBean.QuestionBean> questionList, String url, List<String> tags, CustomMessageBean.GoodsInfoBean goodsInfo, CustomMessageBean.imRfqDTOBean imRfqDTO, CustomMessageBean.ImCustomerInfoBean imCustomerInfo) {
        CustomizeRFQMessage cMessage = new CustomizeRFQMessage(fromUserInfo, groupInfo, content, questionList, url, tags, goodsInfo, imRfqDTO, imCustomerInfo);
        return cMessage;
    }

    /**
     * data must be a non-empty JSON object: for empty input Gson returns null and the getters
     * below throw NullPointerException. Absent keys leave fields null or 0.
     */
    public CustomizeRFQMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        CustomMessageBean jsonObj = new Gson().fromJson(jsonStr, CustomMessageBean.class);

        // This type has no goodsDTO or autoReplyDTO field, so those keys are parsed into jsonObj
        // but not kept.
        setTags(jsonObj.getTags());
        setContent(jsonObj.getContent());
        setFromUserInfo(jsonObj.getFromUserInfo());
        setQuestionList(jsonObj.getQuestionList());
        setGroupInfo(jsonObj.getGroupInfo());
        setUrl(jsonObj.getUrl());
        setGoodsInfo(jsonObj.getGoodsInfo());
        setImRfqDTO(jsonObj.getImRfqDTO());
        setImCustomerInfo(jsonObj.getImCustomerInfo());
        setIsServerSend(jsonObj.getIsServerSend());
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, new Gson().toJson(this));
    }

    /**
     * Uses the same field copying as the byte constructor, so both must be edited together.
     */
    public CustomizeRFQMessage(Parcel in) {
        String jsonStr = ParcelUtils.readFromParcel(in);
        CustomMessageBean jsonObj = new Gson().fromJson(jsonStr, CustomMessageBean.class);
        setTags(jsonObj.getTags());
        setContent(jsonObj.getContent());
        setFromUserInfo(jsonObj.getFromUserInfo());
        setQuestionList(jsonObj.getQuestionList());
        setGroupInfo(jsonObj.getGroupInfo());
        setUrl(jsonObj.getUrl());
        setGoodsInfo(jsonObj.getGoodsInfo());
        setImRfqDTO(jsonObj.getImRfqDTO());
        setImCustomerInfo(jsonObj.getImCustomerInfo());
        setIsServerSend(jsonObj.getIsServerSend());
    }

    /**
     * Parcelable uses this to rebuild instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<CustomizeRFQMessage> CREATOR = new Parcelable.Creator<CustomizeRFQMessage>() {

        @Override
        public CustomizeRFQMessage createFromParcel(Parcel source) {
            return new CustomizeRFQMessage(source);
        }

        @Override
        public CustomizeRFQMessage[] newArray(int size) {
            return new CustomizeRFQMessage[size];
        }
    };

    /**
     * 0 since only a string, with no file descriptors, is written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Gson works on fields rather than on these accessors, so only a field rename changes the JSON
     * keys.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }


    public CustomMessageBean.FromUserInfoBean getFromUserInfo() {
        return fromUserInfo;
    }

    public void setFromUserInfo(CustomMessageBean.FromUserInfoBean fromUserInfo) {
        this.fromUserInfo = fromUserInfo;
    }

    public CustomMessageBean.GroupInfoBean getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(CustomMessageBean.GroupInfoBean groupInfo) {
        this.groupInfo = groupInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<CustomMessageBean.QuestionBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<CustomMessageBean.QuestionBean> questionList) {
        this.questionList = questionList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public CustomMessageBean.GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(CustomMessageBean.GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public CustomMessageBean.imRfqDTOBean getImRfqDTO() {
        return imRfqDTO;
    }

    public void setImRfqDTO(CustomMessageBean.imRfqDTOBean imRfqDTO) {
        this.imRfqDTO = imRfqDTO;
    }

    public CustomMessageBean.ImCustomerInfoBean getImCustomerInfo() {
        return imCustomerInfo;
    }

    public void setImCustomerInfo(CustomMessageBean.ImCustomerInfoBean imCustomerInfo) {
        this.imCustomerInfo = imCustomerInfo;
    }

    public int getIsServerSend() {
        return isServerSend;
    }

    public void setIsServerSend(int isServerSend) {
        this.isServerSend = isServerSend;
    }
}
