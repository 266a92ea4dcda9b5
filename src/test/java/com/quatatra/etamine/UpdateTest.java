/*
 * Checks the update offer on the login screen when BackendServer advertises a newer app version:
 * an optional offer that downloads the package and asks for it to be installed, a failed download
 * reported as a toast, and a forced update with no cancel button. Before each test the shared
 * appVersion object is changed in place, storage permission is granted and external storage is
 * mounted; afterwards the saved copy's entries are written back. Every test reaches the dialog
 * through updateDialog, which goes from the splash to login and waits for the dialog fragment.
 */
package com.quatatra.etamine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.quatatra.etamine.mvp.ui.activity.SplashActivity;
import com.quatatra.etamine.mvp.ui.fragment.CheckUpdateDialogFragment;
import com.quatatra.etamine.stub.BackendServer;
import com.quatatra.etamine.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

/** The update check on the login screen, the forced update, the download from the server. */
public class UpdateTest extends AppTest {

    /**
     * Deep copy of the server's appVersion taken before any change, for restore to write back.
     */
    private JsonObject saved;

    @Before
    public void newerVersionOnTheServer() {
        saved = BackendServer.appVersion().deepCopy();
        // Raising version and versionValue makes the login screen's check offer an update.
        BackendServer.appVersion().addProperty("version", "1.9.1");
        BackendServer.appVersion().addProperty("versionValue", 20201031);
        // the user allows storage when the app asks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void restore() {
        // Each saved entry is written over the live object, so keys present in the copy return to
        // their saved values.
        saved.entrySet().forEach(e -> BackendServer.appVersion().add(e.getKey(), e.getValue()));
    }

    private CheckUpdateDialogFragment updateDialog() {
        driver.launch(SplashActivity.class);
        AppDriver.advance(Duration.ofSeconds(3));
        LoginActivity login = driver.waitForActivity(LoginActivity.class);
        // The dialog comes from the check that runs once login is open, so wait until a
        // CheckUpdateDialogFragment with a created dialog exists.
        AppDriver.waitFor(() -> find(login) != null);
        return find(login);
    }

    private static CheckUpdateDialogFragment find(LoginActivity login) {
        for (Fragment f : login.getSupportFragmentManager().getFragments())
            if (f instanceof CheckUpdateDialogFragment && ((CheckUpdateDialogFragment) f).getDialog() != null) return (CheckUpdateDialogFragment) f;
        return null;
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedFromTheServer() {
        CheckUpdateDialogFragment dialog = updateDialog();
        // A visible cancel button marks the optional offer.
        assertEquals(View.VISIBLE, dialog.getDialog().findViewById(R.id.tv_cancel).getVisibility());
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();

        File folder = new File(Environment.getExternalStorageDirectory(), "download");
        // Success is the app asking for a screen outside itself; the first such intent must carry
        // the package-archive MIME type.
        assertTrue(AppDriver.waitFor(() -> driver.follow() != null && !driver.outside.isEmpty()));
        Intent install = driver.outside.get(0);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Exactly one non-empty .apk must be in the download folder under external storage.
        File[] apks = folder.listFiles((d, n) -> n.endsWith(".apk"));
        assertEquals(1, apks.length);
        assertTrue(apks[0].length() > 0);
    }

    /** A download the server cannot serve is reported instead of the dialog just closing. */
    @Test
    public void failedDownloadIsReported() {
        // Pointing file at a name the server does not hold makes the download fail.
        BackendServer.appVersion().addProperty("file", "missing.apk");
        CheckUpdateDialogFragment dialog = updateDialog();
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppDriver.waitFor(() -> "下载失败".equals(Toasts.latest())));
        // No install intent may be sent after a failed download.
        assertTrue(driver.outside.isEmpty());
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        // With upgradeType set to 2 the dialog must hide its cancel button and not be cancelable.
        BackendServer.appVersion().addProperty("upgradeType", 2);
        CheckUpdateDialogFragment dialog = updateDialog();
        assertEquals(View.GONE, dialog.getDialog().findViewById(R.id.tv_cancel).getVisibility());
        assertFalse(dialog.isCancelable());
    }
}
