package com.quatatra.etamine;

import org.android.agoo.mezu.MeizuPushReceiver;

/**
 * 魅族通道
 */
public class MeizuTestReceiver extends MeizuPushReceiver {
}
