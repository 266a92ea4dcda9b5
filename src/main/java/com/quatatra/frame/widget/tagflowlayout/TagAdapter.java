/*
 * Holds a list of items and builds one view per item through getView, which subclasses implement.
 * The package-private listener lets a CustomTagFlowLayout rebuild its children each time
 * addAllTags replaces the list.
 */
package com.quatatra.frame.widget.tagflowlayout;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the chip views of a CustomTagFlowLayout.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> mTags = new ArrayList<>();
    private OnDataChangedListener mOnDataChangedListener;

    /**
     * Only one listener is kept, so attaching the adapter to a second layout sends later updates
     * only to that layout.
     */
    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * Replaces the tags; a layout already showing this adapter rebuilds its chips.
     */
    public void addAllTags(List<T> tags) {
        mTags.clear();
        // A null list leaves the adapter empty.
        if (tags != null) {
            mTags.addAll(tags);
        }
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public int getCount() {
        return mTags.size();
    }

    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException outside 0 to getCount() - 1.
        return mTags.get(position);
    }

    public abstract View getView(int position, View convertView, ViewGroup parent);
}
