/*
 * Covers the finance flows for a logged-in user. The wallet web page gets a platform token through
 * a JavaScript handshake. A credit application fills fields from uploaded photos, loans are listed
 * by status, a repayment-complete screen refreshes a loan, and a Flutter call opens the finance
 * page for a new-system user. Before each test, EnterpriseTest's Gallery provider is installed so
 * that photo picks return a real temporary PNG. openMineTab waits until the user's business info
 * carries a business number before any finance screen is opened. pause() spaces taps beyond the
 * double-tap window.
 */
package com.quatatra.etamine.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.enterprise.EnterpriseTest.Gallery;
import com.quatatra.etamine.flutter.activity.FinanceListFlutterActivity;
import com.quatatra.etamine.mvp.ui.activity.FinanceActivity;
import com.quatatra.etamine.mvp.ui.activity.LoansActivity;
import com.quatatra.etamine.mvp.ui.activity.OrderPayCompleteActivity;
import com.quatatra.etamine.mvp.ui.fragment.LoansListFragment;
import com.quatatra.etamine.mvp.ui.activity.FinanceRegisterActivity;
import com.quatatra.etamine.mvp.ui.activity.FinanceRegisterSuccessActivity;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.ui.activity.BrowserActivity;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.StringUtil;
import com.quatatra.frame.widget.ObserWebView;

import io.flutter.embedding.engine.dart.DartExecutor;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Supply-chain credit, loans and the finance-platform wallet. */
public class FinanceTest extends AppTest {

    @Before
    public void installGallery() {
        // Each test runs in a fresh Robolectric environment, so the provider is installed again
        // before every test.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** Taps closer together than half a second are dropped as double taps (WidgetHelp). */
    private static void pause() {
        // The condition is never true, so the call just lets 600 ms pass, beyond the 500 ms
        // double-tap window.
        AppDriver.waitFor(() -> false, 600);
    }

    private MainNewActivity openMineTab() {
        MainNewActivity main = Flows.loginAsBuyer(driver);
        main.findViewById(R.id.home_bottom_mine).performClick();
        // Waits until the business info and its business number have loaded before any finance
        // screen is opened.
        AppDriver.waitFor(() -> MemberUtils.getUserInfoBusiness() != null && MemberUtils.getUserInfoBusiness().getBusinessNo() != null);
        return main;
    }

    /** Mine -> finance platform: a platform token is fetched, the wallet page gets it through h5_Android.getToken; back goes to the page, which closes itself. */
    @Test
    public void walletPageGetsThePlatformToken() {
        MainNewActivity main = openMineTab();
        main.findViewById(R.id.ll_mine_jinrong).performClick();
        BrowserActivity browser = driver.waitForActivity(BrowserActivity.class);
        String token = browser.getIntent().getStringExtra("key_wallet_token");
        // The wallet token for this buyer starts with fp-10001-, and the URL below carries
        // businessNo B10001.
        assertTrue(token.startsWith("fp-10001-"));
        ObserWebView web = browser.findViewById(R.id.webView);
        android.webkit.WebView system = (android.webkit.WebView) web.getView();
        assertTrue(shadowOf(system).getLastLoadedUrl(), shadowOf(system).getLastLoadedUrl().contains("finance/wallet.html?businessNo=B10001"));
        // Plays the page's JavaScript calling getToken with its method-and-data JSON.
        browser.getToken("{\"method\":\"getToken\",\"data\":{}}");
        AppDriver.idle();
        // The app answers by loading a javascript: URL that calls app2H5 with the token wrapped in
        // a data object.
        assertEquals("javascript:app2H5({\"data\":{\"token\":\"" + token + "\"}})", shadowOf(system).getLastLoadedUrl());
        browser.onBackPressed();
        // Back does not close the screen. It asks the page to go back through backPage().
        assertEquals("javascript:backPage()", shadowOf(system).getLastLoadedUrl());
        // The page's closeWeb call is what finishes the activity.
        browser.closeWeb("");
        AppDriver.idle();
        assertTrue(browser.isFinishing());
    }

    /** A rejected credit account is applied for again: photos read by OCR, the rest typed, the application sent. */
    @Test
    public void creditApplicationFromTheFinanceScreen() throws Exception {
        openMineTab();
        FinanceActivity finance = driver.launch(FinanceActivity.class);
        RecyclerView accounts = finance.findViewById(R.id.recyclerView);
        // Two credit accounts are expected. Row 1 is the rejected one, with the activate button.
        AppDriver.waitFor(() -> accounts.getAdapter().getItemCount() == 2);
        layout(accounts);
        accounts.getChildAt(1).findViewById(R.id.tv_go_activation).performClick();
        FinanceRegisterActivity form = driver.waitForActivity(FinanceRegisterActivity.class);

        form.findViewById(R.id.btn_register).performClick();
        AppDriver.idle();
        // An empty form reports the business licence first.
        assertEquals("请先上传营业执照", Toasts.latest());

        // Each upload fills fields from the photo, which is why the company name and the legal ID
        // number are waited for. The credit code and legal name are checked after the last photo.
        pickPhoto(form, R.id.iv_businesslicense);
        assertTrue(AppDriver.waitFor(() -> "杭州有纱纺织有限公司".equals(text(form, R.id.ed_enterpriseName))));
        pickPhoto(form, R.id.iv_carId_positive);
        assertTrue(AppDriver.waitFor(() -> "330100199001010011".equals(text(form, R.id.ed_lawNum))));
        pickPhoto(form, R.id.iv_carId_negative);
        assertEquals("91330100MA2H000001", text(form, R.id.ed_number));
        assertEquals("Zhang San", text(form, R.id.ed_lawName));

        form.findViewById(R.id.ed_date).performClick();
        AppDriver.idle();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) find(picker.getWindow().getDecorView(), DatePicker.class, null)).updateDate(2019, 2, 15);
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
        ((EditText) form.findViewById(R.id.ed_zipCode)).setText("311200");
        ((EditText) form.findViewById(R.id.ed_bankNum)).setText("6222020200112233445");
        ((EditText) form.findViewById(R.id.ed_bankPhone)).setText("1380000000");
        form.findViewById(R.id.btn_register).performClick();
        AppDriver.waitFor(() -> "银行预留手机号有误，申请未通过".equals(Toasts.latest()));
        assertEquals("银行预留手机号有误，申请未通过", Toasts.latest());
        assertEquals(form, driver.follow());

        ((EditText) form.findViewById(R.id.ed_bankPhone)).setText("13800000001");
        form.findViewById(R.id.btn_register).performClick();
        FinanceRegisterSuccessActivity success = driver.waitForActivity(FinanceRegisterSuccessActivity.class);
        success.findViewById(R.id.tv_confirm).performClick();
        // Confirming on the success screen returns to the finance screen.
        assertEquals(finance, driver.follow());
        // The list is laid out on every poll so that row 1's refreshed views are read. Row 1 then
        // shows the audit mark and no activate button.
        AppDriver.waitFor(() -> { layout(accounts); return accounts.getChildAt(1).findViewById(R.id.tv_audit).getVisibility() == View.VISIBLE; });
        assertEquals(View.GONE, accounts.getChildAt(1).findViewById(R.id.tv_go_activation).getVisibility());
    }

    /** The account in use shows what is owed and opens its loans: lent loans newest first; none waiting, so that tab is empty. */
    @Test
    public void loansOfTheCreditAccountInUse() {
        openMineTab();
        FinanceActivity finance = driver.launch(FinanceActivity.class);
        RecyclerView accounts = finance.findViewById(R.id.recyclerView);
        AppDriver.waitFor(() -> accounts.getAdapter().getItemCount() == 2);
        layout(accounts);
        View inUse = accounts.getChildAt(0);
        // The expected amount is built with StringUtil.changeF2Y from the raw 500000 rather than
        // written out.
        assertEquals(StringUtil.changeF2Y("500000"), ((TextView) inUse.findViewById(R.id.tv_amount_also)).getText().toString());
        pause();
        inUse.findViewById(R.id.ll_use_ing_btm).performClick();
        LoansActivity loans = driver.waitForActivity(LoansActivity.class);

        // Status 2 holds the lent loans and status 3 the waiting ones.
        RecyclerView lent = loanList(loans, 2), waiting = loanList(loans, 3);
        // The waiting list's single item, with empty data, is its empty view: the iv_cover shown
        // below.
        AppDriver.waitFor(() -> lent.getAdapter().getItemCount() == 2 && waiting.getAdapter().getItemCount() == 1);
        layout(lent);
        // Lent loans are newest first: LN20261115 comes before LN20261101.
        assertEquals("LN20261115", ((TextView) lent.getChildAt(0).findViewById(R.id.tv_no)).getText().toString());
        assertEquals("LN20261101", ((TextView) lent.getChildAt(1).findViewById(R.id.tv_no)).getText().toString());
        layout(waiting);
        assertTrue(((BaseQuickAdapter<?, ?>) waiting.getAdapter()).getData().isEmpty());
        assertEquals(View.VISIBLE, waiting.getChildAt(0).findViewById(R.id.iv_cover).getVisibility());
    }

    private static RecyclerView loanList(LoansActivity loans, int status) {
        for (Fragment f : loans.getSupportFragmentManager().getFragments()) {
            // Each LoansListFragment carries its status in its arguments under key_status, and the
            // first one with the wanted status is used.
            if (f instanceof LoansListFragment && f.getArguments().getInt("key_status") == status) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no loan list for status " + status);
    }

    /** After a repayment (nothing starts the screen; the order lists leave the receivable code): the loan's status is refreshed. */
    @Test
    public void repaymentCompletionRefreshesTheLoanStatus() {
        openMineTab();
        // The complete screen reads the receivable code from SPUtil. RC-none has no loan, so a
        // toast is shown and the screen stays.
        SPUtil.put("sp_receivable_code", "RC-none");
        OrderPayCompleteActivity unknown = driver.launch(OrderPayCompleteActivity.class);
        pause();
        unknown.findViewById(R.id.tv_complete).performClick();
        assertTrue(AppDriver.waitFor(() -> "未找到该订单的贷款记录".equals(Toasts.latest())));
        assertEquals(unknown, driver.follow());
        unknown.finish();

        // RC20261101 belongs to a loan, so completing opens LoansActivity and finishes this
        // screen.
        SPUtil.put("sp_receivable_code", "RC20261101");
        OrderPayCompleteActivity done = driver.launch(OrderPayCompleteActivity.class);
        pause();
        done.findViewById(R.id.tv_complete).performClick();
        driver.waitForActivity(LoansActivity.class);
        assertTrue(done.isFinishing());
    }

    /** For a new-system user: the Flutter finance list asks to open the finance page; the pg platform gives the token. */
    @Test
    public void newSystemUserOpensTheFinancePageFromFlutter() {
        // seller001 is a new-system user, which the wait on isNewSystem confirms before the
        // Flutter page is used.
        Flows.submitPassword(Flows.openLogin(driver), "seller001", "Seller@123");
        assertTrue(AppDriver.waitFor(() -> MemberUtils.getUserInfo() != null && MemberUtils.getUserInfo().isNewSystem()));
        driver.waitForActivity(MainNewActivity.class);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FinanceListFlutterActivity.class)
                .putExtra("targetPage", "financeListPage").putExtra("extra", "{}");
        driver.launch(FinanceListFlutterActivity.class, start);
        // Plays the Flutter finance list asking for the finance page with this business number,
        // source, org code and credit info.
        DartExecutor.callFromDart("etamine_method_channel", "openFinancePage",
                "{\"businessNo\":\"B10002\",\"busiSource\":2,\"orgCode\":\"ORG10002\",\"creditInfo\":{\"status\":\"4\"}}", null);
        BrowserActivity browser = driver.waitForActivity(BrowserActivity.class);
        assertTrue(browser.getIntent().getStringExtra("key_wallet_token").startsWith("fp-10002-"));
        // The finance URL ends with the business number, navType=2 and statusHeight=25.
        assertTrue(browser.getIntent().getStringExtra("url").endsWith("businessNo=B10002&navType=2&statusHeight=25"));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first view of the type (with the text, if given) in the tree. */
    private static View find(View v, Class<?> type, String text) {
        // Searches depth first and returns the first match. When text is given, the matching type
        // must be a TextView, or the cast throws.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Lays the list out over a fixed 1080x1920 area so that its rows exist as children.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
    }

    /** The user taps a photo slot, chooses the gallery and picks a picture there. */
    private void pickPhoto(FinanceRegisterActivity form, int slot) throws Exception {
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path is set before the result is delivered, because Gallery returns it for the
        // picked URI.
        Gallery.path = photo.getAbsolutePath();
        form.findViewById(slot).performClick();
        AppDriver.idle();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_gallery).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The URI's trailing "1" is only a well-formed image URI. Gallery returns the same path
        // for any URI.
        shadowOf(form).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        // the upload is done when the loading dialog it shows has gone again
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != sheet);
        // The first wait sees a newer dialog than the sheet appear, and this wait sees that latest
        // dialog close.
        AppDriver.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
