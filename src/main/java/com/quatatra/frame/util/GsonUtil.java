package com.quatatra.frame.util;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * Returns null when the text is not JSON of that shape.
     */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static String bean2String(Object bean) {
        return GSON.toJson(bean);
    }
}
