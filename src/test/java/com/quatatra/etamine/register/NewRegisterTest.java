/*
 * Exercises the newer registration and reset screens by launching each one directly with the
 * extras it reads. The register test moves from phone entry to the check-code screen, then to the
 * password screen, which logs the new account in and hands over to the identity choice; the tag
 * screen is then launched to save tags and a company name. The reset test uses the check-code
 * screen in its findPassWord mode, enters the resent code, and checks the password rule before the
 * account login screen appears.
 */
package com.quatatra.etamine.register;

import static com.quatatra.etamine.register.RegisterScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.mvp.ui.activity.LoginAccountActivity;
import com.quatatra.etamine.mvp.ui.activity.RegisterCheckCodeActivity;
import com.quatatra.etamine.mvp.ui.activity.RegisterNewActivity;
import com.quatatra.etamine.mvp.ui.activity.RegisterSetPasswordActivity;
import com.quatatra.etamine.mvp.ui.activity.RegisterSetTagActivity;
import com.quatatra.etamine.mvp.ui.activity.SplashIdActivity;
import com.quatatra.etamine.utils.verification.VerificationCodeView;
import com.quatatra.frame.util.MemberUtils;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The newer screens (nothing starts RegisterNewActivity; the check-code screen has no register mode). */
public class NewRegisterTest extends AppTest {

    @Test
    public void newRegisterSendsACodeThenSettingAPasswordLogsTheNewAccountIn() {
        RegisterNewActivity register = driver.launch(RegisterNewActivity.class);
        type(register, R.id.cet_phone, Flows.BUYER_PHONE);
        tap(register, R.id.tv_next);
        // BUYER_PHONE already has an account, so the screen shows a dialog instead of moving on.
        AppDriver.waitFor(() -> AppDriver.topDialog(register) != null);
        assertNotNull(AppDriver.topDialog(register));

        // A number that no account uses goes through: it carries the phone to the check-code
        // screen and gets an SMS code from the server.
        String phone = newPhone();
        type(register, R.id.cet_phone, phone);
        tap(register, R.id.tv_next);
        RegisterCheckCodeActivity check = driver.waitForActivity(RegisterCheckCodeActivity.class);
        assertEquals(phone, check.getIntent().getStringExtra("phone"));
        assertNotNull(smsFor(phone));

        // Rather than entering the code, the test launches the password screen with the phone
        // extra it reads.
        Intent next = new Intent(RuntimeEnvironment.getApplication(), RegisterSetPasswordActivity.class).putExtra("phone", phone);
        RegisterSetPasswordActivity password = driver.launch(RegisterSetPasswordActivity.class, next);
        type(password, R.id.cet_passWord, "Newpass5");
        tap(password, R.id.tv_next);
        // the buyer home (MainActivity) opens and sends the new user on to choose an identity
        driver.waitForActivity(SplashIdActivity.class);
        // The stored user info now holds the new phone, which shows the new account is logged in.
        assertEquals(phone, MemberUtils.getUserInfo().getMobile());

        // nothing starts the tag screen (it reads no extras): the new user picks tags there and they are saved
        RegisterSetTagActivity tags = driver.launch(RegisterSetTagActivity.class);
        tap(tags, R.id.tv_next);
        assertEquals("请选择感兴趣的内容", toast("请选择感兴趣的内容"));
        RecyclerView rows = tags.findViewById(R.id.rv);
        // The tag list loads four rows; picking positions 0 and 2 is saved as tag ids T1 and T3.
        AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 4 && rows.findViewHolderForAdapterPosition(2) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        // On this screen, the cet_phone field takes the company name.
        type(tags, R.id.cet_phone, "Test Weaving Co");
        tap(tags, R.id.tv_next);
        driver.waitForActivity(MainActivity.class);
        JsonObject saved = AppDriver.userCenter(phone);
        assertEquals("[\"T1\",\"T3\"]", saved.get("tagIds").toString());
        assertEquals("Test Weaving Co", saved.get("companyName").getAsString());
    }

    @Test
    public void findPasswordCodeLeadsToResetAndTheAccountLoginScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterCheckCodeActivity.class)
                .putExtra("phone", "13800000002").putExtra("code", "findPassWord");
        RegisterCheckCodeActivity check = driver.launch(RegisterCheckCodeActivity.class, intent);
        // The clock moves past a minute before the resend tap, and the code that tap sends is then
        // read from the server.
        AppDriver.advance(Duration.ofSeconds(61));
        tap(check, R.id.tv_send_again);
        String sms = smsFor("13800000002");
        ((VerificationCodeView) check.findViewById(R.id.view_verification_code)).getEditText().setText(sms);
        RegisterSetPasswordActivity password = driver.waitForActivity(RegisterSetPasswordActivity.class);
        type(password, R.id.cet_passWord, "abc");
        tap(password, R.id.tv_next);
        AppDriver.waitFor(() -> false, 200);
        // The three-letter password is refused: after the short wait, the password screen is still
        // on top.
        assertEquals(password, driver.follow());
        type(password, R.id.cet_passWord, "Seller@123");
        tap(password, R.id.tv_next);
        driver.waitForActivity(LoginAccountActivity.class);
    }
}
