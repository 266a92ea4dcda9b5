/*
 * Fills errorHandler, the one injected field of HomeMerchantPresenter, once the object already
 * exists. The field is assigned directly, so it must stay reachable from this package.
 */
package com.quatatra.etamine.merchant.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeMerchantPresenter_MembersInjector implements MembersInjector<HomeMerchantPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public HomeMerchantPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<HomeMerchantPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
    return new HomeMerchantPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(HomeMerchantPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.merchant.presenter.HomeMerchantPresenter.errorHandler")
  public static void injectErrorHandler(HomeMerchantPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
