/*
 * Set-only parameter holder. The caller fills a QueryParamsBean and the selected goods list, and
 * the object is then converted to JSON for the page. Fields left unset stay null. Every query
 * field is a String, ids included.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.util.List;

/**
 * Page parameters handed to a Flutter page as JSON: the search query and the goods already in the cart.
 */
public class FlutterParamsBean {
    private QueryParamsBean queryParams;
    /**
     * Goods ids as strings; the list is stored as given, not copied.
     */
    private List<String> selectGoodsList;

    public void setQueryParams(QueryParamsBean queryParams) {
        this.queryParams = queryParams;
    }

    public void setSelectGoodsList(List<String> selectGoodsList) {
        this.selectGoodsList = selectGoodsList;
    }

    /**
     * Six optional query filters; any combination may be set, and the rest stay null.
     */
    public static class QueryParamsBean {
        private String classifyId;
        private String categoryId;
        private String keyWords;
        private String tagIds;
        private String couponId;
        private String title;

        public void setClassifyId(String classifyId) {
            this.classifyId = classifyId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public void setTagIds(String tagIds) {
            this.tagIds = tagIds;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
