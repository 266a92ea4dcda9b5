/*
 * Tests for the "buy now" path, all starting from confirmScreen: it logs in, opens goods E-G1, and
 * calls the page's native handler with the goods JSON, as the web page would. It then waits for
 * the buyer's phone to appear on the confirm screen. The quantity helper types an amount and waits
 * either for the expected total or for the commit button to turn disabled. The totals follow 25.50
 * per kg, with 50 off once the amount reaches 1000.
 */
package com.quatatra.etamine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.R;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.ui.activity.ConfirmOrderActivity;
import com.quatatra.etamine.mvp.ui.activity.OrderSucceedActivity;

import org.junit.Test;

/** "Buy now" on the goods page, quantity and address on the confirm screen, the created order. */
public class BuyNowTest extends AppTest {

    /** From the start to the confirm screen of goods E-G1 (25.50/kg, at least 10 kg, 50 off from 1000). */
    private ConfirmOrderActivity confirmScreen() {
        MainNewActivity main = OrderScreens.login(driver);
        MarketDetailActivity.startGoodsDetail(main, "E-G1");
        MarketDetailActivity page = driver.waitForActivity(MarketDetailActivity.class);
        // The price the confirm screen uses comes from taxInclusivePrice in the first
        // commofityDetailList entry, here 25.50.
        page.goodsDetailPushToNativeOrderConfirm("{\"id\":\"E-G1\",\"name\":\"32S combed cotton yarn\",\"processUnitName\":\"kg\","
                + "\"commofityDetailList\":[{\"taxInclusivePrice\":\"25.50\"}]}");
        ConfirmOrderActivity confirm = driver.waitForActivity(ConfirmOrderActivity.class);
        // The address has loaded once the phone field holds "1" followed by ten digits.
        AppDriver.waitFor(() -> OrderScreens.textOf(confirm, R.id.tv_phone).matches("1\\d{10}"));
        return confirm;
    }

    /**
     * Refused quantities never show the expected total, so the disabled commit button also ends
     * the wait; a total of "-" is used for those cases because it cannot match.
     */
    private static void quantity(ConfirmOrderActivity confirm, String number, String total) {
        ((EditText) confirm.findViewById(R.id.ed_buyNum)).setText(number);
        AppDriver.waitFor(() -> OrderScreens.textOf(confirm, R.id.tv_total).equals("¥ " + total)
                || !confirm.findViewById(R.id.tv_btn_commit).isEnabled());
    }

    @Test
    public void buyNowCreatesTheOrderWithTheServersTotalsAndShowsIt() {
        ConfirmOrderActivity confirm = confirmScreen();
        assertEquals("Zhang San", OrderScreens.textOf(confirm, R.id.tv_realName));
        // 50 × 25.50 = 1275.00 before the discount, which is at least 1000, so 50 is taken off,
        // giving 1225.00.
        quantity(confirm, "50", "1225.00");
        assertEquals("¥ 1275.00", OrderScreens.textOf(confirm, R.id.tv_origin));
        assertEquals("¥ 50.00", OrderScreens.textOf(confirm, R.id.tv_discount));

        // The order is created from the confirm screen, and the success screen shows the server's
        // order number (starting with "DD"), total and address.
        confirm.findViewById(R.id.tv_btn_commit).performClick();
        OrderSucceedActivity done = driver.waitForActivity(OrderSucceedActivity.class);
        AppDriver.waitFor(() -> OrderScreens.textOf(done, R.id.tv_orderNo).startsWith("DD"));
        assertTrue(OrderScreens.textOf(done, R.id.tv_total).contains("1225"));
        assertTrue(OrderScreens.textOf(done, R.id.tv_address).contains("1 Textile Road"));
    }

    @Test
    public void discountAppliesFromTheThresholdAndQuantitiesBelowTheMinimumAreRefused() {
        ConfirmOrderActivity confirm = confirmScreen();
        // 30 × 25.50 = 765.00 is below 1000, so no discount applies.
        quantity(confirm, "30", "765.00");
        assertEquals("¥ 0.00", OrderScreens.textOf(confirm, R.id.tv_discount));
        // 40 × 25.50 = 1020.00 reaches 1000, so 50 is taken off: 970.00.
        quantity(confirm, "40", "970.00");
        assertEquals("¥ 50.00", OrderScreens.textOf(confirm, R.id.tv_discount));

        // 5 kg is under the 10 kg minimum, so the commit button is disabled and a toast names the
        // minimum.
        quantity(confirm, "5", "-");
        assertFalse(confirm.findViewById(R.id.tv_btn_commit).isEnabled());
        AppDriver.waitFor(() -> Toasts.latest() != null && Toasts.latest().contains("起订量"));
        assertEquals("购买数量不能低于起订量10kg", Toasts.latest());

        ((EditText) confirm.findViewById(R.id.ed_buyNum)).setText("");
        confirm.findViewById(R.id.tv_btn_commit).performClick();
        assertEquals("¥ 0.00", OrderScreens.textOf(confirm, R.id.tv_total));
    }

    @Test
    public void aQuantityClearedToZeroAfterAPricedOneCannotBeCommitted() {
        ConfirmOrderActivity confirm = confirmScreen();
        quantity(confirm, "50", "1225.00");
        assertTrue(confirm.findViewById(R.id.tv_btn_commit).isEnabled());
        // Going from a priced quantity back to 0 shows a total of 0.00 and disables commit again.
        quantity(confirm, "0", "0.00");
        assertFalse(confirm.findViewById(R.id.tv_btn_commit).isEnabled());
    }
}
