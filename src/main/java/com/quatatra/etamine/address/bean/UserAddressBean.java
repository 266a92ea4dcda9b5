/*
 * Holds one saved delivery address: recipient name and phone, province, city and area each as a
 * name and a code, plus address, fullAddress and addressTag strings and a default flag. It carries
 * data only, with one getter and one setter per field and no validation, so nulls pass through
 * unchanged. Being Serializable, it can travel in a Bundle or Intent extra.
 */
package com.quatatra.etamine.address.bean;

import java.io.Serializable;

public class UserAddressBean implements Serializable {
    private String userDeliveryAddressId;
    private String realName;
    private String telPhone;
    private String province;
    /**
     * Each name field has a paired code field; a setter changes only its own field, so callers
     * must keep each pair consistent.
     */
    private String provinceCode;
    private String city;
    private String cityCode;
    private String area;
    private String areaCode;
    private String address;
    /**
     * Stored independently of the parts; nothing here rebuilds it when the province, city, area or
     * address fields change.
     */
    private String fullAddress;
    private String addressTag;
    /**
     * Primitive int, so it reads 0 when never set; this class gives no meaning to any particular
     * value.
     */
    private int defaultFlag;

    public String getUserDeliveryAddressId() {
        return userDeliveryAddressId;
    }

    public void setUserDeliveryAddressId(String userDeliveryAddressId) {
        this.userDeliveryAddressId = userDeliveryAddressId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getAddressTag() {
        return addressTag;
    }

    public void setAddressTag(String addressTag) {
        this.addressTag = addressTag;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }
}
