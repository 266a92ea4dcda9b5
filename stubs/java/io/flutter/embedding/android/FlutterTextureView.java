// Stand-in for the unserved Flutter embedding: just enough for the app's calls (no Dart VM; messages stay in-process).
package io.flutter.embedding.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class FlutterTextureView extends TextureView {
    public FlutterTextureView(Context context) {
        super(context);
    }

    public FlutterTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
