/*
 * One filter field with its terms, where fields taken from the data sit beside view-state fields.
 * Each term carries its own selected flag, so the chosen terms are found by scanning searchTerms.
 * No method here keeps selectText in step with those flags; a caller that toggles a term must
 * update selectText itself.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One filter field of the goods list (e.g. brand, origin) with its selectable terms.
 * styleStatus and selectText are client-side display state.
 */
public class FilterDropItemBean implements Serializable {
    private String searchName;
    private String searchField;
    /**
     * An int flag rather than a boolean; its values are not interpreted in this class.
     */
    private int isEnable;
    private List<SearchTermsBean> searchTerms;
    /**
     * An int style code that defaults to 0; its values are not defined here.
     */
    private int styleStatus;
    private String selectText;
    /**
     * A boolean that starts false until set.
     */
    private boolean expand;

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getSearchField() {
        return searchField;
    }

    public void setSearchField(String searchField) {
        this.searchField = searchField;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public List<SearchTermsBean> getSearchTerms() {
        return searchTerms;
    }

    public void setSearchTerms(List<SearchTermsBean> searchTerms) {
        this.searchTerms = searchTerms;
    }

    public int getStyleStatus() {
        return styleStatus;
    }

    public void setStyleStatus(int styleStatus) {
        this.styleStatus = styleStatus;
    }

    public String getSelectText() {
        return selectText;
    }

    public void setSelectText(String selectText) {
        this.selectText = selectText;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * A term pairs a name with a code. Its selected flag starts false unless the data or
     * setSelected sets it.
     */
    public static class SearchTermsBean implements Serializable {
        private String name;
        private String code;
        private boolean selected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
