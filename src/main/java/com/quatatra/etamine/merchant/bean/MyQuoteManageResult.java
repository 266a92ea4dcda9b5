/*
 * Holds one inquiry row as four plain strings, with no parsing or checks.
 */
package com.quatatra.etamine.merchant.bean;

import java.io.Serializable;

/**
 * One inquiry sent to the supplier.
 */
public class MyQuoteManageResult implements Serializable {
    private String rfqInfoId;
    /**
     * Goods id and name sit side by side, and nothing here ties the name to the id, so both depend
     * on whoever fills the object.
     */
    private String goodsId;
    private String goodsName;
    /**
     * The creation time is kept as text, not as a date type.
     */
    private String createTime;

    public String getRfqInfoId() {
        return rfqInfoId;
    }

    public void setRfqInfoId(String rfqInfoId) {
        this.rfqInfoId = rfqInfoId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
