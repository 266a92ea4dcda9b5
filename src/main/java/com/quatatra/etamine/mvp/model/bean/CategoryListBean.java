/*
 * Models a category tree with nested static types. The outer class holds an id, a name and a list
 * of CategoryListItemBean children, and each child has only an id and a name.
 * CategoryListGoodsBean adds wordPart and wordsContent to that id and name pair. Beyond the childs
 * list the three types do not refer to each other, so nothing here links a CategoryListGoodsBean
 * to a parent.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.util.List;

/**
 * A first-level goods category with its second-level children.
 */
public class CategoryListBean {
    private String classifyId;
    private String classifyName;
    /**
     * Null until set; the getter returns the list itself, so changes a caller makes to it show in
     * this object.
     */
    private List<CategoryListItemBean> childs;

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public List<CategoryListItemBean> getChilds() {
        return childs;
    }

    public void setChilds(List<CategoryListItemBean> childs) {
        this.childs = childs;
    }

    /**
     * Static, so it can be created without an outer instance, and it carries no link back to its
     * parent category.
     */
    public static class CategoryListItemBean {
        private String classifyId;
        private String classifyName;

        public String getClassifyId() {
            return classifyId;
        }

        public void setClassifyId(String classifyId) {
            this.classifyId = classifyId;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }
    }

    /**
     * A third-level entry; wordPart says how wordsContent is read (URL_WORD, COMMODITY_WORD, SEARCH_WORD).
     */
    public static class CategoryListGoodsBean {
        private String classifyId;
        private String classifyName;
        /**
         * Plain string with no validation; any value is stored as given.
         */
        private String wordPart;
        private String wordsContent;

        public String getClassifyId() {
            return classifyId;
        }

        public void setClassifyId(String classifyId) {
            this.classifyId = classifyId;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public String getWordPart() {
            return wordPart;
        }

        public void setWordPart(String wordPart) {
            this.wordPart = wordPart;
        }

        public String getWordsContent() {
            return wordsContent;
        }

        public void setWordsContent(String wordsContent) {
            this.wordsContent = wordsContent;
        }
    }
}
