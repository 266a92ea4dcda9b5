/*
 * Profile update request set through setters only: id, avatar path, nickname, real name, sex,
 * birthday, live address, identity, interests and signature.
 */
package com.quatatra.etamine.mvp.model.bean;

import com.quatatra.frame.data.bean.LibUserInfoBean;
import java.util.List;

public class UserInfoCommitBean {
    private String enduserId;
    private String avatarPath;
    private String nickname;
    private String realname;
    private String sex;
    /**
     * Sex and birthday are Strings in whatever form the caller gives; nothing here checks them.
     */
    private String birthday;
    /**
     * Reuses the address type nested in LibUserInfoBean, so an instance of that type can be passed
     * to setVipUserLiveAddressDTO without conversion.
     */
    private LibUserInfoBean.VipUserLiveAddressDTO vipUserLiveAddressDTO;
    private String identity;
    private List<String> interests;
    private String signature;

    public void setEnduserId(String enduserId) {
        this.enduserId = enduserId;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setVipUserLiveAddressDTO(LibUserInfoBean.VipUserLiveAddressDTO vipUserLiveAddressDTO) {
        this.vipUserLiveAddressDTO = vipUserLiveAddressDTO;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setInterests(List<String> interests) {
        this.interests = interests;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
