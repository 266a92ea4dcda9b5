/*
 * Assigns errorHandler to a FinanceRegisterPresenter that was built elsewhere, fetching the
 * handler from the provider on each injectMembers call rather than once at create time.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FinanceRegisterPresenter_MembersInjector implements MembersInjector<FinanceRegisterPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public FinanceRegisterPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MembersInjector<FinanceRegisterPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
        return new FinanceRegisterPresenter_MembersInjector(errorHandlerProvider);
    }

    @Override
    public void injectMembers(FinanceRegisterPresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
    }

    /**
     * Sets the field by direct assignment, which relies on it being non-private and in the same
     * package; the annotation tells the injection framework which field this method covers.
     */
    @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.FinanceRegisterPresenter.errorHandler")
    public static void injectErrorHandler(FinanceRegisterPresenter instance,
                                          RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
