/*
 * Gathers one credit application through setters only: company name, certificate number, date and
 * picture, registered address and postal code, the person's name, id number, bank account and
 * phone, the two id-card picture URLs, the channel, type and business. Nothing in the class reads
 * the values back, checks them or fills defaults.
 */
package com.quatatra.etamine.mvp.model.bean;

/**
 * Credit application data. type 1 first application, 2 application sent again.
 */
public class SubmitOcrCreditBean {
    private String creditChannelNumber;
    private String corpName;
    private String corpCertNo;
    /**
     * Date kept as a String in whatever format the caller passes; no parsing happens here.
     */
    private String corpCertDate;
    private String regisAddress;
    private String regisAddPostalCode;
    private String cstName;
    private String cstIdNumber;
    private String cstBankAccount;
    private String cstPhone;
    /**
     * Stores a URL String, not the picture data.
     */
    private String cstIdNumberFacePicUrl;
    private String cstIdNumberNationPicUrl;
    private String corpCertPicUrl;
    /**
     * Defaults to 0 when setType is not called, which is neither 1 nor 2.
     */
    private int type;
    /**
     * Integer, so it stays null when not set, while type is an int and cannot be null.
     */
    private Integer busiSource;
    private String businessNo;

    public void setCreditChannelNumber(String creditChannelNumber) {
        this.creditChannelNumber = creditChannelNumber;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public void setCorpCertNo(String corpCertNo) {
        this.corpCertNo = corpCertNo;
    }

    public void setCorpCertDate(String corpCertDate) {
        this.corpCertDate = corpCertDate;
    }

    public void setRegisAddress(String regisAddress) {
        this.regisAddress = regisAddress;
    }

    public void setRegisAddPostalCode(String regisAddPostalCode) {
        this.regisAddPostalCode = regisAddPostalCode;
    }

    public void setCstName(String cstName) {
        this.cstName = cstName;
    }

    public void setCstIdNumber(String cstIdNumber) {
        this.cstIdNumber = cstIdNumber;
    }

    public void setCstBankAccount(String cstBankAccount) {
        this.cstBankAccount = cstBankAccount;
    }

    public void setCstPhone(String cstPhone) {
        this.cstPhone = cstPhone;
    }

    public void setCstIdNumberFacePicUrl(String cstIdNumberFacePicUrl) {
        this.cstIdNumberFacePicUrl = cstIdNumberFacePicUrl;
    }

    public void setCstIdNumberNationPicUrl(String cstIdNumberNationPicUrl) {
        this.cstIdNumberNationPicUrl = cstIdNumberNationPicUrl;
    }

    public void setCorpCertPicUrl(String corpCertPicUrl) {
        this.corpCertPicUrl = corpCertPicUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBusiSource(Integer busiSource) {
        this.busiSource = busiSource;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }
}
