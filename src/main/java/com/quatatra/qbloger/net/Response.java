/*
 * Holds one HTTP reply as plain mutable fields: the status code in state, the status message and
 * the raw body bytes. Each field is set and read through its own accessor.
 */
package com.quatatra.qbloger.net;

/**
 * The reply QBHttpClient.execute reads: status code, status message and the whole body.
 */
public class Response {
    private int state;
    private String responseMessage;
    private byte[] body;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }
}
