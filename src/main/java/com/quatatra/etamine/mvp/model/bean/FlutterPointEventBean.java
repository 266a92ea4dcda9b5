package com.quatatra.etamine.mvp.model.bean;

import java.util.Map;

/**
 * An analytics event reported by a Flutter page (analyticsAction / analyticsExpAction).
 */
public class FlutterPointEventBean {
    private String name;
    private String detail;
    private Map<String, Object> params;

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
