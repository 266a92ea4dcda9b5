/*
 * Write-only request body describing the client for an update check: client id, OS type and
 * version, app version and version value, all strings set by setters, with no getters.
 */
package com.quatatra.etamine.mvp.model.bean;

public class CheckUpdateBean {
    private String clientId;
    private String osType;
    private String osVersion;
    private String version;
    private String versionValue;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionValue(String versionValue) {
        this.versionValue = versionValue;
    }
}
