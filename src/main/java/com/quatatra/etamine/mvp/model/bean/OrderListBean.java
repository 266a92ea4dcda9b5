/*
 * Public-field record of one order, with its receivable data and its goods lines in
 * sellOrderGoodDTOList. Callers read and write the fields directly.
 */
package com.quatatra.etamine.mvp.model.bean;

import com.quatatra.etamine.base.BaseBean;

import java.util.List;

public class OrderListBean extends BaseBean {
    //订单号
    public String orderCode;
    //商户售货单号
    public String sellReceiptCode;
    //商户售货单号创建时间
    public String sellOrderCreateTime;

    public double sumMoney;

    public String receivableStatus = "";
    public String receivableAction = "";

    /**
     * Starts at 1, while sumMoney starts at 0.0 and sellOrderGoodDTOList starts null.
     */
    public int isCanPay = 1;
    /**
     * 应收单信息的code
     */
    public String receivableCode;
    public String receivableId;
    public String receivableSourceCode;
    public String receivableType;
    public String receivableCreateTime;
    public String receivableAmount;
    public List<SellOrderGoodDTOListBean> sellOrderGoodDTOList;


}
