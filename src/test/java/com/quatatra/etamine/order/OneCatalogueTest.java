/*
 * Walks one buyer through several screens in a single test. The buyer searches "yarn" and adds a
 * result to the cart, then sends the cart as an inquiry, then opens a goods page from a home
 * banner and buys it now. The unpaid-order figure from the user center and the static cart counter
 * are read at the start. The checks compare against those two values: one entry more in the cart,
 * and one unpaid order more on the Mine tab at the end.
 */
package com.quatatra.etamine.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.R;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.app.MyApplication;
import com.quatatra.etamine.home.HomeTest;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.ui.activity.ConfirmInquiryActivity;
import com.quatatra.etamine.mvp.ui.activity.ConfirmOrderActivity;
import com.quatatra.etamine.mvp.ui.activity.GoodsListActivity;
import com.quatatra.etamine.mvp.ui.activity.OrderSucceedActivity;
import com.quatatra.etamine.mvp.ui.activity.SearchActivity;
import com.quatatra.etamine.mvp.ui.activity.ShoppingCartActivity;
import com.quatatra.etamine.ui.view.loopViewPager.LoopViewPager;

import org.junit.Test;

/** Searched goods go to the cart and to an inquiry from it, a home banner's goods are bought now; the Mine figures follow. */
public class OneCatalogueTest extends AppTest {

    @Test
    public void searchedGoodsReachCartAndInquiryAndBannerGoodsAreBoughtNow() {
        MainNewActivity main = OrderScreens.login(driver);
        // Both starting values are read before anything changes: the unpaid count for "buyer001"
        // from the user center, and the app's cart counter.
        int unpaid = AppDriver.userCenter("buyer001").get("waitPaymentsCount").getAsInt(), inCart = MyApplication.shoppingCarNum;
        main.findViewById(R.id.home_search_bar).performClick();
        SearchActivity search = driver.waitForActivity(SearchActivity.class);
        EditText words = search.findViewById(R.id.search_bar).findViewById(R.id.search_text);
        // The field gets focus before the search action is fired on it, as it would while typing.
        shadowOf(search).setCurrentFocus(words);
        words.setText("yarn");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GoodsListActivity list = driver.waitForActivity(GoodsListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        AppDriver.waitFor(() -> OrderScreens.row(rv, "Combed cotton yarn 40S") != null);
        // The cart icon on the result row opens the same quantity dialog as on the goods page.
        OrderScreens.row(rv, "Combed cotton yarn 40S").findViewById(R.id.iv_shopping_car).performClick();
        AppDriver.idle();
        Dialog quantity = AppDriver.topDialog(list);
        CartTest.findEdit(quantity.getWindow().getDecorView()).setText("4");
        OrderScreens.text(quantity.getWindow().getDecorView(), "加入购物车").performClick();
        AppDriver.waitFor(() -> MyApplication.shoppingCarNum == inCart + 1);
        assertEquals(inCart + 1, MyApplication.shoppingCarNum);

        list.findViewById(R.id.iv_shopping_car_top).performClick();
        ShoppingCartActivity cart = driver.waitForActivity(ShoppingCartActivity.class);
        RecyclerView cartRows = cart.findViewById(R.id.recyclerView);
        AppDriver.waitFor(() -> OrderScreens.row(cartRows, "Combed cotton yarn 40S") != null);
        cart.findViewById(R.id.iv_select_all).performClick();
        // Without edit mode, tv_settle sends the selected rows on to the inquiry form rather than
        // deleting them.
        cart.findViewById(R.id.tv_settle).performClick();
        ConfirmInquiryActivity form = driver.waitForActivity(ConfirmInquiryActivity.class);
        RecyclerView groups = form.findViewById(R.id.recyclerView);
        AppDriver.waitFor(() -> OrderScreens.row(groups, "Supplier Huaxia") != null);
        // The quantity is typed into the goods row of the inquiry form, which lists rows by
        // supplier.
        CartTest.findEdit(OrderScreens.row(groups, "Combed cotton yarn 40S")).setText("4");
        form.findViewById(R.id.tv_btn_commit).performClick();
        // The form finishes once the inquiry is submitted, and then shows "提交成功".
        AppDriver.waitFor(form::isFinishing);
        assertEquals("提交成功", Toasts.latest());
        // Cart and list are closed so that the main screen's banners are in front again.
        cart.finish();
        list.finish();
        AppDriver.idle();

        LoopViewPager banners = main.findViewById(R.id.market1_viewpager);
        AppDriver.waitFor(() -> banners.getAdapter().getCount() > 0);
        AppDriver.idle();
        // the two home banners are B1 (goods G2001) and B2 (the yarn category): tap them until the goods opens
        for (int i = 0; i < banners.getChildCount() && !(driver.follow() instanceof MarketDetailActivity); i++) {
            banners.getChildAt(i).performClick();
        }
        MarketDetailActivity detail = driver.waitForActivity(MarketDetailActivity.class);
        // The goods page loads the H5 detail address for G2001.
        assertEquals(Api.GOOD_DETAIL_H5 + "G2001", HomeTest.loadedUrl(detail));
        detail.goodsDetailPushToNativeOrderConfirm("{\"id\":\"G2001\"}");
        ConfirmOrderActivity confirm = driver.waitForActivity(ConfirmOrderActivity.class);
        AppDriver.waitFor(() -> OrderScreens.textOf(confirm, R.id.tv_phone).matches("1\\d{10}"));
        ((EditText) confirm.findViewById(R.id.ed_buyNum)).setText("2");
        // The wait ends when the total for 2 of G2001 reads ¥ 42000.00.
        AppDriver.waitFor(() -> OrderScreens.textOf(confirm, R.id.tv_total).equals("¥ 42000.00"));
        confirm.findViewById(R.id.tv_btn_commit).performClick();
        OrderSucceedActivity done = driver.waitForActivity(OrderSucceedActivity.class);
        AppDriver.waitFor(() -> OrderScreens.textOf(done, R.id.tv_orderNo).startsWith("DD"));
        // Closing the success and goods screens returns to the main screen, where the Mine tab is
        // opened next.
        done.finish();
        detail.finish();
        AppDriver.idle();

        main.findViewById(R.id.home_bottom_mine).performClick();
        // The buy-now order is still unpaid, so the Mine tab's unpaid figure must become the
        // starting count plus one.
        AppDriver.waitFor(() -> String.valueOf(unpaid + 1).equals(OrderScreens.textOf(main, R.id.tv_num_payment)));
        assertEquals(String.valueOf(unpaid + 1), OrderScreens.textOf(main, R.id.tv_num_payment));
    }
}
