/*
 * Checks keyword search started from the home search bar. A typed keyword lists matching goods,
 * first 20 and then 7 more after scrolling, is stored in the search history and opens a detail;
 * the price header sorts ascending and then descending; an empty keyword lists a first page of 20,
 * and an unknown word shows the empty view. searchFromHome chains login, the search bar,
 * GoodsScreens.search and the GoodsListActivity that opens.
 */
package com.quatatra.etamine.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.ui.activity.GoodsListActivity;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.ui.activity.SearchActivity;
import com.quatatra.etamine.utils.MmkvUtils;

import org.junit.Test;

import java.util.List;

/** Search goods from the home search bar; paging, sort, empty keyword and no results. */
public class SearchGoodsTest extends AppTest {

    /**
     * Logs in, taps the home search bar, types the words with the search key, and returns the list
     * screen that search starts.
     */
    private GoodsListActivity searchFromHome(String words) {
        MainNewActivity main = GoodsScreens.home(driver);
        main.findViewById(R.id.home_search_bar).performClick();
        GoodsScreens.search(driver.waitForActivity(SearchActivity.class), words);
        return driver.waitForActivity(GoodsListActivity.class);
    }

    @Test
    public void typedKeywordListsMatchingGoodsPageByPageAndOpensTheDetail() {
        GoodsListActivity list = searchFromHome("cotton");
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        List<ProductBean> first = GoodsScreens.waitForGoods(rv, 20);
        // The match is case-insensitive: each name is lowercased before checking that it contains
        // "cotton", and the name is the failure message.
        for (ProductBean g : first) assertTrue(g.getName(), g.getName().toLowerCase().contains("cotton"));
        // The typed keyword must be in the string set stored under SEARCH_HISTORY.
        assertTrue(MmkvUtils.getInstance().decodeStringSet("SEARCH_HISTORY").contains("cotton"));

        // Binding the last row asks for the next page: 20 plus 7 gives 27.
        GoodsScreens.scrollToEnd(rv);
        assertEquals(27, GoodsScreens.waitForGoods(rv, 27).size());
        // last page: further scrolling asks for nothing more
        GoodsScreens.scrollToEnd(rv);
        GoodsScreens.scrollToEnd(rv);
        // settle runs idle five times with 100 ms sleeps, so a late page would have time to land;
        // an unchanged 27 means no further page was added.
        GoodsScreens.settle();
        assertEquals(27, GoodsScreens.goods(rv).size());

        GoodsScreens.tapRow(rv, 0);
        android.content.Intent detail = GoodsScreens.lastStarted();
        assertEquals(MarketDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail URL is Api.GOOD_DETAIL_H5 followed by the id of the first row of the first
        // page.
        assertEquals(Api.GOOD_DETAIL_H5 + first.get(0).getId(), detail.getStringExtra("web_url"));
    }

    @Test
    public void priceSortOrdersTheResultsUpThenDown() {
        GoodsListActivity list = searchFromHome("yarn");
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        GoodsScreens.waitForGoods(rv, 2);
        list.findViewById(R.id.ll_price).performClick();
        // The first tap sorts ascending, so the cheapest, G1001 at 23.5, comes first; the second
        // tap reverses the order and puts y01 first.
        AppDriver.waitFor(() -> GoodsScreens.price(GoodsScreens.goods(rv).get(0)) == 23.5);
        assertEquals("G1001", GoodsScreens.goods(rv).get(0).getId());
        list.findViewById(R.id.ll_price).performClick();
        AppDriver.waitFor(() -> "y01".equals(GoodsScreens.goods(rv).get(0).getId()));
        assertEquals("y01", GoodsScreens.goods(rv).get(0).getId());
    }

    @Test
    public void emptyKeywordListsAllGoodsAndUnknownWordsShowTheEmptyView() {
        // An empty keyword is still searched and lists all goods, 20 on the first page.
        GoodsListActivity all = searchFromHome("");
        RecyclerView rv = all.findViewById(R.id.recyclerview);
        assertEquals(20, GoodsScreens.waitForGoods(rv, 20).size());

        // The list screen's own search bar opens a new SearchActivity, and the second search opens
        // a new list screen.
        all.findViewById(R.id.home_search_bar).performClick();
        SearchActivity again = driver.waitForActivity(SearchActivity.class);
        GoodsScreens.search(again, "silk");
        GoodsListActivity none = driver.waitForActivity(GoodsListActivity.class);
        RecyclerView empty = none.findViewById(R.id.recyclerview);
        // The empty view's text is looked for inside the list; after layout it must be a TextView
        // while the adapter holds no goods.
        AppDriver.waitFor(() -> GoodsScreens.withText(empty, "您还没有商品信息，去逛逛吧。") != null);
        GoodsScreens.layout(empty);
        View text = GoodsScreens.withText(empty, "您还没有商品信息，去逛逛吧。");
        assertTrue(text instanceof TextView);
        assertEquals(0, GoodsScreens.goods(empty).size());
    }
}
