/*
 * Turns a failed request's Throwable into an ErrorResult by reading the HTTP error body and
 * parsing it as JSON with Gson. It returns null for non-HTTP failures and for a body that cannot
 * be read or parsed.
 */
package com.quatatra.etamine.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;

import java.io.IOException;

import retrofit2.HttpException;

public class ErrorHandler {

    public static ErrorResult handle(Throwable e) {
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            try {
                // string() reads and consumes the response body, so it can only be read once per
                // response.
                String json = exception.response().errorBody().string();
                ErrorResult result = new Gson().fromJson(json, ErrorResult.class);
                return result;
            } catch (IOException | JsonParseException ex) {
                ex.printStackTrace();
            }
            return null;
        } else {
            e.printStackTrace();
            return null;
        }
    }

}
