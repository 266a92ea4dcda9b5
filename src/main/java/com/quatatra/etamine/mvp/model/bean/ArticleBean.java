/*
 * Serializable pair of an article id and a title, both strings, read and written through plain
 * getters and setters; it has no other logic.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class ArticleBean implements Serializable {
    private String articleId;
    private String title;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
