/*
 * Holds one goods item's display data beyond what ProductBean carries: quantity, unit, prices and
 * price change, delivery and warehouse text, coupon tags, images, properties and flags. Its price
 * block is a nested PriceBean with a UnitBean, and properties is a list of PropertiesBean; the
 * three nested classes are plain holders with getters only. Most fields have getters and no
 * setters, so after construction only number, goodsPrice, deliveryTime, goodsName and giftItem
 * among its own fields can be changed from Java.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A goods item with its price block, as shown in goods lists, the cart dialog and orders; the list
 * helpers written for ProductBean (e.g. OrderUtils.getactivityTags) take it too.
 */
public class ProductDetailBean extends ProductBean {
    /**
     * Quantity kept as a String, unlike the int number in ShoppingCarSaveBean, so it must be
     * parsed before arithmetic, and a null or non-numeric value is not checked here.
     */
    private String number;
    private String unit;
    private String goodsPrice;
    private String deliveryTime;
    private String goodsName;
    private String measuringUnitName;
    /**
     * Null unless filled in, so a caller reading getPrice().getValue() needs a null check first.
     */
    private PriceBean price;
    private boolean giftItem;
    private List<PropertiesBean> properties;
    private List<String> imgList;
    /**
     * An int code with no meaning defined in this class; it defaults to 0 when the source does not
     * supply it.
     */
    private int priceDirection;
    private String changePrice;
    private String priceUnit;
    private String updateTime;
    private String warehouseAddres;
    private String couponTag;
    private String useCouponTag;
    private int specFlag;
    private boolean favorite;



    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getUnit() {
        return unit;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getMeasuringUnitName() {
        return measuringUnitName;
    }

    public PriceBean getPrice() {
        return price;
    }

    public boolean isGiftItem() {
        return giftItem;
    }

    public void setGiftItem(boolean giftItem) {
        this.giftItem = giftItem;
    }

    public List<PropertiesBean> getProperties() {
        return properties;
    }

    public List<String> getImgList() {
        return imgList;
    }

    /**
     * Returns the inherited getInvalid() under an is-style name; the value and its default come
     * from ProductBean.
     */
    public boolean isInvalid() {
        return getInvalid();
    }

    public int getPriceDirection() {
        return priceDirection;
    }

    public String getChangePrice() {
        return changePrice;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWarehouseAddres() {
        return warehouseAddres;
    }

    public String getCouponTag() {
        return couponTag;
    }

    public String getUseCouponTag() {
        return useCouponTag;
    }

    public int getSpecFlag() {
        return specFlag;
    }

    public boolean isFavorite() {
        return favorite;
    }


    /**
     * Serializable so it can go through Java serialization on its own, which also needs the
     * UnitBean held in unit to be Serializable, as it is. Prices and maxBuy are Strings while
     * stock is a double, so comparing a wanted amount with stock and maxBuy needs maxBuy parsed
     * first.
     */
    public static class PriceBean implements Serializable {
        private int stockTag;
        private int priceType;
        private String priceTypeName;
        private String value;
        private String oldPrice;
        private String maxBuy;
        private double stock;
        private UnitBean unit;

        public int getStockTag() {
            return stockTag;
        }

        public int getPriceType() {
            return priceType;
        }

        public String getPriceTypeName() {
            return priceTypeName;
        }

        public String getValue() {
            return value;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getMaxBuy() {
            return maxBuy;
        }

        public double getStock() {
            return stock;
        }

        public UnitBean getUnit() {
            return unit;
        }
    }
    public static class UnitBean implements Serializable {
        private String symbol;

        public String getSymbol() {
            return symbol;
        }
    }
    public static class PropertiesBean implements Serializable {
        private String value;
        private int showType;

        public String getValue() {
            return value;
        }

        public int getShowType() {
            return showType;
        }
    }
}
