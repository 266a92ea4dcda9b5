// Stand-in for the unserved RxErrorHandler library: hands errors to the configured ResponseErrorListener.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mResponseErrorListener;

    private RxErrorHandler(Builder builder) {
        mContext = builder.context;
        mResponseErrorListener = builder.responseErrorListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void handleError(Throwable t) {
        if (mResponseErrorListener != null) {
            mResponseErrorListener.handleResponseError(mContext, t);
        }
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener responseErrorListener;

        private Builder() {
        }

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener responseErrorListener) {
            this.responseErrorListener = responseErrorListener;
            return this;
        }

        /**
         * Builds even with no context or listener, whereas the library's build throws
         * IllegalStateException when either is missing.
         */
        public RxErrorHandler build() {
            return new RxErrorHandler(this);
        }
    }
}
