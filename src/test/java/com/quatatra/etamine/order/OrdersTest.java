/*
 * Drives the buyer's order screens end to end: myOrders logs in and opens the order manager
 * through the Mine tab, and orderRow switches the pager tab and polls the list fragments until a
 * row for an order number shows a given status, or is gone. Each test starts from myOrders, reads
 * a row, then acts on it in the list or in the detail screen opened by tapping its product, and
 * checks where the row went by calling orderRow again on other tabs. The last test opens the
 * detail and receivables screens directly with the extras they read.
 */
package com.quatatra.etamine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.R;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.mvp.ui.activity.OrderDetailActivity;
import com.quatatra.etamine.mvp.ui.activity.OrderListActivity;
import com.quatatra.etamine.mvp.ui.activity.OrderManageActivity;
import com.quatatra.etamine.mvp.ui.activity.OrderSucceedActivity;
import com.quatatra.etamine.mvp.ui.fragment.OrderManageFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My orders by status tab, the order detail, confirm receipt and cancel. Seeded orders: DD00000001/2 shipped, DD00000004 waiting for payment. */
public class OrdersTest extends AppTest {

    /** From the start through the Mine tab's "my orders" entry. */
    static OrderManageActivity myOrders(com.quatatra.etamine.AppDriver driver) {
        // Logging in lands on the home shell; idling after the Mine tab tap lets that tab's views
        // attach before the my-orders entry is clicked.
        MainNewActivity main = OrderScreens.login(driver);
        main.findViewById(R.id.home_bottom_mine).performClick();
        AppDriver.idle();
        main.findViewById(R.id.ll_my_order).performClick();
        return driver.waitForActivity(OrderManageActivity.class);
    }

    /**
     * Shows the tab (0 all, 1 to pay, 2 to ship, 3 shipped, 4 to rate) and waits until its list holds the order with the
     * given status text (returning the row), or, for a null status, until the order has left it (returning null).
     */
    static View orderRow(OrderManageActivity orders, int tab, String orderNo, String status) {
        ((ViewPager) orders.findViewById(R.id.market_pager)).setCurrentItem(tab);
        AppDriver.idle();
        // A one-element array lets the polling lambda hand the found row back, since a lambda
        // cannot assign a local variable.
        View[] row = new View[1];
        AppDriver.waitFor(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                // Each list fragment carries an orderStatus one below its tab: tab 3 matches
                // orderStatus 2, and tab 0 matches -1; a fragment whose view is not created yet is
                // skipped.
                if (f instanceof OrderManageFragment && f.getView() != null && f.getArguments().getInt("orderStatus") == tab - 1) {
                    row[0] = OrderScreens.row(f.getView().findViewById(R.id.recyclerview), orderNo);
                    // The first matching fragment decides: with a status, the row must exist and
                    // hold that text; with null, the row must be absent; otherwise the poll
                    // repeats.
                    return status == null ? row[0] == null : row[0] != null && OrderScreens.text(row[0], status) != null;
                }
            }
            return false;
        });
        return row[0];
    }

    @Test
    public void aShippedOrderOpensInDetailAndConfirmingReceiptMovesItToRate() {
        OrderManageActivity orders = myOrders(driver);
        View row = orderRow(orders, 3, "DD00000001", "待收货");
        assertNotNull(row);
        // The order row nests a product list, and tapping its product row opens the detail screen.
        OrderScreens.row(row.findViewById(R.id.rv_product), "Polyester fabric").performClick();
        OrderSucceedActivity detail = driver.waitForActivity(OrderSucceedActivity.class);
        // The detail fills in after loading, so the order number is awaited before the receipt bar
        // is checked.
        AppDriver.waitFor(() -> "DD00000001".equals(OrderScreens.textOf(detail, R.id.tv_orderNo)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_order_receipt).getVisibility());

        detail.findViewById(R.id.tv_btn_receipt).performClick();
        OrderScreens.confirm(detail);
        // Confirming receipt swaps in the comment bar and the to-rate status text.
        AppDriver.waitFor(() -> detail.findViewById(R.id.ll_order_comment).getVisibility() == View.VISIBLE);
        assertEquals("待评价", OrderScreens.textOf(detail, R.id.iv_status));
        // Finishing the detail returns to the manager, which is still open; its tabs must then
        // show the order under tab 4 and no longer under tab 3.
        detail.finish();
        AppDriver.idle();
        assertNotNull(orderRow(orders, 4, "DD00000001", "待评价"));
        assertNull(orderRow(orders, 3, "DD00000001", null));
    }

    @Test
    public void anUnpaidOrderIsCancelledFromTheList() {
        OrderManageActivity orders = myOrders(driver);
        View row = orderRow(orders, 1, "DD00000004", "待付款");
        row.findViewById(R.id.tv_cancel).performClick();
        OrderScreens.confirm(orders);
        // Once the cancel is confirmed, the order leaves the to-pay tab but stays under tab 0 with
        // the cancelled status.
        assertNull(orderRow(orders, 1, "DD00000004", null));
        assertNotNull(orderRow(orders, 0, "DD00000004", "已取消"));
    }

    /** The detail screen hides cancel for a shipped order; should a cancel still reach the server, it is refused. */
    @Test
    public void aShippedOrderCannotBeCancelled() {
        OrderManageActivity orders = myOrders(driver);
        View row = orderRow(orders, 3, "DD00000002", "待收货");
        OrderScreens.row(row.findViewById(R.id.rv_product), "Polyester fabric").performClick();
        OrderSucceedActivity detail = driver.waitForActivity(OrderSucceedActivity.class);
        AppDriver.waitFor(() -> "DD00000002".equals(OrderScreens.textOf(detail, R.id.tv_orderNo)));
        // The bar is hidden, yet performClick still runs the cancel button's listener, so only the
        // server's refusal stops the cancel.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_order_obligation).getVisibility());

        detail.findViewById(R.id.tv_order_cancel).performClick();
        OrderScreens.confirm(detail);
        AppDriver.waitFor(() -> "订单已发货，不能取消".equals(Toasts.latest()));
        assertEquals("订单已发货，不能取消", Toasts.latest());
        // The refusal leaves the detail's status text at its shipped value.
        assertEquals("待收货", OrderScreens.textOf(detail, R.id.iv_status));
    }

    @Test
    public void theOtherOrderScreensOpenWithTheExtrasTheyReadAndList() {
        OrderScreens.login(driver);
        // The seeded id O2 belongs to order DD00000002, as the wait on its order number shows.
        OrderDetailActivity detail = driver.launch(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("id", "O2"));
        AppDriver.waitFor(() -> "DD00000002".equals(OrderScreens.textOf(detail, R.id.tv_orderNo)));
        assertEquals("待收货", OrderScreens.textOf(detail, R.id.tv_status));

        OrderListActivity receivables = driver.launch(OrderListActivity.class);
        // PayTest's lookup searches the host's fragments, so it also finds the receivables list in
        // this activity.
        assertNotNull(PayTest.receivableRow(receivables, "R-002"));
    }
}
