/*
 * Walks the app from a cold start by taps and checks each screen it reaches with Layouts.faults.
 * It fails once at the end, listing every fault found. Each tap goes to the window root as a down
 * and an up event at the control's centre, so a view covering the control takes the touch as it
 * would on a device. The path covers the splash, the privacy notice, login, the other-login
 * dialog, password login, the four bottom tabs and settings.
 */
package com.quatatra.etamine;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.mvp.ui.activity.SettingActivity;
import com.quatatra.etamine.mvp.ui.activity.SplashActivity;
import com.quatatra.etamine.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** On a phone of 360 by 740 dp, the screens a person reaches by touch from the start show their controls and texts whole. */
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class LayoutWalkTest extends AppTest {

    private final List<String> faults = new ArrayList<>();

    private void check(String screen, View root) {
        // The 100 ms lets work posted to the main looper run first, so views are laid out before
        // their positions are read.
        AppDriver.advance(Duration.ofMillis(100));
        for (String fault : Layouts.faults(root)) faults.add(screen + ": " + fault);
    }

    /** A finger's tap on the middle of the control, handed to the window as Android hands it on. */
    private void tap(View root, int id) {
        View v = root.findViewById(id);
        Rect place = Layouts.bounds(v);
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, place.centerX(), place.centerY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, place.centerX(), place.centerY(), 0));
        // A condition that never holds just runs the looper for the full 500 ms, which lets the
        // click and any network answer arrive.
        AppDriver.waitFor(() -> false, 500);
    }

    @Test
    public void fromTheStartEachScreenShowsItsControlsWhole() {
        driver.launch(SplashActivity.class);
        AppDriver.advance(Duration.ofSeconds(3));
        LoginActivity login = driver.waitForActivity(LoginActivity.class);
        Dialog privacy = AppDriver.topDialog(login);
        check("privacy notice", privacy.getWindow().getDecorView());
        tap(privacy.getWindow().getDecorView(), R.id.tv_confirm);
        check("login", login.getWindow().getDecorView());
        tap(login.getWindow().getDecorView(), R.id.tv_other_login);
        Dialog other = ShadowDialog.getLatestDialog();
        check("other ways to log in", other.getWindow().getDecorView());
        other.dismiss();

        Flows.submitPassword(login, Flows.BUYER, Flows.BUYER_PASSWORD);
        MainNewActivity main = driver.waitForActivity(MainNewActivity.class);
        AppDriver.waitFor(() -> false, 1000);
        int[] tabs = {R.id.home_bottom_home, R.id.ll_home_bottom_message, R.id.home_bottom_order, R.id.home_bottom_mine};
        // Each tap target is paired with the view whose selected state shows that its tab opened.
        // For messages, the touch goes to the wrapper layout and the mark is checked on the inner
        // view.
        int[] marks = {R.id.home_bottom_home, R.id.home_bottom_message, R.id.home_bottom_order, R.id.home_bottom_mine};
        for (int i = 0; i < tabs.length; i++) {
            int tab = tabs[i];
            tap(main.getWindow().getDecorView(), tab);
            if (!main.findViewById(marks[i]).isSelected()) faults.add("main: the tap on " + main.getResources().getResourceEntryName(tab) + " opened no tab");
            check("main, tab " + main.getResources().getResourceEntryName(tab), main.getWindow().getDecorView());
        }
        tap(main.getWindow().getDecorView(), R.id.me_systemSetting);
        // follow starts the activities the tap asked for. The walk waits up to 3 s for
        // SettingActivity to be on top, and otherwise records a fault.
        if (AppDriver.waitFor(() -> driver.follow() instanceof SettingActivity, 3000)) check("settings", driver.top().getWindow().getDecorView());
        else faults.add("mine: the tap on me_systemSetting opened no settings");

        // Comparing the count with 0 puts every collected fault, one per line, into the failure
        // message.
        assertEquals(String.join("\n", faults), 0, faults.size());
    }
}
