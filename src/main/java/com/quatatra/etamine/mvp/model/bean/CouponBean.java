/*
 * Holds one coupon's server data plus client-side display flags, and tells a multi-type list which
 * layout each coupon uses. getItemType reads the status string to pick one of three row types, so
 * changing status changes how the row is drawn. There are two ways to copy: clone gives a shallow
 * copy that shares field references, while deepClone round-trips the object through Java
 * serialization to get a fully separate one. Every field is a String or a boolean, and that is
 * what lets deepClone serialize the whole object.
 */
package com.quatatra.etamine.mvp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CouponBean implements MultiItemEntity, Serializable, Cloneable{

    /**
     * Row-type codes returned by getItemType; status "1", "2" and "3" map to 1, 2 and 3 in turn.
     */
    public static final  int UNUSED_TYPE = 1;
    public static final  int USED_TYPE = 2;
    public static final  int EXPIRE_TYPE = 3;
    /**
     * couponReceiveId
     */
    private String couponReceiveId;
    /**
     * couponId
     */
    private String couponId;
    /**
     * couponName
     */
    private String couponName;
    /**
     * imgUrl
     */
    private String imgUrl;
    /**
     * status
     */
    private String status = "1";
    /**
     * couponType
     */
    private String couponType = "-1";
    /**
     * discount
     */
    private String discount;
    /**
     * discountUnit
     */
    private String discountUnit;
    /**
     * priceLimit
     */
    private String priceLimit;
    /**
     * districtLimit
     */
    private String districtLimit;
    /**
     * validityStartTime
     */
    private String validityStartTime;
    /**
     * validityEndTime
     */
    private String validityEndTime;
    /**
     * remark
     */
    private String remark;
    /**
     * Client-side UI state, false until set; as ordinary fields, both clone and deepClone copy
     * them.
     */
    private boolean isCheckCard;
    private boolean isShowCard;
    private boolean expand;
    /**
     * No default value, so this is null until setShowClaimed is called.
     */
    private String showClaimed;
    private String mergeCoupon;  //能否和优惠券合并
    private String isDefaultUse ;  //是否默认使用这张卡券

    /**
     * 是否可用 服务端判断
     */
    private boolean isInaAvailable = true;

    /**
     * Returns true by default, so a coupon counts as available until setInaAvailable(false) is
     * called.
     */
    public boolean isInaAvailable() {
        return isInaAvailable;
    }

    public void setInaAvailable(boolean inaAvailable) {
        isInaAvailable = inaAvailable;
    }

    /**
     * 服务端针优惠券状态
     */
    private String showTitle;
    /**
     * 客户端自定义 不可用状态
     */
    private String inAvailableReasonCode ;

    /**
     * 同上
     */
    private String inAvailableReasonMsg;

    private  String validityEndTimeDesc;  //即将过期的红包  优惠券筛选显示

    public String getValidityEndTimeDesc() {
        return validityEndTimeDesc;
    }

    public void setValidityEndTimeDesc(String validityEndTimeDesc) {
        this.validityEndTimeDesc = validityEndTimeDesc;
    }

    public String getMergeCoupon() {
        return mergeCoupon;
    }

    public void setMergeCoupon(String mergeCoupon) {
        this.mergeCoupon = mergeCoupon;
    }

    public String getIsDefaultUse() {
        return isDefaultUse;
    }

    public void setIsDefaultUse(String isDefaultUse) {
        this.isDefaultUse = isDefaultUse;
    }

    public boolean isCheckCard() {
        return isCheckCard;
    }

    public void setCheckCard(boolean checkCard) {
        isCheckCard = checkCard;
    }

    public boolean isShowCard() {
        return isShowCard;
    }

    public void setShowCard(boolean showCard) {
        isShowCard = showCard;
    }

    public String getCouponReceiveId() {
        return couponReceiveId;
    }

    public void setCouponReceiveId(String couponReceiveId) {
        this.couponReceiveId = couponReceiveId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }



    public String getShowClaimed() {
        return showClaimed;
    }

    public void setShowClaimed(String showClaimed) {
        this.showClaimed = showClaimed;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * Starts as "1"; setStatus accepts any string, including null, and getItemType handles both.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Starts as "-1", so this never returns null unless setCouponType(null) has been called.
     */
    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountUnit() {
        return discountUnit;
    }

    public void setDiscountUnit(String discountUnit) {
        this.discountUnit = discountUnit;
    }

    public String getPriceLimit() {
        return priceLimit;
    }

    public void setPriceLimit(String priceLimit) {
        this.priceLimit = priceLimit;
    }

    public String getDistrictLimit() {
        return districtLimit;
    }

    public void setDistrictLimit(String districtLimit) {
        this.districtLimit = districtLimit;
    }

    public String getValidityStartTime() {
        return validityStartTime;
    }

    public void setValidityStartTime(String validityStartTime) {
        this.validityStartTime = validityStartTime;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public void setValidityEndTime(String validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getInAvailableReasonCode() {
        return inAvailableReasonCode;
    }

    public void setInAvailableReasonCode(String inAvailableReasonCode) {
        this.inAvailableReasonCode = inAvailableReasonCode;
    }

    public String getInAvailableReasonMsg() {
        return inAvailableReasonMsg;
    }

    public void setInAvailableReasonMsg(String inAvailableReasonMsg) {
        this.inAvailableReasonMsg = inAvailableReasonMsg;
    }

    /**
     * Maps the status string to a row type for a multi-type list adapter. "2" gives USED_TYPE (2)
     * and "3" gives EXPIRE_TYPE (3). "1", null, or any other value such as "4" falls back to
     * UNUSED_TYPE (1). Because status defaults to "1", a freshly built bean is shown as unused.
     */
    @Override
    public int getItemType() {
        // The null check is needed because setStatus can store null, and calling equals on null
        // would throw.
        if (status != null) {
            if (status.equals("1")) {
                return UNUSED_TYPE;
            }
            if (status.equals("2")) {
                return USED_TYPE;
            }
            if (status.equals("3")) {
                return EXPIRE_TYPE;
            }
        }
        return UNUSED_TYPE;
    }

    /**
     * Object.clone gives a shallow copy: booleans are duplicated, but String fields point to the
     * same objects as in the original. This works only because the class implements Cloneable;
     * otherwise CloneNotSupportedException would be thrown. Being protected, it can only be called
     * from this package or from subclasses.
     */
    @Override
    protected CouponBean clone() throws CloneNotSupportedException {
        return (CouponBean)super.clone();
    }
    // 这里进行深复制
    public CouponBean deepClone() throws IOException,
            ClassNotFoundException {
        // 将该对象序列化成流,因为写在流里的是对象的一个拷贝，而原对象仍然存在于JVM里面。所以利用这个特性可以实现对象的深拷贝
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Writing the object requires every field to be Serializable. A field that is not would
        // make writeObject throw NotSerializableException, which is an IOException, and deepClone
        // passes that on to its caller.
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(this);
        // 将流序列化成对象
        ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
        // readObject builds a new object from the written bytes, so the result shares no
        // references with this. ClassNotFoundException comes from readObject and is passed on to
        // the caller.
        ObjectInputStream ois = new ObjectInputStream(bis);
        return (CouponBean) ois.readObject();
    }
}
