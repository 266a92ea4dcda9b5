/*
 * Wraps one ConfirmPriceBean, fixed at construction, which a receiver reads through getBean.
 */
package com.quatatra.etamine.mvp.data.event;

import com.quatatra.etamine.mvp.model.bean.ConfirmPriceBean;

public class ConfirmPriceEvent {
    private ConfirmPriceBean bean;

    public ConfirmPriceEvent(ConfirmPriceBean bean) {
        this.bean = bean;
    }

    public ConfirmPriceBean getBean() {
        return bean;
    }
}
