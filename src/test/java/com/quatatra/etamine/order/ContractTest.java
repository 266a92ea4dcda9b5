package com.quatatra.etamine.order;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;
import com.quatatra.etamine.flutter.activity.OrderListFlutterActivity;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.mvp.ui.activity.ContractActivity;
import com.quatatra.etamine.utils.FlutterUtils;

import io.flutter.embedding.engine.dart.DartExecutor;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The Flutter order page asks to see an order's contract; ContractActivity downloads the PDF and loads it. */
public class ContractTest extends AppTest {

    @Test
    public void checkingTheContractDownloadsThePdfFromTheStandIn() {
        MainNewActivity main = OrderScreens.login(driver);
        FlutterUtils.jumpToSingleFlutterActivity(main, "orderPage", "");
        driver.waitForActivity(OrderListFlutterActivity.class);
        DartExecutor.callFromDart("etamine_method_channel", "orderCheckContractAction", AppDriver.backend() + "contract/C-0001.pdf", null);
        driver.waitForActivity(ContractActivity.class);

        File[] pdf = new File[1];
        AppDriver.waitFor(() -> {
            File[] files = Environment.getExternalStorageDirectory().listFiles((d, n) -> n.endsWith(".pdf"));
            pdf[0] = files == null || files.length == 0 ? null : files[0];
            return pdf[0] != null && read(pdf[0]).contains("%%EOF");
        });
        assertTrue(read(pdf[0]).startsWith("%PDF") && read(pdf[0]).contains("Contract DD00000001"));
    }

    private static String read(File f) {
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
        } catch (Exception e) {
            return "";
        }
    }
}
