package com.quatatra.etamine.home.handler;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler that holds its owner weakly, so pending messages do not keep it alive.
 */
public class WeakReferenceHandler<T> extends Handler {
    private final WeakReference<T> mReference;

    public WeakReferenceHandler(T referencedObject) {
        super(Looper.getMainLooper());
        mReference = new WeakReference<>(referencedObject);
    }

    public T getReferencedObject() {
        return mReference.get();
    }
}
