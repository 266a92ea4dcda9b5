package com.quatatra.etamine.mvp.model.bean;

/**
 * Message the wallet H5 page sends to getToken; it gets it back with data.token filled in.
 */
public class JsonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public void setToken(String token) {
            this.token = token;
        }
    }
}
