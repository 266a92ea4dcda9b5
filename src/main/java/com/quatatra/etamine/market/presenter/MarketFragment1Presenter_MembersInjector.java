/*
 * Supplies MarketFragment1Presenter's errorHandler field: injectMembers takes one RxErrorHandler
 * from the provider per call and assigns it with the static injectErrorHandler. The direct field
 * write works because the field is package-private and this class is in the same package.
 */
package com.quatatra.etamine.market.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MarketFragment1Presenter_MembersInjector implements MembersInjector<MarketFragment1Presenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MarketFragment1Presenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Factory used by generated components; it does the same as calling the constructor.
   */
  public static MembersInjector<MarketFragment1Presenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MarketFragment1Presenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(MarketFragment1Presenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.market.presenter.MarketFragment1Presenter.errorHandler")
  public static void injectErrorHandler(MarketFragment1Presenter instance,
      RxErrorHandler errorHandler) {
    // Overwrites any earlier value, so injecting twice replaces the handler.
    instance.errorHandler = errorHandler;
  }
}
