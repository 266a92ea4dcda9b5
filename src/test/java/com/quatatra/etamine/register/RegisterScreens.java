package com.quatatra.etamine.register;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.Toasts;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.mvp.ui.activity.SplashIdActivity;
import com.quatatra.etamine.stub.AccountEndpoints;
import com.quatatra.etamine.stub.BackendServer;

import java.util.concurrent.atomic.AtomicInteger;

/** Input on the register, bind-phone and password screens, as a person gives it. */
final class RegisterScreens {

    /** The buyer shell; a new user without an identity is first asked for one there (once per start), closed here. */
    static MainNewActivity landed(AppDriver driver) {
        AppDriver.waitFor(() -> driver.follow() instanceof MainNewActivity || driver.top() instanceof SplashIdActivity);
        if (driver.top() instanceof SplashIdActivity) {
            driver.top().finish();
            AppDriver.idle();
        }
        return driver.waitForActivity(MainNewActivity.class);
    }

    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.currentTimeMillis() % 1_000_000));

    private RegisterScreens() {
    }

    /** A phone number no account uses yet (distinct per call, so tests don't depend on order). */
    static String newPhone() {
        return String.format("139%08d", NEXT.incrementAndGet() % 100_000_000);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        AppDriver.idle();
    }

    /** Waits until the captcha picture shows and returns the code drawn on it. */
    static String readCaptcha(Activity a, int imageId) {
        AppDriver.waitFor(() -> ((ImageView) a.findViewById(imageId)).getDrawable() != null);
        return AccountEndpoints.lastCaptcha();
    }

    /** Waits for the SMS code the server sent to the phone. */
    static String smsFor(String phone) {
        AppDriver.waitFor(() -> BackendServer.smsCode(phone) != null);
        return BackendServer.smsCode(phone);
    }

    static String toast(String expected) {
        AppDriver.waitFor(() -> expected.equals(Toasts.latest()));
        return Toasts.latest();
    }
}
