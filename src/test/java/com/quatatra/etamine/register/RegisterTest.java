/*
 * Tests registration reached from the login screen's register link. openRegister taps the link and
 * waits for the form. The first test fills every field from the stub server's captcha and SMS
 * code, then logs in with the new account; the second triggers each validation message in turn on
 * one form.
 */
package com.quatatra.etamine.register;

import static com.quatatra.etamine.register.RegisterScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.activity.RegisterActivity;
import com.quatatra.etamine.ui.activity.LoginActivity;
import com.quatatra.frame.util.MemberUtils;

import org.junit.Test;

/** Register (LoginActivity's register link → RegisterActivity) and its rules. */
public class RegisterTest extends AppTest {

    private RegisterActivity openRegister(LoginActivity login) {
        tap(login, R.id.tv_register);
        return driver.waitForActivity(RegisterActivity.class);
    }

    @Test
    public void registeredAccountLogsIn() {
        LoginActivity login = Flows.openLogin(driver);
        RegisterActivity register = openRegister(login);
        String phone = newPhone();
        type(register, R.id.cet_phone, phone);
        type(register, R.id.et_codeType, readCaptcha(register, R.id.iv_codeType));
        // The SMS code is requested after the captcha is typed, and the server's code for the
        // phone is read back.
        tap(register, R.id.tv_sms_code);
        type(register, R.id.et_sms, smsFor(phone));
        type(register, R.id.pet_pwd, "Newpass1");
        tap(register, R.id.ll_remember_protocol);
        tap(register, R.id.tv_register);
        assertEquals("注册成功", toast("注册成功"));
        // Success closes the form and returns to the same login screen, which is reused below.
        assertTrue(register.isFinishing());

        Flows.submitPassword(login, phone, "Newpass1");
        landed(driver);
        assertEquals(phone, MemberUtils.getUserInfo().getMobile());
    }

    @Test
    public void registerRejectsMissingInputWrongCodesShortPasswordAndATakenPhone() {
        RegisterActivity register = openRegister(Flows.openLogin(driver));
        String phone = newPhone();
        // With an empty form, the phone number is checked first.
        tap(register, R.id.tv_register);
        assertEquals("请输入电话号码", toast("请输入电话号码"));
        type(register, R.id.cet_phone, phone);
        tap(register, R.id.tv_sms_code);
        assertEquals("请输入图形验证码", toast("请输入图形验证码"));
        type(register, R.id.pet_pwd, "Newpass1");
        type(register, R.id.et_sms, "000000");
        // Password and code are set, but the unticked protocol blocks register.
        tap(register, R.id.tv_register);
        assertEquals("请阅读并接受布艺通用户服务协议", toast("请阅读并接受布艺通用户服务协议"));

        String captcha = readCaptcha(register, R.id.iv_codeType);
        // This captcha guess cannot match: it is 0001 if the real one is 0000, and 0000 otherwise.
        type(register, R.id.et_codeType, captcha.equals("0000") ? "0001" : "0000");
        tap(register, R.id.tv_sms_code);
        assertEquals("图形验证码错误", toast("图形验证码错误"));

        // Even with the right captcha, a number that already has an account is refused.
        type(register, R.id.cet_phone, Flows.BUYER_PHONE);
        type(register, R.id.et_codeType, captcha);
        tap(register, R.id.tv_sms_code);
        assertEquals("该手机号已注册", toast("该手机号已注册"));

        android.graphics.drawable.Drawable shown = ((android.widget.ImageView) register.findViewById(R.id.iv_codeType)).getDrawable();
        tap(register, R.id.ll_codeType_reset);
        // Resetting draws a new picture; waiting for a different drawable makes lastCaptcha return
        // the new code.
        AppDriver.waitFor(() -> ((android.widget.ImageView) register.findViewById(R.id.iv_codeType)).getDrawable() != shown);
        type(register, R.id.cet_phone, phone);
        type(register, R.id.et_codeType, com.quatatra.etamine.stub.AccountEndpoints.lastCaptcha());
        tap(register, R.id.tv_sms_code);
        String sms = smsFor(phone);
        tap(register, R.id.ll_remember_protocol);
        // The protocol is ticked now, so only the wrong SMS code can fail this attempt.
        type(register, R.id.et_sms, sms.equals("000000") ? "000001" : "000000");
        tap(register, R.id.tv_register);
        assertEquals("验证码错误或已过期", toast("验证码错误或已过期"));
        type(register, R.id.et_sms, sms);
        // A three-letter password fails the 6-20 length rule even with the right code.
        type(register, R.id.pet_pwd, "abc");
        tap(register, R.id.tv_register);
        assertEquals("密码长度应为6-20位", toast("密码长度应为6-20位"));
        // None of these failures closes the form.
        assertTrue(!register.isFinishing());
    }
}
