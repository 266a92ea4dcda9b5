/*
 * Confirm request for a cart that spans several enterprises: cartRfq has one
 * ShoppingSaveConfirmChildBean per group, each with an address id, enterprise id, remark and its
 * own details lines. Unlike SaveConfirmlnBean it has no contact name, phone or expiry, and the
 * address and remark are set per group rather than once. All fields have getters and setters and
 * all classes are Serializable.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartSaveConfirmBean implements Serializable {
    /**
     * Null until setCartRfq, which keeps the given list itself rather than a copy.
     */
    private List<ShoppingSaveConfirmChildBean> cartRfq;

    public List<ShoppingSaveConfirmChildBean> getCartRfq() {
        return cartRfq;
    }

    public void setCartRfq(List<ShoppingSaveConfirmChildBean> cartRfq) {
        this.cartRfq = cartRfq;
    }

    public static class ShoppingSaveConfirmChildBean implements Serializable {
        private String commonAddressId;
        private String enterpriseId;
        private String remark;
        private List<DetailsBean> details;

        public String getCommonAddressId() {
            return commonAddressId;
        }

        public void setCommonAddressId(String commonAddressId) {
            this.commonAddressId = commonAddressId;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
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
         * Goods line with id, quantity, unit code and expected time as Strings; a quantity such as
         * 3 is set as "3", and nothing here checks that it parses.
         */
        public static class DetailsBean implements Serializable {
            private String goodsId;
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
}
