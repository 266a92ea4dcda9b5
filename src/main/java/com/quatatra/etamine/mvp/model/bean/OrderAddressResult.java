/*
 * Read-only delivery address holding an id, receiver name, phone, province, city, area and street
 * address as text. It has no region codes, so an OrderCommitBean address built from it leaves
 * provinceCode, cityCode and areaCode unset unless they are supplied elsewhere.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class OrderAddressResult implements Serializable {
    private String userDeliveryAddressId;
    private String realName;
    private String telPhone;
    private String province;
    private String city;
    private String area;
    private String address;

    public String getUserDeliveryAddressId() {
        return userDeliveryAddressId;
    }

    public String getRealName() {
        return realName;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }
}
