/*
 * Stores HTTP header pairs in one flat list, name then value, so getKeys and getValues can be
 * matched by index.
 */
package com.quatatra.qbanalyticslib.net;

import java.util.ArrayList;
import java.util.List;

public class Headers {
    /**
     * Even indexes hold names and odd indexes the values that follow them; header always appends
     * both, so the size stays even.
     */
    private List<String> namesAndValues = new ArrayList<>();

    /**
     * 添加键值对
     */
    public void header(String name, String value){
        namesAndValues.add(name);
        namesAndValues.add(value);
    }

    /**
     * 获取key
     */
    public List<String> getKeys(){
        List<String> keys = new ArrayList<>();
        int nameLen = namesAndValues.size();
        for (int i = 0; i <nameLen ; i+=2) {
            keys.add(namesAndValues.get(i));
        }
        return keys;
    }

    /**
     * 获取Value
     */
    public List<String> getValues(){
        List<String> values = new ArrayList<>();
        int nameLen = namesAndValues.size();
        for (int i = 1; i <nameLen ; i+=2) {
            values.add(namesAndValues.get(i));
        }
        return values;
    }
}
