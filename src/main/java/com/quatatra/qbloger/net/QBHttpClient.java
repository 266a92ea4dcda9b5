/*
 * Minimal blocking HTTPS client. A Builder collects the method, URL, headers, body and timeouts,
 * and build copies them into the client. execute sends one request and returns the whole reply as
 * a Response, and enqueue runs execute on a new thread and routes the outcome to a NetCallback.
 * The connection is kept in the connect field during a call, so one instance should not run two
 * requests at once.
 */
package com.quatatra.qbloger.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class QBHttpClient{
    private static String TAG = QBHttpClient.class.getSimpleName();
    final int callTimeout;
    final int connectTimeout;
    final int readTimeout;
    final int writeTimeout;

    final int bufSize;


    final String method;
    final String url;

    final Headers headers;
    RequestBody requestBody;
    /**
     * Set anew by every execute call and disconnected at the end of that call.
     */
    HttpsURLConnection connect;

    public QBHttpClient() {
        this(new Builder());
    }
    public QBHttpClient(QBHttpClient.Builder builder) {
        this.callTimeout = builder.callTimeout;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.method = builder.method;
        this.url = builder.url;
        this.headers = builder.headers;
        this.requestBody = builder.requestBody;
        this.bufSize = builder.bufSize;
    }


    public Response execute() throws IOException {
        URL url = new URL(this.url);
        // The cast requires an https URL; with any other scheme openConnection returns a type that
        // is not HttpsURLConnection, and the cast fails.
        connect = (HttpsURLConnection) url.openConnection();
        connect.setRequestMethod(method);
        connect.setDoOutput(true);
        connect.setUseCaches(false);
        connect.setDoInput(true);
        connect.setConnectTimeout(connectTimeout);
        connect.setReadTimeout(readTimeout);
        if (headers != null) {
            List<String> keys = headers.getKeys();
            List<String> values = headers.getValues();
            // Keys and values line up by index because Headers stores them in pairs, so
            // values.get(i) is the value that was added with keys.get(i).
            for (int i = 0; i < keys.size() ; i++) {
                connect.addRequestProperty(keys.get(i),values.get(i));
            }
        }
        OutputStreamWriter writer = null;
        InputStream in = null;
        try {
            connect.connect();
            // Only methods given a body write one; get() leaves the body null, while delete() writes
            // an empty string.
            if (requestBody != null) {
                writer = new OutputStreamWriter(connect.getOutputStream(),"UTF-8");
                writer.write(requestBody.toString());
                writer.flush();
                writer.close();
            }
            echoRequestHeaders(connect,requestBody);
            // Reading the status first makes the error stream available, so for an error status
            // the server's error body is read into the Response instead of getInputStream throwing.
            connect.getResponseCode();
            in =connect.getErrorStream() == null ? connect.getInputStream():connect.getErrorStream();
            // The whole body is buffered in memory, 524288 bytes per read, until read returns -1 at
            // the end of the stream.
            byte[] buffer = new byte[524288];
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int count = 0;
            while ((count = in.read(buffer)) > -1){
                out.write(buffer,0,count);
            }
            Response response = new Response();
            response.setBody(out.toByteArray());
            // The status and message are read after the body, from the exchange that has already
            // completed.
            response.setState(connect.getResponseCode());
            response.setResponseMessage(connect.getResponseMessage());
            out.close();
            in.close();
            echoResponseHeaders(connect,response);
            return response;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            connect.disconnect();
        }
    }

    /**
     * Each call starts its own thread, so callbacks run off the caller's thread. Only status 200
     * counts as success, so a 201 or a 404 goes to onFailed with a null exception. An IOException,
     * including one thrown by onSuccess itself, goes to onFailed with an empty Response.
     */
    public void enqueue(final NetCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = execute();
                    if (callback != null){
                        if (response.getState() == 200) {
                            callback.onSuccess(response);
                        }else {
                            callback.onFailed(response,null);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFailed(new Response(),e);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFailed(new Response(),new IOException(e));
                    }
                }
            }
        }).start();
    }

    private void echoRequestHeaders(HttpURLConnection conn, RequestBody body) throws IOException {
    }

    public static void echoResponseHeaders(HttpURLConnection conn, Response response) throws IOException {
    }

    public static final class Builder{
        int callTimeout;
        int connectTimeout;
        int readTimeout;
        int writeTimeout;
        int bufSize;

        String method;
        String url;
        RequestBody requestBody;
        Headers headers;

        /**
         * Defaults are GET, 60-second connect, read and write timeouts, and the three headers
         * added by initHeader.
         */
        public Builder() {
            method = "GET";
            callTimeout = 0;
            connectTimeout = 60*1000;
            readTimeout = 60*1000;
            writeTimeout = 60*1000;
            bufSize = 1024*10;
            headers = new Headers();
            initHeader();
        }
        private void initHeader(){
            headers.header("Charset", "UTF-8");
            headers.header("Content-Type", "application/x-www-form-urlencoded");
            headers.header("Accept-Language", "zh-cn");
        }

        /**
         * Sets the method and body together, so switching to get() also drops any body set
         * earlier.
         */
        private void method(String method,RequestBody body){
            this.method = method;
            this.requestBody = body;
        }
        public Builder setCallTimeout(int callTimeout) {
            this.callTimeout = callTimeout;
            return this;
        }
        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }
        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }
        public Builder setWriteTimeout(int writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
        public Builder header(String name,String value){
            headers.header(name, value);
            return this;
        }
        /**
         * Replaces the whole header set, including the defaults from initHeader, so headers added
         * before this call are lost.
         */
        public Builder headers(Headers headers){
            this.headers = headers;
            return this;
        }
        public Builder post(RequestBody body){
            method("POST", body);
            return this;
        }
        public Builder get(){
            method("GET", null);
            return this;
        }
        public Builder put(RequestBody body){
            method("PUT",body);
            return this;
        }
        public Builder delete(){
            RequestBody body = new RequestBody();
            body.setBodyString("");
            method("DELETE",body);
            return this;
        }
        public Builder delete(RequestBody body){
            method("DELETE",body);
            return this;
        }
        public QBHttpClient build(){
            return new QBHttpClient(this);
        }
    }
}
