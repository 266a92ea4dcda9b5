// Stand-in for the unserved Umeng Meizu push channel: just enough for the app's calls (no push service).
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Channel receiver with nothing to relay: no Meizu push service runs here.
 */
public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
