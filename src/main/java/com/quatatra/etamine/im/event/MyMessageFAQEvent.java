package com.quatatra.etamine.im.event;

import com.quatatra.etamine.mvp.model.bean.CustomMessageFAQBean;

import java.util.List;

/**
 * A question tapped in an FAQ or auto-reply message: its position in the message's question list.
 */
public class MyMessageFAQEvent {
    private int position;
    private List<? extends CustomMessageFAQBean.QuestionBean> list;

    public MyMessageFAQEvent(int position, List<? extends CustomMessageFAQBean.QuestionBean> list) {
        this.position = position;
        this.list = list;
    }

    public int getPosition() {
        return position;
    }

    public List<? extends CustomMessageFAQBean.QuestionBean> getList() {
        return list;
    }
}
