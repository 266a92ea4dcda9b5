package com.quatatra.etamine.inquiry;

import android.app.Activity;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.mvp.ui.activity.SplashIdActivity;

/** Logs the buyer in; the identity screen the home opens once per process (user info not "selected") is left with Back. */
public final class Buyer {

    private Buyer() {
    }

    public static MainNewActivity login(AppDriver driver) {
        Flows.submitPassword(Flows.openLogin(driver), Flows.BUYER, Flows.BUYER_PASSWORD);
        AppDriver.waitFor(() -> driver.follow() instanceof MainNewActivity);
        AppDriver.advance(java.time.Duration.ofSeconds(1));
        Activity top = driver.follow();
        if (top instanceof SplashIdActivity) {
            top.onBackPressed();
            AppDriver.idle();
        }
        return driver.waitForActivity(MainNewActivity.class);
    }
}
