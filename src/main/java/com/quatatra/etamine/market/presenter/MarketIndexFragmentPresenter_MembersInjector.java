/*
 * Injects the errorHandler field of MarketIndexFragmentPresenter: the provider is stored at
 * construction and read once per injectMembers call. The value is assigned through the static
 * injectErrorHandler, so generated components can set the field without holding an injector
 * instance.
 */
package com.quatatra.etamine.market.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MarketIndexFragmentPresenter_MembersInjector implements MembersInjector<MarketIndexFragmentPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MarketIndexFragmentPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<MarketIndexFragmentPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MarketIndexFragmentPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(MarketIndexFragmentPresenter instance) {
    // If the provider builds a new handler on each get, each injected instance gets its own
    // handler.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.market.presenter.MarketIndexFragmentPresenter.errorHandler")
  public static void injectErrorHandler(MarketIndexFragmentPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
