/*
 * Carries a custom Rong IM message whose payload is a set of optional values: text, a question
 * list, a link, tags, sender and group info, goods, RFQ and customer data. The message is
 * converted to and from JSON with Gson. encode and writeToParcel both serialize the whole object
 * into one JSON string. The byte[] and Parcel constructors parse that string into a
 * CustomMessageBean and copy its ten values back through the setters. The paths must stay
 * symmetric: a new field survives a round trip only if both constructors also read it back.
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

/**
 * The tag value is the object name the Rong SDK uses to match an incoming payload to this class,
 * so the sender and the receiver must register the same string; flag 0 sets none of the MessageTag
 * flag bits.
 */
@MessageTag(value = "STYLE_TRANSFER", flag = 0)
public class CustomizeTransferMessage extends MessageContent {

    /**
     * Log tag used only when decoding bytes fails; because it is static, Gson leaves it out of the
     * JSON.
     */
    private static final String TAG = "ContactMessage";

    /**
     * Gson serializes each instance field under its Java name, and decoding reads those keys
     * through CustomMessageBean, so a renamed field must still match that class or the value comes
     * back null.
     */
    private String content;

    private List<CustomMessageBean.QuestionBean> questionList;

    private String url;

    private List<String> tags;

    private CustomMessageBean.FromUserInfoBean fromUserInfo;

    private CustomMessageBean.GoodsInfoBean goodsInfo;

    /**
     * Neither obtain nor the full constructor takes this value; it is filled only by setImRfqDTO
     * or by decoding.
     */
    private CustomMessageBean.imRfqDTOBean imRfqDTO;

    private CustomMessageBean.ImCustomerInfoBean imCustomerInfo;

    private CustomMessageBean.GoodsDTO goodsDTO;

    private CustomMessageBean.GroupInfoBean groupInfo;

    @Override
    public byte[] encode() {
        // Serializes every non-static field. Gson omits null fields by default, so the decoder
        // sees them as absent and leaves them null.
        return new Gson().toJson(this).getBytes();
    }


    /**
     * For callers that fill the message through the setters.
     */
    public CustomizeTransferMessage() {

    }

    public CustomizeTransferMessage(CustomMessageBean.FromUserInfoBean fromUserInfo,
                                    CustomMessageBean.GroupInfoBean groupInfo,
                                    String content,
                                    List<CustomMessageBean.QuestionBean> questionList,
                                    String url,
                                    List<String> tags,
                                    CustomMessageBean.GoodsInfoBean goodsInfo,
                                    CustomMessageBean.GoodsDTO goodsDTO,
                                    CustomMessageBean.ImCustomerInfoBean imCustomerInfo) {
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
     * Same as the nine-argument constructor, so imRfqDTO stays null until it is set separately.
     */
    public static CustomizeTransferMessage obtain(CustomMessageBean.FromUserInfoBean fromUserInfo,
                                                  CustomMessageBean.GroupInfoBean groupInfo,
                                                  String content,
                                                  List<CustomMessageBean.QuestionBean> questionList,
                                                  String url,
                                                  List<String> tags,
                                                  CustomMessageBean.GoodsInfoBean goodsInfo,
                                                  CustomMessageBean.GoodsDTO goodsDTO,
                                                  CustomMessageBean.ImCustomerInfoBean imCustomerInfo) {
        return new CustomizeTransferMessage(fromUserInfo,
                groupInfo,
                content,
                questionList,
                url,
                tags,
                goodsInfo,
                goodsDTO,
                imCustomerInfo);
    }

    /**
     * Rebuilds a message from the bytes produced by encode. The bytes are read as UTF-8 and parsed
     * into a CustomMessageBean, then each of its ten values is copied through the matching setter.
     * A key missing from the JSON leaves that field null.
     */
    public CustomizeTransferMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        CustomMessageBean customMessage = new Gson().fromJson(jsonStr, CustomMessageBean.class);

        setTags(customMessage.getTags());
        setContent(customMessage.getContent());
        setFromUserInfo(customMessage.getFromUserInfo());
        setQuestionList(customMessage.getQuestionList());
        setGroupInfo(customMessage.getGroupInfo());
        setUrl(customMessage.getUrl());
        setGoodsInfo(customMessage.getGoodsInfo());
        setImRfqDTO(customMessage.getImRfqDTO());
        setImCustomerInfo(customMessage.getImCustomerInfo());
        setGoodsDTO(customMessage.getGoodsDTO());
    }


    @Override
    public int describeContents() {
        // Always 0, because the parcel holds only a JSON string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole message as a single JSON string. The Parcel constructor reads exactly
        // one string back, so anything else written here would have to be read there in the same
        // order.
        ParcelUtils.writeToParcel(dest, new Gson().toJson(this));
    }

    /**
     * Creator required by the Android Parcelable contract; it delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<CustomizeTransferMessage> CREATOR = new Parcelable.Creator<CustomizeTransferMessage>() {

        @Override
        public CustomizeTransferMessage createFromParcel(Parcel p) {
            return new CustomizeTransferMessage(p);
        }

        @Override
        public CustomizeTransferMessage[] newArray(int size) {
            return new CustomizeTransferMessage[size];
        }
    };

    /**
     * Mirrors the byte[] constructor but takes its JSON string from the parcel. The same ten
     * setters run in the same order, so both paths yield equal messages from equal JSON.
     */
    public CustomizeTransferMessage(Parcel in) {
        String jsonStr = ParcelUtils.readFromParcel(in);
        CustomMessageBean customMessage = new Gson().fromJson(jsonStr, CustomMessageBean.class);

        setTags(customMessage.getTags());
        setContent(customMessage.getContent());
        setFromUserInfo(customMessage.getFromUserInfo());
        setQuestionList(customMessage.getQuestionList());
        setGroupInfo(customMessage.getGroupInfo());
        setUrl(customMessage.getUrl());
        setGoodsInfo(customMessage.getGoodsInfo());
        setImRfqDTO(customMessage.getImRfqDTO());
        setImCustomerInfo(customMessage.getImCustomerInfo());
        setGoodsDTO(customMessage.getGoodsDTO());
    }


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
}
