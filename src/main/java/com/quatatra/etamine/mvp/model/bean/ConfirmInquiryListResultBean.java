/*
 * Serializable group of one supplier's name, its goods list and a remark string, all set and read
 * through plain accessors.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One supplier's goods in an inquiry; remark is the buyer's message to that supplier.
 */
public class ConfirmInquiryListResultBean implements Serializable {
    private String supplierName;
    private List<ProductBean> goods;
    /**
     * Null until set; the setter stores the string as given, with no length check.
     */
    private String remark;

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public List<ProductBean> getGoods() {
        return goods;
    }

    public void setGoods(List<ProductBean> goods) {
        this.goods = goods;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
