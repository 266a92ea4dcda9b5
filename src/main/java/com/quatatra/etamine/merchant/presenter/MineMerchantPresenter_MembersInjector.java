/*
 * Sets the presenter's errorHandler field in one of two ways: through injectMembers from the
 * stored provider, or directly through the static injectErrorHandler, which the factory calls
 * after construction.
 */
package com.quatatra.etamine.merchant.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MineMerchantPresenter_MembersInjector implements MembersInjector<MineMerchantPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MineMerchantPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<MineMerchantPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
    return new MineMerchantPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(MineMerchantPresenter instance) {
    // The provider is asked on every call, so injecting the same presenter again may assign
    // another handler unless the provider caches.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.merchant.presenter.MineMerchantPresenter.errorHandler")
  public static void injectErrorHandler(MineMerchantPresenter instance, RxErrorHandler errorHandler) {
    // This plain assignment needs errorHandler to be visible from this package.
    instance.errorHandler = errorHandler;
  }
}
