/*
 * Registers an idle-scroll listener on a RecyclerView with a linear layout, plus one check right
 * after layout. Each check compares the visible position range with the positions seen the last
 * time and reports only newly visible rows. Rows that leave the screen are dropped from the
 * record, so they are reported again when they return.
 */
package com.quatatra.etamine.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * Reports list rows that came into view, once each time a row enters the screen, when scrolling
 * stops.
 */
public class RecyclerViewExposeUtil {

    public interface OnItemExposeListener {
        void onItemViewVisible(boolean visible, int position);
    }

    /**
     * Positions seen on the last check; each check replaces this set entirely.
     */
    private final Set<Integer> mVisible = new HashSet<>();
    private OnItemExposeListener mListener;

    public static RecyclerViewExposeUtil newInstance() {
        return new RecyclerViewExposeUtil();
    }

    public void setRecyclerItemExposeListener(final RecyclerView recyclerView, OnItemExposeListener listener) {
        mListener = listener;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    handleVisible(rv);
                }
            }
        });
        // Posting waits until the list has laid out, so rows shown before any scroll are reported
        // too.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                handleVisible(recyclerView);
            }
        });
    }

    private void handleVisible(RecyclerView recyclerView) {
        if (mListener == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        Set<Integer> now = new HashSet<>();
        // findFirstVisibleItemPosition returns -1 when nothing is visible, and the loop is
        // skipped. Example: last time {0,1,2}, now 2..4, so only 3 and 4 are reported.
        if (first >= 0) {
            for (int i = first; i <= last; i++) {
                now.add(i);
                if (!mVisible.contains(i)) {
                    mListener.onItemViewVisible(true, i);
                }
            }
        }
        // Replacing the set, rather than adding to it, forgets rows that scrolled away.
        mVisible.clear();
        mVisible.addAll(now);
    }
}
