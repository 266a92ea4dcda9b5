package com.quatatra.etamine.mvp.model.bean;

/**
 * One cached request log: path, request headers and body, and the response.
 */
public class LogCachePrintBean {
    private String path;
    private String header;
    private String body;
    private String response;

    public String getPath() {
        return path;
    }

    public String getHeader() {
        return header;
    }

    public String getBody() {
        return body;
    }

    public String getResponse() {
        return response;
    }
}
