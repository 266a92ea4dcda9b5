/*
 * Wraps one list of id strings as a serializable request. The list stays null until set.
 */
package com.quatatra.etamine.merchant.bean;

import java.io.Serializable;
import java.util.List;

public class ProductCommitListRequestBean implements Serializable {
    private List<String> ids;

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
