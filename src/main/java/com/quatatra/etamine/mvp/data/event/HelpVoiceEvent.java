package com.quatatra.etamine.mvp.data.event;

/**
 * A pass-through push for the voice assistant, with the message content.
 */
public class HelpVoiceEvent {
    private String content;

    public HelpVoiceEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
