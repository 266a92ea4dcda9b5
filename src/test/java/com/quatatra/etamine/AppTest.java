package com.quatatra.etamine;

import org.junit.runner.RunWith;

/** Base of the app's tests: the backend stand-in runs and the app's Api points at it before the app starts. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected final AppDriver driver = new AppDriver();
}
