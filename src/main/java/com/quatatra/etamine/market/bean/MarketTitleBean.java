/*
 * Serializable holder of a single strategy sample name, which is the element type of the title
 * list returned by MarketActivityModel.
 */
package com.quatatra.etamine.market.bean;

import java.io.Serializable;

public class MarketTitleBean implements Serializable {
    private String strategySampleName;

    public String getStrategySampleName() {
        return strategySampleName;
    }

    public void setStrategySampleName(String strategySampleName) {
        this.strategySampleName = strategySampleName;
    }
}
