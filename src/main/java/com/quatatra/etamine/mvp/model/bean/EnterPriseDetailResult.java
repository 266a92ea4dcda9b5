/*
 * Enterprise record as returned by a detail query. It holds check status, credit code, name,
 * registered area, street and telephone, legal-person details and three document image URLs. Every
 * field is a String with a plain getter and setter, so no value is checked or parsed here. The
 * Serializable marker lets the whole record be serialized as one object.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class EnterPriseDetailResult implements Serializable {
    /**
     * A status code string; its values come from the data and are not defined in this class.
     */
    private String checkStatus;
    private String creditCode;
    private String name;
    /**
     * Registered area as one string, unlike EnterpriseAddBean, which splits province, city and
     * area and keeps a code for each.
     */
    private String registerArea;
    private String registerStreet;
    private String registerTelephone;
    private String legalPerson;
    private String legalTelephone;
    /**
     * Spelled leaglIdcard here and in EnterpriseAddBean, so both beans carry the same key.
     */
    private String leaglIdcard;
    /**
     * Front and back ID card images and the business licence image are held as URL strings, not
     * image data.
     */
    private String idcardPositiveUrl;
    private String idcardBackUrl;
    private String businessLicenseUrl;

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegisterArea() {
        return registerArea;
    }

    public void setRegisterArea(String registerArea) {
        this.registerArea = registerArea;
    }

    public String getRegisterStreet() {
        return registerStreet;
    }

    public void setRegisterStreet(String registerStreet) {
        this.registerStreet = registerStreet;
    }

    public String getRegisterTelephone() {
        return registerTelephone;
    }

    public void setRegisterTelephone(String registerTelephone) {
        this.registerTelephone = registerTelephone;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getLegalTelephone() {
        return legalTelephone;
    }

    public void setLegalTelephone(String legalTelephone) {
        this.legalTelephone = legalTelephone;
    }

    public String getLeaglIdcard() {
        return leaglIdcard;
    }

    public void setLeaglIdcard(String leaglIdcard) {
        this.leaglIdcard = leaglIdcard;
    }

    public String getIdcardPositiveUrl() {
        return idcardPositiveUrl;
    }

    public void setIdcardPositiveUrl(String idcardPositiveUrl) {
        this.idcardPositiveUrl = idcardPositiveUrl;
    }

    public String getIdcardBackUrl() {
        return idcardBackUrl;
    }

    public void setIdcardBackUrl(String idcardBackUrl) {
        this.idcardBackUrl = idcardBackUrl;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }
}
