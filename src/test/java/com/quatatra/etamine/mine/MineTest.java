/*
 * Checks the Mine tab for the logged-in buyer. The points line and the three order-count badges
 * are compared with the user-centre figures fetched for the same account. It then checks the eye
 * button that masks the wallet amounts, and the screen each row starts. Started activities are
 * read from the application's queue of started intents, which is drained before each tap so that
 * only that tap's intent is seen.
 */
package com.quatatra.etamine.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.R;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.ui.activity.BrowserActivity;
import com.quatatra.etamine.mvp.ui.activity.SettingActivity;
import com.quatatra.etamine.mvp.ui.activity.UserInfoActivity;
import com.quatatra.etamine.address.AddressListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The Mine tab shows the stand-in's user-centre and wallet figures, and its rows open the screens the code names. */
public class MineTest extends AppTest {

    /**
     * Takes the next intent from the application shadow's started queue, or null when the queue is
     * empty.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Returns the class name of the activity the tap started, or null if it started none.
     */
    private static String tapAndGetStarted(MainNewActivity main, int id) {
        while (nextStarted() != null) {
            // drop what the home tab started before
        }
        main.findViewById(id).performClick();
        AppDriver.idle();
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void mineTabShowsCountsAndWalletAndItsRowsOpenTheirScreens() {
        MainNewActivity main = Mine.openMineTab(driver);
        // the figures the stand-in computes from buyer001's orders (which earlier tests may have changed) and points ledger
        com.google.gson.JsonObject center = AppDriver.userCenter("buyer001");
        assertEquals("会员积分：" + center.get("points").getAsInt(), Mine.text(main, R.id.tv_mine_integral));
        int[] badges = {R.id.tv_num_payment, R.id.tv_num_deliver, R.id.tv_num_tack_deliver};
        String[] counts = {"waitPaymentsCount", "waitDeliveredCount", "waitReceivedCount"};
        for (int i = 0; i < badges.length; i++) {
            int n = center.get(counts[i]).getAsInt();
            // A badge is shown only when its count is above zero, and it then shows the count. The
            // assertion message names the count field that failed.
            assertEquals(counts[i], n > 0 ? View.VISIBLE : View.GONE, main.findViewById(badges[i]).getVisibility());
            if (n > 0) assertEquals(String.valueOf(n), Mine.text(main, badges[i]));
        }
        // the eye's state is kept across starts: show the amounts if they are masked
        AppDriver.waitFor(() -> Mine.text(main, R.id.tv_mine_price).matches("5,000.00|\\*{6}"));
        if (Mine.text(main, R.id.tv_mine_price).startsWith("*")) main.findViewById(R.id.iv_eye_money).performClick();
        AppDriver.idle();
        AppDriver.idle();
        assertEquals("5,000.00", Mine.text(main, R.id.tv_mine_price));
        assertEquals("20,000.00", Mine.text(main, R.id.tv_mine_price1));
        // One tap masks both amounts, and a second tap shows them again.
        main.findViewById(R.id.iv_eye_money).performClick();
        AppDriver.idle();
        assertEquals("******", Mine.text(main, R.id.tv_mine_price1));
        main.findViewById(R.id.iv_eye_money).performClick();
        AppDriver.idle();
        assertEquals("5,000.00", Mine.text(main, R.id.tv_mine_price));

        assertEquals(UserInfoActivity.class.getName(), tapAndGetStarted(main, R.id.ll_mine_msg));
        assertEquals(SettingActivity.class.getName(), tapAndGetStarted(main, R.id.me_systemSetting));
        assertEquals(AddressListActivity.class.getName(), tapAndGetStarted(main, R.id.tv_btn_address));
        assertEquals("com.quatatra.etamine.mvp.ui.activity.OrderManageActivity", tapAndGetStarted(main, R.id.tv_icon_payment));
        assertEquals("com.quatatra.etamine.mvp.ui.activity.IntegralActivity", tapAndGetStarted(main, R.id.tv_btn_integral));
        // The wallet row starts no screen and only shows a toast.
        assertEquals(null, tapAndGetStarted(main, R.id.ll_mine_qianbao));
        assertEquals("此功能开发中，暂不开放", Toasts.latest());

        main.findViewById(R.id.ll_mine_jinrong).performClick();
        // The finance row starts its screen later. peekNextStartedActivity waits for it without
        // taking it off the queue, and nextStarted then takes it.
        AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent browser = nextStarted();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The wallet token, the URL with its business number and the from-wallet flag must all be
        // in the intent's extras.
        assertTrue(browser.getStringExtra("key_wallet_token").startsWith("fp-10001-"));
        assertTrue(browser.getStringExtra("url").contains("finance/wallet.html?businessNo=B10001"));
        assertTrue(browser.getBooleanExtra("key_from_wallet", false));
    }
}
