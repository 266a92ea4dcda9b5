/*
 * Drives enterprise certification from the mine tab. openCertification opens the certification
 * screen, and filledList waits for a pager page's list to show rows. The tests cover a linked
 * enterprise's detail, the form's required-field order, a full application with photos and an SMS
 * code, and a pushed join request. Gallery, installed under the MediaStore authority, answers any
 * query with the file path held in its static field. pickPhoto writes a real PNG, sets that path,
 * and then returns a gallery URI to the form. The path must be set before each result is
 * delivered.
 */
package com.quatatra.etamine.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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
import com.alibaba.sdk.android.push.MessageReceiver;
import com.quatatra.etamine.aliyun.MyMessageIntentService;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.inquiry.Buyer;
import com.quatatra.etamine.mvp.ui.activity.EnterpriseAddActivity;
import com.quatatra.etamine.mvp.ui.activity.EnterpriseCertificationActivity;
import com.quatatra.etamine.mvp.ui.activity.EnterpriseDetailActivity;
import com.quatatra.etamine.stub.BackendServer;
import com.quatatra.etamine.ui.activity.FlutterAttachActivity;

import io.flutter.embedding.engine.dart.DartExecutor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Mine → enterprise certification (records / linked enterprises) → enterprise detail. */
public class EnterpriseTest extends AppTest {

    @Test
    public void linkedEnterpriseOpensItsCertifiedDetail() {
        EnterpriseCertificationActivity cert = openCertification(driver);
        ((ViewPager) cert.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView linked = filledList(cert.findViewById(R.id.view_pager), 1);
        linked.getChildAt(0).performClick();
        EnterpriseDetailActivity detail = driver.waitForActivity(EnterpriseDetailActivity.class);
        // The detail loads after the screen opens, so the title is waited for before the fields
        // are read.
        AppDriver.waitFor(() -> "企业认证审核成功".contentEquals(((TextView) detail.findViewById(R.id.tv_enterPriseTitle)).getText()));
        assertEquals("企业认证审核成功", ((TextView) detail.findViewById(R.id.tv_enterPriseTitle)).getText().toString());
        assertEquals("91330100MA00000001", ((TextView) detail.findViewById(R.id.ed_creditCode)).getText().toString());
        AppDriver.idle();
    }

    @Test
    public void anApplicationWithMissingFieldsIsNotSent() {
        EnterpriseCertificationActivity cert = openCertification(driver);
        // The publish button is looked up repeatedly because findViewById returns null until it is
        // in the view tree.
        AppDriver.waitFor(() -> cert.findViewById(R.id.tv_publish) != null);
        cert.findViewById(R.id.tv_publish).performClick(); // "认证申请" on the empty list of my applications
        EnterpriseAddActivity add = driver.waitForActivity(EnterpriseAddActivity.class);
        // With every field empty, the name toast comes first. With only the name set, the area
        // toast comes next, so the form reports the name before the area.
        add.findViewById(R.id.tv_btn_commit).performClick();
        assertEquals("请输入企业名称", Toasts.latest());
        AppDriver.idle();
        ((EditText) add.findViewById(R.id.ed_enterpriseName)).setText("Ningbo New Weaving Co.");
        add.findViewById(R.id.tv_btn_commit).performClick();
        assertEquals("请选择注册区域", Toasts.latest());
        AppDriver.idle();
        // The activity still open shows that the application was not submitted.
        assertFalse(add.isFinishing());
    }

    /** A buyer with no enterprise applies: photos, fields, area, the SMS code; the application is then under review. */
    @Test
    public void anApplicationWithPhotosIsSubmittedAndListed() throws Exception {
        // The provider is installed before the form so that its query for the picked image URI
        // returns Gallery.path.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // buyer003 logs in here, the buyer that, per the javadoc above, has no enterprise yet.
        EnterpriseCertificationActivity cert = openCertification(driver, Flows.loginWithPassword(driver, "buyer003", "Buyer@123"));
        AppDriver.waitFor(() -> cert.findViewById(R.id.tv_publish) != null);
        cert.findViewById(R.id.tv_publish).performClick();
        EnterpriseAddActivity add = driver.waitForActivity(EnterpriseAddActivity.class);

        type(add, R.id.ed_enterpriseName, "Ningbo New Weaving Co.");
        // the areas arrive from the server after the screen opens; a tap before that only shows a toast
        AppDriver.waitFor(() -> {
            add.findViewById(R.id.tv_register_area).performClick();
            AppDriver.idle();
            return AppDriver.topDialog(add) != null;
        });
        RecyclerView areas = AppDriver.topDialog(add).findViewById(R.id.recyclerView);
        // The same sheet list is searched for province, city and district in turn. pick() idles
        // and lays the list out again each time, so the rows shown after the previous tap are the
        // ones searched.
        for (String name : new String[]{"浙江省", "杭州市", "滨江区"}) pick(areas, name);
        // The area field joins the three chosen names, each followed by a space, trailing space
        // included.
        assertEquals("浙江省 杭州市 滨江区 ", ((TextView) add.findViewById(R.id.tv_register_area)).getText().toString());
        type(add, R.id.ed_register_street, "江南大道 100 号");
        type(add, R.id.ed_creditCode, "91330108MA00000003");
        type(add, R.id.ed_register_mobile, "057100000003");
        type(add, R.id.ed_legalName, "Zhao Liu");
        type(add, R.id.ed_legalPhone, "13900000033");
        type(add, R.id.ed_legalId, "330108199104040044");
        add.findViewById(R.id.tv_btn_commit).performClick();
        // With every text field filled, the front ID photo is the first missing item the form
        // reports.
        assertEquals("请上传身份证正面", Toasts.latest());
        pickPhoto(add, R.id.iv_carId_positive, R.id.ll_add_positive);
        pickPhoto(add, R.id.iv_carId_negative, R.id.ll_add_negative);
        pickPhoto(add, R.id.iv_carId_business, R.id.ll_add_business);

        AppDriver.idle();
        add.findViewById(R.id.tv_btn_commit).performClick();
        AppDriver.waitFor(() -> AppDriver.topDialog(add) != null);
        Dialog sms = AppDriver.topDialog(add);
        // The SMS prompt masks the middle four digits of the legal phone: 13900000033 becomes
        // 139****0033.
        assertEquals("请输入139****0033手机验证码", ((TextView) sms.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) sms.findViewById(R.id.ed_code)).setText(BackendServer.smsCode("13900000033"));
        sms.findViewById(R.id.tv_confirm).performClick();
        // The form finishing is the sign that the submission went through.
        AppDriver.waitFor(add::isFinishing);
        assertEquals("提交成功", Toasts.latest());

        // Page 0 lists my applications. The new one is expected in the first row with status 申请中.
        RecyclerView records = filledList(cert.findViewById(R.id.view_pager), 0);
        AppDriver.waitFor(() -> {
            TextView status = records.getChildAt(0).findViewById(R.id.item_tv_status);
            return status != null && "申请中".contentEquals(status.getText());
        });
        assertEquals("申请中", ((TextView) records.getChildAt(0).findViewById(R.id.item_tv_status)).getText().toString());
        assertEquals("Ningbo New Weaving Co.", ((TextView) records.getChildAt(0).findViewById(R.id.item_attestation_title)).getText().toString());
        records.getChildAt(0).performClick();
        EnterpriseDetailActivity detail = driver.waitForActivity(EnterpriseDetailActivity.class);
        AppDriver.waitFor(() -> "企业认证审核中".contentEquals(((TextView) detail.findViewById(R.id.tv_enterPriseTitle)).getText()));
        assertEquals("企业认证审核中", ((TextView) detail.findViewById(R.id.tv_enterPriseTitle)).getText().toString());
        // The detail of the new application shows the credit code typed into the form.
        assertEquals("91330108MA00000003", ((TextView) detail.findViewById(R.id.ed_creditCode)).getText().toString());
        AppDriver.idle();
    }

    /**
     * A company's join request pushed while a page opened from MainActivity's user centre is open: "我要加入" is sent by
     * MainActivity, and the buyer becomes a member of the company.
     */
    @Test
    public void aPushedJoinRequestIsAnsweredOnTheOpenPage() {
        // MainActivity, not MainNewActivity, is opened here, because the pushed request is
        // answered from MainActivity.
        MainActivity main = Flows.openMainActivity(driver, "buyer003", "Buyer@123");
        main.findViewById(R.id.home_bottom_mine).performClick();
        AppDriver.idle();
        // callFromDart plays the Flutter side calling settingPage on the app's method channel. It
        // returns true when the call was handled, and the page opened is a FlutterAttachActivity.
        assertTrue(DartExecutor.callFromDart("etamine_method_channel", "settingPage", null, null));
        FlutterAttachActivity page = driver.waitForActivity(FlutterAttachActivity.class);
        Bundle extras = new Bundle();
        // messageInfo is the push payload as JSON inside the EXTRA_MAP bundle. It carries the
        // company name the dialog shows.
        extras.putString("messageInfo", "{\"messageContentType\":\"system\",\"commandCode\":\"070708\",\"businessId\":\"JR-1\","
                + "\"companyName\":\"Shaoxing Weaving Co.\"}");
        // The notification intent goes straight to the service's handleIntent, in the shape
        // MessageReceiver's constants describe.
        Robolectric.buildIntentService(MyMessageIntentService.class, new Intent(MessageReceiver.ACTION_NOTIFICATION)
                .putExtra(MessageReceiver.EXTRA_TITLE, "审批").putExtra(MessageReceiver.EXTRA_MAP, extras)).handleIntent();
        AppDriver.idle();
        // The dialog is expected over the open Flutter page, not over MainActivity.
        Dialog ask = AppDriver.topDialog(page);
        assertEquals("Shaoxing Weaving Co.", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("我要加入", ((TextView) ask.findViewById(R.id.tv_confirm)).getText().toString());
        ask.findViewById(R.id.tv_confirm).performClick();
        // The check polls the backend's enterprise list for buyer003 with bindingStatus 1 until
        // the company appears, which confirms the membership.
        assertTrue(AppDriver.waitFor(() -> AppDriver.post("buyer003", "b2bmember/enterprisevisa/app/pageList", "{\"bindingStatus\":1}")
                .toString().contains("Shaoxing Weaving Co.")));
        assertFalse(ask.isShowing());
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the row of the area sheet that shows the name. */
    private static void pick(RecyclerView list, String name) {
        // The idle lets the previous tap's effects land. The layout over 1080x1920 then creates
        // child rows, and only rows inside that area are searched.
        AppDriver.idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_address_name)).getText())) {
                list.getChildAt(i).performClick();
                AppDriver.idle();
                return;
            }
        }
        // A name not found among the laid-out rows fails the test with the missing name.
        throw new AssertionError("no area " + name);
    }

    /** The user taps a photo slot, chooses the gallery and picks a picture; the slot shows it once uploaded. */
    private void pickPhoto(EnterpriseAddActivity add, int slot, int addButton) throws Exception {
        // A real 400x300 PNG is written so that the screen has an actual image file to read and
        // upload.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path is set before the result is delivered, because Gallery's query returns it for
        // any URI.
        Gallery.path = photo.getAbsolutePath();
        AppDriver.idle(); // ButterKnife takes a tap only after the last one's frame
        add.findViewById(slot).performClick();
        AppDriver.idle();
        // The latest dialog is the photo-source sheet the slot tap opened, and tv_gallery chooses
        // the gallery.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
        // Robolectric records the started pick intent instead of launching anything, so the test
        // reads it and answers it itself.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The URI's trailing "1" is only a well-formed image URI. Gallery ignores it and returns
        // the same path.
        shadowOf(add).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        // The slot's add button turns GONE once the picture is shown, which marks the upload as
        // done.
        AppDriver.waitFor(() -> add.findViewById(addButton).getVisibility() == View.GONE);
        assertEquals(View.GONE, add.findViewById(addButton).getVisibility());
    }

    /** The device's media store, as far as the gallery pick reads it: the picked picture's file path. */
    public static class Gallery extends ContentProvider {
        /**
         * The field is static and shared across instances. The last value set is what every query
         * returns.
         */
        public static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a PNG image.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider is read-only: nothing is inserted, and a null URI is returned.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Logs in through Buyer.login, then opens the certification screen as that user.
     */
    static EnterpriseCertificationActivity openCertification(AppDriver driver) {
        return openCertification(driver, Buyer.login(driver));
    }

    static EnterpriseCertificationActivity openCertification(AppDriver driver, MainNewActivity main) {
        main.findViewById(R.id.home_bottom_mine).performClick();
        AppDriver.idle();
        // The enterprise entry on the mine tab is tapped only once it is visible.
        AppDriver.waitFor(() -> main.findViewById(R.id.tv_mine_goEnterprise).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.tv_mine_goEnterprise).performClick();
        return driver.waitForActivity(EnterpriseCertificationActivity.class);
    }

    /** The list of the pager's page at the given index once it holds rows. */
    static RecyclerView filledList(ViewPager pager, int page) {
        // A one-element array lets the lambda hand the found list back to this method.
        RecyclerView[] found = new RecyclerView[1];
        AppDriver.waitFor(() -> {
            // A null view means the page has not been created yet. The poll keeps going until its
            // list exists and has at least one child.
            View v = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
            found[0] = v == null ? null : v.findViewById(R.id.recyclerView);
            return found[0] != null && found[0].getChildCount() > 0;
        });
        // waitFor's result is ignored, so this assertion names the page that never filled.
        assertTrue("page " + page + " has no rows", found[0] != null && found[0].getChildCount() > 0);
        return found[0];
    }
}
