package com.quatatra.etamine;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatatra.etamine.stub.BackendServer;
import com.quatatra.etamine.stub.LogCollectorServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the app under Robolectric the way Android would: starts activities from the intents the app sends. */
public final class AppDriver {

    /** The system property that points the app's Api at the backend stand-in. */
    public static final String API_URL_PROPERTY = "etamine.api.url";

    /** The drivers of the running test: a test that starts the app again makes another one. */
    private static final List<AppDriver> drivers = new ArrayList<>();

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** Intents for screens outside the app (system settings, browser, ...), which Robolectric doesn't open. */
    public final List<Intent> outside = new ArrayList<>();

    public AppDriver() {
        drivers.add(this);
    }

    /** Starts the backend stand-in once per JVM and points the app at it (before the app reads the setting). */
    public static String backend() {
        String url = System.getProperty(API_URL_PROPERTY);
        if (url == null) {
            url = BackendServer.start(0);
            System.setProperty(API_URL_PROPERTY, url);
        }
        return url;
    }

    /** The account's user-centre record as the backend stand-in now holds it (what the app reads after its next login). */
    public static JsonObject userCenter(String account) {
        return post(account, "b2bmember/vipusercustomer/app/vipUserCenter", "{}").getAsJsonObject();
    }

    /** The body of the stand-in's answer to the account's POST of the JSON to the path. */
    public static JsonElement post(String account, String path, String json) {
        try {
            String token = JsonParser.parseString(BackendServer.issueTokens(account)).getAsJsonObject().get("accessToken").getAsString();
            HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("accessToken", token);
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(body).getAsJsonObject().get("body");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The system property that points the app's logger (com.quatatra.qbloger) at the log collector stand-in. */
    public static final String LOG_URL_PROPERTY = "qbloger.log.url";

    /** Starts the log collector stand-in once per JVM and points the logger and the analytics at it (before the app logs anything). */
    public static String logCollector() {
        String url = System.getProperty(LOG_URL_PROPERTY);
        if (url == null) {
            url = LogCollectorServer.start(0);
            System.setProperty(LOG_URL_PROPERTY, url);
            System.setProperty("qbloger.analytics.url", url);
        }
        return url;
    }

    public <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        // normal permissions are granted at install on a device
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.VIBRATE);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Starts every activity the app asked for since the last call; returns the newest one on top. */
    @SuppressWarnings("unchecked")
    public Activity follow() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric hands out the newest start first: they are started in the order the app asked for them
        List<Intent> asked = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) asked.add(0, next);
        for (Intent next : asked) {
            ComponentName target = next.getComponent();
            if (target == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(next, 0);
                if (info == null) {
                    outside.add(next);
                    continue;
                }
                target = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
            try {
                launch((Class<Activity>) Class.forName(target.getClassName()), next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return asked.isEmpty() ? top() : follow();
    }

    /** The activity on top: the last started that has not finished. */
    public Activity top() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    /** The showing dialog of the last dialog fragment the activity holds, if any. */
    public static Dialog topDialog(Activity activity) {
        Dialog found = null;
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment) {
                    Dialog d = ((DialogFragment) f).getDialog();
                    if (d != null && d.isShowing()) found = d;
                }
            }
        }
        return found;
    }

    /** Lets the main looper's clock run for the given time. */
    public static void advance(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        endFinished();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        endFinished();
    }

    /** As Android does, activities that have finished are paused, stopped and destroyed: their requests end, they leave the bus. */
    private static void endFinished() {
        for (AppDriver d : new ArrayList<>(drivers)) {
            for (ActivityController<? extends Activity> c : new ArrayList<>(d.controllers)) {
                if (c.get().isFinishing()) c.close();
            }
        }
    }

    /** The test's process ends: every activity still running is paused, stopped and destroyed. */
    public static void endAll() {
        for (AppDriver d : drivers) {
            for (ActivityController<? extends Activity> c : d.controllers) c.close();
        }
        drivers.clear();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 10_000);
    }

    /** Like waitFor(condition), with a limit in milliseconds; waitFor(() -> false, ms) lets answers arrive. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Follows started activities until one of the given class is on top. */
    public <T extends Activity> T waitForActivity(Class<T> type) {
        waitFor(() -> type.isInstance(follow()));
        Activity top = top();
        if (!type.isInstance(top)) throw new AssertionError("expected " + type.getSimpleName() + " on top, was " + top);
        return type.cast(top);
    }

    public static void dump(View v, int depth, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // id without a name
            }
        }
        if (v instanceof TextView) out.append(" \"").append(((TextView) v).getText()).append('"');
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, out);
        }
    }

    public static void savePng(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
