/*
 * Getter-only holder of one page's items, total count and page size; there are no setters, so
 * outside code cannot assign these fields.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.util.List;

/**
 * One page of a list answer.
 */
public class BaseListResponse<T> {
    private List<T> list;
    private int total;
    private int pageSize;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getPageSize() {
        return pageSize;
    }
}
