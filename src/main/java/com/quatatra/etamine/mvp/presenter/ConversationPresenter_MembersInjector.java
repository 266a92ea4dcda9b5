/*
 * Sets the injected errorHandler field of an existing ConversationPresenter, fetching a value from
 * the provider on each injectMembers call.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConversationPresenter_MembersInjector implements MembersInjector<ConversationPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public ConversationPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MembersInjector<ConversationPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
        return new ConversationPresenter_MembersInjector(errorHandlerProvider);
    }

    @Override
    public void injectMembers(ConversationPresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
    }

    /**
     * Writes the package-private field directly, which is why this class sits in the presenter's
     * package; the annotation names the field being set. The static form lets
     * ConversationPresenter_Factory inject without creating a members injector.
     */
    @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.ConversationPresenter.errorHandler")
    public static void injectErrorHandler(ConversationPresenter instance,
                                          RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
