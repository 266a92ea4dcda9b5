package com.quatatra.etamine;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;

/** Base of the app's tests: the backend stand-in runs and the app's Api points at it before the app starts. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected final AppDriver driver = new AppDriver();

    /**
     * ButterKnife's click debouncer is re-enabled: the task that re-enables it after a click is lost when a test ends
     * before the main looper runs it.
     */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The app's process ends with the test: its screens are destroyed, so they leave the static event bus. */
    @After
    public void endScreens() {
        AppDriver.endAll();
    }
}
