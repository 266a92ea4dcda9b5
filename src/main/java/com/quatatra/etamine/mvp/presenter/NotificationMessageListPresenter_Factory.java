/*
 * Creates NotificationMessageListPresenter instances for the dependency graph. The constructor
 * only stores the model, view and error handler providers. Each get() call reads the model and
 * view providers, builds a new presenter through newInstance, and sets its errorHandler field via
 * NotificationMessageListPresenter_MembersInjector before returning it. The static create mirrors
 * the constructor, and newInstance returns a presenter whose handler has not been injected.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.NotificationMessageListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NotificationMessageListPresenter_Factory implements Factory<NotificationMessageListPresenter> {
    private final Provider<NotificationMessageListContract.Model> modelProvider;

    private final Provider<NotificationMessageListContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public NotificationMessageListPresenter_Factory(Provider<NotificationMessageListContract.Model> modelProvider,
                                         Provider<NotificationMessageListContract.View> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public NotificationMessageListPresenter get() {
        // The model and view are resolved at request time, not when the factory is built.
        NotificationMessageListPresenter presenter = newInstance(modelProvider.get(), rootViewProvider.get());
        // This step is what separates a presenter from get() from one made by a bare newInstance
        // call.
        NotificationMessageListPresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    public static NotificationMessageListPresenter_Factory create(
            Provider<NotificationMessageListContract.Model> modelProvider, Provider<NotificationMessageListContract.View> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new NotificationMessageListPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
    }

    public static NotificationMessageListPresenter newInstance(NotificationMessageListContract.Model model, NotificationMessageListContract.View rootView) {
        return new NotificationMessageListPresenter(model, rootView);
    }
}
