package com.quatatra.etamine.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.inquiry.Buyer;
import com.quatatra.etamine.mvp.ui.activity.EnterpriseAddActivity;
import com.quatatra.etamine.mvp.ui.activity.EnterpriseCertificationActivity;
import com.quatatra.etamine.mvp.ui.activity.EnterpriseDetailActivity;

import org.junit.Test;

/** J30: Mine → enterprise certification (records / linked enterprises) → enterprise detail. */
public class EnterpriseTest extends AppTest {

    @Test
    public void linkedEnterpriseOpensItsCertifiedDetail() {
        EnterpriseCertificationActivity cert = openCertification(driver);
        ((ViewPager) cert.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView linked = filledList(cert.findViewById(R.id.view_pager), 1);
        linked.getChildAt(0).performClick();
        EnterpriseDetailActivity detail = driver.waitForActivity(EnterpriseDetailActivity.class);
        AppDriver.waitFor(() -> "企业认证审核成功".contentEquals(((TextView) detail.findViewById(R.id.tv_enterPriseTitle)).getText()));
        assertEquals("企业认证审核成功", ((TextView) detail.findViewById(R.id.tv_enterPriseTitle)).getText().toString());
        assertEquals("91330100MA00000001", ((TextView) detail.findViewById(R.id.ed_creditCode)).getText().toString());
        AppDriver.idle();
    }

    @Test
    public void anApplicationWithMissingFieldsIsNotSent() {
        EnterpriseCertificationActivity cert = openCertification(driver);
        AppDriver.waitFor(() -> cert.findViewById(R.id.tv_publish) != null);
        cert.findViewById(R.id.tv_publish).performClick(); // "认证申请" on the empty list of my applications
        EnterpriseAddActivity add = driver.waitForActivity(EnterpriseAddActivity.class);
        add.findViewById(R.id.tv_btn_commit).performClick();
        assertEquals("请输入企业名称", Toasts.latest());
        AppDriver.idle();
        ((EditText) add.findViewById(R.id.ed_enterpriseName)).setText("Ningbo New Weaving Co.");
        add.findViewById(R.id.tv_btn_commit).performClick();
        assertEquals("请选择注册区域", Toasts.latest());
        AppDriver.idle();
        assertFalse(add.isFinishing());
    }

    static EnterpriseCertificationActivity openCertification(AppDriver driver) {
        MainNewActivity main = Buyer.login(driver);
        main.findViewById(R.id.home_bottom_mine).performClick();
        AppDriver.idle();
        AppDriver.waitFor(() -> main.findViewById(R.id.tv_mine_goEnterprise).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.tv_mine_goEnterprise).performClick();
        return driver.waitForActivity(EnterpriseCertificationActivity.class);
    }

    /** The list of the pager's page at the given index once it holds rows. */
    static RecyclerView filledList(ViewPager pager, int page) {
        RecyclerView[] found = new RecyclerView[1];
        AppDriver.waitFor(() -> {
            View v = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
            found[0] = v == null ? null : v.findViewById(R.id.recyclerView);
            return found[0] != null && found[0].getChildCount() > 0;
        });
        assertTrue("page " + page + " has no rows", found[0] != null && found[0].getChildCount() > 0);
        return found[0];
    }
}
