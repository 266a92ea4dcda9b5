/*
 * Creates SplashPresenter objects: get() pulls a model and a view from their providers, constructs
 * the presenter through newInstance, then pulls an RxErrorHandler and passes it together with the
 * presenter to SplashPresenter_MembersInjector.injectErrorHandler. create() and the constructor
 * only store the providers, so every dependency is resolved when get() is called.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.SplashContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    private final Provider<SplashContract.Model> modelProvider;

    private final Provider<SplashContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public SplashPresenter_Factory(Provider<SplashContract.Model> modelProvider,
                                         Provider<SplashContract.View> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public SplashPresenter get() {
        // A new presenter is constructed on every call; nothing is cached here.
        SplashPresenter presenter = newInstance(modelProvider.get(), rootViewProvider.get());
        // Runs after the constructor, so the presenter's @Inject errorHandler field is still null
        // while its constructor executes.
        SplashPresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    public static SplashPresenter_Factory create(
            Provider<SplashContract.Model> modelProvider, Provider<SplashContract.View> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new SplashPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
    }

    public static SplashPresenter newInstance(SplashContract.Model model, SplashContract.View rootView) {
        return new SplashPresenter(model, rootView);
    }
}
