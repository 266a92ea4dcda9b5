/*
 * Receives the results of QBHttpClient.enqueue, delivered on its background worker thread.
 */
package com.quatatra.qbloger.net;

import java.io.IOException;

public interface NetCallback {
    void onSuccess(Response response) throws IOException;
    void onFailed(Response response,IOException e);
    void onProgress(int progress);
}
