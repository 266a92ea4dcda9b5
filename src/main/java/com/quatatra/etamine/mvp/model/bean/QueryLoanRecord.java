package com.quatatra.etamine.mvp.model.bean;

/**
 * One loan record. receivableAmount is in fen; loanStatus 1 lent, 2 waiting for the loan.
 */
public class QueryLoanRecord {
    public String applyBatchNo;
    public String loanDate;
    public int loanStatus;
    public String receivableAmount;
}
