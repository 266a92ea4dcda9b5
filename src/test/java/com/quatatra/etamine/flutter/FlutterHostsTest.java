/*
 * Robolectric tests that play the Dart side of the app's Flutter host activities by calling
 * DartExecutor.callFromDart on the two channels. They check what native sends back, which
 * activities start or finish, the notification channels, and the SPUtil state. Native's replies
 * pile up in one global list from DartExecutor.getSentToDart. So a test records that list's size
 * before an action, and sent searches only the entries added after that point. The dart helper
 * runs pending main-looper work after each call, so the effects are in place before the assertions
 * that follow.
 */
package com.quatatra.etamine.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.R;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.flutter.activity.AddressEditFlutterActivity;
import com.quatatra.etamine.flutter.activity.AddressListFlutterActivity;
import com.quatatra.etamine.flutter.activity.AllTopicFlutterActivity;
import com.quatatra.etamine.flutter.activity.ChooseBuyerFlutterActivity;
import com.quatatra.etamine.flutter.activity.ClothSearchFlutterActivity;
import com.quatatra.etamine.flutter.activity.EnterpriseFlutterActivity;
import com.quatatra.etamine.flutter.activity.FinanceListFlutterActivity;
import com.quatatra.etamine.flutter.activity.GoodsListFlutterActivity;
import com.quatatra.etamine.flutter.activity.NotificationListFlutterActivity;
import com.quatatra.etamine.flutter.activity.OrderDetailFlutterActivity;
import com.quatatra.etamine.flutter.activity.SearchFlutterActivity;
import com.quatatra.etamine.flutter.activity.SecondKillFlutterActivity;
import com.quatatra.etamine.flutter.activity.ShoppingCartFlutterActivity;
import com.quatatra.etamine.flutter.activity.TopicDetailFlutterActivity;
import com.quatatra.etamine.flutter.activity.UserInfoFlutterActivity;
import com.quatatra.etamine.flutter.activity.ConfirmOrderFlutterActivity;
import com.quatatra.etamine.flutter.activity.OrderListFlutterActivity;
import com.quatatra.etamine.flutter.activity.ResetPasswordFlutterActivity;
import com.quatatra.etamine.flutter.activity.SettingNotificationFlutterActivity;
import com.quatatra.etamine.flutter.activity.VerificationCodeFlutterActivity;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.ui.activity.FlutterAttachActivity;
import com.quatatra.etamine.ui.activity.LoginActivity;
import com.quatatra.etamine.utils.FlutterUtils;
import com.quatatra.frame.util.SPUtil;

import androidx.test.platform.app.InstrumentationRegistry;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The Flutter hosts, played from the Dart side through the method channels. */
public class FlutterHostsTest extends AppTest {

    /**
     * METHOD carries the page actions; BASE is used here only for uacTokenExpire.
     */
    private static final String METHOD = "etamine_method_channel";
    private static final String BASE = "etamine_base_method_channel";

    /** The Flutter settings page (seller's Mine settings, FlutterUtils.jumpToFlutterPage) after a buyer login. */
    private FlutterAttachActivity openSettingPage() {
        // The settings page is reached from the main screen of a logged-in buyer, so every test
        // that uses this helper starts with a session and an access token.
        MainNewActivity main = Flows.loginAsBuyer(driver);
        FlutterUtils.jumpToFlutterPage(main, "settingPage");
        return driver.waitForActivity(FlutterAttachActivity.class);
    }

    /**
     * Fails the test when callFromDart returns false. It then idles the looper so that activity
     * starts, finishes and replies posted by the handler have happened before the caller asserts.
     */
    private static void dart(String channel, String method, Object args) {
        assertTrue(DartExecutor.callFromDart(channel, method, args, null));
        AppDriver.idle();
    }

    /** The last call native sent to Dart under the method name since the given count of sent calls. */
    private static MethodCall sent(String method, int since) {
        // Scans from index since to the end and overwrites found on each match, so the latest
        // match wins. For example, with since 5 and matches at 6 and 8, the call at 8 is returned.
        // It returns null when nothing matched, and a caller that reads .arguments from that null
        // fails with a NullPointerException.
        List<DartExecutor.SentCall> calls = DartExecutor.getSentToDart();
        MethodCall found = null;
        for (int i = since; i < calls.size(); i++) {
            if (calls.get(i).call.method.equals(method)) found = calls.get(i).call;
        }
        return found;
    }

    /** Settings -> set password: the code page gets the user's phone, the reset page phone and code; success closes it. */
    @Test
    public void changePasswordFromTheFlutterSettings() throws Exception {
        // The size is taken before the page opens, so the setEnvironment sent while it opens falls
        // inside the searched range.
        int before = DartExecutor.getSentToDart().size();
        FlutterAttachActivity settings = openSettingPage();
        // setEnvironment arrives as one JSON string, so it is parsed before its fields are read.
        JSONObject env = new JSONObject((String) sent("setEnvironment", before).arguments);
        assertEquals("settingPage", env.getString("pageName"));
        assertEquals(Flows.BUYER_PHONE, env.getJSONObject("userInfo").getString("mobile"));
        assertEquals("yousha", env.getJSONObject("combineHeaders").getString("channelPlatform"));
        // Only non-emptiness is checked, because the token comes from the login and differs from
        // run to run.
        assertFalse(env.getJSONObject("combineHeaders").getString("accessToken").isEmpty());

        dart(METHOD, "pushSetPassWordAction", null);
        VerificationCodeFlutterActivity code = driver.waitForActivity(VerificationCodeFlutterActivity.class);
        // This reuses the same starting point, so it finds the newest passVerificationPhone sent
        // since the settings page opened.
        assertEquals(Flows.BUYER_PHONE, sent("passVerificationPhone", before).arguments);

        // The reset page must get exactly the phone and code sent in this JSON, as the checks on
        // passResetPasswordArg below show.
        dart(METHOD, "openResetPassword", "{\"phone\":\"" + Flows.BUYER_PHONE + "\",\"smsCode\":\"246810\"}");
        ResetPasswordFlutterActivity reset = driver.waitForActivity(ResetPasswordFlutterActivity.class);
        // Opening the reset page also finishes the code page, so the settings page is left under
        // the reset page.
        assertTrue(code.isFinishing());
        JSONObject arg = new JSONObject((String) sent("passResetPasswordArg", before).arguments);
        assertEquals(Flows.BUYER_PHONE, arg.getString("phone"));
        assertEquals("246810", arg.getString("smsCode"));

        dart(METHOD, "resetPasswordSuccess", null);
        assertTrue(reset.isFinishing());
        // Once resetPasswordSuccess closes the reset page, the driver is expected to come back to
        // the same settings instance.
        assertEquals(settings, driver.follow());
    }

    /** Cart "settle" -> order confirmation -> address picked on the address list -> the page gets it; the commit needs nothing native. */
    @Test
    public void checkoutFromTheFlutterCart() throws Exception {
        MainNewActivity main = Flows.loginAsBuyer(driver);
        // This route hosts the cart in OrderListFlutterActivity, with the route kept in its
        // targetPage field.
        FlutterUtils.jumpToSingleFlutterActivity(main, "shoppingCartListPage", "");
        OrderListFlutterActivity cart = driver.waitForActivity(OrderListFlutterActivity.class);
        assertEquals("shoppingCartListPage", cart.targetPage);

        String goods = "[{\"goodsId\":\"G2001\",\"num\":2}]";
        // The goods JSON must reach the confirmation page unchanged, inside the extra under
        // shoppingCartListJsonStr, together with sourceType "1".
        dart(METHOD, "orderCommitAction", goods);
        ConfirmOrderFlutterActivity confirm = driver.waitForActivity(ConfirmOrderFlutterActivity.class);
        JSONObject extra = new JSONObject(confirm.getIntent().getStringExtra("extra"));
        assertEquals("1", extra.getString("sourceType"));
        assertEquals(goods, extra.getString("shoppingCartListJsonStr"));

        // The size is taken after the confirmation page opened, so selectNewAddress can only come
        // from the pick below.
        int before = DartExecutor.getSentToDart().size();
        dart(METHOD, "selectAddressAction", null);
        // The address list is started for a result. Robolectric records that start without running
        // it, so the test launches the list itself from the same intent.
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        AddressListFlutterActivity addresses = driver.launch(AddressListFlutterActivity.class, pick);
        // The isSelected flag in the extra puts the list in picking mode, which is why
        // selectedReceiveAddress closes it with a result.
        assertTrue(new JSONObject(addresses.getIntent().getStringExtra("extra")).getBoolean("isSelected"));
        String address = "{\"id\":\"A1\",\"receiverName\":\"Zhang San\"}";
        dart(METHOD, "selectedReceiveAddress", address);
        assertTrue(addresses.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(addresses).getResultCode());
        // The list's result intent is handed back to the confirmation page by hand. The page must
        // forward the address string to Dart exactly as it was picked.
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals(address, sent("selectNewAddress", before).arguments);

        dart(METHOD, "commitOrderSuccessListAction", null);
        // A successful commit must leave the confirmation page open.
        assertFalse(confirm.isFinishing());
    }

    /** Settings -> message notification: ring on, ring off, vibration on: each rebuilds the app's channel anew, also on a later visit; the system page can be opened. */
    @Test
    public void notificationSoundAndVibrationFromTheFlutterSettings() throws Exception {
        openSettingPage();
        dart(METHOD, "messageNotificationAction", null);
        SettingNotificationFlutterActivity page = driver.waitForActivity(SettingNotificationFlutterActivity.class);
        // Only the presence of the key is checked, because its value depends on the device's
        // notification setting.
        assertTrue(new JSONObject(page.getIntent().getStringExtra("extra")).has("isOpenNotification"));

        // Each of these three calls rebuilds the channel under an id that ends in the next number.
        // After three rebuilds the live id ends in 3, and the one before it, ending in 2, is
        // deleted. The live channel keeps the last state: no sound after ring off, vibration after
        // shake on.
        dart(METHOD, "notificationRingAction", true);
        dart(METHOD, "notificationRingAction", false);
        dart(METHOD, "notificationShakeAction", true);
        NotificationManager nm = (NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(nm.getNotificationChannel("zhijingyousha2"));
        NotificationChannel channel = nm.getNotificationChannel("zhijingyousha3");
        assertNotNull(channel);
        assertNull(channel.getSound());
        assertTrue(channel.shouldVibrate());

        // The size is taken here, so the isOpenNotification checked below must come from the
        // return trip from the system page.
        int before = DartExecutor.getSentToDart().size();
        dart(METHOD, "openNotification", null);
        driver.follow();
        // driver.outside collects intents that leave the app, and the last one must open the
        // app-details screen of the system settings.
        Intent system = driver.outside.get(driver.outside.size() - 1);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        // Pausing and resuming by hand acts as the return from the system page, and the resume is
        // what sends isOpenNotification to Dart.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(page);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(page);
        assertNotNull(sent("isOpenNotification", before));

        // a later visit numbers on: the last visit's channel goes, and no deleted id is built again
        page.finish();
        // The counter goes on across visits: one more ring toggle builds the id ending in 4, and
        // the ids ending in 1 and 3 must stay absent.
        dart(METHOD, "messageNotificationAction", null);
        driver.waitForActivity(SettingNotificationFlutterActivity.class);
        dart(METHOD, "notificationRingAction", true);
        assertNull(nm.getNotificationChannel("zhijingyousha1"));
        assertNull(nm.getNotificationChannel("zhijingyousha3"));
        assertNotNull(nm.getNotificationChannel("zhijingyousha4"));
    }

    /** Certification prompt on the confirmation page: "certify" opens the H5 page, "cancel" leaves the order. */
    @Test
    public void anUncertifiedBuyerIsSentToCertification() {
        Flows.loginAsBuyer(driver);
        // The page is launched straight away with an empty JSON extra, because the prompt does not
        // depend on any order data.
        ConfirmOrderFlutterActivity confirm = driver.launch(ConfirmOrderFlutterActivity.class,
                new Intent(driver.top(), ConfirmOrderFlutterActivity.class).putExtra("targetPage", "orderConfirmPage").putExtra("extra", "{}"));
        dart(METHOD, "authenticationCompanyAction", null);
        // The certification prompt is the top dialog on the confirmation page, and tv_confirm is
        // its certify button.
        AppDriver.topDialog(confirm).findViewById(R.id.tv_confirm).performClick();
        MarketDetailActivity h5 = driver.waitForActivity(MarketDetailActivity.class);
        assertTrue(h5.getIntent().getStringExtra("web_url").contains("certification/choose"));
        h5.finish();

        // The prompt is raised a second time so that cancel can be tested on a fresh dialog after
        // the web page was closed.
        dart(METHOD, "authenticationCompanyAction", null);
        AppDriver.topDialog(confirm).findViewById(R.id.tv_cancel).performClick();
        AppDriver.idle();
        assertTrue(confirm.isFinishing());
    }

    /** A method no handler knows gets no answer and changes nothing; uacTokenExpire logs the user out to the login screen. */
    @Test
    public void unknownMethodsAreIgnoredAndAnExpiredTokenLogsOut() {
        FlutterAttachActivity settings = openSettingPage();
        boolean[] answered = {false};
        // Each callback sets the flag. The assertion below requires that none of them runs, so not
        // even notImplemented may be sent back.
        DartExecutor.callFromDart(METHOD, "noSuchAction", null, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answered[0] = true;
            }

            @Override
            public void error(String code, String message, Object details) {
                answered[0] = true;
            }

            @Override
            public void notImplemented() {
                answered[0] = true;
            }
        });
        AppDriver.idle();
        assertFalse(answered[0]);
        // The unknown call must leave the settings page where it was.
        assertEquals(settings, driver.follow());

        // A stored group id is seeded here so the test can tell that logout cleared it.
        SPUtil.put("service_group_id", "G-1");
        // Token expiry arrives on BASE, not METHOD. It must clear the stored id and bring up the
        // login screen.
        assertTrue(DartExecutor.callFromDart(BASE, "uacTokenExpire", null, null));
        assertEquals("", SPUtil.getString("service_group_id", ""));
        driver.waitForActivity(LoginActivity.class);
        AppDriver.advance(Duration.ofSeconds(1));
    }

    /** openCroup opens the gallery; the images picked there are the answer Dart waits for. */
    @Test
    public void imagesPickedForOpenCroupGoBackToDart() {
        FlutterAttachActivity settings = openSettingPage();
        Object[] answer = {null};
        // Only the reply matters here; the list of arguments is passed on as it is.
        assertTrue(DartExecutor.callFromDart(METHOD, "openCroup", List.of(9, 3), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = result;
            }

            @Override
            public void error(String code, String message, Object details) {
            }

            @Override
            public void notImplemented() {
            }
        }));
        AppDriver.idle();
        // The gallery is started for a result from the settings activity, so that activity gets
        // the picked images back.
        Intent gallery = shadowOf(settings).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setPath("content://media/external/images/media/7");
        media.setRealPath("/sdcard/DCIM/cloth.jpg");
        // PictureSelector.putIntentResult builds the same result intent the real gallery returns,
        // holding a single picked image.
        shadowOf(settings).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        // The reply holds the real file path of each image, not its content URI.
        assertEquals(List.of("/sdcard/DCIM/cloth.jpg"), answer[0]);
    }

    /** On the cart host nothing starts (ShoppingCartFlutterActivity): an empty selection is refused, goods go to the confirmation. */
    @Test
    public void theOtherCartHostAlsoChecksOut() throws Exception {
        MainNewActivity main = Flows.loginAsBuyer(driver);
        // This host is launched directly with only a route, unlike the cart opened through
        // FlutterUtils above.
        driver.launch(ShoppingCartFlutterActivity.class, new Intent(main, ShoppingCartFlutterActivity.class)
                .putExtra("targetPage", "shoppingCartListPage"));
        // An empty selection only shows the toast and starts nothing. The next call, with goods,
        // does open the confirmation page.
        dart(METHOD, "orderCommitAction", "");
        assertEquals("请选择商品", Toasts.latest());
        dart(METHOD, "orderCommitAction", "[{\"goodsId\":\"G2002\",\"num\":1}]");
        ConfirmOrderFlutterActivity confirm = driver.waitForActivity(ConfirmOrderFlutterActivity.class);
        assertEquals("[{\"goodsId\":\"G2002\",\"num\":1}]",
                new JSONObject(confirm.getIntent().getStringExtra("extra")).getString("shoppingCartListJsonStr"));
    }

    /** Every host opens at the route it is started with and sends it to Dart in setEnvironment, with the extra passed through. */
    @Test
    public void everyHostSendsItsRouteInSetEnvironment() throws Exception {
        MainNewActivity main = Flows.loginAsBuyer(driver);
        // Thirteen hosts are each opened with a route name built from their class name, so a route
        // that leaked from another host would fail the comparison.
        Class<?>[] hosts = {OrderDetailFlutterActivity.class, GoodsListFlutterActivity.class, AddressEditFlutterActivity.class,
                UserInfoFlutterActivity.class, FinanceListFlutterActivity.class, TopicDetailFlutterActivity.class,
                AllTopicFlutterActivity.class, SecondKillFlutterActivity.class, ChooseBuyerFlutterActivity.class,
                SearchFlutterActivity.class, NotificationListFlutterActivity.class, EnterpriseFlutterActivity.class,
                ClothSearchFlutterActivity.class};
        for (Class<?> host : hosts) {
            // A fresh starting point for each host keeps one host's setEnvironment from being read
            // as the next host's.
            int before = DartExecutor.getSentToDart().size();
            // The cast turns the wildcard class into the Class<Activity> that driver.launch is
            // called with; the compiler cannot check it, so the warning is suppressed.
            @SuppressWarnings("unchecked") Class<Activity> type = (Class<Activity>) host;
            Activity a = driver.launch(type, new Intent(main, host).putExtra("targetPage", "page-" + host.getSimpleName())
                    .putExtra("extra", "{\"k\":1}"));
            JSONObject env = new JSONObject((String) sent("setEnvironment", before).arguments);
            assertEquals("page-" + host.getSimpleName(), env.getString("pageName"));
            // The extra must come through as the exact string it was launched with.
            assertEquals("{\"k\":1}", env.getString("extra"));
            assertEquals("3.7.2", env.getString("interfaceVersion"));
            assertFalse(a.isFinishing());
            // Each host is finished and the looper idled before the next host launches.
            a.finish();
            AppDriver.idle();
        }
    }
}
