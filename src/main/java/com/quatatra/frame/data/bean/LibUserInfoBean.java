/*
 * Serializable data holder for a member's profile: identity and contact fields, a nested live
 * address, point and level figures, per-state order counts, account flags, enterprise binding
 * fields and a few record fields. Every field is private and reached only through accessors; some
 * fields have a getter and no setter, and the last four have a setter and no getter. The nested
 * VipUserLiveAddressDTO is also Serializable, which Java serialization needs because the outer
 * object holds it as a field.
 */
package com.quatatra.frame.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's member-centre profile, kept in SPUtil through MemberUtils.
 */
public class LibUserInfoBean implements Serializable {
    /**
     * String ids keep their exact text; nothing here parses or checks them, so null and empty
     * values pass through unchanged.
     */
    private String enduserId;
    private String account;
    private String userName;
    private String mobile;
    private String orgCode;
    private String realname;
    private String nickname;
    private String avatarPath;
    /**
     * Boxed Integer rather than int, so an absent sex stays null, and unboxing it, as in int s =
     * getSex(), throws NullPointerException; the same holds for every other Integer field here.
     */
    private Integer sex;
    private String birthday;
    private String signature;
    private String identity;
    private String identityName;
    /**
     * Both lists are stored and returned by reference: setInterests keeps the caller's list, and
     * changes made through getInterests alter the bean's own data.
     */
    private List<String> interests;
    private List<String> interestNames;
    /**
     * The nested object is returned as is, so callers must check it for null before reading its
     * fields.
     */
    private VipUserLiveAddressDTO vipUserLiveAddressDTO;
    /**
     * Points, score, status and level have no setter, so code outside the class can set them only
     * through reflection or deserialization.
     */
    private Integer points;
    private Integer score;
    private Integer status;
    private Integer level;
    private String statusTag;
    private String statusTagType;
    /**
     * The order counts from waitPaymentsCount through cancelCount are read-only here and may be
     * null, so they need a null check before unboxing.
     */
    private Integer waitPaymentsCount;
    private Integer waitDeliveredCount;
    private Integer waitReceivedCount;
    private Integer waitCommentCount;
    private Integer refundCount;
    private Integer waitConfirmCount;
    private Integer executingCount;
    private Integer waitEvaluateCount;
    private Integer finishedCount;
    private Integer cancelCount;
    /**
     * isDeleted, isRealName and isElecSignatures are Integer, not boolean, so their getters return
     * the raw number or null; this class defines no meaning for the values.
     */
    private Integer isDeleted;
    private Integer isRealName;
    private Integer isElecSignatures;
    /**
     * Primitive booleans default to false, so a missing value cannot be told apart from an
     * explicit false.
     */
    private boolean newSystem;
    private boolean selected;
    private boolean selectedTags;
    private boolean supplier;
    private boolean closeQuotation;
    private boolean closeFinance;
    /**
     * Enterprise and binding fields are plain strings with getters only; status and type values
     * stay raw text and are not mapped to constants.
     */
    private String enterpriseVisaStatus;
    private String enterpriseRecordId;
    private String currentBindingOrgId;
    private String currentBindingOrgName;
    private String currentBindingVisaType;
    /**
     * busiSource and businessNo also appear in UserInfoBusinessBean; the two beans store them
     * separately and nothing here keeps them in step.
     */
    private Integer busiSource;
    private String businessNo;
    /**
     * createSystem, createTime, createUser and remark have setters but no getters, so outside code
     * cannot read them back except through serialization or reflection.
     */
    private String createSystem;
    private String createTime;
    private String createUser;
    private String remark;

    public String getEnduserId() {
        return enduserId;
    }

    public void setEnduserId(String enduserId) {
        this.enduserId = enduserId;
    }

    public String getAccount() {
        return account;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public List<String> getInterests() {
        return interests;
    }

    public void setInterests(List<String> interests) {
        this.interests = interests;
    }

    public List<String> getInterestNames() {
        return interestNames;
    }

    public VipUserLiveAddressDTO getVipUserLiveAddressDTO() {
        return vipUserLiveAddressDTO;
    }

    public void setVipUserLiveAddressDTO(VipUserLiveAddressDTO vipUserLiveAddressDTO) {
        this.vipUserLiveAddressDTO = vipUserLiveAddressDTO;
    }

    public Integer getPoints() {
        return points;
    }

    public Integer getScore() {
        return score;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getLevel() {
        return level;
    }

    public String getStatusTag() {
        return statusTag;
    }

    public String getStatusTagType() {
        return statusTagType;
    }

    public Integer getWaitPaymentsCount() {
        return waitPaymentsCount;
    }

    public Integer getWaitDeliveredCount() {
        return waitDeliveredCount;
    }

    public Integer getWaitReceivedCount() {
        return waitReceivedCount;
    }

    public Integer getWaitCommentCount() {
        return waitCommentCount;
    }

    public Integer getRefundCount() {
        return refundCount;
    }

    public Integer getWaitConfirmCount() {
        return waitConfirmCount;
    }

    public Integer getExecutingCount() {
        return executingCount;
    }

    public Integer getWaitEvaluateCount() {
        return waitEvaluateCount;
    }

    public Integer getFinishedCount() {
        return finishedCount;
    }

    public Integer getCancelCount() {
        return cancelCount;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public Integer getIsRealName() {
        return isRealName;
    }

    public Integer getIsElecSignatures() {
        return isElecSignatures;
    }

    public boolean isNewSystem() {
        return newSystem;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSelectedTags() {
        return selectedTags;
    }

    public boolean isSupplier() {
        return supplier;
    }

    public boolean isCloseQuotation() {
        return closeQuotation;
    }

    public boolean isCloseFinance() {
        return closeFinance;
    }

    public String getEnterpriseVisaStatus() {
        return enterpriseVisaStatus;
    }

    public String getEnterpriseRecordId() {
        return enterpriseRecordId;
    }

    public String getCurrentBindingOrgId() {
        return currentBindingOrgId;
    }

    public String getCurrentBindingOrgName() {
        return currentBindingOrgName;
    }

    public String getCurrentBindingVisaType() {
        return currentBindingVisaType;
    }

    public Integer getBusiSource() {
        return busiSource;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public void setCreateSystem(String createSystem) {
        this.createSystem = createSystem;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    /**
     * Province, city and area each come as a name and a code, kept as separate strings; the class
     * does not check that a name matches its code.
     */
    public static class VipUserLiveAddressDTO implements Serializable {
        private String province;
        private String provinceCode;
        private String city;
        private String cityCode;
        private String area;
        private String areaCode;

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
    }
}
