/*
 * Write-only filter and paging request holding lists of business numbers, business types and org
 * codes, a limit and a page. The lists are stored by reference. Unset lists stay null, and limit
 * and page default to 0.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.util.List;

public class OrderNewListBean {
    private List<String> businessNos;
    private List<String> businessTypes;
    private List<String> orgCodes;
    private int limit;
    private int page;

    public void setBusinessNos(List<String> businessNos) {
        this.businessNos = businessNos;
    }

    public void setBusinessTypes(List<String> businessTypes) {
        this.businessTypes = businessTypes;
    }

    public void setOrgCodes(List<String> orgCodes) {
        this.orgCodes = orgCodes;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
