/*
 * Single callback: isVisible true starts reporting a position, false ends it.
 */
package com.quatatra.etamine.callback;

public interface OnItemExposeListener {
    /**
     * 上报状态
     * @param isVisible true开始上报  false结束上报
     * @param position  曝光点位置
     */
    void onItemViewVisible(boolean isVisible,int position);
}
