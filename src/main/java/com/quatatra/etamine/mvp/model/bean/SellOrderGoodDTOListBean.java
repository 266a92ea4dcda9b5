/*
 * One goods line, as held in OrderListBean.sellOrderGoodDTOList. productId, goodsMoney and
 * batchNumber start null while the other text fields start empty, and goodsMoney is text where the
 * other amounts are doubles.
 */
package com.quatatra.etamine.mvp.model.bean;

import com.quatatra.etamine.base.BaseBean;

public class SellOrderGoodDTOListBean extends BaseBean {
    //商品编号
    public String spuProductCode = "";
    //商品名称
    public String productName = "";
    //商品id
    public String productId;
    //商品单价
    public double unitPrice;
    //计量单位
    public String unitName = "";
    //品质等级
    public String qualityLevel = "";
    //账户抵扣金额
    public double assistAmount;
    //应收金额
    public double sellerAmount;
    //商品总价
    public String goodsMoney;
    //批号
    public String batchNumber;
}
