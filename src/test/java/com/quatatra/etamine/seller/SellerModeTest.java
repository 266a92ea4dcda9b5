package com.quatatra.etamine.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.merchant.MainHomeActivity;
import com.quatatra.frame.util.SPUtil;

import org.junit.After;
import org.junit.Test;

/** J47: who lands in the seller shell, and what its home shows. */
public class SellerModeTest extends AppTest {

    @After
    public void leaveTheSellerShell() {
        Seller.release();
    }

    @Test
    public void aSupplierLandsOnTheSellerHomeWithItsInquiryCounts() {
        MainHomeActivity home = Seller.loginAsSeller(driver);
        assertTrue(SPUtil.getBoolean("sp_is_supplier", false));
        // the seed's inquiries of the supplier's enterprise: two waiting for a quote, one for the buyer's reply
        AppDriver.waitFor(() -> Seller.text(Seller.root(home), R.id.tv_tip_merchant_home_quote_num).equals("2"));
        assertEquals("2", Seller.text(Seller.root(home), R.id.tv_tip_merchant_home_quote_num));
        assertEquals("1", Seller.text(Seller.root(home), R.id.tv_tip_merchant_home_reply_num));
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
}
