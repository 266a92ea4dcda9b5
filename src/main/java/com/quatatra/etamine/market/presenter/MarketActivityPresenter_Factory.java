/*
 * Dagger factory for MarketActivityPresenter: get builds the presenter from a model and a root
 * view through its constructor, then sets the errorHandler field through the members injector.
 * Because the field is set after construction, the constructor body cannot use errorHandler, but
 * it is ready before get returns.
 */
package com.quatatra.etamine.market.presenter;

import com.quatatra.etamine.market.contract.MarketActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MarketActivityPresenter_Factory implements Factory<MarketActivityPresenter> {
  private final Provider<MarketActivityContract.Model> modelProvider;

  private final Provider<MarketActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MarketActivityPresenter_Factory(Provider<MarketActivityContract.Model> modelProvider, Provider<MarketActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MarketActivityPresenter get() {
    // Each get call draws new values from all three providers, in the order model, view, error
    // handler.
    MarketActivityPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    MarketActivityPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static MarketActivityPresenter_Factory create(Provider<MarketActivityContract.Model> modelProvider,
      Provider<MarketActivityContract.View> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new MarketActivityPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * newInstance skips field injection, so a presenter built only this way has no errorHandler set.
   */
  public static MarketActivityPresenter newInstance(MarketActivityContract.Model model, MarketActivityContract.View rootView) {
    return new MarketActivityPresenter(model, rootView);
  }
}
