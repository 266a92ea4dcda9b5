package com.quatatra.etamine.mvp.model.bean;

/**
 * One credit account. Amounts are in fen. status "5" means the application was rejected and may be
 * sent again (FinanceRegisterActivity).
 */
public class CreditAccountListBean {
    private String status;
    private String creditAmount;
    private String usedAmount;
    private String availableAmount;
    private String expireDate;

    public String getStatus() {
        return status;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public String getUsedAmount() {
        return usedAmount;
    }

    public String getAvailableAmount() {
        return availableAmount;
    }

    public String getExpireDate() {
        return expireDate;
    }
}
