package com.quatatra.etamine.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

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

import java.util.List;

/** J15: "find goods" from the home carousel: recommended goods, then a category's goods. */
public class FindGoodsTest extends AppTest {

    @Test
    public void carouselOpensFindGoodsWhoseCategoryTapListsThatCategory() {
        MainNewActivity main = GoodsScreens.home(driver);
        GoodsScreens.tap(main.findViewById(R.id.viewPager));
        FindGoodsActivity find = driver.waitForActivity(FindGoodsActivity.class);
        RecyclerView recommended = find.findViewById(R.id.recyclerview);
        List<ProductBean> goods = GoodsScreens.waitForGoods(recommended, 20);
        assertEquals("y01", goods.get(0).getId()); // most liked first

        AppDriver.waitFor(() -> GoodsScreens.withText(recommended, "Yarn") != null);
        GoodsScreens.layout(recommended);
        View yarn = GoodsScreens.withText(recommended, "Yarn");
        assertNotNull(yarn);
        ((View) yarn.getParent()).performClick();
        GoodsListActivity list = driver.waitForActivity(GoodsListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        List<ProductBean> yarns = GoodsScreens.waitForGoods(rv, 2);
        for (ProductBean g : yarns) assertEquals("MS01", g.getCategory().getCode());
        assertTrue(list.findViewById(R.id.ll_filter_bar).getVisibility() == View.VISIBLE);
    }
}
