/*
 * Covers sending inquiries in two ways. The first starts on a goods detail page and fills the
 * confirm inquiry form with a quantity, an expiry date from the date picker and a buyer enterprise
 * from the chooser screen. It then reads the saved inquiry back from the "all" page of the inquiry
 * list. The second fills the cart through the server with goods of two suppliers and reaches the
 * form through the cart's settle button. It checks that the adapter data keeps each line's
 * quantity and each supplier's remark after the rows are redrawn. The helpers open the form for a
 * goods id, hand a finished activity's result back through Robolectric shadows, and find or click
 * views by type or label.
 */
package com.quatatra.etamine.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.ui.activity.ChooseBuyerActivity;
import com.quatatra.etamine.mvp.ui.activity.ConfirmInquiryActivity;
import com.quatatra.etamine.mvp.model.bean.InquiryResultBean;
import com.quatatra.etamine.mvp.ui.activity.InquiryManageActivity;
import com.quatatra.etamine.mvp.ui.adapter.InquiryManageListAdapter;
import com.quatatra.etamine.mvp.ui.activity.ShoppingCartActivity;
import com.quatatra.etamine.mvp.model.bean.ConfirmInquiryListResultBean;
import com.quatatra.etamine.mvp.ui.adapter.ConfirmInquiryListAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Goods detail "inquire" → confirm inquiry (quantity, date, buyer enterprise) → inquiry listed. */
public class SendInquiryTest extends AppTest {

    @Test
    public void inquiryFromGoodsDetailIsSentAndListed() {
        MainNewActivity main = Buyer.login(driver);
        ConfirmInquiryActivity form = openForm(driver, main, "G2003");
        // rows gives the form's goods list, whose first row holds a nested product list that fills
        // later.
        RecyclerView goods = InquiryManageTest.rows(form);
        RecyclerView lines = goods.getChildAt(0).findViewById(R.id.rv_product);
        AppDriver.waitFor(() -> lines.getChildCount() > 0);
        ((EditText) lines.getChildAt(0).findViewById(R.id.et_buyNum)).setText("12");

        form.findViewById(R.id.tv_expiry_date).performClick();
        // The expiry field's tap shows the picker, so the latest dialog Robolectric recorded is
        // that picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        DatePicker date = find(picker.getWindow().getDecorView(), DatePicker.class);
        // The month is zero-based, so (2099, 0, 31) is 31 January 2099, shown below as
        // "2099-01-31".
        date.updateDate(2099, 0, 31);
        clickText(picker.getWindow().getDecorView(), "确定");
        assertEquals("2099-01-31", ((TextView) form.findViewById(R.id.tv_expiry_date)).getText().toString());

        form.findViewById(R.id.ll_buy_company).performClick();
        ChooseBuyerActivity chooser = driver.waitForActivity(ChooseBuyerActivity.class);
        InquiryManageTest.rows(chooser).getChildAt(0).performClick();
        // The chooser finishes with a result, and returnResult hands that result to the form so
        // the chosen enterprise reaches it.
        returnResult(chooser, form);
        assertEquals("Hangzhou Test Textile Co.", ((TextView) form.findViewById(R.id.tv_buy_company_name)).getText().toString());

        form.findViewById(R.id.tv_btn_commit).performClick();
        // The form finishing marks a successful commit, and the toast is checked after that.
        AppDriver.waitFor(form::isFinishing);
        assertEquals("提交成功", Toasts.latest());

        // The top activity here is the goods detail left under the form; finishing it returns to
        // the home screen.
        driver.top().finish(); // back from the goods detail
        AppDriver.idle();
        main.findViewById(R.id.home_bottom_mine).performClick();
        AppDriver.idle();
        main.findViewById(R.id.tv_btn_inquiry).performClick();
        InquiryManageActivity manage = driver.waitForActivity(InquiryManageActivity.class);
        // the first page ("all") may answer after the others: wait for its own rows
        AppDriver.waitFor(() -> !allInquiries(manage).isEmpty());
        // Index 0 of the "all" page is taken to be the inquiry just sent.
        InquiryResultBean sent = allInquiries(manage).get(0);
        assertEquals("PUBLISH", sent.getStatus());
        // The saved expiry is the picked day with the time 23:59:59.
        assertEquals("2099-01-31 23:59:59", sent.getExpire());
        assertEquals("G2003", sent.getDetails().get(0).getGoodsSnapshot().getId());
        // The quantity typed as "12" comes back as the detail's rfqNum.
        assertEquals("12", sent.getDetails().get(0).getRfqNum());
        AppDriver.idle();
    }

    /** Cart goods of two suppliers: a date picked for the first line redraws its row, the views it left are reused for
     * the second supplier, yet each line keeps its quantity and each supplier its remark (what the commit sends). */
    @Test
    public void cartGoodsOfTwoSuppliersKeepTheirQuantitiesAndRemarks() {
        Buyer.login(driver);
        // The server-side cart of buyer001 is emptied, then two goods are saved with quantities 10
        // and 3, so the cart screen loads exactly these.
        AppDriver.post("buyer001", "b2border/shopCart/app/clear", "{}");
        AppDriver.post("buyer001", "b2border/shopCart/app/save", "{\"goodsId\":\"E-G1\",\"number\":10}");
        AppDriver.post("buyer001", "b2border/shopCart/app/save", "{\"goodsId\":\"E-G2\",\"number\":3}");
        ShoppingCartActivity cart = driver.launch(ShoppingCartActivity.class);
        // Waits for the cart list to show rows before select all and settle are tapped.
        InquiryManageTest.rows(cart);
        cart.findViewById(R.id.iv_select_all).performClick();
        cart.findViewById(R.id.tv_settle).performClick();
        ConfirmInquiryActivity form = driver.waitForActivity(ConfirmInquiryActivity.class);
        RecyclerView groups = InquiryManageTest.rows(form);
        // One group per supplier, so two groups are expected.
        AppDriver.waitFor(() -> groups.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            // Each group is scrolled to and laid out before its view holder is read; the date tap
            // and confirm redraw the row, and the one-second advance lets that redraw and any view
            // reuse finish before the next group.
            groups.scrollToPosition(i);
            AppDriver.idle();
            View row = groups.findViewHolderForAdapterPosition(i).itemView;
            RecyclerView lines = row.findViewById(R.id.rv_product);
            AppDriver.waitFor(() -> lines.getChildCount() > 0);
            lines.getChildAt(0).findViewById(R.id.tv_expect_date).performClick();
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            AppDriver.advance(java.time.Duration.ofSeconds(1));
        }
        ((EditText) groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_buyerMessage)).setText("blue only");

        // The assertions read the adapter's data list, which the commit sends, not the views: 10
        // and 3 are the saved cart quantities, the first group's remark stays null and the second
        // holds the typed text.
        java.util.List<ConfirmInquiryListResultBean> sent = ((ConfirmInquiryListAdapter) groups.getAdapter()).getData();
        assertEquals("10", sent.get(0).getGoods().get(0).getBuyNumber());
        assertEquals("3", sent.get(1).getGoods().get(0).getBuyNumber());
        assertEquals(null, sent.get(0).getRemark());
        assertEquals("blue only", sent.get(1).getRemark());
    }

    /** The rows of the first inquiry list page ("all"); empty until it is shown and loaded. */
    private static java.util.List<InquiryResultBean> allInquiries(InquiryManageActivity manage) {
        java.util.List<RecyclerView> pages = InquiryManageTest.lists(manage.getWindow().getDecorView(), new java.util.ArrayList<>());
        // The first list in tree order is taken as the "all" page; an empty list comes back while
        // no page exists yet.
        return pages.isEmpty() ? new java.util.ArrayList<>() : ((InquiryManageListAdapter) pages.get(0).getAdapter()).getData();
    }

    /** Opens the goods detail and taps its "inquire" button, which calls the page's native interface. */
    static ConfirmInquiryActivity openForm(AppDriver driver, MainNewActivity main, String goodsId) {
        MarketDetailActivity.startGoodsDetail(main, goodsId);
        MarketDetailActivity detail = driver.waitForActivity(MarketDetailActivity.class);
        // Calls the method the page's JavaScript would call, with a JSON object holding only the
        // id.
        detail.goodsDetailPushToNativeCommitEnquiryOrder("{\"id\":\"" + goodsId + "\"}");
        return driver.waitForActivity(ConfirmInquiryActivity.class);
    }

    /** Hands the finished activity's result to the one that started it for a result. */
    static void returnResult(Activity done, Activity caller) {
        AppDriver.waitFor(done::isFinishing);
        // receiveResult needs the request intent, the result code and the data; the intent built
        // here only names the finished activity's class.
        shadowOf(caller).receiveResult(new Intent(caller, done.getClass()), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        AppDriver.idle();
    }

    static <T extends View> T find(View v, Class<T> type) {
        // Depth-first search that returns the first view of the type, or null when the tree has
        // none.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    static void clickText(View v, String text) {
        // After a click this branch returns, but the parent's loop goes on, so every TextView with
        // that exact label in the tree is clicked.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
            AppDriver.idle();
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickText(((ViewGroup) v).getChildAt(i), text);
        }
    }
}
