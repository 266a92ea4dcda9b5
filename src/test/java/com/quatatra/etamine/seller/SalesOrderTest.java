/*
 * Exercises the seller's sales-order detail screen on three seeded orders, XS7001 to XS7003. Each
 * is reached by logging in as the seller, opening the Mine tab's to-confirm entry and clicking the
 * order's row. Every check reads the tv_status text from the detail window and first waits for the
 * expected value. One test confirms, one rejects through a dialog, and one opens the same order on
 * two screens, so the stale screen is told the order changed and reloads.
 */
package com.quatatra.etamine.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.R;
import com.quatatra.etamine.merchant.MainHomeActivity;
import com.quatatra.etamine.merchant.activity.MarketOrderActivity;
import com.quatatra.etamine.merchant.activity.MarketOrderDetailActivity;

import org.junit.Test;

/** The seller's sales orders, from the Mine tab of the seller shell to the order's confirmation or rejection. */
public class SalesOrderTest extends AppTest {

    /** Seller shell → Mine tab → "to confirm" → the order list. */
    private MarketOrderActivity ordersToConfirm() {
        MainHomeActivity home = Seller.loginAsSeller(driver);
        home.findViewById(R.id.home_bottom_mine).performClick();
        // Lets the tab switch finish before the to-confirm entry is clicked on the home.
        AppDriver.idle();
        home.findViewById(R.id.fl_icon_wait_confirm).performClick();
        return driver.waitForActivity(MarketOrderActivity.class);
    }

    /**
     * Returns only once the detail's status reads "待确认", so callers act on a loaded order that is
     * still unconfirmed; a missing row fails with a message naming the code.
     */
    private MarketOrderDetailActivity open(MarketOrderActivity orders, String code) {
        View row = row(orders, code);
        assertNotNull("no row " + code, row);
        row.performClick();
        MarketOrderDetailActivity detail = driver.waitForActivity(MarketOrderDetailActivity.class);
        AppDriver.waitFor(() -> Seller.text(Seller.root(detail), R.id.tv_status).equals("待确认"));
        return detail;
    }

    /**
     * Orders are matched by the "销售订单号 " label plus the code, searched from the window root. The
     * climb stops at the view whose parent is any RecyclerView, which is the list row.
     */
    private static View row(MarketOrderActivity orders, String code) {
        AppDriver.waitFor(() -> Seller.find(Seller.root(orders), "销售订单号 " + code) != null);
        View v = Seller.find(Seller.root(orders), "销售订单号 " + code);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void confirmingAnOrderToConfirmMarksItConfirmed() {
        MarketOrderDetailActivity detail = open(ordersToConfirm(), "XS7001");
        detail.findViewById(R.id.tv_btn_confirm).performClick();
        AppDriver.waitFor(() -> Seller.text(Seller.root(detail), R.id.tv_status).equals("已确认"));
        assertEquals("已确认", Seller.text(Seller.root(detail), R.id.tv_status));
        // Confirming also raises a reminder dialog to ship, and the bottom bar becomes GONE.
        Dialog reminder = AppDriver.topDialog(detail);
        assertNotNull(reminder);
        assertNotNull(Seller.find(reminder.getWindow().getDecorView(), "确认该笔销售单后，请及时发货！\n感谢您的配合！"));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom_bar).getVisibility());
    }

    @Test
    public void rejectingAsksFirstAndThenMarksTheOrderRejected() {
        MarketOrderDetailActivity detail = open(ordersToConfirm(), "XS7002");
        // Reject first shows a dialog; the status change is awaited only after that dialog's "拒绝"
        // button.
        detail.findViewById(R.id.tv_btn_reject).performClick();
        AppDriver.idle();
        Dialog ask = AppDriver.topDialog(detail);
        assertNotNull(ask);
        Seller.find(ask.getWindow().getDecorView(), "拒绝").performClick();
        AppDriver.waitFor(() -> Seller.text(Seller.root(detail), R.id.tv_status).equals("已拒绝"));
        assertEquals("已拒绝", Seller.text(Seller.root(detail), R.id.tv_status));
    }

    /** Two screens on the same order: the second confirmation finds the order changed, and the screen reloads it. */
    @Test
    public void confirmingAnOrderTwiceTellsTheOrderChangedAndReloads() {
        MarketOrderActivity orders = ordersToConfirm();
        MarketOrderDetailActivity first = open(orders, "XS7003");
        // The same row opened twice leaves two detail screens, both loaded while the order is
        // still "待确认".
        MarketOrderDetailActivity second = open(orders, "XS7003");
        second.findViewById(R.id.tv_btn_confirm).performClick();
        AppDriver.waitFor(() -> Seller.text(Seller.root(second), R.id.tv_status).equals("已确认"));

        // The first screen still holds the old order, so its confirm gets the order-changed dialog
        // instead of a new status.
        first.findViewById(R.id.tv_btn_confirm).performClick();
        AppDriver.waitFor(() -> AppDriver.topDialog(first) != null);
        Dialog changed = AppDriver.topDialog(first);
        assertNotNull(Seller.find(changed.getWindow().getDecorView(), "该笔订单信息已经发生变更， \n页面将会重新刷新。"));
        // While the dialog is up, the first screen still reads "待确认"; only its "确定" reloads the
        // screen to "已确认".
        assertEquals("待确认", Seller.text(Seller.root(first), R.id.tv_status));
        Seller.find(changed.getWindow().getDecorView(), "确定").performClick();
        assertTrue(AppDriver.waitFor(() -> Seller.text(Seller.root(first), R.id.tv_status).equals("已确认")));
    }
}
