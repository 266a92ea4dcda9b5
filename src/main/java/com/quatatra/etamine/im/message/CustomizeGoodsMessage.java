/*
 * Defines a Rong IM message content type tagged SUPPLIER_GOODS that carries sender, group, goods
 * and customer details. The whole object travels as JSON: encode serialises it with Gson, and the
 * byte[] constructor parses it into CustomMessageBean before copying each field back through the
 * setters. Parcel transfer uses the same text: writeToParcel writes one JSON string, and the
 * Parcel constructor, reached through CREATOR, decodes it like the byte path. Field names must
 * match those of CustomMessageBean, since Gson pairs JSON keys with fields by name.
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

@MessageTag(flag = 3,value = "SUPPLIER_GOODS")
public class CustomizeGoodsMessage extends MessageContent {
    /**
     * Log tag, used only by the UTF-8 failure branch of the byte constructor.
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
     * Neither the field constructor nor obtain sets this or imRfqDTO. They stay 0 and null unless
     * a setter runs or incoming JSON supplies them.
     */
    private int isServerSend;

    public CustomizeGoodsMessage() {
    }


    @Override
    public byte[] encode() {
        return new Gson().toJson(this).getBytes();
    }


    /**
     * Keeps each argument by reference. content and url share the String type, so swapping them
     * would compile without complaint.
     */
    public CustomizeGoodsMessage(CustomMessageBean.FromUserInfoBean fromUserInfo, CustomMessageBean.GroupInfoBean groupInfo, String content, List<CustomMessageBean.QuestionBean> questionList, String url, List<String> tags, CustomMessageBean.GoodsInfoBean goodsInfo, CustomMessageBean.GoodsDTO goodsDTO, CustomMessageBean.ImCustomerInfoBean imCustomerInfo) {
        this.fromUserInfo = fromUserInfo;
        this.groupInfo = groupInfo;
        this.content = content;
        this.questionList = questionList;
        this.url = url;
        this.tags = tags;
        this.goodsInfo = goodsInfo;
        this.goodsDTO = goodsDTO;
        this.imCustomerInfo = imCustomerInfo;
    }

    /**
     * Static factory that simply forwards to the field constructor.
     */
    public static CustomizeGoodsMessage obtain(CustomMessageBean.FromUserInfoBean fromUserInfo, CustomMessageBean.GroupInfoBean groupInfo, String content, List<CustomMessageBean.QuestionBean> questionList, String url, List<String> tags, CustomMessageBean.GoodsInfoBean goodsInfo, CustomMessageBean.GoodsDTO goodsDTO, CustomMessageBean.ImCustomerInfoBean imCustomerInfo) {
        CustomizeGoodsMessage cMessage = new CustomizeGoodsMessage(fromUserInfo, groupInfo, content, questionList, url, tags, goodsInfo, goodsDTO, imCustomerInfo);
        return cMessage;
    }

    /**
     * Expects a non-empty JSON object. Gson returns null for empty input, which makes the first
     * getter call below throw NullPointerException. Missing keys leave fields null or 0, and extra
     * keys are ignored.
     */
    public CustomizeGoodsMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        CustomMessageBean jsonObj = new Gson().fromJson(jsonStr, CustomMessageBean.class);

        // Copies exactly the fields this type declares. An autoReplyDTO value in the JSON is
        // parsed into jsonObj but not kept here.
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
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, new Gson().toJson(this));
    }

    /**
     * Decodes the parcelled string with the same field copying as the byte constructor; both must
     * change together.
     */
    public CustomizeGoodsMessage(Parcel in) {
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
    }

    /**
     * Creator that Parcelable uses to rebuild instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<CustomizeGoodsMessage> CREATOR = new Parcelable.Creator<CustomizeGoodsMessage>() {

        @Override
        public CustomizeGoodsMessage createFromParcel(Parcel source) {
            return new CustomizeGoodsMessage(source);
        }

        @Override
        public CustomizeGoodsMessage[] newArray(int size) {
            return new CustomizeGoodsMessage[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * These accessors do not affect the wire format, because Gson reads and writes fields
     * directly. Only a field rename changes its JSON key.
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

    /**
     * The setter path is the only way besides decoding to give isServerSend a value other than 0.
     */
    public void setIsServerSend(int isServerSend) {
        this.isServerSend = isServerSend;
    }
}
