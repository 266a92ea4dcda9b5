/*
 * Creates ChangePassWordPresenter objects for Dagger. It constructs each presenter with a model
 * and a view from their providers, then sets its RxErrorHandler field through the members
 * injector's static method. The static create and newInstance helpers let other wiring build the
 * factory, or a bare presenter, directly.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.ChangePassWordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePassWordPresenter_Factory implements Factory<ChangePassWordPresenter> {
    /**
     * The model, view and error handler are read from these providers on each get() call, never
     * cached here.
     */
    private final Provider<ChangePassWordContract.Model> modelProvider;

    private final Provider<ChangePassWordContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public ChangePassWordPresenter_Factory(Provider<ChangePassWordContract.Model> modelProvider,
                                         Provider<ChangePassWordContract.View> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public ChangePassWordPresenter get() {
        // Construct first, inject second, because the error handler is a field and can only be set
        // on an existing instance.
        ChangePassWordPresenter presenter = newInstance(modelProvider.get(), rootViewProvider.get());
        ChangePassWordPresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    public static ChangePassWordPresenter_Factory create(
            Provider<ChangePassWordContract.Model> modelProvider, Provider<ChangePassWordContract.View> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new ChangePassWordPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
    }

    /**
     * Returns a presenter whose errorHandler field is still unset; only get() sets it.
     */
    public static ChangePassWordPresenter newInstance(ChangePassWordContract.Model model, ChangePassWordContract.View rootView) {
        return new ChangePassWordPresenter(model, rootView);
    }
}
