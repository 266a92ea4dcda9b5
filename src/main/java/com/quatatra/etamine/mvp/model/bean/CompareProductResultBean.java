/*
 * Lays out a comparison as a grid. The outer lists give the row labels and one column per product.
 * Each Item carries one product's id, name, price, unit, image, score and row values, and each
 * ComparePriceRadarBean gives one named score with a weight. Nothing checks that every Item's
 * values list is as long as fieldNames, so code that reads values by a field's index must guard
 * against a shorter list.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.util.List;

/**
 * Result of comparing goods: the spec field names (rows) and one Item (column) per product,
 * whose values line up with fieldNames by index.
 */
public class CompareProductResultBean {
    private List<String> fieldNames;
    private List<Item> items;

    public List<String> getFieldNames() {
        return fieldNames;
    }

    public void setFieldNames(List<String> fieldNames) {
        this.fieldNames = fieldNames;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public static class Item {
        private String commodityId;
        private String commodityName;
        /**
         * Boxed Integer, so it is null when no price type was given; unboxing it into an int
         * without a check throws NullPointerException.
         */
        private Integer priceType;
        /**
         * Price kept as a string, so any arithmetic needs parsing first and fails on a non-numeric
         * value.
         */
        private String taxInclusivePrice;
        private String processUnitName;
        private String images;
        private String score;
        private List<String> values;
        /**
         * Radar entries for this product; their count is not checked against fieldNames or against
         * other items.
         */
        private List<ComparePriceRadarBean> radars;

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public Integer getPriceType() {
            return priceType;
        }

        public void setPriceType(Integer priceType) {
            this.priceType = priceType;
        }

        public String getTaxInclusivePrice() {
            return taxInclusivePrice;
        }

        public void setTaxInclusivePrice(String taxInclusivePrice) {
            this.taxInclusivePrice = taxInclusivePrice;
        }

        public String getProcessUnitName() {
            return processUnitName;
        }

        public void setProcessUnitName(String processUnitName) {
            this.processUnitName = processUnitName;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public List<String> getValues() {
            return values;
        }

        public void setValues(List<String> values) {
            this.values = values;
        }

        public List<ComparePriceRadarBean> getRadars() {
            return radars;
        }

        public void setRadars(List<ComparePriceRadarBean> radars) {
            this.radars = radars;
        }
    }

    public static class ComparePriceRadarBean {
        private String fieldName;
        /**
         * Score and weight are floats that default to 0 and have no range check, so a weighted
         * value such as 4.0 × 0.5 = 2.0 is left to the caller to compute.
         */
        private float score;
        private float weight;

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }
    }
}
