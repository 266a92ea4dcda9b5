/*
 * Holds only an id string, exposed read-only through getId.
 */
package com.quatatra.etamine.home.bean;

public class RecommendBean1 {
    private String id;

    public String getId() {
        return id;
    }
}
