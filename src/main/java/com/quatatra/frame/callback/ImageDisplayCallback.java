/*
 * Receives an image load's outcome: the bitmap, or the error drawable.
 */
package com.quatatra.frame.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface ImageDisplayCallback {

    void onSuccess(Bitmap bitmap);

    void onLoadFailed(Drawable errorDrawable);
}
