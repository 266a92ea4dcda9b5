/*
 * Wraps one EnterPriseVisaListResult so it can travel as a single object; the constructor sets it
 * and the setter may replace it later.
 */
package com.quatatra.etamine.mvp.data.event;

import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListResult;

public class EnterPriseListEvent {
    private EnterPriseVisaListResult bean;

    /**
     * No null check is made, so getBean returns null if null was passed in.
     */
    public EnterPriseListEvent(EnterPriseVisaListResult bean){
        this.bean = bean;
    }

    public EnterPriseVisaListResult getBean() {
        return bean;
    }

    public void setBean(EnterPriseVisaListResult bean) {
        this.bean = bean;
    }
}
