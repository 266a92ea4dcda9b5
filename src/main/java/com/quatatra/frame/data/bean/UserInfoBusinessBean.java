/*
 * Serializable holder for the user's finance data: business number, source and org code, plus
 * nested credit and wallet parts that are themselves Serializable, so the whole object can be
 * serialized.
 */
package com.quatatra.frame.data.bean;

import java.io.Serializable;

/**
 * The user's finance (business) info, kept in SPUtil through MemberUtils.
 */
public class UserInfoBusinessBean implements Serializable {
    private String businessNo;
    /**
     * Integer, so it may be null; unboxing it into an int throws NullPointerException.
     */
    private Integer busiSource;
    private String orgCode;
    private String wallType;
    private CreditInfo creditInfo;
    private WalletInfo walletInfo;

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public Integer getBusiSource() {
        return busiSource;
    }

    public void setBusiSource(Integer busiSource) {
        this.busiSource = busiSource;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    /**
     * wallType, creditInfo and walletInfo have getters only; the nested parts may be null and must
     * be checked before reading status or amounts.
     */
    public String getWallType() {
        return wallType;
    }

    public CreditInfo getCreditInfo() {
        return creditInfo;
    }

    public WalletInfo getWalletInfo() {
        return walletInfo;
    }
    public static class CreditInfo implements Serializable {
        private String status;
        /**
         * Amounts are Strings, so they must be parsed, for example with BigDecimal, before any
         * arithmetic.
         */
        private String creditAmount;

        public String getStatus() {
            return status;
        }

        public String getCreditAmount() {
            return creditAmount;
        }
    }
    public static class WalletInfo implements Serializable {
        private String status;
        private String usableAmount;

        public String getStatus() {
            return status;
        }

        public String getUsableAmount() {
            return usableAmount;
        }
    }
}
