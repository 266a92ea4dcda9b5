/*
 * Defines a Rong IM message content type tagged AUTO_REPLY that carries sender, group, goods,
 * customer and auto-reply details as one JSON document. encode turns the whole object into JSON
 * bytes with Gson. The byte[] constructor parses those bytes into CustomMessageBean and copies
 * each field across through the setters. Parcelling reuses the same JSON: writeToParcel stores one
 * string, and the Parcel constructor, reached through CREATOR, decodes it the same way. Gson maps
 * fields by name, so field names here and in CustomMessageBean must stay in step for values to
 * survive a round trip.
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

@MessageTag( flag = 3,value = "AUTO_REPLY")
public class CustomizeAutoReplyMessage extends MessageContent {
    /**
     * Log tag, used only when UTF-8 decoding fails in the byte constructor.
     */
    private static final String TAG = "ContactMessage";

    private List<String> tags;//标签
    private CustomMessageBean.FromUserInfoBean fromUserInfo;//个人信息
    private CustomMessageBean.GroupInfoBean groupInfo;//群组信息
    private String content;//消息内容
    private List<CustomMessageBean.QuestionBean> questionList;//问题列表
    private String url;
    private CustomMessageBean.GoodsInfoBean goodsInfo;//商品信息
    private CustomMessageBean.imRfqDTOBean imRfqDTO;//询单信息
    private CustomMessageBean.ImCustomerInfoBean imCustomerInfo;//个人信息
    private CustomMessageBean.GoodsDTO goodsDTO;//商品信息
    /**
     * No constructor or obtain parameter sets this, so it stays 0 unless setIsServerSend runs or
     * decoding supplies it. The same holds for imRfqDTO, which is set only by its setter or by
     * decoding.
     */
    private int isServerSend;
    private CustomMessageBean.AutoReplyBean autoReplyDTO;//自动回复内容

    public CustomizeAutoReplyMessage() {
    }


    @Override
    public byte[] encode() {
        return new Gson().toJson(this).getBytes();
    }


    /**
     * Arguments are stored by reference. content and url are both String, so swapping them still
     * compiles but mixes the values up. Note that tags comes after url in this parameter order.
     */
    public CustomizeAutoReplyMessage(CustomMessageBean.FromUserInfoBean fromUserInfo, CustomMessageBean.GroupInfoBean groupInfo, String content, List<CustomMessageBean.QuestionBean> questionList, String url, List<String> tags, CustomMessageBean.GoodsInfoBean goodsInfo, CustomMessageBean.GoodsDTO goodsDTO, CustomMessageBean.ImCustomerInfoBean imCustomerInfo, CustomMessageBean.AutoReplyBean autoReplyDTO) {
        this.fromUserInfo = fromUserInfo;
        this.groupInfo = groupInfo;
        this.content = content;
        this.questionList = questionList;
        this.url = url;
        this.tags = tags;
        this.goodsInfo = goodsInfo;
        this.goodsDTO = goodsDTO;
        this.imCustomerInfo = imCustomerInfo;
        this.autoReplyDTO = autoReplyDTO;
    }

    /**
     * Static factory that only forwards to the field constructor, in the same argument order.
     */
    public static CustomizeAutoReplyMessage obtain(CustomMessageBean.FromUserInfoBean fromUserInfo, CustomMessageBean.GroupInfoBean groupInfo, String content, List<CustomMessageBean.QuestionBean> questionList, String url, List<String> tags, CustomMessageBean.GoodsInfoBean goodsInfo, CustomMessageBean.GoodsDTO goodsDTO, CustomMessageBean.ImCustomerInfoBean imCustomerInfo, CustomMessageBean.AutoReplyBean autoReplyDTO) {
        CustomizeAutoReplyMessage cMessage = new CustomizeAutoReplyMessage(fromUserInfo, groupInfo, content, questionList, url, tags, goodsInfo, goodsDTO, imCustomerInfo, autoReplyDTO);
        return cMessage;
    }

    /**
     * Bytes must hold a non-empty JSON object: Gson returns null for empty input, and the getter
     * calls below would then throw NullPointerException. Keys that CustomMessageBean lacks are
     * ignored, and absent keys leave a field null, or 0 for isServerSend.
     */
    public CustomizeAutoReplyMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        CustomMessageBean jsonObj = new Gson().fromJson(jsonStr, CustomMessageBean.class);

        // Fields are copied through the setters, so this object shares the list and bean
        // references held by jsonObj.
        setTags(jsonObj.getTags());
        setContent(jsonObj.getContent());
        setFromUserInfo(jsonObj.getFromUserInfo());
        setQuestionList(jsonObj.getQuestionList());
        setGroupInfo(jsonObj.getGroupInfo());
        setUrl(jsonObj.getUrl());
        setGoodsInfo(jsonObj.getGoodsInfo());
        setImRfqDTO(jsonObj.getImRfqDTO());
        setImCustomerInfo(jsonObj.getImCustomerInfo());
        setGoodsDTO(jsonObj.getGoodsDTO());
        setIsServerSend(jsonObj.getIsServerSend());
        setAutoReplyDTO(jsonObj.getAutoReplyDTO());
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, new Gson().toJson(this));
    }

    /**
     * Mirrors the byte constructor field for field, so a field added or removed must be changed in
     * both.
     */
    public CustomizeAutoReplyMessage(Parcel in) {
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
        setGoodsDTO(jsonObj.getGoodsDTO());
        setIsServerSend(jsonObj.getIsServerSend());
        setAutoReplyDTO(jsonObj.getAutoReplyDTO());
    }

    /**
     * Parcelable needs this to rebuild instances; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CustomizeAutoReplyMessage> CREATOR = new Parcelable.Creator<CustomizeAutoReplyMessage>() {

        @Override
        public CustomizeAutoReplyMessage createFromParcel(Parcel source) {
            return new CustomizeAutoReplyMessage(source);
        }

        @Override
        public CustomizeAutoReplyMessage[] newArray(int size) {
            return new CustomizeAutoReplyMessage[size];
        }
    };

    /**
     * 0 because the parcel holds only a string and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Gson reads and writes fields directly, not these accessors. Renaming an accessor leaves the
     * JSON unchanged, but renaming a field changes its key.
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

    public CustomMessageBean.GoodsDTO getGoodsDTO() {
        return goodsDTO;
    }

    public void setGoodsDTO(CustomMessageBean.GoodsDTO goodsDTO) {
        this.goodsDTO = goodsDTO;
    }

    public int getIsServerSend() {
        return isServerSend;
    }

    public void setIsServerSend(int isServerSend) {
        this.isServerSend = isServerSend;
    }

    /**
     * Only this message type keeps autoReplyDTO; the goods and RFQ types do not copy it when
     * decoding.
     */
    public CustomMessageBean.AutoReplyBean getAutoReplyDTO() {
        return autoReplyDTO;
    }

    public void setAutoReplyDTO(CustomMessageBean.AutoReplyBean autoReplyDTO) {
        this.autoReplyDTO = autoReplyDTO;
    }
}
