/*
 * Goods record that also serves as the goods snapshot inside InquiryResultBean detail rows. Most
 * fields are read-only and come from reflection-based filling. Only id, name, expireDate,
 * buyNumber and select have setters, so those are the only values Java code can change after
 * loading. Nested types model the supplier, category, product attributes, tags, activities with
 * group prices and discount notes, and price rows, and each implements Serializable so a whole
 * ProductBean can be serialized. For multi-type list adapters it reports one constant item type.
 */
package com.quatatra.etamine.mvp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A goods item as listed, compared, carted and sent in IM cards. select is client-side compare
 * state.
 */
public class ProductBean implements MultiItemEntity, Serializable {
    private String id;
    private String supplierId;
    private String supplierPhone;
    private String name;
    private String img;
    /**
     * Held as one String alongside img. This class does not split it into separate images.
     */
    private String imgs;
    /**
     * Read through getInvalid rather than isInvalid. It is false when absent.
     */
    private boolean invalid;
    /**
     * An int rather than a boolean, 0 when absent. This class defines no other values for it.
     */
    private int selfSupport;
    private boolean group;
    /**
     * Null when the record has no category. Check it before calling getId or getCode on it.
     */
    private CategoryBean category;
    private String yarnLevelName;
    private String brandName;
    private String technologyName;
    /**
     * The quality figures are kept as text. Comparing them as numbers needs parsing first, and
     * null means the field was absent.
     */
    private String length;
    private String micronaire;
    private String specificStrength;
    private String cleannessTrash;
    private String processUnitName;
    private String expireDate;
    private String buyNumber;
    /**
     * likeCount and favoriteCount are boxed, so they are null when absent. Unboxing, as in int n =
     * getLikeCount(), then throws NullPointerException.
     */
    private Integer likeCount;
    private Integer favoriteCount;
    private ProductDTOBean productDTO;
    /**
     * Plain strings kept separate from tagList, whose entries carry a remark. The two lists are
     * filled independently and either may be null.
     */
    private List<String> activityTags;
    private List<TagListBean> tagList;
    private List<ActivityListBean> activityList;
    private List<CommofityDetailListBean> commofityDetailList;
    private SupplierBean supplier;
    /**
     * Starts false, and setSelect is the only Java code here that changes it.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierPhone() {
        return supplierPhone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public String getImgs() {
        return imgs;
    }

    public boolean getInvalid() {
        return invalid;
    }

    public int getSelfSupport() {
        return selfSupport;
    }

    public boolean isGroup() {
        return group;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public String getYarnLevelName() {
        return yarnLevelName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getTechnologyName() {
        return technologyName;
    }

    public String getLength() {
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

    public String getProcessUnitName() {
        return processUnitName;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(String buyNumber) {
        this.buyNumber = buyNumber;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public Integer getFavoriteCount() {
        return favoriteCount;
    }

    /**
     * May return null. Check it before reading grammage, actualCount or specification.
     */
    public ProductDTOBean getProductDTO() {
        return productDTO;
    }

    public List<String> getActivityTags() {
        return activityTags;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public List<CommofityDetailListBean> getCommofityDetailList() {
        return commofityDetailList;
    }

    public SupplierBean getSupplier() {
        return supplier;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
    /**
     * Models only the supplier name. supplierId and supplierPhone sit on the product itself.
     */
    public static class SupplierBean implements Serializable {
        private String supplierName;

        public String getSupplierName() {
            return supplierName;
        }
    }
    public static class CategoryBean implements Serializable {
        private String id;
        private String code;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }
    }
    public static class ProductDTOBean implements Serializable {
        private String grammage;
        private String actualCount;
        private String specification;

        public String getGrammage() {
            return grammage;
        }

        public String getActualCount() {
            return actualCount;
        }

        public String getSpecification() {
            return specification;
        }
    }
    public static class TagListBean implements Serializable {
        private String remark;

        public String getRemark() {
            return remark;
        }
    }
    /**
     * type and reduceNumber are text and are not parsed here. Both nested lists may be null or
     * empty.
     */
    public static class ActivityListBean implements Serializable {
        private String activityId;
        private String type;
        private String reduceNumber;
        private List<GoodsActivityAttendInfosBean> goodsActivityAttendInfos;
        private List<ActivityTypesBean> activityTypes;

        public String getActivityId() {
            return activityId;
        }

        public String getType() {
            return type;
        }

        public String getReduceNumber() {
            return reduceNumber;
        }

        /**
         * A group price is read from an element, for example
         * getGoodsActivityAttendInfos().get(0).getGroupPrice(). That call throws on an empty list
         * and fails on a null one.
         */
        public List<GoodsActivityAttendInfosBean> getGoodsActivityAttendInfos() {
            return goodsActivityAttendInfos;
        }

        public List<ActivityTypesBean> getActivityTypes() {
            return activityTypes;
        }
        public static class GoodsActivityAttendInfosBean implements Serializable {
            private String groupPrice;

            public String getGroupPrice() {
                return groupPrice;
            }
        }
        public static class ActivityTypesBean implements Serializable {
            private String discountNote;

            public String getDiscountNote() {
                return discountNote;
            }
        }
    }
    /**
     * One price row: a tax-inclusive price as text and an int priceType, which is 0 when absent.
     * This class gives priceType values no meaning.
     */
    public static class CommofityDetailListBean implements Serializable {
        private String taxInclusivePrice;
        private int priceType;

        public String getTaxInclusivePrice() {
            return taxInclusivePrice;
        }

        public int getPriceType() {
            return priceType;
        }
    }

    /**
     * Goods rows use item type 1 in the mixed recommend lists.
     */
    @Override
    public int getItemType() {
        // The value is the same for every instance whatever its fields, so an adapter keyed on
        // item type gives every ProductBean the same layout.
        return 1;
    }
}
