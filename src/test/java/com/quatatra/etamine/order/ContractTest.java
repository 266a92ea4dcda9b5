/*
 * Tests the contract view opened from the Flutter order page. checkContract logs in, opens that
 * page, sends "orderCheckContractAction" with a URL on the app's method channel, and waits for
 * ContractActivity. One test polls external storage until a complete PDF has been written. The
 * other points the download at a port with nothing listening and expects the screen's loading
 * dialog to close.
 */
package com.quatatra.etamine.order;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Environment;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.flutter.activity.OrderListFlutterActivity;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.mvp.ui.activity.ContractActivity;
import com.quatatra.etamine.utils.FlutterUtils;

import io.flutter.embedding.engine.dart.DartExecutor;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The Flutter order page asks to see an order's contract; ContractActivity downloads the PDF and loads it, or ends its loading when the download fails. */
public class ContractTest extends AppTest {

    private ContractActivity checkContract(String url) {
        MainNewActivity main = OrderScreens.login(driver);
        FlutterUtils.jumpToSingleFlutterActivity(main, "orderPage", "");
        driver.waitForActivity(OrderListFlutterActivity.class);
        // The URL is the call's only argument; no reply callback is passed.
        DartExecutor.callFromDart("etamine_method_channel", "orderCheckContractAction", url, null);
        return driver.waitForActivity(ContractActivity.class);
    }

    @Test
    public void checkingTheContractDownloadsThePdfFromTheStandIn() {
        checkContract(AppDriver.backend() + "contract/C-0001.pdf");

        // The found file is held in a one-element array because the polling lambda can only
        // capture effectively final variables.
        File[] pdf = new File[1];
        AppDriver.waitFor(() -> {
            File[] files = Environment.getExternalStorageDirectory().listFiles((d, n) -> n.endsWith(".pdf"));
            pdf[0] = files == null || files.length == 0 ? null : files[0];
            // A file that does not end with "%%EOF" yet is still being written, so polling goes
            // on.
            return pdf[0] != null && read(pdf[0]).contains("%%EOF");
        });
        assertTrue(read(pdf[0]).startsWith("%PDF") && read(pdf[0]).contains("Contract DD00000001"));
    }

    @Test
    public void aDownloadThatCannotConnectEndsTheLoading() throws Exception {
        int closed;
        // Port 0 makes the system pick a free port; closing the socket right away leaves that port
        // with nothing listening, so the download cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        ContractActivity contract = checkContract("http://127.0.0.1:" + closed + "/contract/C-0001.pdf");
        Dialog loading = null; // the loading the screen shows as it opens
        // The dialog whose context wraps this ContractActivity is the loading dialog; if several
        // match, the last one shown is kept.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.getContext() instanceof ContextWrapper && ((ContextWrapper) d.getContext()).getBaseContext() == contract) loading = d;
        }
        assertNotNull(loading);
        Dialog shown = loading;
        assertTrue(AppDriver.waitFor(() -> !shown.isShowing()));
    }

    /**
     * ISO-8859-1 maps each byte to one char, so the binary PDF can be searched as text. A read
     * error gives "", which lets the polling above continue.
     */
    private static String read(File f) {
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
        } catch (Exception e) {
            return "";
        }
    }
}
