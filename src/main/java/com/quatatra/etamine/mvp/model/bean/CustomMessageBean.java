/*
 * Holds a parsed custom IM message body and has getters only, so its values come solely from the
 * JSON. The sender, group, goods-info and question types subclass those of CustomMessageFAQBean
 * and add nothing, so both beans share one shape for these parts. Code written against the FAQ
 * nested types therefore also accepts these. The auto-reply payload nests its own content and
 * question list next to the top-level ones. RFQ and goods-card payloads sit beside them as
 * separate nested objects.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.util.List;

/**
 * Body of the server-sent IM messages (AUTO_REPLY, SUPPLIER_GOODS, RFQ, STYLE_TRANSFER): the FAQ
 * message fields plus inquiry, customer, goods and auto-reply details. The message classes are read
 * back from JSON into this bean, so field names follow theirs.
 */
public class CustomMessageBean {
    private List<String> tags;
    private FromUserInfoBean fromUserInfo;
    private GroupInfoBean groupInfo;
    private String content;
    private List<QuestionBean> questionList;
    private String url;
    private GoodsInfoBean goodsInfo;
    /**
     * The JSON key is this field's name, imRfqDTO; the nested class name plays no part in the
     * mapping.
     */
    private imRfqDTOBean imRfqDTO;
    private ImCustomerInfoBean imCustomerInfo;
    /**
     * Display data for a goods card, kept apart from goodsInfo, which holds only goods and
     * supplier ids.
     */
    private GoodsDTO goodsDTO;
    /**
     * A primitive int, so it reads 0 when the JSON lacks the field rather than null.
     */
    private int isServerSend;
    private AutoReplyBean autoReplyDTO;

    public List<String> getTags() {
        return tags;
    }

    public FromUserInfoBean getFromUserInfo() {
        return fromUserInfo;
    }

    public GroupInfoBean getGroupInfo() {
        return groupInfo;
    }

    public String getContent() {
        return content;
    }

    public List<QuestionBean> getQuestionList() {
        return questionList;
    }

    public String getUrl() {
        return url;
    }

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public imRfqDTOBean getImRfqDTO() {
        return imRfqDTO;
    }

    public ImCustomerInfoBean getImCustomerInfo() {
        return imCustomerInfo;
    }

    public GoodsDTO getGoodsDTO() {
        return goodsDTO;
    }

    public int getIsServerSend() {
        return isServerSend;
    }

    public AutoReplyBean getAutoReplyDTO() {
        return autoReplyDTO;
    }

    /**
     * These three subclasses declare no members; they give this bean its own nested type names
     * while keeping the FAQ bean's fields, getters and setters.
     */
    public static class FromUserInfoBean extends CustomMessageFAQBean.FromUserInfoBean {
    }

    public static class GroupInfoBean extends CustomMessageFAQBean.GroupInfoBean {
    }

    public static class GoodsInfoBean extends CustomMessageFAQBean.GoodsInfoBean {
    }

    /**
     * A question is the same as in FAQ messages, so a tapped auto-reply question goes through the
     * same MyMessageFAQEvent.
     */
    public static class QuestionBean extends CustomMessageFAQBean.QuestionBean {
    }

    /**
     * Declares no fields, so none of the details under imCustomerInfo are kept when the body is
     * read back.
     */
    public static class ImCustomerInfoBean {
    }

    /**
     * RFQ details. Every value, counts and prices included, is a String, so callers must parse any
     * number themselves and handle null or empty text.
     */
    public static class imRfqDTOBean {
        private String rfqInfoId;
        private String title;
        private String goodsName;
        private String expectTime;
        private String type;
        private String rfqNum;
        private String unitCode;
        private String quoNum;
        private String quoPrice;
        private String priceTypeName;

        public String getRfqInfoId() {
            return rfqInfoId;
        }

        public String getTitle() {
            return title;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getExpectTime() {
            return expectTime;
        }

        public String getType() {
            return type;
        }

        public String getRfqNum() {
            return rfqNum;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public String getQuoNum() {
            return quoNum;
        }

        public String getQuoPrice() {
            return quoPrice;
        }

        public String getPriceTypeName() {
            return priceTypeName;
        }
    }

    /**
     * Goods card fields. Price and symbol are separate strings that are joined only by whoever
     * displays them. detail holds several strings, returned as the stored list.
     */
    public static class GoodsDTO {
        private String goodsId;
        private String title;
        private String priceTypeName;
        private String priceTypeDesc;
        private String price;
        private String symbol;
        private String unit;
        private List<String> detail;
        private String goodsImg;

        public String getGoodsId() {
            return goodsId;
        }

        public String getTitle() {
            return title;
        }

        public String getPriceTypeName() {
            return priceTypeName;
        }

        public String getPriceTypeDesc() {
            return priceTypeDesc;
        }

        public String getPrice() {
            return price;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getUnit() {
            return unit;
        }

        public List<String> getDetail() {
            return detail;
        }

        public String getGoodsImg() {
            return goodsImg;
        }
    }

    /**
     * Payload nested under autoReplyDTO. Its QuestionBean is this class's subclass of the FAQ
     * question, so it carries an id and a title with getters only.
     */
    public static class AutoReplyBean {
        private String content;
        private List<QuestionBean> questionList;

        public String getContent() {
            return content;
        }

        public List<QuestionBean> getQuestionList() {
            return questionList;
        }
    }
}
