/*
 * Tests third-party login from the login screen's other-login dialog: a WeChat or Alipay user with
 * no bound phone is sent to BindPhoneActivity. The WeChat test checks two SMS-code refusals there,
 * binds a fresh phone, and lands on MainNewActivity. It then logs in with WeChat again and lands
 * directly with the same user id, so its second half depends on the first. The Alipay test only
 * checks what the bind screen receives.
 */
package com.quatatra.etamine.register;

import static com.quatatra.etamine.register.RegisterScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.app.Dialog;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.mvp.ui.activity.BindPhoneActivity;
import com.quatatra.etamine.ui.activity.LoginActivity;
import com.quatatra.frame.data.bean.ThirdUserInfo;
import com.quatatra.frame.util.MemberUtils;

import org.junit.Test;

/** WeChat and Alipay login: a new third-party user binds a phone first, a bound one lands directly. */
public class ThirdLoginTest extends AppTest {

    /**
     * Opens the other-login dialog and clicks a button by its id inside that dialog, then idles so
     * the screen it starts can be awaited.
     */
    private static void tapOther(LoginActivity login, int button) {
        tap(login, R.id.tv_other_login);
        Dialog other = AppDriver.topDialog(login);
        other.findViewById(button).performClick();
        AppDriver.idle();
    }

    @Test
    public void weChatUserBindsAPhoneOnceThenLandsDirectly() {
        tapOther(Flows.openLogin(driver), R.id.iv_weChat);
        BindPhoneActivity bind = driver.waitForActivity(BindPhoneActivity.class);
        String phone = newPhone();
        type(bind, R.id.cet_phone, phone);
        type(bind, R.id.et_codeType, readCaptcha(bind, R.id.iv_codeType));
        tap(bind, R.id.tv_sms_code);
        // The SMS code is read for the phone just typed, after send is tapped, but it is only
        // entered after the two refusals below.
        String sms = smsFor(phone);
        // Bind is tapped with no SMS code typed, so the screen must refuse with the enter-code
        // toast.
        tap(bind, R.id.tv_bind_phone);
        assertEquals("请输入验证码", toast("请输入验证码"));
        // Always types a code that differs from the real one: 000001 when the sent code is 000000,
        // otherwise 000000.
        type(bind, R.id.et_sms, sms.equals("000000") ? "000001" : "000000");
        tap(bind, R.id.tv_bind_phone);
        assertEquals("验证码错误或已过期", toast("验证码错误或已过期"));
        type(bind, R.id.et_sms, sms);
        tap(bind, R.id.tv_bind_phone);
        MainNewActivity first = landed(driver);
        assertEquals(phone, MemberUtils.getUserInfo().getMobile());
        String userId = MemberUtils.getTokenInfo().getUserId();

        // A new login screen and the same WeChat button must now skip BindPhoneActivity, because
        // the account has a phone.
        tapOther(driver.launch(LoginActivity.class), R.id.iv_weChat);
        MainNewActivity again = landed(driver);
        // A new MainNewActivity instance shows a fresh landing; the same user id shows the WeChat
        // identity reached the account bound above.
        assertNotSame(first, again);
        assertEquals(userId, MemberUtils.getTokenInfo().getUserId());
    }

    @Test
    public void newAlipayUserIsSentToBindAPhone() {
        tapOther(Flows.openLogin(driver), R.id.iv_aliPay);
        BindPhoneActivity bind = driver.waitForActivity(BindPhoneActivity.class);
        // The third-party user arrives as the serializable "thirdInfo" extra; a union id there
        // shows the Alipay identity reached the bind screen.
        ThirdUserInfo third = (ThirdUserInfo) bind.getIntent().getSerializableExtra("thirdInfo");
        assertNotNull(third.getUnionId());
    }
}
