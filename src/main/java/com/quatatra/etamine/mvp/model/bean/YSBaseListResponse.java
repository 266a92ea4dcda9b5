package com.quatatra.etamine.mvp.model.bean;

import java.util.List;

/**
 * One page of a list answer from the newer services.
 */
public class YSBaseListResponse<T> {
    private List<T> list;
    private int total;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
