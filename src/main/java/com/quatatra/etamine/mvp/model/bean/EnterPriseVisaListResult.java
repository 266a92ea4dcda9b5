/*
 * One row of the enterprise visa list. It holds ids, name, visa type, source org code, creation
 * time and check status, all as strings, plus a client-side check flag. Getters and setters do no
 * checks.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class EnterPriseVisaListResult implements Serializable {
    /**
     * The row's own id; enterpriseRecordId is kept separately and is not derived from it.
     */
    private String id;
    private String name;
    private String enterpriseRecordId;
    private String visaType;
    private String sourceOrgCode;
    /**
     * Creation time as a string; it is not parsed to a date here.
     */
    private String createTime;
    private String checkStatus;
    /**
     * Selection flag, a boolean that is false until set.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnterpriseRecordId() {
        return enterpriseRecordId;
    }

    public void setEnterpriseRecordId(String enterpriseRecordId) {
        this.enterpriseRecordId = enterpriseRecordId;
    }

    public String getVisaType() {
        return visaType;
    }

    public void setVisaType(String visaType) {
        this.visaType = visaType;
    }

    public String getSourceOrgCode() {
        return sourceOrgCode;
    }

    public void setSourceOrgCode(String sourceOrgCode) {
        this.sourceOrgCode = sourceOrgCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
