/*
 * Public-field request for one page of loan records by status, channel and business.
 */
package com.quatatra.etamine.mvp.model.bean;

public class QueryLoanRecordBean {
    public int loanStatus;
    public String creditChannelNumber;
    public Integer busiSource;
    public String businessNo;
    public int page;
    public int limit;
}
