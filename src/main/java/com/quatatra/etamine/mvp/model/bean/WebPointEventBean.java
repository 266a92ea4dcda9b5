package com.quatatra.etamine.mvp.model.bean;

import java.util.Map;

/**
 * An analytics event reported by a page (savePointEvent): the event name and its attributes.
 */
public class WebPointEventBean {
    private String name;
    private Map<String, Object> map;

    public String getName() {
        return name;
    }

    public Map<String, Object> getMap() {
        return map;
    }
}
