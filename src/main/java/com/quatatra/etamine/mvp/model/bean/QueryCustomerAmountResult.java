package com.quatatra.etamine.mvp.model.bean;

import java.util.List;

/**
 * Credit accounts of the business; repaymentAmount (in fen) is the amount to repay.
 */
public class QueryCustomerAmountResult {
    private List<CreditAccountListBean> creditAccountList;
    private String repaymentAmount;

    public List<CreditAccountListBean> getCreditAccountList() {
        return creditAccountList;
    }

    public String getRepaymentAmount() {
        return repaymentAmount;
    }
}
