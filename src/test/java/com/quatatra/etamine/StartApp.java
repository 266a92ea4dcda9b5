/*
 * Runs the start method as a one-method JUnit request from main, so AppTestRunner and the screen
 * qualifiers in @Config apply just as they do for the tests. main fixes the graphics mode before
 * Robolectric starts and turns the result into exit code 0 or 1. start optionally logs in first
 * and finishes that run, then relaunches from SplashActivity, prints the view tree of the final
 * activity and of any dialog over it, and saves PNGs only in NATIVE mode.
 */
package com.quatatra.etamine;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.quatatra.etamine.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

/**
 * Starts the app under Robolectric for a person to look at (not a test: surefire's includes don't match this name).
 * Run with: mvn -q -Pstart   (add -Dstart.account=NAME -Dstart.password=PW to log in first, so the start resumes a saved login)
 * Starts the backend stand-in, launches the manifest's launcher (SplashActivity), lets its clock run through the
 * countdown, follows every activity the app starts, prints the screen it ends on and saves a PNG under target/screenshots.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    public static void main(String[] args) {
        // The mode must be set as a system property before JUnitCore starts Robolectric; a value
        // given by the user wins, otherwise NATIVE is picked only when a native runtime library
        // for this machine is on the classpath.
        String mode = System.getProperty("robolectric.graphicsMode");
        if (mode == null) {
            mode = nativeRuntimeAvailable() ? "NATIVE" : "LEGACY";
            System.setProperty("robolectric.graphicsMode", mode);
        }
        System.out.println("== graphics mode " + mode + ", backend " + AppDriver.backend());
        // Request.method runs only start, through the class's own runner and config.
        Result result = new JUnitCore().run(Request.method(StartApp.class, "start"));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getMessage());
            System.err.println(f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "START OK" : "START FAILED");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** nativeruntime-dist-compat ships native libraries for some OS/arch pairs only. */
    static boolean nativeRuntimeAvailable() {
        // Maps os.name and os.arch onto the native/<os>/<arch> folder names: for example Linux
        // with amd64 probes native/linux/x86_64/ for each of the three library file names, and
        // unknown names pass through as they are.
        String os = System.getProperty("os.name").toLowerCase();
        String dir = os.contains("linux") ? "linux" : os.contains("mac") ? "mac" : os.contains("win") ? "windows" : os;
        String arch = System.getProperty("os.arch");
        arch = arch.equals("amd64") ? "x86_64" : arch.equals("arm64") ? "aarch64" : arch;
        ClassLoader cl = StartApp.class.getClassLoader();
        for (String lib : new String[] {"librobolectric-nativeruntime.so", "librobolectric-nativeruntime.dylib", "robolectric-nativeruntime.dll"})
            if (cl.getResource("native/" + dir + "/" + arch + "/" + lib) != null) return true;
        return false;
    }

    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver();
        // An account that is unset or empty skips the login; otherwise the login is finished and a
        // new AppDriver starts, so the launch resumes from what that login saved.
        String account = System.getProperty("start.account");
        if (account != null && !account.isEmpty()) {
            Flows.loginWithPassword(driver, account, System.getProperty("start.password", "")).finish();
            System.out.println("== logged in as " + account + "; starting again with the saved login");
            driver = new AppDriver();
        }
        driver.launch(SplashActivity.class);
        // The clock advance carries the splash through its countdown, and the never-true wait
        // gives the activities started after it time to come up before follow picks the top one.
        AppDriver.advance(Duration.ofSeconds(3));
        AppDriver.waitFor(() -> false, 1000);
        Activity top = driver.follow();
        View root = top.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        AppDriver.dump(root, 0, tree);
        // driver.outside holds the intents for screens outside the app, printed so the reader sees
        // where the app tried to go.
        for (android.content.Intent i : driver.outside) System.out.println("== asked for a screen outside the app: " + i);
        System.out.println("== ended on " + top.getClass().getName());
        System.out.print(tree);
        save(root, top.getClass().getSimpleName());
        // A dialog over the final activity is dumped and saved on its own under the activity name
        // plus -dialog, and the StringBuilder is cleared so its dump does not repeat the
        // activity's tree.
        Dialog dialog = AppDriver.topDialog(top);
        if (dialog != null) {
            View dialogRoot = dialog.getWindow().getDecorView();
            tree.setLength(0);
            AppDriver.dump(dialogRoot, 0, tree);
            System.out.println("== with a dialog on top");
            System.out.print(tree);
            save(dialogRoot, top.getClass().getSimpleName() + "-dialog");
        }
    }

    private static void save(View root, String name) throws Exception {
        // The folder defaults to target/screenshots unless start.screenshots names another.
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            File png = new File(System.getProperty("start.screenshots", "target/screenshots"), name + ".png");
            AppDriver.savePng(root, png);
            System.out.println("saved " + png.getAbsolutePath());
        } else {
            System.out.println("(no PNG: LEGACY graphics draws nothing)");
        }
    }
}
