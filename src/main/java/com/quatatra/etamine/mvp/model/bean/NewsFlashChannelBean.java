/*
 * Serializable holder of a single channel name with a getter and setter. The name is null until
 * set.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class NewsFlashChannelBean implements Serializable {
    private String channelName;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
