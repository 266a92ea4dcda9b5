/*
 * Injects an RxErrorHandler into the errorHandler field of an already constructed
 * EnterpriseAddPresenter; injectMembers asks the provider for a value each time it runs.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EnterpriseAddPresenter_MembersInjector implements MembersInjector<EnterpriseAddPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public EnterpriseAddPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MembersInjector<EnterpriseAddPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
        return new EnterpriseAddPresenter_MembersInjector(errorHandlerProvider);
    }

    @Override
    public void injectMembers(EnterpriseAddPresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
    }

    /**
     * Direct field assignment needs the field to be visible from this package, and the annotation
     * names that field; the static form can be used by code that has no injector instance.
     */
    @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.EnterpriseAddPresenter.errorHandler")
    public static void injectErrorHandler(EnterpriseAddPresenter instance,
                                          RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
