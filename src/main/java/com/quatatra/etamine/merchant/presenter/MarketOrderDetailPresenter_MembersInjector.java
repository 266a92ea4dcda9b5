/*
 * Fills MarketOrderDetailPresenter's single injected field, errorHandler, on an object that
 * already exists. The field is written directly, so it must not be made private.
 */
package com.quatatra.etamine.merchant.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MarketOrderDetailPresenter_MembersInjector implements MembersInjector<MarketOrderDetailPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MarketOrderDetailPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<MarketOrderDetailPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
    return new MarketOrderDetailPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(MarketOrderDetailPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.merchant.presenter.MarketOrderDetailPresenter.errorHandler")
  public static void injectErrorHandler(MarketOrderDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
