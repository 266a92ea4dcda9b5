package com.quatatra.etamine.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.flutter.fragment.UserCenterFlutterFragment;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.market.MarketFragment;
import com.quatatra.etamine.merchant.MainHomeActivity;
import com.quatatra.etamine.merchant.activity.MyQuoteActivity;
import com.quatatra.etamine.merchant.activity.MyQuoteDetailActivity;
import com.quatatra.etamine.merchant.fragment.MineMerchantFragment;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatatra.etamine.mvp.ui.fragment.dialog.CommonNoTitleDialogFragment;
import com.quatatra.frame.util.SPUtil;

import io.flutter.embedding.engine.dart.DartExecutor;

import org.junit.Test;

/** Who lands in the seller shell, what its home and Mine tab count, its market tab, and the inquiries behind the counts. */
public class SellerModeTest extends AppTest {

    @Test
    public void aSupplierLandsOnTheSellerHomeWithItsInquiryCounts() {
        MainHomeActivity home = Seller.loginAsSeller(driver);
        assertTrue(SPUtil.getBoolean("sp_is_supplier", false));
        // the seed's inquiries of the supplier's enterprise: two waiting for a quote, one for the buyer's reply
        AppDriver.waitFor(() -> Seller.text(Seller.root(home), R.id.tv_tip_merchant_home_quote_num).equals("2"));
        assertEquals("2", Seller.text(Seller.root(home), R.id.tv_tip_merchant_home_quote_num));
        assertEquals("1", Seller.text(Seller.root(home), R.id.tv_tip_merchant_home_reply_num));

        // the bottom bar's market tab shows the market in the shell
        home.findViewById(R.id.home_bottom_market).performClick();
        AppDriver.idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MarketFragment) assertTrue(f.isVisible());
        }
        assertTrue(home.findViewById(R.id.home_bottom_market).isSelected());
    }

    /** The login decides by the account's supplier flag: a buyer goes to the buyer shell, never to the seller's. */
    @Test
    public void aBuyerIsKeptOutOfSellerMode() {
        Seller.login(driver, Flows.BUYER, Flows.BUYER_PASSWORD);
        AppDriver.waitFor(() -> driver.follow() instanceof MainActivity);
        assertTrue(driver.top() instanceof MainActivity);
        assertFalse(SPUtil.getBoolean("sp_is_supplier", true));
        assertFalse(driver.top() instanceof MainHomeActivity);
    }

    /**
     * The launcher's login opens the buyer shell for every account; a supplier switches to the seller shell from the
     * user center page on MainActivity's mine tab ("switchMerchantPage"), after confirming.
     */
    @Test
    public void aSupplierFromTheLauncherLandsOnTheBuyerShellAndSwitchesFromTheUserCenter() {
        MainActivity buyerShell = Flows.openMainActivity(driver, Seller.SELLER, Seller.SELLER_PASSWORD);
        buyerShell.findViewById(R.id.home_bottom_mine).performClick();
        AppDriver.idle();
        Fragment mine = null;
        for (Fragment f : buyerShell.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFlutterFragment && !f.isHidden()) mine = f;
        }
        assertNotNull(mine);
        assertTrue(DartExecutor.callFromDart("etamine_method_channel", "switchMerchantPage", null, null));
        AppDriver.idle();
        // the page's own dialog: the home may show its market-outlook question over it at any moment
        Dialog ask = null;
        for (Fragment f : buyerShell.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonNoTitleDialogFragment) ask = ((CommonNoTitleDialogFragment) f).getDialog();
        }
        assertNotNull(Seller.find(ask.getWindow().getDecorView(), "您确定切换卖家版？"));
        Seller.find(ask.getWindow().getDecorView(), "确定").performClick();
        driver.waitForActivity(MainHomeActivity.class);
        assertTrue(SPUtil.getBoolean("sp_is_supplier", false));
    }

    /** The home's "to quote" count opens the inquiries waiting for a quote; a row opens its detail. */
    @Test
    public void theToQuoteCountListsTheInquiriesWaitingForAQuoteAndARowOpensItsDetail() {
        MainHomeActivity home = Seller.loginAsSeller(driver);
        home.findViewById(R.id.fl_goToQuote).performClick();
        MyQuoteActivity quotes = driver.waitForActivity(MyQuoteActivity.class);
        RecyclerView list = quotes.findViewById(R.id.recyclerView);
        AppDriver.waitFor(() -> Seller.find(list, "Cotton yarn 32S") != null);
        assertNotNull(Seller.find(list, "Polyester DTY 150D"));
        assertNull(Seller.find(list, "Viscose yarn 40S"));

        View row = Seller.find(list, "Cotton yarn 32S");
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        MyQuoteDetailActivity detail = driver.waitForActivity(MyQuoteDetailActivity.class);
        AppDriver.waitFor(() -> Seller.text(Seller.root(detail), R.id.tv_goods_name).equals("Cotton yarn 32S"));
        assertEquals("Cotton yarn 32S", Seller.text(Seller.root(detail), R.id.tv_goods_name));
        assertEquals("2026-12-15 10:00:00", Seller.text(Seller.root(detail), R.id.tv_date));
    }

    /** The Mine tab's badges count the inquiries waiting for a quote and for the buyer's reply; the reply badge lists the latter. */
    @Test
    public void theMineTabCountsTheInquiriesWaitingForAQuoteAndForAReply() {
        MainHomeActivity home = Seller.loginAsSeller(driver);
        home.findViewById(R.id.home_bottom_mine).performClick();
        AppDriver.waitFor(() -> Seller.text(Seller.root(home), R.id.tv_num_payment).equals("2"));
        assertEquals("2", Seller.text(Seller.root(home), R.id.tv_num_payment));
        assertEquals("1", Seller.text(Seller.root(home), R.id.tv_num_reply));

        home.findViewById(R.id.fl_icon_reply).performClick();
        MyQuoteActivity quotes = driver.waitForActivity(MyQuoteActivity.class);
        RecyclerView list = quotes.findViewById(R.id.recyclerView);
        AppDriver.waitFor(() -> Seller.find(list, "Viscose yarn 40S") != null);
        assertNotNull(Seller.find(list, "Viscose yarn 40S"));
        assertNull(Seller.find(list, "Cotton yarn 32S"));
    }

    /** The Mine tab lists the recommended goods, most liked first, under its header. */
    @Test
    public void theMineTabListsTheRecommendedGoods() {
        MainHomeActivity home = Seller.loginAsSeller(driver);
        home.findViewById(R.id.home_bottom_mine).performClick();
        Fragment mine = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineMerchantFragment).findFirst().get();
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) ((RecyclerView) mine.getView().findViewById(R.id.recyclerview)).getAdapter();
        assertTrue(AppDriver.waitFor(() -> !goods.getData().isEmpty()));
        assertEquals("Combed cotton yarn 40S", ((ProductBean) goods.getData().get(0)).getName());
    }
}
