package com.quatatra.etamine.app;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import timber.log.Timber;

/**
 * Every error reaching an ErrorHandleSubscriber passes here first; the presenters show the
 * message themselves (ErrorHandler.handle), so this only records it.
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t);
    }
}
