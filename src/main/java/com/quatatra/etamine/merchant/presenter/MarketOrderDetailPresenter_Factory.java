/*
 * Creates MarketOrderDetailPresenter objects by constructor injection of the model and root view,
 * then fills errorHandler with MarketOrderDetailPresenter_MembersInjector. The handler is only set
 * after construction, so nothing in the presenter's constructor can rely on it.
 */
package com.quatatra.etamine.merchant.presenter;

import com.quatatra.etamine.merchant.contract.MyQuoteDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MarketOrderDetailPresenter_Factory implements Factory<MarketOrderDetailPresenter> {
  private final Provider<MyQuoteDetailContract.Model> modelProvider;

  private final Provider<MyQuoteDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MarketOrderDetailPresenter_Factory(Provider<MyQuoteDetailContract.Model> modelProvider,
      Provider<MyQuoteDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MarketOrderDetailPresenter get() {
    MarketOrderDetailPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    MarketOrderDetailPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static MarketOrderDetailPresenter_Factory create(Provider<MyQuoteDetailContract.Model> modelProvider,
      Provider<MyQuoteDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MarketOrderDetailPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * Constructor only: an object made this way has no errorHandler until someone calls
   * MarketOrderDetailPresenter_MembersInjector.injectErrorHandler on it.
   */
  public static MarketOrderDetailPresenter newInstance(MyQuoteDetailContract.Model model, MyQuoteDetailContract.View rootView) {
    return new MarketOrderDetailPresenter(model, rootView);
  }
}
