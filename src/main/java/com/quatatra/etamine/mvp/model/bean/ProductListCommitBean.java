/*
 * Carries one page request for a goods list: page number and size, optional category and keywords,
 * a price sort code, a type code and a list of field filters. Every field has a getter and setter,
 * so the same object can be changed and sent again for the next page.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.util.List;

/**
 * Paged goods-list request body; search holds the filter fields picked in the filter panel.
 */
public class ProductListCommitBean {
    /**
     * Ints default to 0 when not set, so a caller that skips setPageNum or setPageSize sends 0 for
     * them.
     */
    private int pageNum;
    private int pageSize;
    private String categoryId;
    private String keyWords;
    private int priceOrderBy;
    private int type;
    private List<SearchBean> search;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public int getPriceOrderBy() {
        return priceOrderBy;
    }

    public void setPriceOrderBy(int priceOrderBy) {
        this.priceOrderBy = priceOrderBy;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SearchBean> getSearch() {
        return search;
    }

    public void setSearch(List<SearchBean> search) {
        this.search = search;
    }

    /**
     * One filter: the field name and the values chosen for it; setValues keeps the caller's list,
     * so later changes to that list show up here.
     */
    public static class SearchBean {
        private String searchField;
        private List<String> values;

        public String getSearchField() {
            return searchField;
        }

        public void setSearchField(String searchField) {
            this.searchField = searchField;
        }

        public List<String> getValues() {
            return values;
        }

        public void setValues(List<String> values) {
            this.values = values;
        }
    }
}
