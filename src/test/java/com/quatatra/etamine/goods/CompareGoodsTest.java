/*
 * Robolectric tests for comparing goods, which keep the picks in the shared list of the
 * CompareGoodsManager singleton. The picks must be allowed up to three, refused below two, and
 * refused across categories. openCompare reaches the compare screen through the old home page, and
 * popular waits for its rows and lays them out so they can be tapped. compared reads the goods ids
 * from the detail table once it holds the expected count. The last test picks on the goods list
 * instead and starts the comparison from its popup panel.
 */
package com.quatatra.etamine.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.R;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.home.MainOldActivity;
import com.quatatra.etamine.mvp.model.bean.CompareProductResultBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.ui.activity.CompareGoodsActivity;
import com.quatatra.etamine.mvp.ui.activity.CompareGoodsDetailActivity;
import com.quatatra.etamine.mvp.ui.activity.GoodsListActivity;
import com.quatatra.etamine.mvp.ui.activity.SearchActivity;
import com.quatatra.etamine.mvp.ui.fragment.CompareFragment;
import com.quatatra.etamine.utils.CompareGoodsManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Compare up to three goods of one category, from the old home page's "compare" option or the goods list. */
public class CompareGoodsTest extends AppTest {

    /** New home -> old home -> "compare". */
    private CompareGoodsActivity openCompare() {
        MainNewActivity main = GoodsScreens.home(driver);
        // The old home page is reached through the new one's outline button. Two seconds pass
        // before it is awaited, then pending work is idled.
        main.findViewById(R.id.home_outline).performClick();
        AppDriver.advance(Duration.ofSeconds(2));
        MainOldActivity old = driver.waitForActivity(MainOldActivity.class);
        AppDriver.idle();
        old.findViewById(R.id.options_compare).performClick();
        return driver.waitForActivity(CompareGoodsActivity.class);
    }

    private static RecyclerView popular(CompareGoodsActivity compare) {
        // The rows are laid out after they load so that they have view holders that tapRow can
        // click.
        RecyclerView rv = GoodsScreens.fragment(compare, CompareFragment.class).getView().findViewById(R.id.recyclerView);
        GoodsScreens.waitForGoods(rv, 20);
        GoodsScreens.layout(rv);
        return rv;
    }

    @SuppressWarnings("unchecked")
    private static List<String> compared(CompareGoodsDetailActivity detail, int count) {
        RecyclerView table = detail.findViewById(R.id.rv_product);
        AppDriver.waitFor(() -> table.getAdapter().getItemCount() == count);
        List<String> ids = new ArrayList<>();
        for (Object o : GoodsScreens.adapter(table).getData()) ids.add(((CompareProductResultBean.Item) o).getCommodityId());
        return ids;
    }

    @Test
    public void threePicksOfOneCategoryGiveTheSideBySideTable() {
        CompareGoodsActivity compare = openCompare();
        RecyclerView rv = popular(compare);
        List<String> ids = GoodsScreens.ids(GoodsScreens.goods(rv));
        // The first three taps are accepted; the fourth must be refused with a toast and leave the
        // list at three.
        for (int i = 0; i < 3; i++) GoodsScreens.tapRow(rv, i);
        assertEquals(3, CompareGoodsManager.getInstance().mGoodsList.size());
        GoodsScreens.tapRow(rv, 3);
        assertEquals("已超出选中最大个数", Toasts.latest());
        assertEquals(3, CompareGoodsManager.getInstance().mGoodsList.size());

        compare.findViewById(R.id.tv_compare).performClick();
        CompareGoodsDetailActivity detail = driver.waitForActivity(CompareGoodsDetailActivity.class);
        // The table must show the first three rows in the order they were tapped.
        assertEquals(ids.subList(0, 3), compared(detail, 3));
        @SuppressWarnings("unchecked")
        List<CompareProductResultBean.Item> items = (List<CompareProductResultBean.Item>) (List<?>) GoodsScreens.adapter(detail.findViewById(R.id.rv_product)).getData();
        // Each compared item holds four values and the field column has four rows, so every value
        // has its row label.
        assertEquals(4, items.get(0).getValues().size());
        RecyclerView fields = detail.findViewById(R.id.rv_field);
        assertEquals(4, fields.getAdapter().getItemCount());
    }

    @Test
    public void goodsOfDifferentCategoriesOrASinglePickAreNotCompared() {
        CompareGoodsActivity compare = openCompare();
        RecyclerView rv = popular(compare);
        List<ProductBean> goods = GoodsScreens.goods(rv);
        GoodsScreens.tapRow(rv, 0);
        compare.findViewById(R.id.tv_compare).performClick();
        assertEquals("请选择两个及以上商品", Toasts.latest());

        // Walks from row 1 to the first row whose category differs from row 0. This assumes the
        // loaded goods include another category.
        int other = 1;
        while (goods.get(other).getCategory().getCode().equals(goods.get(0).getCategory().getCode())) other++;
        GoodsScreens.tapRow(rv, other);
        compare.findViewById(R.id.tv_compare).performClick();
        assertEquals("所选商品不为同一种类型", Toasts.latest());
        // Only after settling can the test be sure that the refused compare opened no detail
        // screen.
        GoodsScreens.settle();
        assertTrue(!(driver.follow() instanceof CompareGoodsDetailActivity));
    }

    @Test
    public void picksOnTheGoodsListAreComparedFromItsComparePanel() {
        // The manager is a singleton shared by every test in the process, so earlier picks would
        // otherwise count here.
        CompareGoodsManager.getInstance().mGoodsList.clear(); // a fresh process holds no picks
        MainNewActivity main = GoodsScreens.home(driver);
        main.findViewById(R.id.home_search_bar).performClick();
        GoodsScreens.search(driver.waitForActivity(SearchActivity.class), "");
        GoodsListActivity list = driver.waitForActivity(GoodsListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        List<ProductBean> goods = GoodsScreens.waitForGoods(rv, 20);
        // Walks from row 1 to the first row of the same category as row 0, so that the pair can be
        // compared.
        int same = 1;
        while (!goods.get(same).getCategory().getCode().equals(goods.get(0).getCategory().getCode())) same++;
        for (int i : new int[]{0, same}) {
            GoodsScreens.layout(rv);
            rv.scrollToPosition(i);
            GoodsScreens.layout(rv);
            // Adapter positions count the header rows, so data row i is found at i plus the header
            // count.
            rv.findViewHolderForAdapterPosition(i + GoodsScreens.adapter(rv).getHeaderLayoutCount()).itemView.findViewById(R.id.iv_compare).performClick();
            AppDriver.idle();
        }

        // The compare icon is looked up among the back button's siblings, because the rows carry
        // icons with the same id.
        topBarIcon(list.findViewById(R.id.ll_goBack), R.id.iv_compare).performClick();
        PopupWindow panel = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GoodsScreens.withText(panel.getContentView(), "开始对比").performClick();
        CompareGoodsDetailActivity detail = driver.waitForActivity(CompareGoodsDetailActivity.class);
        assertEquals(List.of(goods.get(0).getId(), goods.get(same).getId()), compared(detail, 2));
    }

    /** The screen's own icon with the id (the list's rows carry icons with the same id). */
    private static View topBarIcon(View sibling, int id) {
        ViewGroup bar = (ViewGroup) sibling.getParent();
        // Only the direct children of the bar are searched. When no child has the id, an
        // AssertionError naming it is thrown.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i).getId() == id) return bar.getChildAt(i);
        throw new AssertionError("no icon " + id);
    }
}
