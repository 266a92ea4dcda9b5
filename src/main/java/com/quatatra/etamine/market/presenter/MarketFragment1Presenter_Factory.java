/*
 * Dagger factory for MarketFragment1Presenter: get builds the presenter from a model and a root
 * view through its constructor, then sets the errorHandler field through the members injector.
 * Because the field is set after construction, the constructor body cannot use errorHandler, but
 * it is ready before get returns.
 */
package com.quatatra.etamine.market.presenter;

import com.quatatra.etamine.market.contract.MarketFragment1Contract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MarketFragment1Presenter_Factory implements Factory<MarketFragment1Presenter> {
  private final Provider<MarketFragment1Contract.Model> modelProvider;

  private final Provider<MarketFragment1Contract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MarketFragment1Presenter_Factory(Provider<MarketFragment1Contract.Model> modelProvider, Provider<MarketFragment1Contract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MarketFragment1Presenter get() {
    // Each get call draws new values from all three providers, in the order model, view, error
    // handler.
    MarketFragment1Presenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    MarketFragment1Presenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static MarketFragment1Presenter_Factory create(Provider<MarketFragment1Contract.Model> modelProvider,
      Provider<MarketFragment1Contract.View> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new MarketFragment1Presenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * newInstance skips field injection, so a presenter built only this way has no errorHandler set.
   */
  public static MarketFragment1Presenter newInstance(MarketFragment1Contract.Model model, MarketFragment1Contract.View rootView) {
    return new MarketFragment1Presenter(model, rootView);
  }
}
