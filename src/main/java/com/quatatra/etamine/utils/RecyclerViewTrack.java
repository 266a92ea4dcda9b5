/*
 * Ties a RecyclerView with a linear layout to a lifecycle and, on each scroll and each resume,
 * compares the visible range with a map of position to the time it was first shown. Rows that
 * leave the range are reported invisible with elapsed milliseconds; new rows are reported visible.
 * startTrack must be called before anything is reported, and ON_DESTROY removes the scroll
 * listener and the observer.
 */
package com.quatatra.etamine.utils;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Follows which rows of a list are on screen: a row entering the screen is reported visible, a
 * row leaving it invisible with the time it was shown. Tracking stops when the lifecycle ends.
 */
public class RecyclerViewTrack {

    public interface ItemExposeListener {
        void onItemViewVisible(int position);

        void onItemViewInvisible(int position, long duration);
    }

    private final RecyclerView mRecyclerView;
    /**
     * Position to the elapsedRealtime at which the row entered the screen; a row is in the map
     * exactly while it is counted as visible.
     */
    private final Map<Integer, Long> mShownSince = new HashMap<>();
    private ItemExposeListener mListener;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            check();
        }
    };

    public RecyclerViewTrack(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    /**
     * Each call adds the same scroll listener and another lifecycle observer, so it is meant to be
     * called once per instance.
     */
    public void startTrack(Lifecycle lifecycle, ItemExposeListener listener) {
        mListener = listener;
        mRecyclerView.addOnScrollListener(mScrollListener);
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    check();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    // Entries are cleared on destroy without invisible reports, so rows still on
                    // screen get no duration.
                    mRecyclerView.removeOnScrollListener(mScrollListener);
                    mShownSince.clear();
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    private void check() {
        if (mListener == null || !(mRecyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        long now = SystemClock.elapsedRealtime();
        // The iterator's remove is used because removing from the map inside a for-each loop would
        // throw ConcurrentModificationException.
        Iterator<Map.Entry<Integer, Long>> it = mShownSince.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Long> entry = it.next();
            // Example: map {3,4,5} with range 4..7 reports 3 invisible with now minus its start
            // time, and then 6 and 7 visible. elapsedRealtime is used because it is not affected
            // by clock changes.
            if (entry.getKey() < first || entry.getKey() > last) {
                it.remove();
                mListener.onItemViewInvisible(entry.getKey(), now - entry.getValue());
            }
        }
        // With an empty list, first and last are both -1, so the loop above has already reported
        // every tracked row invisible.
        if (first < 0) {
            return;
        }
        // Rows already in the map keep their original start time, so a row that stays on screen
        // across many scrolls is reported only once.
        for (int i = first; i <= last; i++) {
            if (!mShownSince.containsKey(i)) {
                mShownSince.put(i, now);
                mListener.onItemViewVisible(i);
            }
        }
    }
}
