package com.quatatra.etamine.market;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.R;
import com.quatatra.etamine.home.HomeTest;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.ui.view.loopViewPager.LoopViewPager;

import org.junit.Test;

import java.time.Duration;

/** J39: market news from the home carousel's "market" page. */
public class MarketTest extends AppTest {

    @Test
    public void headlinesListTheArticlesAndOpenOneInTheDetailPage() {
        Activity main = HomeTest.home(driver);
        AppDriver.advance(Duration.ofSeconds(1));
        HomeTest.tapPage(main.findViewById(R.id.viewPager), 2, 4);
        MarketActivity market = driver.waitForActivity(MarketActivity.class);
        ViewPager pager = market.findViewById(R.id.market_pager);
        assertEquals(4, pager.getAdapter().getCount()); // 快讯, 头条, 视频 and 市场行情 (quotation not closed)
        pager.setCurrentItem(1);
        AppDriver.idle();
        com.quatatra.etamine.market.fragment.MarketHeadlineFragment headlines =
                (com.quatatra.etamine.market.fragment.MarketHeadlineFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, 1);
        RecyclerView rv = headlines.getView().findViewById(R.id.fragment_market1_recyclerview);
        AppDriver.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2);
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size()); // headlines only, no video
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        int header = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount();
        rv.findViewHolderForAdapterPosition(header).itemView.performClick();
        MarketDetailActivity detail = driver.waitForActivity(MarketDetailActivity.class);
        assertEquals(Api.MARKET_DETAIL_H5 + "A1001", HomeTest.loadedUrl(detail));
    }
}
