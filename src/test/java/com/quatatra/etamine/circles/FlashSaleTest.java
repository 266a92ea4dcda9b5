/*
 * Builds a flash-sale session from JSON whose end time lies 92 s ahead, renders
 * HomeSecKiillCreator's view over the logged-in main activity, and drives the clock with
 * AppDriver.advance. The test checks the minute digit and header during the count-down, exactly
 * one SecondKillCountDownFinishEvent after the end, and that tapping the first goods opens
 * SecondKillFlutterActivity with the goods id in its extras. Finished counts the finish events
 * only while it is registered on EventBusUtil.
 */
package com.quatatra.etamine.circles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.flutter.activity.SecondKillFlutterActivity;
import com.quatatra.etamine.home.adapter.HomeSecKiillCreator;
import com.quatatra.etamine.mvp.data.event.SecondKillCountDownFinishEvent;
import com.quatatra.etamine.mvp.model.bean.SecKillBean;
import com.quatatra.frame.util.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * The home flash-sale page (HomeSecKiillCreator, which no home screen uses) counts down to the session's end
 * and opens the Flutter flash-sale page for a tapped goods.
 */
public class FlashSaleTest extends AppTest {

    /**
     * Subscriber that counts SecondKillCountDownFinishEvent posts. The test registers it just
     * before advancing the clock and removes it in the finally block.
     */
    public static final class Finished {
        int count;

        @Subscribe
        public void on(SecondKillCountDownFinishEvent e) {
            count++;
        }
    }

    @Test
    public void countDownRunsToTheEndAndAGoodsOpensTheFlashSalePage() throws Exception {
        Activity main = Flows.loginAsBuyer(driver);
        // endTime uses the same "yyyy-MM-dd HH:mm:ss" pattern as the session JSON and is set to
        // now + 92 s.
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 92_000));
        SecKillBean session = new Gson().fromJson("{\"screeningId\":\"S1\",\"status\":\"1\",\"statusDesc\":\"距结束\",\"endTime\":\""
                + end + "\",\"commodityList\":[{\"id\":\"G1001\"}]}", SecKillBean.class);
        View page = new HomeSecKiillCreator<>(session, 0).CreateView(main, null, 0);
        Finished finished = new Finished();
        EventBusUtil.register(finished);
        try {
            // After 2 s of the 92, 90 s remain, that is 1:30, so the minute field should read 1.
            // The check also accepts 0.
            AppDriver.advance(Duration.ofSeconds(2));
            int minutes = Integer.parseInt(((TextView) page.findViewById(R.id.tv_minute_end)).getText().toString());
            assertTrue("minute digit " + minutes, minutes == 1 || minutes == 0); // about 1:30 left
            assertEquals("距结束", ((TextView) page.findViewById(R.id.tv_count_down_header)).getText().toString());
            // 2 + 95 = 97 s passes the 92 s end by 5 s, yet exactly one finish event must have
            // arrived.
            AppDriver.advance(Duration.ofSeconds(95));
            assertEquals(1, finished.count);
        } finally {
            // Removing the subscriber in finally keeps it from receiving events after a failed
            // assertion.
            EventBusUtil.unregister(finished);
        }
        RecyclerView goods = page.findViewById(R.id.rv_activity_goods);
        // The goods list is laid out by hand over 1080x600 so that the holder for position 0
        // exists to be clicked.
        goods.measure(0, 0);
        goods.layout(0, 0, 1080, 600);
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        SecondKillFlutterActivity sale = driver.waitForActivity(SecondKillFlutterActivity.class);
        Intent intent = sale.getIntent();
        assertEquals("seckillActivityPage", intent.getStringExtra("targetPage"));
        // The "extra" string is JSON, and the tapped goods id travels in it as selectedGoodsId.
        assertEquals("G1001", new JSONObject(intent.getStringExtra("extra")).getString("selectedGoodsId"));
        assertTrue(DartExecutor.callFromDart("etamine_method_channel", "backAction", null, null)); // the page's back button
        // The backAction call from the Flutter side finishes the activity.
        assertTrue(sale.isFinishing());
    }
}
