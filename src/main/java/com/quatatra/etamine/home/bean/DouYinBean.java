/*
 * Serializable holder for an event type and two device identifiers, imei and oaid, exposed as
 * plain get/set properties with no checks.
 */
package com.quatatra.etamine.home.bean;

import java.io.Serializable;

public class DouYinBean implements Serializable {
    private String eventType;
    private String imei;
    private String oaid;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
