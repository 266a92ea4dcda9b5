/*
 * Getter-only answer to an update check; versionValue is a double, so it can be compared
 * numerically, while version stays a string.
 */
package com.quatatra.etamine.mvp.model.bean;

/**
 * Newest app version; upgradeType tells whether the update is forced.
 */
public class CheckUpdateResult {
    private double versionValue;
    private String version;
    private String upgradeUrl;
    /**
     * An int, so it reads 0 when the field was never filled.
     */
    private int upgradeType;
    private String upgradeLog;

    public double getVersionValue() {
        return versionValue;
    }

    public String getVersion() {
        return version;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public String getUpgradeLog() {
        return upgradeLog;
    }
}
