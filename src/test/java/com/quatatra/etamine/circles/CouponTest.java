/*
 * Exercises the coupon sheet, shown as a dialog over CouponActivity, and the three tabs of "my
 * coupons". rows() and ids() read coupon ids straight from a list's BaseQuickAdapter data. mine()
 * picks a tab's CouponFragment from the pager and waits for its refresh to stop before reading it.
 * Each test logs in as the buyer before launching any screen.
 */
package com.quatatra.etamine.circles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.mvp.model.bean.CouponBean;
import com.quatatra.etamine.mvp.ui.activity.CouponActivity;
import com.quatatra.etamine.mvp.ui.fragment.CouponFragment;
import com.quatatra.etamine.mvp.ui.fragment.dialog.GetCouponDialogFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods coupon sheet and "my coupons" (nothing in the app starts them: they are opened as their code
 * expects, the sheet with a product id over a CustomBaseActivity).
 */
public class CouponTest extends AppTest {

    @SuppressWarnings("unchecked")
    static List<CouponBean> rows(RecyclerView rv) {
        // The cast is unchecked, so callers must pass a list whose adapter is a BaseQuickAdapter
        // holding CouponBean rows. Any other adapter fails here, or later when a row is read as a
        // CouponBean.
        return (List<CouponBean>) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    static List<String> ids(List<CouponBean> coupons) {
        List<String> out = new ArrayList<>();
        for (CouponBean c : coupons) out.add(c.getCouponId());
        return out;
    }

    /** The coupons on the tab (0 unused, 1 used, 2 expired) of "my coupons", once loaded. */
    static List<String> mine(CouponActivity coupons, int tab) {
        ViewPager pager = coupons.findViewById(R.id.view_pager);
        // FragmentPagerAdapter.instantiateItem returns the fragment already attached for that
        // position, or adds one. The page read here is therefore the pager's own page for the tab.
        CouponFragment page = (CouponFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, tab);
        RecyclerView rv = page.getView().findViewById(R.id.recyclerView);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = page.getView().findViewById(R.id.refresh);
        // Reading before the refresh ends could return the previous or an empty list. The waitFor
        // result is not checked, so on a timeout whatever rows are present are returned.
        AppDriver.waitFor(() -> !refresh.isRefreshing());
        return ids(rows(rv));
    }

    private void tapClaim(RecyclerView rv, int row) {
        // The list is measured and laid out by hand over a 1080x4000 area so that view holders
        // exist. Without this, findViewHolderForAdapterPosition returns null and the click line
        // throws.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_use).performClick();
    }

    @Test
    public void claimACouponOnceAndFindItInMyCoupons() {
        Flows.loginAsBuyer(driver);
        CouponActivity host = driver.launch(CouponActivity.class);
        // Checking the unused tab before the claim shows that the last assertion comes from the
        // claim itself.
        assertTrue(!mine(host, 0).contains("C2001"));
        GetCouponDialogFragment.newInstance("G1001").show(host.getSupportFragmentManager(), "coupon");
        AppDriver.idle();
        Dialog sheet = AppDriver.topDialog(host);
        RecyclerView rv = sheet.findViewById(R.id.recyclerView);
        // Two rows are expected: the sheet for G1001 offers C2001 and C2002.
        AppDriver.waitFor(() -> rows(rv).size() == 2);
        assertEquals(List.of("C2001", "C2002"), ids(rows(rv))); // the expired C2003 is not offered
        tapClaim(rv, 0);
        assertTrue(AppDriver.waitFor(() -> "领取成功".equals(Toasts.latest())));
        // After a claim, row 0's bean reports "1" from getShowClaimed.
        assertEquals("1", rows(rv).get(0).getShowClaimed());
        tapClaim(rv, 0);
        assertTrue(AppDriver.waitFor(() -> "您已领取过该优惠券".equals(Toasts.latest()))); // one claim per user
        sheet.dismiss();
        // A fresh CouponActivity is launched so that the unused tab loads again and can show the
        // newly claimed coupon.
        host.finish();
        CouponActivity coupons = driver.launch(CouponActivity.class);
        assertTrue(mine(coupons, 0).contains("C2001"));
    }

    @Test
    public void anExpiredCouponIsListedUnderExpiredOnly() {
        Flows.loginAsBuyer(driver);
        CouponActivity coupons = driver.launch(CouponActivity.class);
        // Tab 2 (expired) holds only C2003. The unused tab must not hold it, and the used tab is
        // empty for this buyer.
        assertEquals(List.of("C2003"), mine(coupons, 2));
        assertTrue(!mine(coupons, 0).contains("C2003"));
        assertEquals(List.of(), mine(coupons, 1));
    }
}
