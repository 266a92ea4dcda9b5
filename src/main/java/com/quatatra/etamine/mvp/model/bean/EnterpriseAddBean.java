/*
 * Form body for adding an enterprise. It holds name, registered place, credit code, phone,
 * legal-person details and document image URLs. Place is split into province, city and area, each
 * with a display name and a code kept side by side, so a caller that changes one must change both.
 * All fields are Strings with plain accessors and no validation, so empty or null values go
 * through as set.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class EnterpriseAddBean implements Serializable {
    private String name;
    /**
     * The name and code pairs are independent fields; nothing here keeps them consistent.
     */
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String area;
    private String areaCode;
    /**
     * Street part below the area; EnterPriseDetailResult uses the same field name.
     */
    private String registerStreet;
    /**
     * Stored as given, with no length or format check.
     */
    private String creditCode;
    private String registerTelephone;
    private String legalPerson;
    /**
     * Same spelling as in EnterPriseDetailResult.
     */
    private String leaglIdcard;
    private String legalTelephone;
    /**
     * These three hold image URLs as strings, not image data.
     */
    private String idcardPositiveUrl;
    private String idcardBackUrl;
    private String businessLicenseUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getRegisterStreet() {
        return registerStreet;
    }

    public void setRegisterStreet(String registerStreet) {
        this.registerStreet = registerStreet;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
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

    public String getLeaglIdcard() {
        return leaglIdcard;
    }

    public void setLeaglIdcard(String leaglIdcard) {
        this.leaglIdcard = leaglIdcard;
    }

    public String getLegalTelephone() {
        return legalTelephone;
    }

    public void setLegalTelephone(String legalTelephone) {
        this.legalTelephone = legalTelephone;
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
