// Stand-in for the unserved RongCloud IM library: just enough for the app's calls (no real IM service).
package io.rong.imkit.recallEdit;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * One countdown per message id, on the main thread; starting again for the same id replaces it.
 */
public class RecallEditManager {
    private static final RecallEditManager INSTANCE = new RecallEditManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Runnable> countDowns = new HashMap<>();

    public static RecallEditManager getInstance() {
        return INSTANCE;
    }

    public void startCountDown(Message message, long millisInFuture, RecallEditCountDownCallBack callBack) {
        final String messageId = String.valueOf(message.getMessageId());
        cancelCountDown(messageId);
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                countDowns.remove(messageId);
                if (callBack != null) {
                    callBack.onFinish(messageId);
                }
            }
        };
        countDowns.put(messageId, finish);
        handler.postDelayed(finish, millisInFuture);
    }

    public void cancelCountDown(String messageId) {
        Runnable finish = countDowns.remove(messageId);
        if (finish != null) {
            handler.removeCallbacks(finish);
        }
    }
}
