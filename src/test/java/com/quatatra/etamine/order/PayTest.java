/*
 * Covers the Orders tab's receivables list and the two ways a row starts payment. receivables
 * switches to the tab and waits for a known row; receivableRow and list find the RecyclerView by
 * searching each added fragment's children for OrderListYouShaFragment, so they work in any host
 * activity. Before each payment tap, the tests advance the driver clock and then pause in real
 * time, since a tap too close to an earlier one is dropped. Payments that leave the app are read
 * from driver.outside after driver.follow.
 */
package com.quatatra.etamine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.R;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.mvp.ui.activity.OrderPayCompleteActivity;
import com.quatatra.etamine.mvp.ui.fragment.OrderListYouShaFragment;
import com.quatatra.etamine.ui.activity.BrowserActivity;

import com.quatatra.etamine.flutter.activity.OrderListFlutterActivity;
import com.quatatra.etamine.utils.FlutterUtils;

import io.flutter.embedding.engine.dart.DartExecutor;

import org.junit.Test;

import java.time.Duration;

/** The Orders tab lists the receivables; online payment opens the payment page, credit payment the bank app. */
public class PayTest extends AppTest {

    /**
     * Waiting for row R-001 makes sure the list has loaded before it is returned.
     */
    private RecyclerView receivables(MainNewActivity main) {
        main.findViewById(R.id.home_bottom_order).performClick();
        AppDriver.idle();
        receivableRow(main, "R-001");
        return list(main);
    }

    /** The row of the receivables list (OrderListYouShaFragment inside HomeOrderFragment) holding the text. */
    static View receivableRow(FragmentActivity host, String text) {
        View[] row = new View[1];
        // Both the list and the row can appear late, so the lookup repeats until the assignment
        // yields a row.
        AppDriver.waitFor(() -> list(host) != null && (row[0] = OrderScreens.row(list(host), text)) != null);
        return row[0];
    }

    private static RecyclerView list(FragmentActivity host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            // Fragments that are not added are skipped, and so is a child whose view is not
            // created yet; null is returned so that callers keep polling.
            if (!f.isAdded()) continue;
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof OrderListYouShaFragment && child.getView() != null) return child.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    /** Payment taps within half a second (real time) of the last one, in any earlier test, are dropped (WidgetHelp). */
    private static void pause() {
        // The condition never holds, so this lasts the whole 600 bound, just past the half second
        // named above.
        AppDriver.waitFor(() -> false, 600);
    }

    @Test
    public void onlinePaymentOpensThePaymentPageWithTheServersToken() {
        MainNewActivity main = OrderScreens.login(driver);
        RecyclerView list = receivables(main);
        View paid = OrderScreens.row(list, "R-003");
        assertNotNull(paid);
        // R-003 is already paid, so its row has no online-payment text.
        assertNull(OrderScreens.text(paid, "在线支付"));

        // Both clocks are moved before the tap: the driver clock by a second, then real time by
        // pause.
        AppDriver.advance(Duration.ofSeconds(1));
        pause();
        OrderScreens.row(list, "R-001").findViewById(R.id.tv_payment).performClick();
        BrowserActivity page = driver.waitForActivity(BrowserActivity.class);
        String url = page.getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith(AppDriver.backend() + "pay/pingan.html?token="));
        // The token extra must equal the URL tail after token=, which starts six characters past
        // its index: for ...?token=abc, it is abc.
        assertEquals(url.substring(url.indexOf("token=") + 6), page.getIntent().getStringExtra("key_wallet_token"));
    }

    @Test
    public void creditPaymentOpensTheBankAppAndThePayCompleteScreenReopensIt() {
        MainNewActivity main = OrderScreens.login(driver);
        RecyclerView list = receivables(main);
        AppDriver.advance(Duration.ofSeconds(1));
        pause();
        OrderScreens.row(list, "R-002").findViewById(R.id.tv_payment).performClick();
        // Each round follows the newest activity so that an intent sent outside the app gets
        // recorded.
        AppDriver.waitFor(() -> {
            driver.follow();
            return !driver.outside.isEmpty();
        });
        Intent bank = driver.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        // The bank link is opened as a VIEW intent whose data carries the bank order number.
        assertTrue(bank.getDataString(), bank.getDataString().startsWith("yqt://eb-link.cn/loading/appcode-standin?yqtOrderNo=AB"));

        // The pay-complete screen is launched directly, and its repay tap must send the same bank
        // link again.
        OrderPayCompleteActivity complete = driver.launch(OrderPayCompleteActivity.class);
        AppDriver.advance(Duration.ofSeconds(1));
        pause();
        complete.findViewById(R.id.tv_repay).performClick();
        driver.follow();
        // The latest outside intent is compared, since the first one is still in the list.
        assertEquals(bank.getDataString(), driver.outside.get(driver.outside.size() - 1).getDataString());
    }

    @Test
    public void theFlutterOrderListsBankPaymentAlsoOpensTheBankApp() {
        MainNewActivity main = OrderScreens.login(driver);
        FlutterUtils.jumpToSingleFlutterActivity(main, "orderPage", "");
        driver.waitForActivity(OrderListFlutterActivity.class);
        // The call arrives as if from Dart on the app's method channel, with a JSON payload for a
        // bank payment of an order.
        DartExecutor.callFromDart("etamine_method_channel", "bankPayment",
                "{\"recMethod\":\"1\",\"orderNo\":\"DD-S-002\",\"businessNo\":\"B10001\",\"orderLockPrice\":3000.5}", null);
        AppDriver.waitFor(() -> {
            driver.follow();
            return !driver.outside.isEmpty();
        });
        assertTrue(driver.outside.get(0).getDataString().startsWith("yqt://eb-link.cn/loading/appcode-standin?yqtOrderNo=AB"));
    }
}
