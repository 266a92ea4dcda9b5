package com.quatatra.etamine.mvp.model.bean;

/**
 * A complaint about a chat: the chosen reason and who sends it.
 */
public class ReportSaveBean {
    private String content;
    private String enduserId;
    private String enduserName;

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnduserId(String enduserId) {
        this.enduserId = enduserId;
    }

    public void setEnduserName(String enduserName) {
        this.enduserName = enduserName;
    }
}
