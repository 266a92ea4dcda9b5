/*
 * Holds the text that QBHttpClient writes as a request body, either set directly or built as JSON
 * from an object's fields.
 */
package com.quatatra.qbloger.net;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestBody {

    private String requestString;

    public RequestBody(){

    }

    /**
     * 将对象封装成json对象
     */
    public void setBodyObject(Object obj){
        // A null object leaves any earlier body unchanged.
        if (obj == null) return;
        //获取类中共有和私有成员变量
        Field[] declaredFields = obj.getClass().getDeclaredFields();
        if (declaredFields == null) return;
        // Only instance fields declared on the object's own class are read, not static or inherited ones. Every value
        // is stored as its toString text, so fields a=1 and b=null yield {"a":"1"}. A field that
        // cannot be read is skipped.
        JSONObject jsonObject = new JSONObject();
        for (Field declaredField : declaredFields) {
            if (Modifier.isStatic(declaredField.getModifiers())) continue;
            String name = declaredField.getName();
            try {
                declaredField.setAccessible(true); //设置访问私有成员变量
                Object fieldValue = declaredField.get(obj);
                if (fieldValue == null) continue;
                String value = fieldValue.toString();
                if (value == null) continue;
                jsonObject.put(name, value);

            } catch (IllegalAccessException | JSONException e) {
                e.printStackTrace();
            }
        }
        requestString = jsonObject.toString();

    }

    public void setBodyString(String str){
        this.requestString = str;
    }

    @Override
    public String toString() {
        return requestString;
    }
}
