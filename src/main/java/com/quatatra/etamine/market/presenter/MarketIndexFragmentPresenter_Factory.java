/*
 * Dagger factory for MarketIndexFragmentPresenter: get builds the presenter from a model and a
 * root view through its constructor, then sets the errorHandler field through the members
 * injector. Because the field is set after construction, getMarketIndex may only be called once
 * get has returned.
 */
package com.quatatra.etamine.market.presenter;

import com.quatatra.etamine.market.contract.MarketIndexFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MarketIndexFragmentPresenter_Factory implements Factory<MarketIndexFragmentPresenter> {
  private final Provider<MarketIndexFragmentContract.Model> modelProvider;

  private final Provider<MarketIndexFragmentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MarketIndexFragmentPresenter_Factory(Provider<MarketIndexFragmentContract.Model> modelProvider, Provider<MarketIndexFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MarketIndexFragmentPresenter get() {
    // Each get call draws new values from all three providers, in the order model, view, error
    // handler.
    MarketIndexFragmentPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    MarketIndexFragmentPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static MarketIndexFragmentPresenter_Factory create(Provider<MarketIndexFragmentContract.Model> modelProvider,
      Provider<MarketIndexFragmentContract.View> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new MarketIndexFragmentPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * newInstance skips field injection, so a presenter built only this way has no errorHandler and
   * its subscriber would be built with a null handler.
   */
  public static MarketIndexFragmentPresenter newInstance(MarketIndexFragmentContract.Model model, MarketIndexFragmentContract.View rootView) {
    return new MarketIndexFragmentPresenter(model, rootView);
  }
}
