/*
 * Checks the deletion rules of the buyer's inquiry list. Deleting an inquiry that already became
 * an order is refused with a toast and the row stays, while deleting an open inquiry removes it.
 * deleteFromList reaches the row through InquiryManageTest.card, taps its cancel control and
 * confirms the dialog that appears. listed scans the adapter data of every inquiry list page for
 * the id.
 */
package com.quatatra.etamine.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.mvp.model.bean.InquiryResultBean;
import com.quatatra.etamine.mvp.ui.activity.InquiryManageActivity;
import com.quatatra.etamine.mvp.ui.adapter.InquiryManageListAdapter;

import org.junit.Test;

import java.util.ArrayList;

public class InquiryRulesTest extends AppTest {

    @Test
    public void anInquiryThatBecameAnOrderIsKeptWhileAnOpenOneIsDeleted() {
        MainNewActivity main = Buyer.login(driver);
        main.findViewById(R.id.home_bottom_mine).performClick();
        AppDriver.idle();
        main.findViewById(R.id.tv_btn_inquiry).performClick();
        InquiryManageActivity manage = driver.waitForActivity(InquiryManageActivity.class);

        deleteFromList(manage, "RFQ-10001-Q2");
        // The wait ends once the latest toast equals the refusal text; the assertion repeats the
        // check so that a timeout fails with both values shown.
        AppDriver.waitFor(() -> "该询价单已生成订单，不能删除".equals(Toasts.latest()));
        assertEquals("该询价单已生成订单，不能删除", Toasts.latest());
        assertTrue(listed(manage, "RFQ-10001-Q2"));

        deleteFromList(manage, "RFQ-10001-P1");
        // The row leaving the adapter data marks the end of the delete, and only then is the
        // success toast checked.
        AppDriver.waitFor(() -> !listed(manage, "RFQ-10001-P1"));
        assertEquals("删除成功", Toasts.latest());
        assertFalse(listed(manage, "RFQ-10001-P1"));
        AppDriver.idle();
    }

    private static void deleteFromList(InquiryManageActivity manage, String rfqInfoId) {
        InquiryManageTest.card(manage, rfqInfoId).findViewById(R.id.tv_cancel).performClick();
        AppDriver.idle();
        // The idle after the tap lets the confirm dialog appear before topDialog looks for it over
        // the activity.
        Dialog confirm = AppDriver.topDialog(manage);
        confirm.findViewById(R.id.tv_confirm).performClick();
        AppDriver.idle();
    }

    private static boolean listed(InquiryManageActivity manage, String rfqInfoId) {
        for (RecyclerView rv : InquiryManageTest.lists(manage.getWindow().getDecorView(), new ArrayList<>())) {
            // Adapter data is searched rather than views, so rows scrolled off screen still count
            // as listed.
            for (InquiryResultBean b : ((InquiryManageListAdapter) rv.getAdapter()).getData()) {
                if (rfqInfoId.equals(b.getRfqInfoId())) return true;
            }
        }
        return false;
    }
}
