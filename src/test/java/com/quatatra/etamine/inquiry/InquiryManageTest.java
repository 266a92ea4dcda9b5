/*
 * Drives a buyer from the Mine tab through the inquiry list, a quoted inquiry's detail and the
 * order confirmation, where an address is picked from the address list, to the success screen. It
 * then checks that the new order number appears in the My orders lists. The static helpers are
 * shared with the other inquiry tests. card finds the row of an inquiry id and scrolls to it,
 * lists collects every RecyclerView whose adapter is an inquiry or order list adapter, and rows
 * with firstFilled waits for the first visible list that has rows. Every tap follows a wait on the
 * driver or on view state, because screens and their data arrive asynchronously.
 */
package com.quatatra.etamine.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.address.AddressListActivity;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.mvp.ui.activity.ConfirmInquiryOrderActivity;
import com.quatatra.etamine.mvp.ui.activity.InquiryDetailActivity;
import com.quatatra.etamine.mvp.ui.activity.InquiryManageActivity;
import com.quatatra.etamine.mvp.ui.activity.OrderManageActivity;
import com.quatatra.etamine.mvp.ui.activity.OrderSucceedActivity;

import com.quatatra.etamine.mvp.model.bean.InquiryResultBean;
import com.quatatra.etamine.mvp.ui.adapter.InquiryManageListAdapter;
import com.quatatra.etamine.mvp.ui.adapter.OrderManageListAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Mine → inquiry list → detail → confirm order from the quote → order created. */
public class InquiryManageTest extends AppTest {

    @Test
    public void quotedInquiryBecomesAnOrder() {
        MainNewActivity main = Buyer.login(driver);
        main.findViewById(R.id.home_bottom_mine).performClick();
        AppDriver.idle();
        main.findViewById(R.id.tv_btn_inquiry).performClick();
        InquiryManageActivity manage = driver.waitForActivity(InquiryManageActivity.class);
        // card waits until this id sits in an inquiry list page's adapter data and returns its
        // laid-out row; the product list nested in that row is what opens the detail.
        View card = card(manage, "RFQ-10001-Q1");
        RecyclerView products = card.findViewById(R.id.rv_product);
        // The nested product list binds after the card itself, so the tap waits until it has at
        // least one child.
        AppDriver.waitFor(() -> products.getChildCount() > 0);
        products.getChildAt(0).performClick();

        InquiryDetailActivity detail = driver.waitForActivity(InquiryDetailActivity.class);
        RecyclerView lines = detail.findViewById(R.id.recyclerView);
        // Commit is tapped only after the detail's line adapter holds items.
        AppDriver.waitFor(() -> lines.getAdapter().getItemCount() > 0);
        detail.findViewById(R.id.tv_btn_commit).performClick();

        ConfirmInquiryOrderActivity confirm = driver.waitForActivity(ConfirmInquiryOrderActivity.class);
        // The total is matched as a substring, so any text around the digits passes as long as
        // "100000" appears somewhere in it.
        AppDriver.waitFor(() -> ((android.widget.TextView) confirm.findViewById(R.id.tv_total)).getText().toString().contains("100000"));
        confirm.findViewById(R.id.ll_confirmAddress).performClick();
        AddressListActivity addresses = driver.waitForActivity(AddressListActivity.class);
        // rows waits for the first visible list with laid-out children; tapping its first child
        // picks that address.
        RecyclerView addressRows = rows(addresses);
        addressRows.getChildAt(0).performClick();
        AppDriver.idle();
        // Picking an address must lead back to the confirm screen; the commit below is tapped on
        // the confirm instance held from before the address list opened.
        assertTrue(driver.follow() instanceof ConfirmInquiryOrderActivity);
        confirm.findViewById(R.id.tv_btn_commit).performClick();
        OrderSucceedActivity done = driver.waitForActivity(OrderSucceedActivity.class);
        android.widget.TextView orderNo = done.findViewById(R.id.tv_orderNo);
        AppDriver.waitFor(() -> orderNo.getText().toString().startsWith("DD")); // the stored order's lookup
        done.finish();
        // Finishing the success screen and the inquiry list leaves the home activity on top, so My
        // orders is tapped on the same home held from the start.
        manage.finish();
        AppDriver.idle();
        main.findViewById(R.id.ll_my_order).performClick();
        OrderManageActivity orders = driver.waitForActivity(OrderManageActivity.class);
        // Orders may sit in any order list page, so the wait passes once any order adapter holds
        // an item whose order number equals the text still held in the finished success screen's
        // TextView; waitFor's boolean result feeds the assertion.
        assertTrue("listed in My orders", AppDriver.waitFor(() -> lists(orders.getWindow().getDecorView(), new ArrayList<>()).stream().anyMatch(rv ->
                ((OrderManageListAdapter) rv.getAdapter()).getData().stream().anyMatch(o -> orderNo.getText().toString().equals(o.getOrderNo())))));
    }

    /** The row of the inquiry in the (first) inquiry list page that holds it. */
    static View card(InquiryManageActivity manage, String rfqInfoId) {
        // Single-element arrays let the waitFor lambda pass its find back out, since a lambda can
        // capture only effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        // -1 stays if the wait times out, and the assertion then reports the id as not listed.
        int[] position = {-1};
        AppDriver.waitFor(() -> {
            for (RecyclerView rv : lists(manage.getWindow().getDecorView(), new ArrayList<>())) {
                List<InquiryResultBean> data = ((InquiryManageListAdapter) rv.getAdapter()).getData();
                for (int i = 0; i < data.size(); i++) {
                    if (rfqInfoId.equals(data.get(i).getRfqInfoId())) {
                        list[0] = rv;
                        position[0] = i;
                        return true;
                    }
                }
            }
            return false;
        });
        assertTrue(rfqInfoId + " not listed", position[0] >= 0);
        // Scrolling and idling make the RecyclerView lay out that row;
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, e.g.
        // position 12 of a list showing rows 0 to 6.
        list[0].scrollToPosition(position[0]);
        AppDriver.idle();
        return list[0].findViewHolderForAdapterPosition(position[0]).itemView;
    }

    /** The inquiry lists (or, on My orders, the order lists) under the view. */
    static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        // Depth-first walk of the view tree: a matching list is added and its children are still
        // walked, so results come in tree order, which callers use when they take the first page.
        if (v instanceof RecyclerView && (((RecyclerView) v).getAdapter() instanceof InquiryManageListAdapter
                || ((RecyclerView) v).getAdapter() instanceof OrderManageListAdapter)) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    static RecyclerView rows(Activity a) {
        RecyclerView[] found = new RecyclerView[1];
        AppDriver.waitFor(() -> {
            found[0] = firstFilled(a.getWindow().getDecorView());
            return found[0] != null;
        });
        assertNotNull("no list with rows on " + a, found[0]);
        return found[0];
    }

    static RecyclerView firstFilled(View v) {
        // A hidden or gone view cuts off its whole subtree, so lists on pages not shown are
        // skipped.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The first list with children in depth-first order wins, and the search does not look
        // inside it.
        if (v instanceof RecyclerView && ((RecyclerView) v).getChildCount() > 0) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = firstFilled(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
