/*
 * Drives two flows from the logged-in home screen: a carousel tap opens the find-goods screen,
 * whose recommended list is checked, and tapping the "Yarn" entry in that list opens the goods
 * list for category code MS01. Both tests reach the category list the same way, through
 * GoodsScreens helpers and the AppDriver that AppTest provides. The second test then opens the
 * first filter chip's term popup and presses reset before picking any term, expecting the popup to
 * close and the MS01 goods to be listed again.
 */
package com.quatatra.etamine.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.ui.activity.FindGoodsActivity;
import com.quatatra.etamine.mvp.ui.activity.GoodsListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/** "Find goods" from the home carousel: recommended goods, then a category's goods. */
public class FindGoodsTest extends AppTest {

    @Test
    public void carouselOpensFindGoodsWhoseCategoryTapListsThatCategory() {
        MainNewActivity main = GoodsScreens.home(driver);
        // GoodsScreens.tap sends a down and up pair to the pager's centre, so the pager's own
        // touch handling decides what opens.
        GoodsScreens.tap(main.findViewById(R.id.viewPager));
        FindGoodsActivity find = driver.waitForActivity(FindGoodsActivity.class);
        RecyclerView recommended = find.findViewById(R.id.recyclerview);
        // Returns only once the adapter holds exactly 20 ProductBean rows; header or other item
        // types are not counted.
        List<ProductBean> goods = GoodsScreens.waitForGoods(recommended, 20);
        assertEquals("y01", goods.get(0).getId()); // most liked first

        // The category text can show up after the goods, so the test waits for a visible "Yarn"
        // before laying the list out at 1080x1920 so its rows are measured and bound.
        AppDriver.waitFor(() -> GoodsScreens.withText(recommended, "Yarn") != null);
        GoodsScreens.layout(recommended);
        // withText gives the TextView itself; the click below goes to its parent, the row
        // container.
        View yarn = GoodsScreens.withText(recommended, "Yarn");
        assertNotNull(yarn);
        ((View) yarn.getParent()).performClick();
        GoodsListActivity list = driver.waitForActivity(GoodsListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // Exactly two goods are expected, and every one must carry category code MS01.
        List<ProductBean> yarns = GoodsScreens.waitForGoods(rv, 2);
        for (ProductBean g : yarns) assertEquals("MS01", g.getCategory().getCode());
        assertTrue(list.findViewById(R.id.ll_filter_bar).getVisibility() == View.VISIBLE);
    }

    @Test
    public void resettingAFilterChipBeforeChoosingATermListsTheCategoryAgain() {
        MainNewActivity main = GoodsScreens.home(driver);
        GoodsScreens.tap(main.findViewById(R.id.viewPager));
        RecyclerView recommended = driver.waitForActivity(FindGoodsActivity.class).findViewById(R.id.recyclerview);
        AppDriver.waitFor(() -> GoodsScreens.withText(recommended, "Yarn") != null);
        GoodsScreens.layout(recommended);
        ((View) GoodsScreens.withText(recommended, "Yarn").getParent()).performClick();
        GoodsListActivity list = driver.waitForActivity(GoodsListActivity.class);
        RecyclerView chips = list.findViewById(R.id.rv_filter);
        AppDriver.waitFor(() -> chips.getAdapter().getItemCount() > 0);
        // tapRow adds the adapter's header count, so position 0 is the first chip row.
        GoodsScreens.tapRow(chips, 0);
        // Robolectric's application shadow keeps the most recently shown PopupWindow, which is how
        // the chip's term list is reached.
        PopupWindow terms = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(terms.isShowing());
        terms.getContentView().findViewById(R.id.tv_reset).performClick(); // threw IndexOutOfBoundsException
        // With nothing chosen, reset must close the popup, and the list then loads the unfiltered
        // category again: two MS01 goods.
        assertFalse(terms.isShowing());
        for (ProductBean g : GoodsScreens.waitForGoods(list.findViewById(R.id.recyclerview), 2)) assertEquals("MS01", g.getCategory().getCode());
    }
}
