/*
 * Supplies ForgetPassWordPresenter objects: get() takes a model and a view from their providers,
 * constructs the presenter through newInstance, then writes its errorHandler field with
 * ForgetPassWordPresenter_MembersInjector. Because only providers are stored, each get() call
 * builds a new presenter and asks every provider again.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.ForgetPassWordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgetPassWordPresenter_Factory implements Factory<ForgetPassWordPresenter> {
    private final Provider<ForgetPassWordContract.Model> modelProvider;

    private final Provider<ForgetPassWordContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public ForgetPassWordPresenter_Factory(Provider<ForgetPassWordContract.Model> modelProvider,
                                         Provider<ForgetPassWordContract.View> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public ForgetPassWordPresenter get() {
        ForgetPassWordPresenter presenter = newInstance(modelProvider.get(), rootViewProvider.get());
        // Done after construction, so the handler is available to the presenter's methods but is
        // not set by this factory during the constructor.
        ForgetPassWordPresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    /**
     * Static entry point that stores the providers without reading them.
     */
    public static ForgetPassWordPresenter_Factory create(
            Provider<ForgetPassWordContract.Model> modelProvider, Provider<ForgetPassWordContract.View> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new ForgetPassWordPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
    }

    /**
     * Skips field injection; callers using it directly must supply errorHandler some other way
     * before requests that depend on it.
     */
    public static ForgetPassWordPresenter newInstance(ForgetPassWordContract.Model model, ForgetPassWordContract.View rootView) {
        return new ForgetPassWordPresenter(model, rootView);
    }
}
