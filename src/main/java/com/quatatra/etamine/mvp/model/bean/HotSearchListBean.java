/*
 * Wrapper around a list of hot search entries; the list is returned as stored, not copied.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.util.List;

public class HotSearchListBean {
    private List<HotSearchBean> list;

    public List<HotSearchBean> getList() {
        return list;
    }

    public void setList(List<HotSearchBean> list) {
        this.list = list;
    }
}
