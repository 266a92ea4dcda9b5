package com.quatatra.etamine;

import androidx.fragment.app.Fragment;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/** Base of the app's tests: the backend stand-in runs and the app's Api points at it before the app starts. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected final AppDriver driver = new AppDriver();

    /**
     * Earlier tests' screens are never destroyed and EventBus is static: they leave the bus, so they don't answer this
     * test's events. ButterKnife's click debouncer is re-enabled: the task that re-enables it after a click is lost
     * when a test ends before the main looper runs it.
     */
    @Before
    public void forgetEarlierTests() throws ReflectiveOperationException {
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object o : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            if (o instanceof Activity || o instanceof Fragment) EventBus.getDefault().unregister(o);
        }
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
