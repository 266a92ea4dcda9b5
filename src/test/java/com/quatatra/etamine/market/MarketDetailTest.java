/*
 * Tests the goods and article detail screen reached from the old home page's feed. The methods the
 * page's JavaScript bridge calls (buy, inquire, customer service, share data, open a new page) are
 * invoked directly. The intents they start are checked through Robolectric's record of started
 * activities. The web view's mixed-content setting and the title shown from the chrome client's
 * reports are checked as well. openFromOldHomeFeed clears the home dialog, switches to the old
 * home, lays the feed out by hand and taps a row. nextStarted removes the next recorded intent, so
 * each call takes one.
 */
package com.quatatra.etamine.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.R;
import com.quatatra.etamine.home.HomeTest;
import com.quatatra.etamine.home.MainOldActivity;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.ui.activity.ConfirmInquiryActivity;
import com.quatatra.etamine.mvp.ui.activity.ConfirmOrderActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

/** Goods detail (the page's "share" JavaScript object driven as the page would) and its share. */
public class MarketDetailTest extends AppTest {

    /**
     * JSON the bridge methods receive for goods G2001; the buy and customer-service checks read
     * this id back from the started intents.
     */
    private static final String GOODS = "{\"id\":\"G2001\",\"name\":\"Cotton yarn 32S\"}";

    /** Home, then the old home page's feed; taps the item at the position (0 is the options header). */
    private MarketDetailActivity openFromOldHomeFeed(int position) {
        Activity main = HomeTest.home(driver);
        // Waits for the dialog over the home screen; the dismiss is guarded because the wait can
        // end with no dialog shown.
        AppDriver.waitFor(() -> AppDriver.topDialog(main) != null);
        if (AppDriver.topDialog(main) != null) AppDriver.topDialog(main).dismiss();
        main.findViewById(R.id.home_outline).performClick();
        // Gives the old home two seconds of clock to open.
        AppDriver.advance(Duration.ofSeconds(2));
        Activity old = driver.waitForActivity(MainOldActivity.class);
        RecyclerView feed = old.findViewById(R.id.home_recyclerview);
        AppDriver.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > position);
        // A measure spec of 0 is UNSPECIFIED, and laying the feed out at 1080 by 4000 pixels
        // leaves room to bind the rows tapped here; otherwise findViewHolderForAdapterPosition
        // could give null.
        feed.measure(0, 0);
        feed.layout(0, 0, 1080, 4000);
        feed.findViewHolderForAdapterPosition(position).itemView.performClick();
        return driver.waitForActivity(MarketDetailActivity.class);
    }

    private static Intent nextStarted() {
        // getNextStartedActivity removes the intent from the queue and gives null when none is
        // left, which the null checks rely on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void goodsPageButtonsStartBuyInquiryAndCustomerService() {
        MarketDetailActivity detail = openFromOldHomeFeed(4); // the goods after the header and the three articles
        // The goods page loads GOOD_DETAIL_H5 followed by the goods id.
        assertEquals(Api.GOOD_DETAIL_H5 + "G2001", HomeTest.loadedUrl(detail));
        detail.goodsDetailPushToNativeOrderConfirm(GOODS);
        Intent buy = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("G2001", ((ProductBean) buy.getSerializableExtra("orderDetailResult")).getId());
        detail.goodsDetailPushToNativeCommitEnquiryOrder(GOODS);
        assertEquals(ConfirmInquiryActivity.class.getName(), nextStarted().getComponent().getClassName());
        detail.contactCustomerService(GOODS);
        // The conversation starts asynchronously, so peek waits for it without taking the intent
        // from the queue.
        AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = nextStarted();
        // The conversation target is the goods id prefixed with "CS-", carried in the data Uri's
        // query.
        assertEquals("CS-G2001", chat.getData().getQueryParameter("targetId"));
        assertEquals("G2001", ((ProductBean) chat.getSerializableExtra("serviceGoodsData")).getId());
    }

    /** The page gets the bridge and the login cookie: it opens only the app's own pages and loads no plain-HTTP content. */
    @Test
    public void thePageOpensOnlyTheAppsOwnPagesAndNoInsecureContent() {
        MarketDetailActivity detail = openFromOldHomeFeed(4);
        WebView web = detail.findViewById(R.id.webView_detail);
        // MIXED_CONTENT_NEVER_ALLOW stops a secure page from loading plain-HTTP subresources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // An address outside the app's own page base must start nothing, while one under
        // GOOD_DETAIL_H5 starts a page whose "web_url" extra carries it.
        detail.openNewPage("https://outside.example/goods");
        assertNull(nextStarted());
        detail.openNewPage(Api.GOOD_DETAIL_H5 + "G2002");
        assertEquals(Api.GOOD_DETAIL_H5 + "G2002", nextStarted().getStringExtra("web_url"));
    }

    @Test
    public void customerServiceForUnknownGoodsOpensNoConversation() {
        MarketDetailActivity detail = openFromOldHomeFeed(4);
        detail.contactCustomerService("{\"id\":\"G9999\"}");
        // Waits for a toast that contains the unknown-goods text before checking that no
        // conversation was started.
        AppDriver.waitFor(() -> com.quatatra.etamine.Toasts.latest() != null && com.quatatra.etamine.Toasts.latest().contains("商品不存在"));
        assertNull(nextStarted());
    }

    @Test
    public void sharingAnArticleHandsThePagesShareDataToTheChosenPlatform() {
        MarketDetailActivity detail = openFromOldHomeFeed(1);
        // Feeds the share data the page would send: an empty first value, the title, a second text
        // and the article link under MARKET_DETAIL_H5.
        detail.onReceiveShareData("", "Cotton yarn prices hold steady", "Weekly cotton", Api.MARKET_DETAIL_H5 + "A1001");
        detail.findViewById(R.id.ivShare).performClick();
        AppDriver.idle();
        // Picks the platform by its label in the share dialog; the share action last performed is
        // then read back and must carry the page's title and link.
        HomeTest.findText(AppDriver.topDialog(detail).getWindow().getDecorView(), "微信").performClick();
        ShareAction shared = ShareAction.lastShared();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        assertEquals("Cotton yarn prices hold steady", shared.getMedia().getTitle());
        assertEquals(Api.MARKET_DETAIL_H5 + "A1001", shared.getMedia().toUrl());
    }

    @Test
    public void anArticleTheServerDoesNotKnowShowsNoTitle() throws Exception {
        MarketDetailActivity detail = openFromOldHomeFeed(1);
        WebView web = detail.findViewById(R.id.webView_detail);
        // The known article's address must answer 200, and an unknown article id under the same
        // base must answer 404, before the title reports for each case are fed to the chrome
        // client.
        HttpURLConnection known = (HttpURLConnection) new URL(HomeTest.loadedUrl(detail)).openConnection();
        assertEquals(200, known.getResponseCode());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Cotton yarn prices hold steady");
        assertEquals("Cotton yarn prices hold steady", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        HttpURLConnection unknown = (HttpURLConnection) new URL(Api.MARKET_DETAIL_H5 + "A404404").openConnection();
        assertEquals(404, unknown.getResponseCode());
        // A title reported for the error page leaves the title view empty instead of showing it.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "404 Not Found"); // the error page's title
        assertTrue(((TextView) detail.findViewById(R.id.tvTitle)).getText().toString().isEmpty());
    }
}
