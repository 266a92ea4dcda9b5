/*
 * Creates RegisterPresenter instances from providers for the model, the view and the error
 * handler. get() builds the presenter through its constructor and then hands the error handler to
 * RegisterPresenter_MembersInjector.injectErrorHandler, which sets the field. Each call returns a
 * new presenter, built from fresh provider reads.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.RegisterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds providers rather than values, so each presenter gets whatever the providers return at the
 * moment get() runs.
 */
public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
    private final Provider<RegisterContract.Model> modelProvider;

    private final Provider<RegisterContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public RegisterPresenter_Factory(Provider<RegisterContract.Model> modelProvider,
                                         Provider<RegisterContract.View> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public RegisterPresenter get() {
        // The constructor leaves errorHandler unset; the injector call that follows must run
        // before the presenter is returned.
        RegisterPresenter presenter = newInstance(modelProvider.get(), rootViewProvider.get());
        // Field setting is delegated to the members injector so it happens in one place.
        RegisterPresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    /**
     * Only wraps the providers; nothing is fetched until get().
     */
    public static RegisterPresenter_Factory create(
            Provider<RegisterContract.Model> modelProvider, Provider<RegisterContract.View> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new RegisterPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
    }

    /**
     * The returned presenter has no error handler yet.
     */
    public static RegisterPresenter newInstance(RegisterContract.Model model, RegisterContract.View rootView) {
        return new RegisterPresenter(model, rootView);
    }
}
