/*
 * Sets errorHandler on an existing EnterpriseCertificationListPresenter. create and the
 * constructor only store the provider; no value is fetched until injectMembers runs, and each call
 * fetches once.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EnterpriseCertificationListPresenter_MembersInjector implements MembersInjector<EnterpriseCertificationListPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public EnterpriseCertificationListPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MembersInjector<EnterpriseCertificationListPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
        return new EnterpriseCertificationListPresenter_MembersInjector(errorHandlerProvider);
    }

    @Override
    public void injectMembers(EnterpriseCertificationListPresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
    }

    /**
     * Writes the field without reflection, so the field must not be private and this class must
     * stay in the presenter's package; the annotation records the exact field written.
     */
    @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.EnterpriseCertificationListPresenter.errorHandler")
    public static void injectErrorHandler(EnterpriseCertificationListPresenter instance,
                                          RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
