package com.quatatra.etamine.ui.dialog;

import android.widget.PopupWindow;

/**
 * Pop-up shown on a long press of a web image (save / share).
 */
public class ItemLongClickedPopWindow extends PopupWindow {
}
