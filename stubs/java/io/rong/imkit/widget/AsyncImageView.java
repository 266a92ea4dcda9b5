// Stand-in for the unserved RongCloud IM library: just enough for the app's calls (no real IM service).
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Portrait view of the kit's rows; a plain ImageView here.
 */
public class AsyncImageView extends ImageView {
    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
