/*
 * Write-only body for submitting an order. It holds order and trade types, an optional inquiry id,
 * a remark, a total, an address id or a full delivery address, items, a submit-remind flag,
 * enterprise fields, a source org code and two coupon lists. Every member is set through setters
 * and never read back in Java, so values leave only through a serializer that reads fields. Money
 * and quantities travel as text, and nothing here checks them or recomputes totalMoney from the
 * items.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.util.List;

public class OrderCommitBean {
    private String orderType;
    private String tradeType;
    private String rfqInfoId;
    private String remark;
    private String totalMoney;
    /**
     * Both this id and the orderDeliveryAddress object can be set. This class does not choose
     * between them or check that they describe the same place.
     */
    private String userDeliveryAddressId;
    private List<OrderItemsBean> orderItems;
    private OrderDeliveryAddressBean orderDeliveryAddress;
    /**
     * An int flag that is 0 when unset. This class defines no other values for it.
     */
    private int submitRemindFlag;
    private String enterpriseRecordId;
    private String enterpriseName;
    private String sourceOrgCode;
    private List<AvailableCouponsBean> availableCoupons;
    private List<GiftCouponsBean> giftCoupons;

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setRfqInfoId(String rfqInfoId) {
        this.rfqInfoId = rfqInfoId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setUserDeliveryAddressId(String userDeliveryAddressId) {
        this.userDeliveryAddressId = userDeliveryAddressId;
    }

    /**
     * The list is stored by reference, not copied. Adding or removing items before sending changes
     * the request.
     */
    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    public void setOrderDeliveryAddress(OrderDeliveryAddressBean orderDeliveryAddress) {
        this.orderDeliveryAddress = orderDeliveryAddress;
    }

    public void setSubmitRemindFlag(int submitRemindFlag) {
        this.submitRemindFlag = submitRemindFlag;
    }

    public void setEnterpriseRecordId(String enterpriseRecordId) {
        this.enterpriseRecordId = enterpriseRecordId;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setSourceOrgCode(String sourceOrgCode) {
        this.sourceOrgCode = sourceOrgCode;
    }

    public void setAvailableCoupons(List<AvailableCouponsBean> availableCoupons) {
        this.availableCoupons = availableCoupons;
    }

    public void setGiftCoupons(List<GiftCouponsBean> giftCoupons) {
        this.giftCoupons = giftCoupons;
    }

    public static class OrderItemsBean {
        private String goodsId;
        private String activityId;
        /**
         * The quantity is text, for example "3". Nothing checks that it is numeric or positive.
         */
        private String number;

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }

    /**
     * Each name and its code are separate fields set independently. Nothing keeps province in step
     * with provinceCode, city with cityCode, or area with areaCode.
     */
    public static class OrderDeliveryAddressBean {
        private String realName;
        private String telPhone;
        private String province;
        private String provinceCode;
        private String city;
        private String cityCode;
        private String area;
        private String areaCode;
        private String address;

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setTelPhone(String telPhone) {
            this.telPhone = telPhone;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * It has the same two fields as GiftCouponsBean but is a distinct type. A list of one cannot
     * be passed to the other list's setter.
     */
    public static class AvailableCouponsBean {
        private String couponInfoId;
        private String receiveLogId;

        public void setCouponInfoId(String couponInfoId) {
            this.couponInfoId = couponInfoId;
        }

        public void setReceiveLogId(String receiveLogId) {
            this.receiveLogId = receiveLogId;
        }
    }

    /**
     * Gift coupon element with the same couponInfoId and receiveLogId pair as
     * AvailableCouponsBean.
     */
    public static class GiftCouponsBean {
        private String couponInfoId;
        private String receiveLogId;

        public void setCouponInfoId(String couponInfoId) {
            this.couponInfoId = couponInfoId;
        }

        public void setReceiveLogId(String receiveLogId) {
            this.receiveLogId = receiveLogId;
        }
    }
}
