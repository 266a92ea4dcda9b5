package com.quatatra.etamine.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.mvp.model.bean.CompareProductResultBean;
import com.quatatra.etamine.mvp.ui.activity.CompareGoodsActivity;
import com.quatatra.etamine.mvp.ui.activity.CompareGoodsDetailActivity;
import com.quatatra.etamine.mvp.ui.fragment.CompareFragment;
import com.quatatra.etamine.utils.CompareGoodsManager;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** J17: compare up to three goods of one category, from the old home page's "compare" option. */
public class CompareGoodsTest extends AppTest {

    /** Home search -> goods list -> the compare icon's panel -> "start comparing". */
    private CompareGoodsActivity openCompare() {
        MainNewActivity main = GoodsScreens.home(driver);
        main.findViewById(R.id.home_search_bar).performClick();
        GoodsScreens.search(driver.waitForActivity(com.quatatra.etamine.mvp.ui.activity.SearchActivity.class), "");
        com.quatatra.etamine.mvp.ui.activity.GoodsListActivity list = driver.waitForActivity(com.quatatra.etamine.mvp.ui.activity.GoodsListActivity.class);
        list.findViewById(R.id.iv_compare).performClick();
        android.widget.PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GoodsScreens.withText(pop.getContentView(), "开始对比").performClick();
        return driver.waitForActivity(CompareGoodsActivity.class);
    }

    private static RecyclerView popular(CompareGoodsActivity compare) {
        RecyclerView rv = GoodsScreens.fragment(compare, CompareFragment.class).getView().findViewById(R.id.recyclerView);
        GoodsScreens.waitForGoods(rv, 20);
        GoodsScreens.layout(rv);
        return rv;
    }

    @Test
    public void threePicksOfOneCategoryGiveTheSideBySideTable() {
        CompareGoodsActivity compare = openCompare();
        RecyclerView rv = popular(compare);
        List<String> ids = GoodsScreens.ids(GoodsScreens.goods(rv));
        for (int i = 0; i < 3; i++) GoodsScreens.tapRow(rv, i);
        assertEquals(3, CompareGoodsManager.getInstance().mGoodsList.size());
        GoodsScreens.tapRow(rv, 3);
        assertEquals("已超出选中最大个数", Toasts.latest());
        assertEquals(3, CompareGoodsManager.getInstance().mGoodsList.size());

        compare.findViewById(R.id.tv_compare).performClick();
        CompareGoodsDetailActivity detail = driver.waitForActivity(CompareGoodsDetailActivity.class);
        RecyclerView table = detail.findViewById(R.id.rv_product);
        AppDriver.waitFor(() -> table.getAdapter().getItemCount() == 3);
        @SuppressWarnings("unchecked")
        List<CompareProductResultBean.Item> items = (List<CompareProductResultBean.Item>) (List<?>) GoodsScreens.adapter(table).getData();
        assertEquals(ids.subList(0, 3), List.of(items.get(0).getCommodityId(), items.get(1).getCommodityId(), items.get(2).getCommodityId()));
        assertEquals(4, items.get(0).getValues().size());
        RecyclerView fields = detail.findViewById(R.id.rv_field);
        assertEquals(4, fields.getAdapter().getItemCount());
    }

    @Test
    public void goodsOfDifferentCategoriesOrASinglePickAreNotCompared() {
        CompareGoodsActivity compare = openCompare();
        RecyclerView rv = popular(compare);
        List<String> categories = new java.util.ArrayList<>();
        GoodsScreens.goods(rv).forEach(g -> categories.add(g.getCategory().getCode()));
        GoodsScreens.tapRow(rv, 0);
        compare.findViewById(R.id.tv_compare).performClick();
        assertEquals("请选择两个及以上商品", Toasts.latest());

        int other = 1;
        while (categories.get(other).equals(categories.get(0))) other++;
        GoodsScreens.tapRow(rv, other);
        compare.findViewById(R.id.tv_compare).performClick();
        assertEquals("所选商品不为同一种类型", Toasts.latest());
        GoodsScreens.settle();
        assertTrue(!(driver.follow() instanceof CompareGoodsDetailActivity));
    }
}
