/*
 * Tests for the cart. Goods are added by calling the goods page's joinShoppingCart handler and
 * then filling the quantity dialog it opens. The app-wide static MyApplication.shoppingCarNum
 * counts the entries, so each test reads it first and compares against that starting value. The
 * cart screen is then used to edit quantities, delete some rows, and clear the cart through edit
 * mode.
 */
package com.quatatra.etamine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.R;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.app.MyApplication;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.ui.activity.ShoppingCartActivity;

import org.junit.Test;

/** Add goods to the cart from the goods page, change the quantity in the cart, delete everything: the cart is empty. */
public class CartTest extends AppTest {

    /**
     * Goods JSON passed to the join handler; E-G2 appears in the cart as "Polyester fabric" from
     * "Supplier Two".
     */
    private static final String GOODS = "{\"id\":\"E-G2\",\"name\":\"Polyester fabric\"}";
    private static final String YARN = "{\"id\":\"E-G1\",\"name\":\"32S combed cotton yarn\"}";

    /**
     * Logs in and opens the detail page of E-G2; the goods actually added are chosen per call to
     * joinCart.
     */
    private MarketDetailActivity goodsPage() {
        MainNewActivity main = OrderScreens.login(driver);
        MarketDetailActivity.startGoodsDetail(main, "E-G2");
        return driver.waitForActivity(MarketDetailActivity.class);
    }

    /** The page's "join cart" button calls the native handler; the quantity dialog opens. */
    private static Dialog joinCart(MarketDetailActivity page, String goods, String quantity) {
        // Calls the handler, then idles so that the quantity dialog is showing before its field is
        // looked up.
        page.joinShoppingCart(goods);
        AppDriver.idle();
        Dialog dialog = AppDriver.topDialog(page);
        assertNotNull(dialog);
        // The dialog's quantity field is the first EditText in its view tree.
        EditText number = findEdit(dialog.getWindow().getDecorView());
        number.setText(quantity);
        // The add button is found by its visible text "加入购物车" rather than by an id.
        OrderScreens.text(dialog.getWindow().getDecorView(), "加入购物车").performClick();
        AppDriver.idle();
        return dialog;
    }

    @Test
    public void addedGoodsAreListedWithTheBadgeAndCanBeChangedAndDeleted() {
        MarketDetailActivity page = goodsPage();
        // Read rather than assumed, because the static counter keeps its value from earlier work
        // in the same app.
        int before = MyApplication.shoppingCarNum;
        joinCart(page, GOODS, "3");
        // Adding 3 of one kind of goods raises the counter by one entry, not by three.
        AppDriver.waitFor(() -> MyApplication.shoppingCarNum == before + 1);
        assertEquals(before + 1, MyApplication.shoppingCarNum);

        page.findViewById(R.id.iv_goods_shoppingCar).performClick();
        ShoppingCartActivity cart = driver.waitForActivity(ShoppingCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        AppDriver.waitFor(() -> OrderScreens.row(list, "Polyester fabric") != null);
        View row = OrderScreens.row(list, "Polyester fabric");
        assertNotNull(OrderScreens.text(row, "Supplier Two"));
        EditText count = row.findViewById(R.id.et_count);
        assertEquals("3", count.getText().toString());

        // Setting the counter to -1 means the wait below passes only once the counter is written
        // again after the edit. Changing a row's quantity must leave the count at before + 1.
        MyApplication.shoppingCarNum = -1;
        count.setText("5");
        AppDriver.waitFor(() -> MyApplication.shoppingCarNum == before + 1);
        // The cart is closed and opened again, so the quantity of 5 that is checked is the one
        // reloaded, not the one still in the field.
        cart.finish();
        ShoppingCartActivity again = driver.launch(ShoppingCartActivity.class);
        RecyclerView list2 = again.findViewById(R.id.recyclerView);
        AppDriver.waitFor(() -> OrderScreens.row(list2, "Polyester fabric") != null);
        View row2 = OrderScreens.row(list2, "Polyester fabric");
        assertEquals("5", ((EditText) row2.findViewById(R.id.et_count)).getText().toString());

        // In edit mode, tv_settle deletes the selected rows; with nothing selected, it only shows
        // the toast "请选择商品".
        again.findViewById(R.id.tv_edit).performClick();
        again.findViewById(R.id.tv_settle).performClick();
        assertEquals("请选择商品", Toasts.latest());
        again.findViewById(R.id.iv_select_all).performClick();
        again.findViewById(R.id.tv_settle).performClick();
        // Once every row is deleted, the list shows the empty-cart row "还没有商品信息" and the total
        // drops to ¥0.00.
        AppDriver.waitFor(() -> OrderScreens.row(list2, "还没有商品信息") != null);
        assertNull(OrderScreens.row(list2, "Polyester fabric"));
        assertEquals("¥0.00", OrderScreens.textOf(again, R.id.tv_total_price));
    }

    @Test
    public void aQuantityBelowOneIsNotAdded() {
        MarketDetailActivity page = goodsPage();
        int before = MyApplication.shoppingCarNum;
        // With a quantity of 0, the dialog asks for a quantity, stays open, and the counter does
        // not move.
        Dialog dialog = joinCart(page, GOODS, "0");
        assertEquals("请输入购买数量", Toasts.latest());
        assertEquals(true, dialog.isShowing());
        assertEquals(before, MyApplication.shoppingCarNum);
    }

    /** Two goods added, one deleted: the page's badge shows one less; all selected and deleted clears the cart,
     * which the server then lists empty: badge 0. */
    @Test
    public void deletingAndClearingRefreshTheBadge() {
        MarketDetailActivity page = goodsPage();
        int before = MyApplication.shoppingCarNum;
        // Two different goods add two entries, so the wait is for before + 2.
        joinCart(page, YARN, "10");
        joinCart(page, GOODS, "1");
        AppDriver.waitFor(() -> MyApplication.shoppingCarNum == before + 2);
        page.findViewById(R.id.iv_goods_shoppingCar).performClick();
        ShoppingCartActivity cart = driver.waitForActivity(ShoppingCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        AppDriver.waitFor(() -> OrderScreens.row(list, "Polyester fabric") != null);

        cart.findViewById(R.id.tv_edit).performClick();
        // Only the fabric row is selected before deleting, so one entry remains.
        OrderScreens.row(list, "Polyester fabric").findViewById(R.id.iv_select).performClick();
        cart.findViewById(R.id.tv_settle).performClick();
        AppDriver.waitFor(() -> OrderScreens.row(list, "Polyester fabric") == null);
        // The goods page is still underneath the cart, and its badge text has dropped to one less
        // than after both adds.
        assertEquals(String.valueOf(before + 1), OrderScreens.textOf(page, R.id.tv_shoppingCar_number));

        cart.findViewById(R.id.iv_select_all).performClick();
        cart.findViewById(R.id.tv_settle).performClick();
        AppDriver.waitFor(() -> OrderScreens.row(list, "还没有商品信息") != null);
        // After the cart is cleared the badge reads 0, whatever the starting count was, since the
        // server now lists no goods.
        assertEquals("0", OrderScreens.textOf(page, R.id.tv_shoppingCar_number));
    }

    /**
     * A depth-first search that returns the view itself if it is an EditText, otherwise the first
     * match among its children in order. It returns null if there is none.
     */
    static EditText findEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEdit(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
