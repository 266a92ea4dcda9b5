/*
 * Exercises the home shell after login: carousel taps opening the steward and tools pages, the old
 * home feed, the market-outlook vote and its percentages, push command codes that open tool pages,
 * and a recommendation tab added by hand. Static helpers tap carousel pages with raw touch events,
 * search view trees for text and read the URL a detail page's WebView was asked to load. home()
 * sets a stored flag before logging in, as on a fresh install, and the vote tests rely on the
 * outlook dialog that then appears. The push test logs in directly instead.
 */
package com.quatatra.etamine.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.aliyun.MyMessageIntentService;
import com.quatatra.etamine.home.bean.HomeRecommendBean;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.data.event.RefreshShoppingCarDataListEvent;
import com.quatatra.etamine.mvp.data.event.SplashEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.ui.activity.ServiceStewardActivity;
import com.quatatra.etamine.mvp.ui.fragment.HomeRecommendFragment;
import com.quatatra.etamine.utils.MmkvUtils;
import com.quatatra.etamine.ui.view.loopViewPager.LoopViewPager;
import com.quatatra.frame.util.EventBusUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Home page and market mood, from the start of the program. */
public class HomeTest extends AppTest {

    /** Taps the carousel's page at the index as a finger would (a single tap on the pager). */
    public static void tapPage(LoopViewPager pager, int index, int size) {
        // The item set is a multiple of size plus index, so the looping pager shows page index;
        // for size 4 and index 1 that is item 401. Smooth scrolling is off, so the page is current
        // at once.
        pager.setCurrentItem(size * 100 + index, false);
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, so the pager reads a single tap and not a
        // drag.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        AppDriver.idle();
    }

    /**
     * Unlike GoodsScreens.withText, this search also enters views that are not visible and returns
     * the match typed as a TextView.
     */
    public static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The URL the detail page's WebView was asked to load. */
    public static String loadedUrl(Activity a) {
        // Robolectric's WebView shadow records the last URL passed to loadUrl.
        return shadowOf((android.webkit.WebView) a.findViewById(R.id.webView_detail)).getLastLoadedUrl();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** As on a fresh install (the outlook question not yet answered), logs in; returns the home shell. */
    public static Activity home(AppDriver driver) {
        MmkvUtils.getInstance().encode("big_data_10001", true);
        return Flows.loginAsBuyer(driver);
    }

    /** The home page asks a user who has not answered yet for the market outlook. */
    private static Dialog outlookDialog(Activity main) {
        AppDriver.waitFor(() -> AppDriver.topDialog(main) != null);
        return AppDriver.topDialog(main);
    }

    @Test
    public void homeShowsBannersMoodAndFeedAndItsCarouselOpensStewardAndTools() {
        Activity main = home(driver);
        RecyclerView feed = main.findViewById(R.id.home_recyclerview);
        // Waits for three things together: banners in the market pager, the rise share no longer
        // "0%", and a non-empty feed.
        AppDriver.waitFor(() -> ((LoopViewPager) main.findViewById(R.id.market1_viewpager)).getAdapter().getCount() > 0
                && !"0%".equals(text(main, R.id.tv_rise)) && ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData().size() > 0);
        assertEquals(4, ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData().size()); // three articles and one goods
        assertEquals(View.VISIBLE, main.findViewById(R.id.market1_dots).getVisibility()); // two APP_HOMEPAGE banners loop
        LoopViewPager carousel = main.findViewById(R.id.viewPager);
        // Page 1 of the four carousel pages opens the steward screen; page 3, tapped below, opens
        // the tools page.
        tapPage(carousel, 1, 4);
        ServiceStewardActivity steward = driver.waitForActivity(ServiceStewardActivity.class);
        steward.findViewById(R.id.iv_steward_item1).performClick();
        MarketDetailActivity cost = driver.waitForActivity(MarketDetailActivity.class);
        assertEquals(Api.FINISHED_COST_H5, loadedUrl(cost));
        // The finished-cost page is shown with its share button gone.
        assertEquals(View.GONE, cost.findViewById(R.id.ivShare).getVisibility());
        cost.finish();
        steward.finish();
        AppDriver.advance(java.time.Duration.ofSeconds(1));
        tapPage(carousel, 3, 4);
        MarketDetailActivity tools = driver.waitForActivity(MarketDetailActivity.class);
        assertEquals(Api.TOOLS_H5, loadedUrl(tools));
    }

    @Test
    public void oldHomeListsRecommendedArticlesAndOpensOneInTheDetailPage() {
        Activity main = home(driver);
        Dialog outlook = outlookDialog(main);
        // The outlook dialog is dismissed when it appears; this test only needs the old home
        // screen.
        if (outlook != null) outlook.dismiss();
        main.findViewById(R.id.home_outline).performClick();
        AppDriver.advance(java.time.Duration.ofSeconds(2));
        Activity old = driver.waitForActivity(MainOldActivity.class);
        RecyclerView feed = old.findViewById(R.id.home_recyclerview);
        AppDriver.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 5);
        assertEquals(5, feed.getAdapter().getItemCount()); // the options header, three articles and one goods
        // measure(0, 0) measures unbounded, and the 4000-pixel height lays out all five rows, so
        // row 1, the first article after the options header, has a holder.
        feed.measure(0, 0);
        feed.layout(0, 0, 1080, 4000);
        feed.findViewHolderForAdapterPosition(1).itemView.performClick();
        MarketDetailActivity detail = driver.waitForActivity(MarketDetailActivity.class);
        assertEquals(Api.MARKET_DETAIL_H5 + "A1001", loadedUrl(detail));
    }

    @Test
    public void votingBullishSavesTheVoteAndShowsTheNewSplit() {
        Activity main = home(driver);
        Dialog outlook = outlookDialog(main);
        assertNotNull(outlook);
        findText(outlook.getWindow().getDecorView(), "看涨").performClick();
        // seed: 2 bullish, 1 steady; with this user's bullish vote 3 of 4
        assertTrue(AppDriver.waitFor(() -> "75%".equals(text(main, R.id.tv_rise))));
        assertEquals("25%", text(main, R.id.tv_steady));
        assertEquals("0%", text(main, R.id.tv_fall));
        // The dialog must close after the vote.
        assertTrue(AppDriver.waitFor(() -> !outlook.isShowing()));
    }

    @Test
    public void aUsersSecondVoteReplacesTheFirst() {
        Activity main = home(driver);
        Dialog outlook = outlookDialog(main);
        findText(outlook.getWindow().getDecorView(), "看涨").performClick();
        AppDriver.waitFor(() -> "75%".equals(text(main, R.id.tv_rise)));
        EventBusUtil.post(new SplashEvent("BEARISH")); // the outlook dialog's choice, a second time
        // The bearish vote replaces the bullish one: 2 of 4 bullish is 50%, 1 steady is 25%, and 1
        // bearish is 25%.
        assertTrue(AppDriver.waitFor(() -> "50%".equals(text(main, R.id.tv_rise))));
        assertEquals("25%", text(main, R.id.tv_steady));
        assertEquals("25%", text(main, R.id.tv_fall));
    }

    /** An opened push whose system command code names a tool opens that tool's page, without share. */
    @Test
    public void toolCommandCodesOpenTheToolPagesTheirCodesBuild() {
        Flows.loginAsBuyer(driver);
        // Pairs each command code with the URL its tool page must load; the code goes both into
        // the summary and into the nested messageInfo JSON.
        String[][] tools = {{"03000", Api.TOOLS_H5}, {"03001", Api.BASE_H5_URL + "lengthCalc"},
                {"03002", Api.BASE_H5_URL + "fixedLengthWeight"}, {"03003", Api.BASE_H5_URL + "lengtWeightChange"},
                {"03004", Api.BASE_H5_URL + "yarnCount"}, {"03005", Api.BASE_H5_URL + "weightCalc"},
                {"03006", Api.BASE_H5_URL + "minificationCalc"}, {"03007", Api.BASE_H5_URL + "upperCase"},
                {"03008", Api.BASE_H5_URL + "currencyCalc"}, {"03009", Api.BASE_H5_URL + "costing"},
                {"03010", Api.BASE_H5_URL + "pantone"}, {"05000", Api.FINISHED_COST_H5}};
        for (String[] tool : tools) {
            Intent push = new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED);
            push.putExtra(MessageReceiver.EXTRA_TITLE, "工具");
            push.putExtra(MessageReceiver.EXTRA_SUMMARY, tool[0]);
            com.google.gson.JsonObject extra = new com.google.gson.JsonObject();
            // messageInfo is a JSON string held inside the extra map's JSON, so its quotes are
            // escaped.
            extra.addProperty("messageInfo", "{\"messageContentType\":\"system\",\"commandCode\":\"" + tool[0] + "\"}");
            push.putExtra(MessageReceiver.EXTRA_MAP, extra.toString());
            // Robolectric's service controller runs the push handling right away, so the detail
            // page has been started before the wait.
            Robolectric.buildIntentService(MyMessageIntentService.class, push).handleIntent();
            MarketDetailActivity page = driver.waitForActivity(MarketDetailActivity.class);
            // Each assert carries the command code as its message, so a failing row names the
            // code.
            assertEquals(tool[0], tool[1], loadedUrl(page));
            assertEquals(tool[0], View.GONE, page.findViewById(R.id.ivShare).getVisibility());
            page.finish();
        }
    }

    /**
     * The home recommendation tab (nothing in the app hosts it; it reads the "type" argument) lists the
     * feed of its tag ("me" for type 0), keeps it whole when the cart changes, and opens a tapped article in the detail page.
     */
    @Test
    public void recommendTabListsItsTagsFeedAndOpensAnArticle() {
        MainNewActivity main = Flows.loginAsBuyer(driver);
        Bundle type = new Bundle();
        type.putInt("type", 0);
        HomeRecommendFragment tab = HomeRecommendFragment.newInstance(type);
        // commitNow attaches the fragment at once, so getView is non-null on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        try {
            RecyclerView feed = tab.getView().findViewById(R.id.recyclerView);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) feed.getAdapter();
            assertTrue(AppDriver.waitFor(() -> adapter.getData().size() == 2)); // A1001 and G2001 carry the tag "me"
            assertEquals("A1001", ((HomeRecommendBean) adapter.getData().get(0)).getArticleRspDTO().getArticleId());
            assertEquals("G2001", ((HomeRecommendBean) adapter.getData().get(1)).getCommodityDTO().getId());
            // a cart change (the cart page's list refresh) re-marks the goods rows and keeps the article
            EventBusUtil.post(new RefreshShoppingCarDataListEvent(-1));
            AppDriver.idle();
            // The cart event must leave both rows in place, the article included.
            assertEquals(2, adapter.getData().size());
            feed.measure(0, 0);
            feed.layout(0, 0, 1080, 4000);
            // The first row after the headers is the A1001 article, whose tap must open the detail
            // page at Api.MARKET_DETAIL_H5 followed by A1001.
            feed.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount()).itemView.performClick();
            MarketDetailActivity detail = driver.waitForActivity(MarketDetailActivity.class);
            assertEquals(Api.MARKET_DETAIL_H5 + "A1001", loadedUrl(detail));
        } finally {
            // Done in finally, so the tab is removed even when an assertion above fails.
            main.getSupportFragmentManager().beginTransaction().remove(tab).commitNowAllowingStateLoss(); // off the event bus
        }
    }
}
