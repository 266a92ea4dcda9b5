/*
 * Opens ConfirmOrderToInquiryActivity directly with a quote built from JSON, once as the buyer and
 * once after a seller account logs in. It checks which enterprise the order is made as: the buyer
 * sees its certified company's name, while the seller gets the certification dialog. open builds
 * the two extras the screen reads, and certificationTips looks for a showing dialog fragment of
 * that type.
 */
package com.quatatra.etamine.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.InquiryResultBean;
import com.quatatra.etamine.mvp.ui.activity.ConfirmOrderToInquiryActivity;
import com.quatatra.etamine.mvp.ui.fragment.dialog.OrderCertificationDialogFragment;
import com.quatatra.frame.util.MemberUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;

/** ConfirmOrderToInquiryActivity (nothing starts it): ordering a quote needs a certified enterprise to order as. */
public class OrderToInquiryTest extends AppTest {

    /**
     * A quote with a single detail line: 5 units at a tax-inclusive price of 20000.00 each.
     */
    private static final String QUOTE = "{\"rfqInfoId\":\"RFQ-10001-Q1\",\"provinceName\":\"浙江省\",\"reciveName\":\"Zhang San\","
            + "\"details\":[{\"goodsSnapshot\":{\"id\":\"G2001\",\"name\":\"Cotton yarn 32S\"},\"unitCode\":\"吨\",\"quoNum\":\"5\",\"priceTax\":\"20000.00\"}]}";

    @Test
    public void aBuyerOfACertifiedEnterpriseOrdersAsIt() {
        Buyer.login(driver);
        ConfirmOrderToInquiryActivity certified = open();
        // contentEquals compares the CharSequence on screen directly, so the wait needs no
        // toString on each poll.
        AppDriver.waitFor(() -> "Hangzhou Test Textile Co.".contentEquals(((TextView) certified.findViewById(R.id.tv_buy_company_name)).getText()));
        assertEquals("Hangzhou Test Textile Co.", ((TextView) certified.findViewById(R.id.tv_buy_company_name)).getText().toString());
        AppDriver.idle();
    }

    @Test
    public void aUserWithoutACertifiedEnterpriseIsAskedToCertify() {
        // The seller signs in through the login screen instead of Buyer.login, and the screen
        // opens only once the member state reports a login.
        Flows.submitPassword(Flows.openLogin(driver), "seller001", "Seller@123");
        AppDriver.waitFor(MemberUtils::isLogin);
        ConfirmOrderToInquiryActivity uncertified = open();
        AppDriver.waitFor(() -> certificationTips(uncertified) != null);
        assertNotNull(certificationTips(uncertified));
        AppDriver.idle();
    }

    private static Fragment certificationTips(ConfirmOrderToInquiryActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // A fragment counts only while its dialog exists and is showing, so one not yet shown
            // or already dismissed gives null.
            if (f instanceof OrderCertificationDialogFragment && ((OrderCertificationDialogFragment) f).getDialog() != null
                    && ((OrderCertificationDialogFragment) f).getDialog().isShowing()) return f;
        }
        return null;
    }

    private ConfirmOrderToInquiryActivity open() {
        InquiryResultBean quote = new Gson().fromJson(QUOTE, InquiryResultBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderToInquiryActivity.class);
        // The bean goes in under "orderDetailResult", and its detail lines go separately under
        // "orderDetailList".
        intent.putExtra("orderDetailResult", quote);
        // The details are copied into an ArrayList and passed as a Serializable extra.
        intent.putExtra("orderDetailList", (Serializable) new ArrayList<>(quote.getDetails()));
        return driver.launch(ConfirmOrderToInquiryActivity.class, intent);
    }
}
