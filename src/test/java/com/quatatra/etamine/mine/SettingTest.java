/*
 * Robolectric tests for the settings screen, which is reached from the Mine tab through the shared
 * openSettings helper, and for the privacy page, which is launched directly with an intent. The
 * update test edits the JsonObject that BackendServer.appVersion() returns between two taps on the
 * update entry. It expects a dialog only after the second, newer version, and it writes the saved
 * fields back in a finally block so that later tests see the old values.
 */
package com.quatatra.etamine.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonObject;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.R;
import com.quatatra.etamine.address.AddressListActivity;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.ui.activity.AboutActivity;
import com.quatatra.etamine.mvp.ui.fragment.CheckUpdateDialogFragment;
import com.quatatra.etamine.mvp.ui.activity.PrivacyPolicyActivity;
import com.quatatra.etamine.mvp.ui.activity.SettingActivity;
import com.quatatra.etamine.stub.BackendServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Settings (update check, addresses, about) and the privacy page nothing starts. Logout is tested with the session jobs. */
public class SettingTest extends AppTest {

    /**
     * Opens the Mine tab, taps the system settings entry and waits for SettingActivity to be the
     * screen in front, so each test starts from a live settings page.
     */
    private SettingActivity openSettings() {
        MainNewActivity main = Mine.openMineTab(driver);
        main.findViewById(R.id.me_systemSetting).performClick();
        return driver.waitForActivity(SettingActivity.class);
    }

    @Test
    public void settingsOpenAboutAndAddressesAndShowTheVersion() {
        SettingActivity setting = openSettings();
        // The version label is filled in by the screen itself, so only its fixed ending "版本" is
        // checked, not a number.
        assertTrue(Mine.text(setting, R.id.tv_version).endsWith("版本"));
        setting.findViewById(R.id.ll_about).performClick();
        AboutActivity about = driver.waitForActivity(AboutActivity.class);
        about.findViewById(R.id.tv_policy).performClick();
        // The policy link on About opens MarketDetailActivity as a web page, and the address
        // arrives as the "web_url" extra.
        assertEquals(Api.PRIVACY_AGREEMENT_URL,
                driver.waitForActivity(MarketDetailActivity.class).getIntent().getStringExtra("web_url"));
        about.findViewById(R.id.viewBack).performClick();
        // Back on About finishes that screen, leaving settings underneath for the address entry
        // that is tapped next.
        assertTrue(about.isFinishing());
        setting.findViewById(R.id.ll_my_address).performClick();
        driver.waitForActivity(AddressListActivity.class);
    }

    @Test
    public void updateCheckOffersANewerVersionOnlyWhenTheServerHasOne() {
        // Both storage permissions are granted on the application's shadow before the screen
        // opens, so any check for them during the update flow finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SettingActivity setting = openSettings();
        JsonObject v = BackendServer.appVersion();
        // A deep copy is kept so that the original version fields can be restored even when an
        // assertion below fails.
        JsonObject saved = v.deepCopy();
        try {
            // The server reports 1.8.0 / 20200101, and no update dialog may appear for this pair.
            v.addProperty("version", "1.8.0");
            v.addProperty("versionValue", 20200101);
            setting.findViewById(R.id.ll_update).performClick();
            // The condition is never true, so this simply waits the full 1500 ms before checking
            // that no dialog has shown up.
            AppDriver.waitFor(() -> false, 1500);
            assertNull(updateOffer(setting));

            // The second pair, 1.9.2 / 20201102, must bring up the update dialog.
            v.addProperty("version", "1.9.2");
            v.addProperty("versionValue", 20201102);
            setting.findViewById(R.id.ll_update).performClick();
            AppDriver.waitFor(() -> updateOffer(setting) != null);
            assertNotNull(updateOffer(setting));
        } finally {
            // Writes each saved property back onto the shared object, replacing the version and
            // versionValue set above.
            saved.entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
        }
    }

    /**
     * Returns the first CheckUpdateDialogFragment that currently has a dialog, or null; a fragment
     * that is added but has no dialog counts as no offer.
     */
    private static CheckUpdateDialogFragment updateOffer(SettingActivity setting) {
        for (androidx.fragment.app.Fragment f : setting.getSupportFragmentManager().getFragments()) {
            if (f instanceof CheckUpdateDialogFragment && ((CheckUpdateDialogFragment) f).getDialog() != null) return (CheckUpdateDialogFragment) f;
        }
        return null;
    }

    @Test
    public void privacyPageOpensTheGivenAddress() {
        Mine.openMineTab(driver);
        String url = BackendServer.baseUrl() + "agreement/privacy.html";
        PrivacyPolicyActivity page = driver.launch(PrivacyPolicyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivacyPolicyActivity.class).putExtra("web_url", url));
        // ObserWebView exposes its view through getView(); casting that view to WebView gives the
        // Robolectric shadow that records the last URL loaded.
        android.view.View web = ((com.quatatra.frame.widget.ObserWebView) page.findViewById(R.id.webView_privacy)).getView();
        assertEquals(url, shadowOf((android.webkit.WebView) web).getLastLoadedUrl());
        page.findViewById(R.id.viewBack).performClick();
        assertTrue(page.isFinishing());
    }
}
