/*
 * Keeps header names and values in one flat list of pairs, so the lists returned by getKeys and
 * getValues line up by index.
 */
package com.quatatra.qbloger.net;

import java.util.ArrayList;
import java.util.List;

public class Headers {
    /**
     * Names sit at even indexes and their values at the following odd ones; header adds both
     * together, so no name is ever left without a value.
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
