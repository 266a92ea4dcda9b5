package com.quatatra.etamine;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.quatatra.etamine.aliyun.MyMessageIntentService;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.mvp.ui.activity.ChangeEnvironmentActivity;
import com.quatatra.etamine.mvp.ui.fragment.CategoryListFragment;
import com.quatatra.etamine.stub.LogCollectorServer;
import com.quatatra.etamine.ui.activity.LoginActivity;
import com.quatatra.qbloger.logger.QBLogger;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The login screen's "切换环境" opens the environment switch; qa applies from the next start (SplashActivity).
 * Then a screen's log line and its page-visit event reach the collector stand-in (logs are sent in qa only).
 * The category screen is MainActivity's second tab, reached here through an opened "home" push (01000).
 */
public class EnvironmentTest extends AppTest {

    @Test
    public void qaChosenOnTheLoginScreenAppliesAfterARestartAndTheScreensReport() {
        QBLogger.sConfig.setPeriod(1000); // the upload timer takes the period in force when it is made
        LoginActivity login = Flows.openLogin(driver);
        login.findViewById(R.id.tv_change_env).performClick();
        ChangeEnvironmentActivity environment = driver.waitForActivity(ChangeEnvironmentActivity.class);
        assertTrue(((RadioButton) environment.findViewById(R.id.rb_release)).isChecked());
        ((RadioButton) environment.findViewById(R.id.rb_qa)).setChecked(true);
        environment.finish();
        login.finish();
        AppDriver.idle();

        Flows.loginAsBuyer(driver); // a new start from SplashActivity
        Intent push = new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED);
        push.putExtra(MessageReceiver.EXTRA_MAP, "{\"messageInfo\":\"{\\\"messageContentType\\\":\\\"system\\\",\\\"commandCode\\\":\\\"01000\\\"}\"}");
        Robolectric.buildIntentService(MyMessageIntentService.class, push).handleIntent();
        MainActivity shell = driver.waitForActivity(MainActivity.class);
        shell.findViewById(R.id.home_bottom_store).performClick();
        RecyclerView categories = shell.findViewById(R.id.category_type_rv);
        assertTrue(AppDriver.waitFor(() -> categories.getAdapter().getItemCount() == 3));
        categories.measure(0, 0);
        categories.layout(0, 0, 300, 1000);
        long t = SystemClock.uptimeMillis();
        categories.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        categories.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));

        assertTrue("page visit", AppDriver.waitFor(() -> received("app_endpoint_log", "\"type\":\"pageVisitIn\",\"pageUrl\":\""
                + CategoryListFragment.class.getName() + "\"", "\"clientId\":\"yousha-app\"", "\"uacId\":\"10001\""), 10_000));
        assertTrue("log line", AppDriver.waitFor(() -> received("qa-quanbu-mobile", "分类用户关注一级分类c-mh"), 65_000));
    }

    private static boolean received(String topic, String... texts) {
        return LogCollectorServer.records().stream().anyMatch(r -> r.topic.equals(topic)
                && java.util.Arrays.stream(texts).allMatch(r.value::contains));
    }
}
