/*
 * Serializable market mood response: a result list in which each entry pairs a mood_type code with
 * the percent share for that mood.
 */
package com.quatatra.etamine.home.bean;

import java.io.Serializable;
import java.util.List;

public class MarketEmotionBean implements Serializable {
    private List<MarketEmotionResultBean> result;

    public List<MarketEmotionResultBean> getResult() {
        return result;
    }

    public static class MarketEmotionResultBean implements Serializable {
        private int mood_type;
        private float percent;

        public int getMood_type() {
            return mood_type;
        }

        public float getPercent() {
            return percent;
        }
    }
}
