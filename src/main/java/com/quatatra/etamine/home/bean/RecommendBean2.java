/*
 * Serializable article payload that HomeRecommendBean carries for article rows. It holds text and
 * image URLs as plain get/set properties with no validation.
 */
package com.quatatra.etamine.home.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendBean2 implements Serializable {
    private String articleId;
    private String title;
    private String authorAvatarUrl;
    /**
     * Kept as a String, not a number, so the count is shown however it was sent and nothing here
     * parses it.
     */
    private String displayNum;
    /**
     * Also a String; no date parsing or checking is done here.
     */
    private String releaseTime;
    /**
     * A single cover URL and a list of cover URLs sit side by side. Nothing here keeps them
     * consistent, so a row may have either, both or neither.
     */
    private String coverPicUrl;
    /**
     * Null until set, so callers must guard before iterating.
     */
    private List<String> coverPicUrlList;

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

    public String getAuthorAvatarUrl() {
        return authorAvatarUrl;
    }

    public void setAuthorAvatarUrl(String authorAvatarUrl) {
        this.authorAvatarUrl = authorAvatarUrl;
    }

    public String getDisplayNum() {
        return displayNum;
    }

    public void setDisplayNum(String displayNum) {
        this.displayNum = displayNum;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public List<String> getCoverPicUrlList() {
        return coverPicUrlList;
    }

    public void setCoverPicUrlList(List<String> coverPicUrlList) {
        this.coverPicUrlList = coverPicUrlList;
    }
}
