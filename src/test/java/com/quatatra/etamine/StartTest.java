/*
 * Checks the first start: from SplashActivity past its countdown to LoginActivity with both login
 * tabs and a privacy notice, and that the notice does not come back on the next open.
 */
package com.quatatra.etamine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quatatra.etamine.mvp.ui.activity.SplashActivity;
import com.quatatra.etamine.ui.activity.LoginActivity;
import com.quatatra.etamine.ui.fragment.LoginAccountFragment;
import com.quatatra.etamine.ui.fragment.LoginMobileFragment;
import com.quatatra.frame.util.SPUtil;

import org.junit.Test;

import java.time.Duration;

public class StartTest extends AppTest {

    @Test
    public void freshInstallGoesFromSplashToLoginWithBothTabsAndThePrivacyNotice() {
        driver.launch(SplashActivity.class);
        AppDriver.advance(Duration.ofSeconds(3));
        LoginActivity login = driver.waitForActivity(LoginActivity.class);

        ViewPager pager = login.findViewById(R.id.viewPager);
        // The pager must hold exactly two pages, with both the account and the mobile login
        // fragments attached.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(login.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoginAccountFragment));
        assertTrue(login.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoginMobileFragment));

        Dialog privacy = AppDriver.topDialog(login);
        assertNotNull("privacy notice on first open", privacy);
        // The notice is recognized by a fixed phrase in its tv_content text.
        assertTrue(((TextView) privacy.findViewById(R.id.tv_content)).getText().toString().contains("隐私政策"));
        privacy.findViewById(R.id.tv_confirm).performClick();
        AppDriver.idle();
        assertFalse(privacy.isShowing());
        // Confirming closes the dialog and leaves the isFirstOpen flag true in SPUtil.
        assertTrue(SPUtil.getBoolean("isFirstOpen"));
    }

    @Test
    public void privacyNoticeIsShownOnlyOnce() {
        // LoginActivity is launched directly, skipping the splash; the second launch, after the
        // first is finished without confirming, must show no notice.
        driver.launch(LoginActivity.class);
        assertNotNull(AppDriver.topDialog(driver.top()));
        driver.top().finish();
        AppDriver.idle();

        LoginActivity again = driver.launch(LoginActivity.class);
        assertNull(AppDriver.topDialog(again));
    }
}
