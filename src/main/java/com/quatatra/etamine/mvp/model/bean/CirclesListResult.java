/*
 * Holder of one post: author details, content and three counters, plus two booleans for the
 * viewer's state, each with a plain getter and setter. The counts are ints with no bounds check,
 * so a caller that changes likeNum when a like is toggled must keep it in step with isLike itself.
 */
package com.quatatra.etamine.mvp.model.bean;

/**
 * One circle (supply/demand) post in a list, with the viewer's like/favourite state.
 */
public class CirclesListResult {
    private String momentId;
    private String avatarUrl;
    private String nickName;
    private String phone;
    /**
     * Kept as the raw string given, with no date parsing or format check.
     */
    private String createTime;
    private String content;
    /**
     * Plain int counters that default to 0; nothing keeps them in step with any list of likes,
     * comments or favourites.
     */
    private int likeNum;
    private int commentNum;
    private int favoriteNum;
    /**
     * The accessors are isIsLike and setIsLike, built from the field name isLike; isFavorite
     * follows the same pattern.
     */
    private boolean isLike;
    private boolean isFavorite;

    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public void setFavoriteNum(int favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public boolean isIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }
}
