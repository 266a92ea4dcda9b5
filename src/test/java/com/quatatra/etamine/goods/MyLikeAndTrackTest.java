/*
 * Covers the buyer's "mine" tab: liked goods sorted by price and narrowed by a brand filter, the
 * footprint list opening a goods detail, and deleting a liked post after a confirmation dialog.
 * Each test logs in through GoodsScreens.home, opens MyLikeActivity with openLikes, finds its
 * fragment with GoodsScreens.fragment and reads rows straight from the adapter. The filter test
 * reads a private fragment field by reflection to learn when the filter groups have loaded, so it
 * depends on that field's name. Post rows are read as CirclesListResult, while goods rows are read
 * as ProductBean.
 */
package com.quatatra.etamine.goods;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.CirclesListResult;
import com.quatatra.etamine.mvp.model.bean.FilterDropItemBean;
import com.quatatra.etamine.mvp.ui.activity.MyLikeActivity;
import com.quatatra.etamine.mvp.ui.activity.MyTrackActivity;
import com.quatatra.etamine.mvp.ui.fragment.MyLikeGoodsFragment;
import com.quatatra.etamine.mvp.ui.fragment.MyLikeSupplyFragment;
import com.quatatra.etamine.mvp.ui.fragment.MyTrackFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The buyer's liked goods and posts and footprints, from the "mine" tab; unfavouring a post. */
public class MyLikeAndTrackTest extends AppTest {

    @Test
    public void likedGoodsListSortsByPriceAndFootprintsOpenTheDetail() {
        MainNewActivity main = GoodsScreens.home(driver);
        MyLikeActivity like = openLikes(main);
        MyLikeGoodsFragment goods = GoodsScreens.fragment(like, MyLikeGoodsFragment.class);
        RecyclerView rv = goods.getView().findViewById(R.id.recyclerview);
        // The liked goods in their loaded order: p03, y01, p07.
        assertEquals(List.of("p03", "y01", "p07"), GoodsScreens.ids(GoodsScreens.waitForGoods(rv, 3)));
        goods.getView().findViewById(R.id.tv_pricde).performClick();
        // After the price tap the order becomes p03, p07, y01; waitFor polls until the reordered
        // list is in the adapter, and the assert below repeats the check.
        AppDriver.waitFor(() -> GoodsScreens.ids(GoodsScreens.goods(rv)).equals(List.of("p03", "p07", "y01")));
        assertEquals(List.of("p03", "p07", "y01"), GoodsScreens.ids(GoodsScreens.goods(rv)));
        // Finishing the likes screen returns to main, whose track entry is clicked next.
        like.finish();

        main.findViewById(R.id.tv_btn_track).performClick();
        MyTrackActivity track = driver.waitForActivity(MyTrackActivity.class);
        RecyclerView steps = GoodsScreens.fragment(track, MyTrackFragment.class).getView().findViewById(R.id.recyclerview);
        // Four footprints in their listed order; row 2 below is f01.
        assertEquals(List.of("p05", "p02", "f01", "y02"), GoodsScreens.ids(GoodsScreens.waitForGoods(steps, 4)));
        GoodsScreens.tapRow(steps, 2);
        // lastStarted drains Robolectric's queue of started intents and keeps the last one, which
        // must be the detail page with web_url equal to Api.GOOD_DETAIL_H5 followed by the id.
        android.content.Intent detail = GoodsScreens.lastStarted();
        assertEquals(MarketDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Api.GOOD_DETAIL_H5 + "f01", detail.getStringExtra("web_url"));
    }

    @Test
    public void resettingTheFilterListsAllLikedGoodsAgain() {
        MyLikeActivity like = openLikes(GoodsScreens.home(driver));
        MyLikeGoodsFragment goods = GoodsScreens.fragment(like, MyLikeGoodsFragment.class);
        RecyclerView rv = goods.getView().findViewById(R.id.recyclerview);
        GoodsScreens.waitForGoods(rv, 3);
        // The classify panel is built from the filter groups the fragment loads, so it is opened
        // only once that list is non-empty.
        AppDriver.waitFor(() -> filtersLoaded(goods));

        goods.getView().findViewById(R.id.tv_classify).performClick();
        AppDriver.idle();
        // The panel lives in the activity's top dialog; its group 0 holds a nested list of brand
        // terms. Both lists are laid out first because findViewHolderForAdapterPosition finds no
        // holder for a row that was never laid out.
        RecyclerView groups = AppDriver.topDialog(like).findViewById(R.id.rv_filter_panel);
        GoodsScreens.layout(groups);
        RecyclerView brands = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_item);
        GoodsScreens.layout(brands);
        List<Object> terms = GoodsScreens.adapter(brands).getData();
        // A linear search for the term named Tianshan; if no term has that name, get() throws
        // IndexOutOfBoundsException once the index passes the end.
        int tianshan = 0;
        while (!"Tianshan".equals(((FilterDropItemBean.SearchTermsBean) terms.get(tianshan)).getName())) tianshan++;
        GoodsScreens.tapRow(brands, tianshan);
        // Confirming applies the chosen brand, and only p03 remains.
        AppDriver.topDialog(like).findViewById(R.id.tv_comfirm).performClick();
        AppDriver.waitFor(() -> GoodsScreens.ids(GoodsScreens.goods(rv)).equals(List.of("p03")));
        assertEquals(List.of("p03"), GoodsScreens.ids(GoodsScreens.goods(rv)));

        goods.getView().findViewById(R.id.tv_classify).performClick();
        AppDriver.idle();
        // Reset in the same panel must bring back all three liked goods in their original order.
        AppDriver.topDialog(like).findViewById(R.id.tv_reset).performClick();
        AppDriver.waitFor(() -> GoodsScreens.goods(rv).size() == 3);
        assertEquals(List.of("p03", "y01", "p07"), GoodsScreens.ids(GoodsScreens.goods(rv)));
    }

    /** The "mine" tab's liked-content entry. */
    private MyLikeActivity openLikes(MainNewActivity main) {
        // idle lets the switch to the mine tab finish before its content entry is clicked.
        main.findViewById(R.id.home_bottom_mine).performClick();
        AppDriver.idle();
        main.findViewById(R.id.tv_btn_content).performClick();
        return driver.waitForActivity(MyLikeActivity.class);
    }

    /** The panel is built from the filter groups the fragment asked for when it opened. */
    private static boolean filtersLoaded(MyLikeGoodsFragment goods) {
        try {
            // A renamed field or denied access raises a ReflectiveOperationException, which
            // becomes an AssertionError so the test fails instead of waiting.
            java.lang.reflect.Field f = MyLikeGoodsFragment.class.getDeclaredField("mFilterDropItemBeanList");
            f.setAccessible(true);
            return !((List<?>) f.get(goods)).isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void unfavouringALikedPostTakesItOffTheList() {
        MyLikeActivity like = openLikes(GoodsScreens.home(driver));
        // Switches to the supply tab by matching its label text, read from the string resource.
        GoodsScreens.withText(like.findViewById(R.id.tabLayout), like.getString(R.string.my_like_supply)).performClick();
        AppDriver.idle();
        RecyclerView rv = GoodsScreens.fragment(like, MyLikeSupplyFragment.class).getView().findViewById(R.id.recyclerView);
        // The null check comes first because posts reads the adapter without one.
        AppDriver.waitFor(() -> rv.getAdapter() != null && posts(rv).size() > 0);
        List<String> before = posts(rv);

        GoodsScreens.layout(rv);
        // Deleting row 0 opens a confirm dialog; only its confirm button removes the post.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        AppDriver.idle();
        AppDriver.topDialog(like).findViewById(R.id.tv_confirm).performClick();
        // Done once the list is one shorter; the toast must show the success text and the
        // remaining ids must be the old list without its first entry, in the same order.
        AppDriver.waitFor(() -> posts(rv).size() == before.size() - 1);
        assertEquals("操作成功", Toasts.latest());
        assertEquals(before.subList(1, before.size()), posts(rv));
    }

    /**
     * Casts every adapter item to CirclesListResult, so any other item type ends in a
     * ClassCastException.
     */
    private static List<String> posts(RecyclerView rv) {
        List<String> ids = new ArrayList<>();
        for (Object o : GoodsScreens.adapter(rv).getData()) ids.add(((CirclesListResult) o).getMomentId());
        return ids;
    }
}
