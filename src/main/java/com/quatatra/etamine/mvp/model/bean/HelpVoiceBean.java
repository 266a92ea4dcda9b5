package com.quatatra.etamine.mvp.model.bean;

/**
 * Voice assistant request: the recognised text, the platform and the app version.
 */
public class HelpVoiceBean {
    private String voiceText;
    private String platform;
    private String version;

    public void setVoiceText(String voiceText) {
        this.voiceText = voiceText;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
