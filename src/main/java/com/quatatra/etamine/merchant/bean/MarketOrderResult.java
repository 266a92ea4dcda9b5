/*
 * Holds one sales order as text fields, with its line items in the nested DetailsBean list. Every
 * value is a String, including amounts, quantities and times, so the class does no parsing,
 * formatting or validation. The order header and its lines are linked only through the details
 * list.
 */
package com.quatatra.etamine.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A sales order allotted to the seller, with its goods lines.
 */
public class MarketOrderResult implements Serializable {
    /**
     * A field with the same name also appears in MarketStatusBean.
     */
    private String sellerAllotGoodsId;
    private String sellerAllotGoodsCode;
    private String sellerCode;
    /**
     * Stored as any String with no check, so the status codes documented on MarketStatusBean are
     * not enforced here.
     */
    private String comfirmStatus;
    private String opsOrgName;
    private String purchaser;
    private String purchaserPhone;
    private String remark;
    /**
     * The total is text, so parse it before adding or comparing. Compared as strings, "9.5" sorts
     * after "10.0" because '9' is greater than '1'.
     */
    private String totalAmount;
    private String settlementTypeName;
    private String receiveTypeName;
    private String warehouseName;
    private String warehouseAddress;
    private String sellerCreateUserName;
    /**
     * The time is kept as text in whatever form it was set. Sorting these strings orders them by
     * time only if every value shares one fixed-width format.
     */
    private String createTime;
    /**
     * Null until setDetails is called. The getter returns the stored list itself, so a caller's
     * changes to it show in this order.
     */
    private List<DetailsBean> details;

    public String getSellerAllotGoodsId() {
        return sellerAllotGoodsId;
    }

    public void setSellerAllotGoodsId(String sellerAllotGoodsId) {
        this.sellerAllotGoodsId = sellerAllotGoodsId;
    }

    public String getSellerAllotGoodsCode() {
        return sellerAllotGoodsCode;
    }

    public void setSellerAllotGoodsCode(String sellerAllotGoodsCode) {
        this.sellerAllotGoodsCode = sellerAllotGoodsCode;
    }

    public String getSellerCode() {
        return sellerCode;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
    }

    public String getComfirmStatus() {
        return comfirmStatus;
    }

    public void setComfirmStatus(String comfirmStatus) {
        this.comfirmStatus = comfirmStatus;
    }

    public String getOpsOrgName() {
        return opsOrgName;
    }

    public void setOpsOrgName(String opsOrgName) {
        this.opsOrgName = opsOrgName;
    }

    public String getPurchaser() {
        return purchaser;
    }

    public void setPurchaser(String purchaser) {
        this.purchaser = purchaser;
    }

    public String getPurchaserPhone() {
        return purchaserPhone;
    }

    public void setPurchaserPhone(String purchaserPhone) {
        this.purchaserPhone = purchaserPhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getSettlementTypeName() {
        return settlementTypeName;
    }

    public void setSettlementTypeName(String settlementTypeName) {
        this.settlementTypeName = settlementTypeName;
    }

    public String getReceiveTypeName() {
        return receiveTypeName;
    }

    public void setReceiveTypeName(String receiveTypeName) {
        this.receiveTypeName = receiveTypeName;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getWarehouseAddress() {
        return warehouseAddress;
    }

    public void setWarehouseAddress(String warehouseAddress) {
        this.warehouseAddress = warehouseAddress;
    }

    public String getSellerCreateUserName() {
        return sellerCreateUserName;
    }

    public void setSellerCreateUserName(String sellerCreateUserName) {
        this.sellerCreateUserName = sellerCreateUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    /**
     * Stores the caller's list reference without copying it. Serializing the order also needs that
     * list implementation to be serializable.
     */
    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * One goods line of the order. Being a static class, it can be built and deserialized without
     * an outer MarketOrderResult.
     */
    public static class DetailsBean implements Serializable {
        private String goodsName;
        private String specification;
        /**
         * Quantity and price are text as well, so a line total needs both parsed: "3" and "2.50"
         * give 7.50.
         */
        private String quantity;
        private String unitName;
        private String price;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

    }
}
