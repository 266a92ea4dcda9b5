/*
 * Runs one supplier through a product quote's whole life in a single test. It adds a product from
 * the home's issue button, then finds it among the quotes waiting for a price. It checks that
 * committing without a price is refused, commits a price, and deletes the quote. The steps build
 * on one another and on the seeded quotes, and every row is located by its visible product name
 * through Seller.find.
 */
package com.quatatra.etamine.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.R;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.merchant.MainHomeActivity;
import com.quatatra.etamine.merchant.activity.ProductAddActivity;
import com.quatatra.etamine.merchant.activity.ProductQuoteActivity;

import org.junit.Test;

/** The supplier's product quotes: add a product (issue button), commit its price, delete it. */
public class ProductQuoteTest extends AppTest {

    /**
     * Waits up to 5000 ms for a view showing the name, then climbs to the view whose parent is the
     * list itself. Clicks and child lookups therefore hit the whole row; if the name never
     * appears, the loop does not run and null is returned.
     */
    private static View row(RecyclerView list, String name) {
        AppDriver.waitFor(() -> Seller.find(list, name) != null, 5000);
        View v = Seller.find(list, name);
        while (v != null && v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    @Test
    public void aProductAddedFromTheIssueButtonIsQuotedCommittedWithItsPriceAndDeleted() {
        MainHomeActivity home = Seller.loginAsSeller(driver);
        home.findViewById(R.id.home_bottom_issue).performClick();
        ProductAddActivity add = driver.waitForActivity(ProductAddActivity.class);
        RecyclerView products = add.findViewById(R.id.recyclerView);
        // the seed's Cotton yarn 32S is quoted already: only the others are offered
        assertNotNull(row(products, "Viscose yarn 40S"));
        // Checked only after the Viscose row has appeared, so the absence comes from a list that
        // has items, not from one still empty.
        assertNull(Seller.find(products, "Cotton yarn 32S"));
        row(products, "Viscose yarn 40S").performClick();
        AppDriver.idle();
        // The add button is found by its text anywhere in the window, not inside the list.
        Seller.find(Seller.root(add), "添加").performClick();
        // Asserting waitFor's result fails the test if the add screen never finishes.
        assertTrue(AppDriver.waitFor(add::isFinishing));
        assertEquals("添加成功", Toasts.latest());

        // the home's "to be updated" count leads to the quotes: the new one waits for its price
        home.findViewById(R.id.fl_goToUpdate).performClick();
        ProductQuoteActivity quotes = driver.waitForActivity(ProductQuoteActivity.class);
        RecyclerView list = quotes.findViewById(R.id.recyclerView);
        View viscose = row(list, "Viscose yarn 40S");
        assertNotNull(viscose);
        // An empty price field is how the new quote shows it has no price yet.
        assertEquals("", ((EditText) viscose.findViewById(R.id.et_price)).getText().toString());

        // quote without price: refused, nothing saved
        quotes.findViewById(R.id.tv_commit).performClick();
        // The wait's result is ignored, so a missing toast fails at the assertion below rather
        // than in the wait.
        AppDriver.waitFor(() -> "请填写报价".equals(Toasts.latest()));
        assertEquals("请填写报价", Toasts.latest());

        ((EditText) viscose.findViewById(R.id.et_price)).setText("18800");
        quotes.findViewById(R.id.tv_commit).performClick();
        AppDriver.waitFor(() -> "提交成功".equals(Toasts.latest()));
        // The row is looked up again on each check, since the list may rebind its views after the
        // commit. The wait ends when tv_time no longer reads "待报价".
        AppDriver.waitFor(() -> !"待报价".equals(Seller.text(row(list, "Viscose yarn 40S"), R.id.tv_time)));
        assertEquals("18800", ((EditText) row(list, "Viscose yarn 40S").findViewById(R.id.et_price)).getText().toString());

        row(list, "Viscose yarn 40S").findViewById(R.id.tv_delete).performClick();
        AppDriver.waitFor(() -> "删除成功".equals(Toasts.latest()));
        // The deletion counts once the name vanishes; the seed's Cotton yarn row must stay, so
        // only the chosen quote was removed.
        AppDriver.waitFor(() -> Seller.find(list, "Viscose yarn 40S") == null);
        assertNull(Seller.find(list, "Viscose yarn 40S"));
        assertNotNull(Seller.find(list, "Cotton yarn 32S"));
    }
}
