/*
 * Models a cart grouped by company: each ShoppingCartBean has the company name, a group-level
 * selected flag and its ItemsBean lines, and each line has its own selected flag, quantity and
 * subtotal. The two selected flags are separate fields, so code that ticks a group must set each
 * item's flag too if it wants them to match.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.math.BigDecimal;
import java.util.List;

public class ShoppingCartBean {
    private String companyInfoName;
    private List<ItemsBean> items;

    public String getCompanyInfoName() {
        return companyInfoName;
    }

    public List<ItemsBean> getItems() {
        return items;
    }
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class ItemsBean {
        private String shopCartId;
        private String goodsId;
        private String goodsName;
        private String unit;
        private String goodsPrice;
        /**
         * Integer, so it can be null; unboxing it into an int then throws NullPointerException.
         */
        private Integer priceType;
        private boolean invalid;
        private ProductBean goodsModeParams;

        public String getShopCartId() {
            return shopCartId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getUnit() {
            return unit;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public Integer getPriceType() {
            return priceType;
        }

        public boolean isInvalid() {
            return invalid;
        }

        public ProductBean getGoodsModeParams() {
            return goodsModeParams;
        }
        private boolean selected;
        private String number;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
        private double subTotalMoney;

        public double getSubTotalMoney() {
            return subTotalMoney;
        }

        /**
         * Takes a BigDecimal but stores doubleValue(), so a null argument throws
         * NullPointerException and digits beyond a double's precision are rounded; 12.50 is read
         * back as 12.5.
         */
        public void setSubTotalMoney(BigDecimal subTotalMoney) {
            this.subTotalMoney = subTotalMoney.doubleValue();
        }
    }
}
