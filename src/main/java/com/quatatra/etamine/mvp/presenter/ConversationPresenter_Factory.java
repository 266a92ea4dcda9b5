/*
 * Builds a ConversationPresenter for dependency injection. get pulls a Model and a View from their
 * providers, constructs the presenter through newInstance, then sets errorHandler through the
 * members injector. Each get call draws fresh values from the providers and returns a new
 * presenter.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.ConversationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConversationPresenter_Factory implements Factory<ConversationPresenter> {
    private final Provider<ConversationContract.Model> modelProvider;

    private final Provider<ConversationContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public ConversationPresenter_Factory(Provider<ConversationContract.Model> modelProvider,
                                         Provider<ConversationContract.View> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public ConversationPresenter get() {
        // Construction must come first and field injection second, because errorHandler is a field
        // rather than a constructor argument.
        ConversationPresenter presenter = newInstance(modelProvider.get(), rootViewProvider.get());
        ConversationPresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    public static ConversationPresenter_Factory create(
            Provider<ConversationContract.Model> modelProvider, Provider<ConversationContract.View> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new ConversationPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
    }

    /**
     * Constructs without injecting errorHandler; callers that use this directly must set the field
     * themselves, as get does.
     */
    public static ConversationPresenter newInstance(ConversationContract.Model model, ConversationContract.View rootView) {
        return new ConversationPresenter(model, rootView);
    }
}
