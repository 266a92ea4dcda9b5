/*
 * Serializable data holder for one article entry in the market list: id, title, pin flag, release
 * time, read count, media type, cover picture URLs and a UI style string. Values move only through
 * paired getters and setters, and Market1Holder reads title, releaseTime, displayNum and
 * coverPicUrlList to fill one row.
 */
package com.quatatra.etamine.market.bean;

import java.io.Serializable;
import java.util.List;

public class MarketBean implements Serializable {
    private String articleId;
    private String title;
    /**
     * Kept as an int, not a boolean, and its getter isSetTop returns the raw int, so callers
     * compare numbers rather than test a flag.
     */
    private int setTop;
    /**
     * Kept as a string; Market1Holder shows only its first 10 characters when it is longer than
     * that.
     */
    private String releaseTime;
    private int displayNum;
    private String mediaType;
    /**
     * The setter stores the caller's list and the getter returns that same instance, so a change
     * made through either side is seen by the other.
     */
    private List<String> coverPicUrlList;
    private String uiStyle;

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

    public int isSetTop() {
        return setTop;
    }

    public void setSetTop(int setTop) {
        this.setTop = setTop;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public int getDisplayNum() {
        return displayNum;
    }

    public void setDisplayNum(int displayNum) {
        this.displayNum = displayNum;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public List<String> getCoverPicUrlList() {
        return coverPicUrlList;
    }

    public void setCoverPicUrlList(List<String> coverPicUrlList) {
        this.coverPicUrlList = coverPicUrlList;
    }

    public String getUiStyle() {
        return uiStyle;
    }

    public void setUiStyle(String uiStyle) {
        this.uiStyle = uiStyle;
    }
}
