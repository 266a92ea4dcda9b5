/*
 * Completes an EnterpriseDetailPresenter after construction by assigning its errorHandler. Each
 * injectMembers call gets a value from the stored provider, so the provider decides whether
 * instances share one handler.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EnterpriseDetailPresenter_MembersInjector implements MembersInjector<EnterpriseDetailPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public EnterpriseDetailPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MembersInjector<EnterpriseDetailPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
        return new EnterpriseDetailPresenter_MembersInjector(errorHandlerProvider);
    }

    @Override
    public void injectMembers(EnterpriseDetailPresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
    }

    /**
     * Plain field write, so errorHandler must stay non-private and in this package; being static,
     * it can be called with a handler that did not come from the provider.
     */
    @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.EnterpriseDetailPresenter.errorHandler")
    public static void injectErrorHandler(EnterpriseDetailPresenter instance,
                                          RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
