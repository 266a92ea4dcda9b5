package com.quatatra.etamine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.quatatra.etamine.ui.activity.LoginActivity;
import com.quatatra.frame.util.MemberUtils;

import io.rong.imkit.RongIM;

import org.junit.Test;

public class SessionTest extends AppTest {

    @Test
    public void passwordLoginLandsOnTheMainShellWithTheSessionSaved() {
        Flows.loginAsBuyer(driver);
        assertTrue(MemberUtils.isLogin());
        assertEquals("10001", MemberUtils.getTokenInfo().getUserId());
        assertEquals("10001", PushServiceFactory.getCloudPushService().getBoundAccount());
        assertEquals("im-10001", RongIM.getInstance().getCurrentUserId());
    }

    @Test
    public void wrongPasswordStaysOnLoginWithoutASession() {
        LoginActivity login = Flows.openLogin(driver);
        Flows.submitPassword(login, Flows.BUYER, "wrong-password");
        AppDriver.waitFor(() -> Toasts.latest() != null);
        assertEquals("账号或密码错误", Toasts.latest());
        assertFalse(MemberUtils.isLogin());
        assertTrue(driver.follow() instanceof LoginActivity);
    }
}
