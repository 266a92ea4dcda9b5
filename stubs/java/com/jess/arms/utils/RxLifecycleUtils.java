// Stand-in for the unserved MVPArms library: ties a presenter's Rx chain to its view's lifecycle (rxlifecycle2).
package com.jess.arms.utils;

import androidx.annotation.NonNull;

import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    /**
     * Ends the chain when the view's screen reaches the matching end event (created → destroyed,
     * resumed → paused ...). A view that has no lifecycle leaves the chain unbound.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull IView view) {
        if (view instanceof LifecycleProvider) {
            return ((LifecycleProvider<?>) view).bindToLifecycle();
        }
        return RxLifecycle.bind(Observable.never());
    }
}
