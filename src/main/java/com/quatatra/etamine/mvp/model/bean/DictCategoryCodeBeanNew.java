/*
 * Query body for a dictionary lookup: a list of conditions, each pairing an attribute name with a
 * list of target values. Both levels are set-only and Serializable.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class DictCategoryCodeBeanNew implements Serializable {
    private List<Conditions> conditions;

    public void setConditions(List<Conditions> conditions) {
        this.conditions = conditions;
    }

    public static class Conditions implements Serializable {
        private String attributeName;
        private List<String> targetValue;

        public void setAttributeName(String attributeName) {
            this.attributeName = attributeName;
        }

        public void setTargetValue(List<String> targetValue) {
            this.targetValue = targetValue;
        }
    }
}
