/*
 * Shows ConfirmQualyDialogFragment over MainNewActivity and records each ConfirmPriceEvent's bean
 * in `sent`. Registration in @Before and removal in @After limit listening to one test. The tests
 * follow the prompts that come before sending: the switch-to-enterprise offer for a buyer acting
 * as a person, and the once-a-day certification prompt. They then check the quantity, expected
 * days and date sent. dialog() looks up a showing dialog by fragment tag, title() reads its title,
 * and inDays() builds the expected date string.
 */
package com.quatatra.etamine.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.home.dialog.DialogEnterpriseFragment;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.data.event.ConfirmPriceEvent;
import com.quatatra.etamine.mvp.model.bean.ConfirmPriceBean;
import com.quatatra.etamine.mvp.ui.fragment.dialog.ConfirmQualyDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The chat's inquiry window (ConfirmQualyDialogFragment; nothing in the tree shows it, so it is shown as the chat would,
 * newInstance(unit, goodsId).show): the inquiry goes out as a ConfirmPriceEvent, after a certification prompt for a buyer
 * acting for no enterprise, or an offer to switch to an enterprise for one acting as a person.
 */
public class InquiryDialogTest extends AppTest {

    /**
     * JUnit creates a new instance per test, so each test starts with an empty list.
     */
    private final List<ConfirmPriceBean> sent = new ArrayList<>();

    @Before
    public void listen() {
        // The instance itself subscribes through onInquiry on the default bus.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // Removing the subscription keeps later tests' events out of this instance.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onInquiry(ConfirmPriceEvent event) {
        sent.add(event.getBean());
    }

    /** A buyer acting as a person switches to the enterprise it belongs to; then the inquiry goes out. */
    @Test
    public void aPersonalBuyerSwitchesToItsEnterpriseAndInquires() {
        MainNewActivity main = Flows.loginWithPassword(driver, "buyer004", "Buyer@123");
        Dialog inquiry = show(main);
        ((EditText) inquiry.findViewById(R.id.ed_number)).setText("1500");
        inquiry.findViewById(R.id.rb_qualy_fifteen).performClick();
        inquiry.findViewById(R.id.tv_confirm_price).performClick();

        // A buyer acting as a person gets the dialog_change_auth prompt instead of an immediate
        // send.
        AppDriver.waitFor(() -> title(main, "dialog_change_auth").equals("切换企业询价可享受更高优惠哦！"));
        dialog(main, "dialog_change_auth").findViewById(R.id.tv_cancel).performClick(); // 切换企业
        AppDriver.idle();
        // The last DialogEnterpriseFragment found is used. If there is none, the lookup stays null
        // and the measure line throws.
        RecyclerView enterprises = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogEnterpriseFragment) enterprises = ((DialogEnterpriseFragment) f).getDialog().findViewById(R.id.recyclerView);
        }
        enterprises.measure(0, 0);
        enterprises.layout(0, 0, 1080, 1920);
        // Two rows are expected: the person acting now, with the check mark, and the company,
        // without one.
        assertEquals(2, enterprises.getChildCount());
        View acting = enterprises.getChildAt(0), other = enterprises.getChildAt(1);
        assertEquals("Wang Wu", ((TextView) acting.findViewById(R.id.tv_enterprise_list_name)).getText().toString());
        assertEquals(View.VISIBLE, acting.findViewById(R.id.iv_enterprise_list_check).getVisibility());
        assertEquals("Shaoxing Weaving Co.", ((TextView) other.findViewById(R.id.tv_enterprise_list_name)).getText().toString());
        assertEquals(View.GONE, other.findViewById(R.id.iv_enterprise_list_check).getVisibility());
        // Tapping the company switches to it, and the inquiry is then sent.
        other.performClick();

        assertTrue(AppDriver.waitFor(() -> sent.size() == 1));
        assertEquals("1500", sent.get(0).getCount());
        assertEquals("15", sent.get(0).getExpectDay());
        // The date is today plus the 15 chosen days, in yyyy-MM-dd.
        assertEquals(inDays(15), sent.get(0).getDate());
        // The user centre must now show the company E10004 as the current binding, with visa type
        // company.
        JsonObject user = AppDriver.userCenter("buyer004");
        assertEquals("E10004", user.get("currentBindingOrgId").getAsString());
        assertEquals("company", user.get("currentBindingVisaType").getAsString());
    }

    /** A buyer acting for no enterprise: the quantity is required; the certification prompt shows once a day. */
    @Test
    public void aBuyerWithoutCertificationIsPromptedOnceADay() {
        MainNewActivity main = Flows.loginAsBuyer(driver);
        Dialog inquiry = show(main);
        // With no quantity entered, confirm only toasts and the window stays open.
        inquiry.findViewById(R.id.tv_confirm_price).performClick();
        assertEquals("请输入询价数量", Toasts.latest());
        assertTrue(inquiry.isShowing());
        // The plus button fills in a quantity. The 1000 checked below comes from it.
        inquiry.findViewById(R.id.tv_qualy_add).performClick();
        AppDriver.waitFor(() -> false, 1100); // taps on confirm closer than a second are dropped
        inquiry.findViewById(R.id.tv_confirm_price).performClick();
        AppDriver.idle();

        // A buyer acting for no enterprise is shown the certification prompt, and nothing has been
        // sent yet.
        assertEquals("认证后可享受更高优惠哦！", title(main, "dialog_auth"));
        assertTrue(sent.isEmpty());
        dialog(main, "dialog_auth").findViewById(R.id.tv_cancel).performClick(); // 我要认证
        // Choosing to certify opens a page with a non-empty web_url, and the inquiry is still
        // sent.
        MarketDetailActivity page = driver.waitForActivity(MarketDetailActivity.class);
        assertTrue(page.getIntent().getStringExtra("web_url").length() > 0);
        assertEquals(1, sent.size());
        assertEquals("1000", sent.get(0).getCount());
        // With no day option chosen, the date is 7 days ahead.
        assertEquals(inDays(7), sent.get(0).getDate());
        page.finish();

        // A second inquiry on the same day skips the certification prompt and is sent directly. A
        // decimal quantity such as 20.5 is accepted as typed.
        Dialog again = show(main);
        ((EditText) again.findViewById(R.id.ed_number)).setText("20.5");
        again.findViewById(R.id.tv_confirm_price).performClick();
        AppDriver.idle();
        assertNull(dialog(main, "dialog_auth"));
        assertEquals(2, sent.size());
        assertEquals("20.5", sent.get(1).getCount());
    }

    private static Dialog show(MainNewActivity main) {
        // The arguments are the unit and the goods id, in the order newInstance(unit, goodsId).
        ConfirmQualyDialogFragment.newInstance("吨", "G2001").show(main.getSupportFragmentManager(), "confirm_qualy");
        AppDriver.idle();
        return dialog(main, "confirm_qualy");
    }

    /** The showing dialog of the dialog fragment with the tag, or null. */
    private static Dialog dialog(MainNewActivity main, String tag) {
        DialogFragment f = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        // A missing fragment, no dialog, or a dialog no longer showing all give null, so a
        // dismissed prompt counts as absent.
        return f == null || f.getDialog() == null || !f.getDialog().isShowing() ? null : f.getDialog();
    }

    private static String title(MainNewActivity main, String tag) {
        Dialog d = dialog(main, tag);
        TextView t = d == null ? null : d.findViewById(R.id.tv_title);
        // An empty string instead of null lets the wait lambdas call equals on it safely.
        return t == null ? "" : t.getText().toString();
    }

    /**
     * Adds whole days to the current date: with days = 15, today plus 15 days formatted as
     * yyyy-MM-dd.
     */
    private static String inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
