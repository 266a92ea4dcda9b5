// Stand-in for the unserved RongCloud IM library: just enough for the app's calls (no real IM service).
package io.rong.common;

import android.util.Log;

public class RLog {
    public static int e(String tag, String msg) {
        return Log.e(tag, msg);
    }
}
