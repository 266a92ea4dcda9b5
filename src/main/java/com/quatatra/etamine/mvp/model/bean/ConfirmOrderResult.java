/*
 * Serializable, getter-only holder for an order: ids and status, money amounts kept as strings,
 * coupon lists, a delivery address and the order lines. OrderItemsBean describes one line and
 * nests GoodsModeParamsBean, whose CategoryBean and ProductDTOBean hold the goods' spec details;
 * ActivityTypes carries a discount note. Each nested class also implements Serializable, which
 * Java serialization needs to write the whole graph without a NotSerializableException. The other
 * types referenced here, CouponBean, OrderAddressResult, ConfirmOrderTipsBean and
 * ProductDetailBean, must also be serializable whenever they are non-null.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderResult implements Serializable {
    private String orderId;
    private String orderNo;
    /**
     * Boxed Integer that may be null; unboxing it into an int without a null check throws
     * NullPointerException.
     */
    private Integer orderStatus;
    private String orderStatusName;
    private String remark;
    private String createTime;
    /**
     * Amounts are strings, not numbers, so any sum or comparison needs parsing first; a value such
     * as "12.50" must be turned into a BigDecimal or a double before use.
     */
    private String totalMoney;
    private String activityMoney;
    private String productMoney;
    /**
     * Plain int, so it reads 0 when never filled; this class defines no named values for it.
     */
    private int activityFlag;
    private String couponMoney;
    private String customGradeMoney;
    private String customGradeName;
    private String commodityQuantityMoney;
    private String commodityQuantityName;
    private String responseStatus;
    private ConfirmOrderTipsBean orderTip;
    /**
     * There are two coupon lists, couponReceiveAppDTOS and inAvailableCouponReceiveAppDTOS. Either
     * may be null, and the getters return the stored lists, not copies.
     */
    private List<CouponBean> couponReceiveAppDTOS;
    private List<CouponBean> inAvailableCouponReceiveAppDTOS;
    private OrderAddressResult orderDeliveryAddress;
    private List<OrderItemsBean> orderItems;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getActivityMoney() {
        return activityMoney;
    }

    public String getProductMoney() {
        return productMoney;
    }

    public int getActivityFlag() {
        return activityFlag;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getCustomGradeMoney() {
        return customGradeMoney;
    }

    public String getCustomGradeName() {
        return customGradeName;
    }

    public String getCommodityQuantityMoney() {
        return commodityQuantityMoney;
    }

    public String getCommodityQuantityName() {
        return commodityQuantityName;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public ConfirmOrderTipsBean getOrderTip() {
        return orderTip;
    }

    public List<CouponBean> getCouponReceiveAppDTOS() {
        return couponReceiveAppDTOS;
    }

    public List<CouponBean> getInAvailableCouponReceiveAppDTOS() {
        return inAvailableCouponReceiveAppDTOS;
    }

    public OrderAddressResult getOrderDeliveryAddress() {
        return orderDeliveryAddress;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    public static class OrderItemsBean implements Serializable {
        private String goodsId;
        private String goodsName;
        private String goodsImage;
        /**
         * Quantity and price are strings, so a line total needs both parsed first; for example,
         * "3" and "10.00" give 30.00.
         */
        private String number;
        private String goodsPrice;
        private String unit;
        private String deliveryTime;
        /**
         * Primitive boolean, so it reads false when never filled.
         */
        private boolean giftItem;
        /**
         * A single note and a list of notes both exist; this class does not keep them in step.
         */
        private String activityNote;
        private List<String> activityNotes;
        /**
         * Declared as Object, so its shape is unknown here; a caller must check its runtime type
         * before casting.
         */
        private Object activityModeParams;
        private List<ActivityTypes> activityTypes;
        private GoodsModeParamsBean goodsModeParams;
        /**
         * Refers to a ProductDetailBean. Together with yarnLevelName and brandName, this line
         * repeats fields that GoodsModeParamsBean also holds, and nothing here keeps the copies
         * equal.
         */
        private ProductDetailBean commodity;
        private String orderId;
        private String yarnLevelName;
        private String brandName;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getNumber() {
            return number;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getUnit() {
            return unit;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public boolean isGiftItem() {
            return giftItem;
        }

        public String getActivityNote() {
            return activityNote;
        }

        public List<String> getActivityNotes() {
            return activityNotes;
        }

        public Object getActivityModeParams() {
            return activityModeParams;
        }

        public List<ActivityTypes> getActivityTypes() {
            return activityTypes;
        }

        public GoodsModeParamsBean getGoodsModeParams() {
            return goodsModeParams;
        }

        public ProductDetailBean getCommodity() {
            return commodity;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getYarnLevelName() {
            return yarnLevelName;
        }

        public String getBrandName() {
            return brandName;
        }

        public static class GoodsModeParamsBean implements Serializable {
            private CategoryBean category;
            private ProductDTOBean productDTO;
            private String processUnitName;
            private String technologyName;
            /**
             * Primitive double, so it reads 0.0 when never filled and cannot tell a missing value
             * from zero.
             */
            private double length;
            /**
             * Kept as strings, so no numeric range is checked.
             */
            private String micronaire;
            private String specificStrength;
            private String cleannessTrash;
            private String yarnLevelName;
            private String brandName;
            /**
             * One string, not a list, so any splitting into several images is left to the caller.
             */
            private String imgs;

            public CategoryBean getCategory() {
                return category;
            }

            public ProductDTOBean getProductDTO() {
                return productDTO;
            }

            public String getProcessUnitName() {
                return processUnitName;
            }

            public String getTechnologyName() {
                return technologyName;
            }

            public double getLength() {
                return length;
            }

            public String getMicronaire() {
                return micronaire;
            }

            public String getSpecificStrength() {
                return specificStrength;
            }

            public String getCleannessTrash() {
                return cleannessTrash;
            }

            public String getYarnLevelName() {
                return yarnLevelName;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getImgs() {
                return imgs;
            }

            public static class CategoryBean implements Serializable {
                private String code;

                public String getCode() {
                    return code;
                }
            }

            public static class ProductDTOBean implements Serializable {
                /**
                 * Primitive double that reads 0.0 when never filled, unlike actualCount and
                 * specification, which stay null.
                 */
                private double grammage;
                private String actualCount;
                private String specification;

                public double getGrammage() {
                    return grammage;
                }

                public String getActualCount() {
                    return actualCount;
                }

                public String getSpecification() {
                    return specification;
                }
            }
        }
    }

    /**
     * Static and Serializable like the other nested types, so it can be created and written on its
     * own.
     */
    public static class ActivityTypes implements Serializable {
        private String discountNote;

        public String getDiscountNote() {
            return discountNote;
        }
    }
}
