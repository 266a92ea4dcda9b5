/*
 * Read-only holder of a user's business data as four lists, with no setters.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.util.List;

public class UserInfoBusinessBodyBean {
    /**
     * Elements are plain Objects, so callers must check each element's type before casting; any
     * list may be null.
     */
    private List<Object> customerExtendInfos;
    private List<String> businessNos;
    private List<String> businessTypes;
    private List<String> orgCodes;

    public List<Object> getCustomerExtendInfos() {
        return customerExtendInfos;
    }

    public List<String> getBusinessNos() {
        return businessNos;
    }

    public List<String> getBusinessTypes() {
        return businessTypes;
    }

    public List<String> getOrgCodes() {
        return orgCodes;
    }
}
