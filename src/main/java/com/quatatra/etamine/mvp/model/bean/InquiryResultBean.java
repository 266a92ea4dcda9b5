/*
 * Read-only record of one inquiry, with a list of detail rows below it. The header holds the
 * number, the status and its display name, two expiry fields, the creation time, a remark, contact
 * and receiver details, and a three-level address given both as names and as codes. Each detail
 * row holds a ProductBean goods snapshot, a unit code, quantity and price figures, and an expected
 * time. Apart from the row's selected flag, no field has a setter or constructor. Values therefore
 * arrive only through reflection-based filling, such as a JSON mapper or Java deserialization.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class InquiryResultBean implements Serializable {
    private String rfqInfoId;
    private String rfqNo;
    private String status;
    private String statusName;
    /**
     * isExpire and expire are separate String fields, and this class does not derive one from the
     * other.
     */
    private String isExpire;
    private String expire;
    private String createTime;
    private String remark;
    private String contactName;
    private String contactPhone;
    private String reciveName;
    private String recivePhone;
    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String regionName;
    private String regionCode;
    private String address;
    /**
     * The getter returns this same list, so changes made through getDetails() alter this bean. It
     * is null when the source omits it.
     */
    private List<DetailsBean> details;

    public String getRfqInfoId() {
        return rfqInfoId;
    }

    public String getRfqNo() {
        return rfqNo;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getIsExpire() {
        return isExpire;
    }

    public String getExpire() {
        return expire;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getReciveName() {
        return reciveName;
    }

    public String getRecivePhone() {
        return recivePhone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getAddress() {
        return address;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public static class DetailsBean implements Serializable {
        private String orderId;
        /**
         * ProductBean implements Serializable. Java serialization of a row needs this, because the
         * snapshot is written out with the row.
         */
        private ProductBean goodsSnapshot;
        private String unitCode;
        /**
         * Quantities and the price, total and discount fields below are all text. Parse them
         * before any arithmetic, and treat null as absent.
         */
        private String rfqNum;
        private String quoNum;
        private String priceTax;
        private String originalPrice;
        private String priceTotal;
        private String orignalTotal;
        private String discountTotal;
        private String expectTime;

        public String getOrderId() {
            return orderId;
        }

        public ProductBean getGoodsSnapshot() {
            return goodsSnapshot;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public String getRfqNum() {
            return rfqNum;
        }

        public String getQuoNum() {
            return quoNum;
        }

        public String getPriceTax() {
            return priceTax;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getPriceTotal() {
            return priceTotal;
        }

        public String getOrignalTotal() {
            return orignalTotal;
        }

        public String getDiscountTotal() {
            return discountTotal;
        }

        public String getExpectTime() {
            return expectTime;
        }
        /**
         * This is the only field in the row with a setter. It starts false, and it is the one
         * piece of row state Java code changes after loading.
         */
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
