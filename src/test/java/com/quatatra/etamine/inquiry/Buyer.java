package com.quatatra.etamine.inquiry;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.home.MainNewActivity;

/** Logs the buyer in and lets the home settle. */
public final class Buyer {

    private Buyer() {
    }

    public static MainNewActivity login(AppDriver driver) {
        MainNewActivity main = Flows.loginAsBuyer(driver);
        AppDriver.advance(java.time.Duration.ofSeconds(1));
        return main;
    }
}
