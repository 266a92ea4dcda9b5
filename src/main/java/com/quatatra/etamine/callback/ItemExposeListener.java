/*
 * Reports a list position turning visible, then invisible with exposeTime.
 */
package com.quatatra.etamine.callback;

public interface ItemExposeListener {
    void onItemViewVisible(int position);

    void onItemViewInvisible(int position, long exposeTime);
}
