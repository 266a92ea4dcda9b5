package com.quatatra.etamine.mvp.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the comment screen: the order item and what the user entered for it.
 */
public class CommentBean {
    public ConfirmOrderResult.OrderItemsBean data;
    public String content;
    public int anonymous;
    public int matchScore = 5;
    public int productScore = 5;
    public int serviceScore = 5;
    public int uploadCount;
    //已上传图片地址
    public List<String> pictureSelectorList = new ArrayList<>();
    //展示用：已上传图片加"add"
    public List<String> hasAddpictureList = new ArrayList<>();
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
