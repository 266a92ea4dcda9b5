package com.quatatra.etamine.mvp.model.bean;

/**
 * Envelope of every backend answer. Newer services put the data in body with code/msg, older ones
 * in result with responseInfo (code and tips); success tells whether the call worked.
 * requestCode is set on the client to tell apart answers delivered on one LiveData.
 */
public class BaseResponse<T> {

    private boolean success;
    private int code;
    private String msg;
    private T body;
    private T result;
    private ResponseInfo responseInfo;
    private String requestCode;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getBody() {
        return body;
    }

    public T getResult() {
        return result;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    public static class ResponseInfo {
        private String code;
        private String tips;

        public String getCode() {
            return code;
        }

        public String getTips() {
            return tips;
        }
    }
}
