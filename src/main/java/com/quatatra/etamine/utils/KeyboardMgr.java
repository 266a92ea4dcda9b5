/*
 * Watches global layout changes on a content view and compares the visible window frame with the
 * root view height to tell whether the soft keyboard is up. A callback fires only when that state
 * flips. ClearAll detaches the listener and must be called when the screen goes away.
 */
package com.quatatra.etamine.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听：比较 contentView 的可见区域与根视图高度，差值超过根视图高度的 1/4 视为键盘弹出。
 */
public class KeyboardMgr implements ViewTreeObserver.OnGlobalLayoutListener {
    private View mContentView;
    private Callback mCallback;
    /**
     * Updated only when the keyboard turns to showing, so it keeps the last shown height after the
     * keyboard hides.
     */
    private int mKeyboardHeight;
    private boolean mShowing;

    public KeyboardMgr(Activity activity, View contentView, Callback callback) {
        mContentView = contentView;
        mCallback = callback;
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        if (mContentView == null) {
            return;
        }
        View rootView = mContentView.getRootView();
        Rect rect = new Rect();
        mContentView.getWindowVisibleDisplayFrame(rect);
        int rootHeight = rootView.getHeight();
        int keyboardHeight = rootHeight - rect.bottom;
        // Example: root height 2000 and visible bottom 1200 give 800, which is more than 2000 / 4
        // = 500, so the keyboard counts as showing. A zero root height, before layout, never
        // counts.
        boolean showing = rootHeight > 0 && keyboardHeight > rootHeight / 4;
        // Layout passes that don't change the state end here, so repeated layouts don't fire
        // repeated callbacks.
        if (showing == mShowing) {
            return;
        }
        mShowing = showing;
        if (showing) {
            mKeyboardHeight = keyboardHeight;
            if (mCallback != null) {
                mCallback.OnShowKeyboard(this);
            }
        } else if (mCallback != null) {
            mCallback.OnHideKeyboard(this);
        }
    }

    public int GetKeyboardHeight() {
        return mKeyboardHeight;
    }

    /**
     * After this, onGlobalLayout returns early, and both the view and the callback are released.
     */
    public void ClearAll() {
        if (mContentView != null) {
            mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        mContentView = null;
        mCallback = null;
    }

    public interface Callback {
        void OnShowKeyboard(KeyboardMgr mgr);

        void OnHideKeyboard(KeyboardMgr mgr);
    }
}
