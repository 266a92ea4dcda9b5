package com.quatatra.etamine;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.quatatra.etamine.aliyun.MyMessageIntentService;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.mvp.ui.activity.SplashActivity;
import com.quatatra.etamine.ui.activity.LoginActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

/** The paths a person takes through the app, on input given through the screens. */
public final class Flows {

    public static final String BUYER = "buyer001";
    public static final String BUYER_PASSWORD = "Buyer@123";
    public static final String BUYER_PHONE = "13800000001";

    private Flows() {
    }

    /** Fresh start: SplashActivity routes to LoginActivity; the privacy notice is confirmed. */
    public static LoginActivity openLogin(AppDriver driver) {
        driver.launch(SplashActivity.class);
        AppDriver.advance(Duration.ofSeconds(3));
        LoginActivity login = driver.waitForActivity(LoginActivity.class);
        android.app.Dialog privacy = AppDriver.topDialog(login);
        if (privacy != null) {
            privacy.findViewById(R.id.tv_confirm).performClick();
            AppDriver.idle();
        }
        return login;
    }

    /** Types an account and password on the account tab and taps the login button. */
    public static void submitPassword(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.cet_account)).setText(account);
        ((EditText) login.findViewById(R.id.pet_pwd)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
    }

    /** From the start of the program to the buyer shell, logged in with account and password. */
    public static MainNewActivity loginWithPassword(AppDriver driver, String account, String password) {
        submitPassword(openLogin(driver), account, password);
        return driver.waitForActivity(MainNewActivity.class);
    }

    public static MainNewActivity loginAsBuyer(AppDriver driver) {
        return loginWithPassword(driver, BUYER, BUYER_PASSWORD);
    }

    /** Logged in on the launcher's shell, the user opens a pushed notice for the home (command 01000): MainActivity. */
    public static MainActivity openMainActivity(AppDriver driver, String account, String password) {
        loginWithPassword(driver, account, password);
        Intent push = new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED);
        push.putExtra(MessageReceiver.EXTRA_MAP, "{\"messageInfo\":\"{\\\"messageContentType\\\":\\\"system\\\",\\\"commandCode\\\":\\\"01000\\\"}\"}");
        Robolectric.buildIntentService(MyMessageIntentService.class, push).handleIntent();
        return driver.waitForActivity(MainActivity.class);
    }
}
