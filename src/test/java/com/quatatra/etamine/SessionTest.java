/*
 * Exercises the login lifecycle against BackendServer through the inherited driver: password and
 * SMS login, resuming a saved login from SplashActivity, and logout chosen by the user or forced
 * by the server. Each test clicks real views by id and reads the outcome from MemberUtils, the
 * push service's bound account and RongIM's current user, so a login is checked in the session
 * store and in both client SDKs. The resume tests finish the logged-in activity and start a second
 * AppDriver, so the next launch works only from what was saved.
 */
package com.quatatra.etamine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.mvp.ui.activity.SettingActivity;
import com.quatatra.etamine.mvp.ui.activity.SplashActivity;
import com.quatatra.etamine.stub.BackendServer;
import com.quatatra.etamine.ui.activity.LoginActivity;
import com.quatatra.frame.util.MemberUtils;

import io.rong.imkit.RongIM;

import org.junit.Test;

import java.time.Duration;

/** Resume, password login, SMS login, log out (and the forced one). */
public class SessionTest extends AppTest {

    @Test
    public void passwordLoginLandsOnTheMainShellWithTheSessionSaved() {
        // After the helper returns, the session must appear in MemberUtils' token, user and
        // business records, in the push binding and in RongIM, and every expected id is built from
        // user 10001.
        Flows.loginAsBuyer(driver);
        assertTrue(MemberUtils.isLogin());
        assertEquals("10001", MemberUtils.getTokenInfo().getUserId());
        assertEquals("buyer001", MemberUtils.getUserInfo().getAccount());
        assertEquals("B10001", MemberUtils.getUserInfoBusiness().getBusinessNo());
        assertEquals("10001", PushServiceFactory.getCloudPushService().getBoundAccount());
        assertEquals("im-10001", RongIM.getInstance().getCurrentUserId());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyFieldsSendNothing() {
        LoginActivity login = Flows.openLogin(driver);
        Flows.submitPassword(login, Flows.BUYER, "wrong-password");
        // The toast only comes after the network round trip, so wait for it first; the result of
        // the wait is ignored so that the following assert reports the actual text if it never
        // came.
        AppDriver.waitFor(() -> "账号或密码错误".equals(Toasts.latest()));
        assertEquals("账号或密码错误", Toasts.latest());
        assertFalse(MemberUtils.isLogin());

        // The request count is taken before three invalid submissions, and each must be rejected
        // on the screen with its own toast; the comparison after them shows none of them reached
        // BackendServer.
        int requests = BackendServer.requestCount();
        Flows.submitPassword(login, "", "x");
        AppDriver.idle();
        assertEquals(login.getString(R.string.please_enter_account_number), Toasts.latest());
        // A non-empty account that the screen rejects gets the separate
        // please_enter_account_number_true message, not the empty-account one.
        Flows.submitPassword(login, "buy", "x");
        AppDriver.idle();
        assertEquals(login.getString(R.string.please_enter_account_number_true), Toasts.latest());
        Flows.submitPassword(login, Flows.BUYER, "");
        AppDriver.idle();
        assertEquals(login.getString(R.string.please_enter_pwd), Toasts.latest());
        // A wait whose condition is never true just runs out its 300 timeout, giving any late
        // request time to be counted before the comparison.
        AppDriver.waitFor(() -> false, 300);
        assertEquals(requests, BackendServer.requestCount());
        // None of the rejected submissions may have navigated away from LoginActivity.
        assertTrue(driver.follow() instanceof LoginActivity);
    }

    @Test
    public void smsLoginWithTheCodeTheServerSent() {
        LoginActivity login = Flows.openLogin(driver);
        ((ViewPager) login.findViewById(R.id.viewPager)).setCurrentItem(1);
        ((EditText) login.findViewById(R.id.cet_mobile)).setText(Flows.BUYER_PHONE);
        // Asking for a code makes BackendServer record one for the phone; waiting on smsCode keeps
        // the wrong code from being typed before a real one exists.
        login.findViewById(R.id.tv_get_code).performClick();
        AppDriver.waitFor(() -> BackendServer.smsCode(Flows.BUYER_PHONE) != null);

        ((EditText) login.findViewById(R.id.et_code)).setText("000000");
        AppDriver.waitFor(() -> false, 300);
        login.findViewById(R.id.tv_login).performClick();
        // The wait ends on any toast while still logged out, so a wrong code must not log anyone
        // in.
        AppDriver.waitFor(() -> Toasts.latest() != null && !MemberUtils.isLogin());
        assertFalse("a wrong code logs nobody in", MemberUtils.isLogin());

        ((EditText) login.findViewById(R.id.et_code)).setText(BackendServer.smsCode(Flows.BUYER_PHONE));
        // The second attempt types exactly the code BackendServer issued, and success means
        // reaching MainNewActivity holding user 10001's token.
        login.findViewById(R.id.tv_login).performClick();
        driver.waitForActivity(MainNewActivity.class);
        assertEquals("10001", MemberUtils.getTokenInfo().getUserId());
    }

    @Test
    public void savedLoginResumesThroughATokenRefresh() {
        // Finishing the returned main activity ends the first run, and the new AppDriver then
        // relaunches from SplashActivity using only saved state.
        Flows.loginAsBuyer(driver).finish();
        String oldToken = MemberUtils.getTokenInfo().getAccessToken();

        AppDriver again = new AppDriver();
        again.launch(SplashActivity.class);
        // Advancing the clock three seconds carries the splash through its countdown before
        // waiting for the next screen.
        AppDriver.advance(Duration.ofSeconds(3));
        again.waitForActivity(MainNewActivity.class);
        // A different access token shows the resume went through a refresh rather than reusing the
        // saved token.
        assertNotEquals(oldToken, MemberUtils.getTokenInfo().getAccessToken());
    }

    @Test
    public void expiredRefreshTokenSendsTheResumeToLogin() {
        Flows.loginAsBuyer(driver).finish();
        // Invalidating the saved refresh token on the server makes the resume's refresh fail,
        // which must end on LoginActivity with the session cleared.
        BackendServer.expireRefreshToken(MemberUtils.getTokenInfo().getRefreshToken());

        AppDriver again = new AppDriver();
        again.launch(SplashActivity.class);
        AppDriver.advance(Duration.ofSeconds(3));
        again.waitForActivity(LoginActivity.class);
        assertFalse(MemberUtils.isLogin());
    }

    @Test
    public void logoutFromSettingsClearsTheSessionAndShowsLogin() {
        MainNewActivity main = Flows.loginAsBuyer(driver);
        // The settings entry sits in the mine tab, so that tab is opened and given an idle pass
        // first.
        main.findViewById(R.id.home_bottom_mine).performClick();
        AppDriver.idle();
        main.findViewById(R.id.me_systemSetting).performClick();
        SettingActivity setting = driver.waitForActivity(SettingActivity.class);
        setting.findViewById(R.id.me_exitApp).performClick();

        driver.waitForActivity(LoginActivity.class);
        assertFalse(MemberUtils.isLogin());
        assertNull(MemberUtils.getUserInfo().getAccount());
        assertNull(PushServiceFactory.getCloudPushService().getBoundAccount());
        assertNull(RongIM.getInstance().getCurrentUserId());
        // The main shell must not stay alive behind the login screen.
        assertTrue(main.isFinishing() || main.isDestroyed());
    }

    @Test
    public void sessionExpiredAnswerForcesALogout() {
        MainNewActivity main = Flows.loginAsBuyer(driver);
        // Once the access token is expired, the mine tab click is expected to send a request whose
        // session-expired answer forces the return to LoginActivity.
        BackendServer.expireAccessToken(MemberUtils.getTokenInfo().getAccessToken());
        main.findViewById(R.id.home_bottom_mine).performClick();

        driver.waitForActivity(LoginActivity.class);
        assertFalse(MemberUtils.isLogin());
    }
}
