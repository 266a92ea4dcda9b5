// Stand-in for the unserved RongCloud IM library: just enough for the app's calls (no real IM service).
package io.rong.imkit.recallEdit;

public interface RecallEditCountDownCallBack {
    void onFinish(String messageId);
}
