/*
 * Describes one confirm request: an expiry, contact name and phone, a saved address id, a remark
 * and the list of goods lines in details. Every field has a getter and setter, and DetailsBean
 * gives each line a goods id, quantity, unit code and expected time, all as Strings.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class SaveConfirmlnBean implements Serializable {
    private String expire;
    private String contactName;
    private String contactPhone;
    private String commonAddressId;
    private String remark;
    /**
     * setDetails keeps the caller's list, so lines added to that list later are part of this
     * request too.
     */
    private List<DetailsBean> details;

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getCommonAddressId() {
        return commonAddressId;
    }

    public void setCommonAddressId(String commonAddressId) {
        this.commonAddressId = commonAddressId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * Same four fields as the DetailsBean nested in ShoppingCartSaveConfirmBean, but a separate
     * type, so moving lines between the two needs a field-by-field copy.
     */
    public static class DetailsBean implements Serializable {
        private String goodsId;
        /**
         * The quantity is a String, so a count such as 5 is set as "5".
         */
        private String rfqNum;
        private String unitCode;
        private String expectTime;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getRfqNum() {
            return rfqNum;
        }

        public void setRfqNum(String rfqNum) {
            this.rfqNum = rfqNum;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public String getExpectTime() {
            return expectTime;
        }

        public void setExpectTime(String expectTime) {
            this.expectTime = expectTime;
        }
    }
}
