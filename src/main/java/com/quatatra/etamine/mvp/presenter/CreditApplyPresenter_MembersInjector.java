/*
 * Fills the errorHandler field of a CreditApplyPresenter after construction, taking a fresh value
 * from the provider on every injectMembers call.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreditApplyPresenter_MembersInjector implements MembersInjector<CreditApplyPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public CreditApplyPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MembersInjector<CreditApplyPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
        return new CreditApplyPresenter_MembersInjector(errorHandlerProvider);
    }

    @Override
    public void injectMembers(CreditApplyPresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
    }

    /**
     * Assigns the package-private field directly, so this class must share the presenter's
     * package; the annotation records which field it writes. The static method can also be called
     * by a factory without a MembersInjector instance.
     */
    @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.CreditApplyPresenter.errorHandler")
    public static void injectErrorHandler(CreditApplyPresenter instance,
                                          RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
