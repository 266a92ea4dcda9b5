package com.quatatra.etamine;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with the backend and log collector stand-ins started before any app class loads (the app's Api reads its
 * address once),
 * and shared with the sandbox: the stand-ins' classes (and Gson, which their test hooks hand out) are not reloaded
 * there, so tests read the same state.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        AppDriver.backend();
        AppDriver.logCollector();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.quatatra.etamine.stub")
                .doNotAcquirePackage("com.google.gson")
                .build();
    }
}
