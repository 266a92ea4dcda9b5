/*
 * Request body for a credit application: a list of order entries plus batch, operator and routing
 * fields, filled by setters. noticeUrl, applyBatchNo and pad start as empty strings, so their
 * getters return "" rather than null before any set. The other String fields start null and the
 * ints start at 0.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.util.List;

public class CreditApplyBean {
    /**
     * Starts null. getOrderIds returns the same list object that was last set, so later changes to
     * that list show through this bean.
     */
    private List<OrderIdsBean> orderIds;
    private String noticeUrl = "";
    private String applyBatchNo = "";
    private String operatorName;
    private String pad = "";
    private int type;
    private int busiSource;
    private String businessNo;
    private String navType;
    private String tokenType;

    public List<OrderIdsBean> getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(List<OrderIdsBean> orderIds) {
        this.orderIds = orderIds;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public String getApplyBatchNo() {
        return applyBatchNo;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setApplyBatchNo(String applyBatchNo) {
        this.applyBatchNo = applyBatchNo;
    }

    public String getPad() {
        return pad;
    }

    public void setPad(String pad) {
        this.pad = pad;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBusiSource() {
        return busiSource;
    }

    public void setBusiSource(int busiSource) {
        this.busiSource = busiSource;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    /**
     * navType and tokenType have setters but no getters here, so this class only writes them.
     */
    public void setNavType(String navType) {
        this.navType = navType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * One entry of orderIds. orderMoney is sent as text: the long setter gives whole cents, the
     * String setter an amount as the caller formats it.
     */
    public static class OrderIdsBean{
        private String orderId;
        private String orderMoney;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        /**
         * Numeric arguments resolve to this overload, and an int widens to long. For example, 1250
         * is stored as "1250" and -5 keeps its sign as "-5".
         */
        public void setOrderMoney(long orderMoney) {
            this.orderMoney = String.valueOf(orderMoney);
        }

        /**
         * A null literal resolves to this overload, because long cannot take null, and leaves
         * orderMoney null.
         */
        public void setOrderMoney(String orderMoney) {
            this.orderMoney = orderMoney;
        }
    }
}
