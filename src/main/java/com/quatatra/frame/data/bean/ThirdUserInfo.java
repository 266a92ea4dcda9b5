/*
 * Serializable holder for a third-party account profile; unionId has both a getter and a setter,
 * while every other field has only a setter, so outside code reads them back only through
 * serialization or reflection.
 */
package com.quatatra.frame.data.bean;

import java.io.Serializable;

/**
 * Profile of a WeChat or Alipay account, sent along when binding it to a member.
 */
public class ThirdUserInfo implements Serializable {
    private String unionId;
    private String openId;
    private String country;
    private String province;
    private String city;
    /**
     * Primitive int, so an unset sex reads as 0 rather than null.
     */
    private int sex;
    private String nickname;
    private String headimgUrl;
    /**
     * Free text; nothing here limits it to particular account kinds.
     */
    private String thirdType;

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadimgUrl(String headimgUrl) {
        this.headimgUrl = headimgUrl;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }
}
