/*
 * Paging uses primitive ints that default to 0, so a page size never set goes out as 0. The two
 * status filters are Integer, so null can stand for no filter.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

/**
 * Query of the enterprise visa page list; a status left unset is not sent.
 */
public class EnterPriseVisaListBean implements Serializable {
    private Integer bindingStatus;
    private Integer auditStatus;
    /**
     * Not checked here: zero or negative values pass straight through.
     */
    private int pageNum;
    private int pageSize;

    public Integer getBindingStatus() {
        return bindingStatus;
    }

    public void setBindingStatus(Integer bindingStatus) {
        this.bindingStatus = bindingStatus;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
