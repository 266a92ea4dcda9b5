/*
 * Wraps one CustomMessageFAQBean.GoodsInfoBean so it can travel as a single event object. The
 * constructor sets the field, the setter can replace it, and neither checks for null.
 */
package com.quatatra.etamine.im.event;

import com.quatatra.etamine.mvp.model.bean.CustomMessageFAQBean;

/**
 * 询价时 发送商品详情信息
 */
public class MyMessageServiceCreateEvent {
    private CustomMessageFAQBean.GoodsInfoBean goodsInfoBean;

    public MyMessageServiceCreateEvent(CustomMessageFAQBean.GoodsInfoBean goodsInfoBean) {
        this.goodsInfoBean = goodsInfoBean;
    }

    public CustomMessageFAQBean.GoodsInfoBean getGoodsInfoBean() {
        return goodsInfoBean;
    }

    public void setGoodsInfoBean(CustomMessageFAQBean.GoodsInfoBean goodsInfoBean) {
        this.goodsInfoBean = goodsInfoBean;
    }
}
