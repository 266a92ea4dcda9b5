/*
 * Fills MarketActivityPresenter's errorHandler field after Dagger has built the presenter:
 * injectMembers takes a value from the provider on each call and writes it through the static
 * injectErrorHandler, which generated components can also call directly.
 */
package com.quatatra.etamine.market.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MarketActivityPresenter_MembersInjector implements MembersInjector<MarketActivityPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MarketActivityPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<MarketActivityPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MarketActivityPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(MarketActivityPresenter instance) {
    // Each call asks the provider again, so whether presenters share one handler depends on how
    // the provider is scoped.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.market.presenter.MarketActivityPresenter.errorHandler")
  public static void injectErrorHandler(MarketActivityPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
