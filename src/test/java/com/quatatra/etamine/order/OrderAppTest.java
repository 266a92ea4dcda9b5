package com.quatatra.etamine.order;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.AppTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Area E tests. The screens a test opened are never destroyed and EventBus is static, so their subscribers would
 * still answer the next test's events (a second goods page saving the same cart event): they are unregistered after each test.
 * The main looper is run first: ButterKnife's click debouncer re-enables clicks (for the whole JVM) from a posted task.
 * Screens that earlier tests of other areas left subscribed are unregistered before each test.
 */
public abstract class OrderAppTest extends AppTest {

    private final List<Activity> opened = new ArrayList<>();

    @Before
    public void recordScreens() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { opened.add(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
    }

    @Before
    public void unsubscribeEarlierScreens() throws ReflectiveOperationException {
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        for (Object o : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
            if (o instanceof Activity || o instanceof Fragment) unregister(o);
        }
    }

    @After
    public void unsubscribeScreens() {
        AppDriver.idle();
        for (Activity a : opened) {
            unregister(a);
            if (a instanceof FragmentActivity) fragments(((FragmentActivity) a).getSupportFragmentManager().getFragments());
        }
    }

    private static void fragments(List<Fragment> list) {
        for (Fragment f : list) {
            unregister(f);
            if (f.isAdded()) fragments(f.getChildFragmentManager().getFragments());
        }
    }

    private static void unregister(Object o) {
        if (EventBus.getDefault().isRegistered(o)) EventBus.getDefault().unregister(o);
    }
}
