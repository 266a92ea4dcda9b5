package com.quatatra.etamine.mvp.model.bean;

/**
 * Request body of the loan-status refresh sent after a repayment.
 */
public class RefreshLoanStatusResult {
    public String creditChannelNumber;
    public String orderId;
    public Integer busiSource;
    public String businessNo;
}
