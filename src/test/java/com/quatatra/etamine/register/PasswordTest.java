/*
 * Tests password reset through the forgotten-password pair of screens. registerAccount makes a
 * fresh account through the full register form, reading the captcha and SMS code from the stub
 * server, so the reset changes no shared account. The first test resets that account and checks
 * that only the new password logs in. The second feeds the reset screens bad input, launching the
 * change screen directly with the real code.
 */
package com.quatatra.etamine.register;

import static com.quatatra.etamine.register.RegisterScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.activity.ChangePassWordActivity;
import com.quatatra.etamine.mvp.ui.activity.ForgetPassWordActivity;
import com.quatatra.etamine.ui.activity.LoginActivity;
import com.quatatra.frame.util.MemberUtils;

import org.junit.Test;

/** Forgotten password: the login screen's account tab link → ForgetPassWordActivity → ChangePassWordActivity → login. */
public class PasswordTest extends AppTest {

    /** A fresh account registered through the register screen, so the reset touches no other test's account. */
    private String registerAccount(String password) {
        // Opens the register form from the login screen; after success, the login screen is on top
        // again, which the caller relies on.
        LoginActivity login = Flows.openLogin(driver);
        tap(login, R.id.tv_register);
        com.quatatra.etamine.mvp.ui.activity.RegisterActivity register =
                driver.waitForActivity(com.quatatra.etamine.mvp.ui.activity.RegisterActivity.class);
        String phone = newPhone();
        type(register, R.id.cet_phone, phone);
        // The captcha is read only after its picture shows, so the typed code matches the one the
        // server drew.
        type(register, R.id.et_codeType, readCaptcha(register, R.id.iv_codeType));
        tap(register, R.id.tv_sms_code);
        type(register, R.id.et_sms, smsFor(phone));
        type(register, R.id.pet_pwd, password);
        // The protocol must be ticked before register is accepted.
        tap(register, R.id.ll_remember_protocol);
        tap(register, R.id.tv_register);
        // Waiting for the success toast keeps the caller from acting before registration finishes.
        toast("注册成功");
        return phone;
    }

    @Test
    public void resetPasswordLogsInWithTheNewOneOnly() {
        String phone = registerAccount("Oldpass1");
        LoginActivity start = driver.waitForActivity(LoginActivity.class);
        tap(start, R.id.tv_forget_password);
        ForgetPassWordActivity forget = driver.waitForActivity(ForgetPassWordActivity.class);
        type(forget, R.id.ed_phone, phone);
        tap(forget, R.id.btn_getSmsCode);
        type(forget, R.id.ed_smsCode, smsFor(phone));
        tap(forget, R.id.btn_next);
        ChangePassWordActivity change = driver.waitForActivity(ChangePassWordActivity.class);
        type(change, R.id.ed_password, "Newpass2");
        type(change, R.id.ed_passwords, "Newpass2");
        tap(change, R.id.btn_next);
        LoginActivity login = driver.waitForActivity(LoginActivity.class);

        // The same login screen is used twice: the old password must be refused before the new one
        // lands on the buyer shell, where landed closes any identity prompt.
        Flows.submitPassword(login, phone, "Oldpass1");
        assertEquals("账号或密码错误", toast("账号或密码错误"));
        Flows.submitPassword(login, phone, "Newpass2");
        landed(driver);
        assertEquals(phone, MemberUtils.getUserInfo().getMobile());
    }

    @Test
    public void resetRejectsUnknownPhoneWrongCodeAndShortOrMismatchedPasswords() {
        ForgetPassWordActivity forget = driver.launch(ForgetPassWordActivity.class);
        String unknown = newPhone();
        type(forget, R.id.ed_phone, unknown);
        tap(forget, R.id.btn_getSmsCode);
        // An unregistered number is refused before any code is sent.
        assertEquals("该手机号未注册", toast("该手机号未注册"));
        type(forget, R.id.ed_phone, Flows.BUYER_PHONE);
        tap(forget, R.id.btn_next);
        assertEquals("请输入验证码", toast("请输入验证码"));
        tap(forget, R.id.btn_getSmsCode);
        String sms = smsFor(Flows.BUYER_PHONE);
        // The guess always differs from the real code: if the server sent 000000, 000001 is typed;
        // otherwise 000000 is typed.
        type(forget, R.id.ed_smsCode, sms.equals("000000") ? "000001" : "000000");
        tap(forget, R.id.btn_next);
        assertEquals("验证码错误或已过期", toast("验证码错误或已过期"));

        // The change screen is launched with the phone and the real code as extras, so its
        // password rules are tested on their own.
        android.content.Intent intent = new android.content.Intent(forget, ChangePassWordActivity.class)
                .putExtra("mobile", Flows.BUYER_PHONE).putExtra("smsCode", sms);
        ChangePassWordActivity change = driver.launch(ChangePassWordActivity.class, intent);
        // Three characters is below the six-character minimum.
        type(change, R.id.ed_password, "abc");
        type(change, R.id.ed_passwords, "abc");
        tap(change, R.id.btn_next);
        assertEquals("密码最少输入6位数", toast("密码最少输入6位数"));
        type(change, R.id.ed_password, "Newpass3");
        type(change, R.id.ed_passwords, "Newpass4");
        tap(change, R.id.btn_next);
        assertEquals("密码不一致\n请重新输入", toast("密码不一致\n请重新输入"));
        // The screen must still be open after a short wait, which shows the mismatched pair was
        // not accepted.
        AppDriver.waitFor(() -> false, 200);
        assertFalse(change.isFinishing());
    }
}
