/*
 * UI tests that reach the market screen's tab pager from the home carousel, or start the topic,
 * topic-detail and search-result screens directly over a logged-in shell, and check what the
 * backend's data puts on screen. The static helpers build on one another: page selects a tab and
 * returns its fragment's view, rows reads the quick adapter's data list, and row lays the
 * RecyclerView out so the view for a data position exists before it is read or clicked. Each test
 * waits for the asynchronous load with AppDriver.waitFor before it asserts, and the click-through
 * tests end by checking the URL MarketDetailActivity loaded.
 */
package com.quatatra.etamine.market;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.home.HomeTest;
import com.quatatra.etamine.market.adapter.MarketFragmentAdapter;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.NewsFlashBean;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** Market news from the home carousel's "market" page; the topic and search screens nothing in the app starts. */
public class MarketTest extends AppTest {

    /** From the start of the program to the market screen's tab pager (home carousel, "market" page). */
    private static MarketActivity openMarket(AppDriver driver) {
        Activity main = HomeTest.home(driver);
        AppDriver.advance(Duration.ofSeconds(1));
        HomeTest.tapPage(main.findViewById(R.id.viewPager), 2, 4);
        // The carousel tap starts a new screen, so the driver waits for MarketActivity rather than
        // reading it off the home activity.
        return driver.waitForActivity(MarketActivity.class);
    }

    /** Selects the pager's tab and returns its fragment's view. */
    private static View page(ViewPager pager, int position) {
        pager.setCurrentItem(position);
        // Idling lets the pager create and attach the fragment for the new position, so its
        // getView below is not read before the view exists.
        AppDriver.idle();
        // instantiateItem is used only to reach the fragment the pager already holds for this
        // position.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    private static List<?> rows(RecyclerView rv) {
        // getData is the adapter's data list, without headers, so sizes count loaded items rather
        // than rows on screen.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** The row at the data position, laid out as on a screen (after the adapter's headers). */
    private static View row(RecyclerView rv, int position) {
        // Without a measure and layout pass no view holders exist, and
        // findViewHolderForAdapterPosition would return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        // Data positions are shifted by the header count: with one header, data position 0 is
        // adapter position 1.
        return rv.findViewHolderForAdapterPosition(((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount() + position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A screen nothing in the app starts, started over the logged-in shell with the extras its code reads. */
    private <T extends Activity> T start(Class<T> type, Intent extras) {
        Activity main = Flows.loginAsBuyer(driver);
        // setClass changes the caller's Intent into an explicit one for type, so the extras built
        // by the test travel with it.
        main.startActivity(extras.setClass(main, type));
        return driver.waitForActivity(type);
    }

    @Test
    public void headlinesListTheArticlesAndOpenOneInTheDetailPage() {
        ViewPager pager = openMarket(driver).findViewById(R.id.market_pager);
        assertEquals(4, pager.getAdapter().getCount()); // 快讯, 头条, 视频 and 市场行情 (quotation not closed)
        RecyclerView rv = page(pager, MarketFragmentAdapter.HEADER_LINE).findViewById(R.id.fragment_market1_recyclerview);
        // The wait accepts two or more rows so that an extra row fails the exact count on the next
        // line rather than timing out.
        assertTrue(AppDriver.waitFor(() -> rows(rv).size() >= 2));
        assertEquals(2, rows(rv).size()); // headlines only, no video
        row(rv, 0).performClick();
        MarketDetailActivity detail = driver.waitForActivity(MarketDetailActivity.class);
        assertEquals(Api.MARKET_DETAIL_H5 + "A1001", HomeTest.loadedUrl(detail));
    }

    @Test
    public void newsFlashesShowUnderTheirChannelsAndAChannelTabFiltersThem() {
        MarketActivity market = openMarket(driver);
        View news = page(market.findViewById(R.id.market_pager), MarketFragmentAdapter.NEWS);
        RecyclerView rv = news.findViewById(R.id.fragment_market1_recyclerview);
        SlidingTabLayout channels = news.findViewById(R.id.tab_layout);
        // Rows and channel tabs arrive from separate loads, so the wait covers both before any row
        // is read.
        assertTrue(AppDriver.waitFor(() -> rows(rv).size() == 3 && channels.getTabCount() == 2));
        assertEquals("Cotton futures open higher", text(row(rv, 0), R.id.tv_content));
        assertEquals("08:30", text(row(rv, 0), R.id.tv_time));
        row(rv, 0).performClick(); // a flash opens nothing
        // follow returning the same MarketActivity shows the flash click started no new screen.
        assertSame(market, driver.follow());
        ((ViewGroup) channels.getChildAt(0)).getChildAt(1).performClick(); // 化纤
        assertTrue(AppDriver.waitFor(() -> rows(rv).size() == 1));
        // After filtering, the single remaining row is checked by its bean id rather than its
        // text.
        assertEquals("N1002", ((NewsFlashBean) rows(rv).get(0)).getNewsFlashId());
    }

    @Test
    public void marketQuotesTabListsTheIndexQuotes() {
        RecyclerView rv = page(openMarket(driver).findViewById(R.id.market_pager), MarketFragmentAdapter.INDEX).findViewById(R.id.fragment_market1_recyclerview);
        assertTrue(AppDriver.waitFor(() -> rows(rv).size() == 2));
        View cotton = row(rv, 0);
        assertEquals("Cotton index", text(cotton, R.id.tv_title));
        assertEquals("15230", text(cotton, R.id.tv_price));
        // The percent view shows the change without a sign when it is positive, while the next row
        // keeps its minus sign.
        assertEquals("0.85", text(cotton, R.id.tv_procent));
        assertEquals("-0.40", text(row(rv, 1), R.id.tv_procent));
    }

    @Test
    public void topicsListOpensATopicsArticlesAndAnArticleInTheDetailPage() {
        // An empty Intent is enough because the topics screen reads no extras.
        MarketMasterActivity master = start(MarketMasterActivity.class, new Intent());
        RecyclerView topics = master.findViewById(R.id.market_master_recyclerview);
        assertTrue(AppDriver.waitFor(() -> rows(topics).size() == 2));
        // Position 1 is the second topic; its title must carry over to the topic screen's toolbar
        // below.
        assertEquals("Cotton weekly", text(row(topics, 1), R.id.tv_title));
        row(topics, 1).performClick();
        MarketMasterDetailActivity topic = driver.waitForActivity(MarketMasterDetailActivity.class);
        assertNotNull(HomeTest.findText(topic.findViewById(R.id.toolbar), "Cotton weekly"));
        RecyclerView articles = topic.findViewById(R.id.market_master_detail_recyclerview);
        assertTrue(AppDriver.waitFor(() -> rows(articles).size() == 2)); // A1001 and A1002, in the topic's order
        row(articles, 0).performClick();
        MarketDetailActivity detail = driver.waitForActivity(MarketDetailActivity.class);
        assertEquals(Api.MARKET_DETAIL_H5 + "A1001", HomeTest.loadedUrl(detail));
    }

    @Test
    public void aTopicTheBackendDoesNotKnowShowsTheEmptyList() {
        MarketMasterDetailActivity topic = start(MarketMasterDetailActivity.class,
                new Intent().putExtra("title", "Gone").putExtra("id", "S404"));
        RecyclerView articles = topic.findViewById(R.id.market_master_detail_recyclerview);
        assertTrue(AppDriver.waitFor(() -> {
            // Layout is redone on every poll because the empty view appears only after the
            // response, and findText can only find views that have been laid out.
            articles.measure(0, 0);
            articles.layout(0, 0, 1080, 4000);
            return HomeTest.findText(articles, "暂时没有数据！") != null;
        }));
        assertEquals(0, rows(articles).size());
    }

    @Test
    public void searchResultsListTheKeywordsNewsAndHeadlinesAndOpenAHeadline() {
        MarketSearchResultActivity result = start(MarketSearchResultActivity.class,
                new Intent().putExtra("keyword", "cotton").putExtra("tab", MarketFragmentAdapter.HEADER_LINE));
        ViewPager pager = result.findViewById(R.id.market_pager);
        // The pager's adapter is set only after the screen has loaded, so the count is read once
        // the adapter exists.
        AppDriver.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        assertEquals(3, pager.getAdapter().getCount()); // no quotes tab in search results
        assertEquals(MarketFragmentAdapter.HEADER_LINE, pager.getCurrentItem());
        RecyclerView headlines = page(pager, MarketFragmentAdapter.HEADER_LINE).findViewById(R.id.fragment_market1_recyclerview);
        assertTrue(AppDriver.waitFor(() -> rows(headlines).size() == 1)); // A1001 only
        View newsPage = page(pager, MarketFragmentAdapter.NEWS);
        RecyclerView news = newsPage.findViewById(R.id.fragment_market1_recyclerview);
        assertTrue(AppDriver.waitFor(() -> rows(news).size() == 2)); // N1001 and N1003
        // In search results the news page hides its channel tab layout, so the two flashes are not
        // filtered by channel.
        assertEquals(View.GONE, newsPage.findViewById(R.id.tab_layout).getVisibility()); // no channels in search
        // Switches back to the headlines tab so the row clicked next belongs to the page that is
        // shown.
        page(pager, MarketFragmentAdapter.HEADER_LINE);
        row(headlines, 0).performClick();
        MarketDetailActivity detail = driver.waitForActivity(MarketDetailActivity.class);
        assertEquals(Api.MARKET_DETAIL_H5 + "A1001", HomeTest.loadedUrl(detail));
    }
}
