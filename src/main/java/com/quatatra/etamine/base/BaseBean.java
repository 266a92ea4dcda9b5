package com.quatatra.etamine.base;

import java.io.Serializable;

/**
 * Fields shared by the receivable (payment) list rows.
 */
public class BaseBean implements Serializable {
    //收款方式
    public String recMethod;
    public String orderNo;
    //业务单号
    public String businessNo;
    public String businessType;
    public double orderLockPrice;
}
