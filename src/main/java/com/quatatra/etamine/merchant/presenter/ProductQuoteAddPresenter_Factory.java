/*
 * Creates ProductQuoteAddPresenter objects: the constructor receives a MerchantContract model
 * together with a ProductQuoteAddContract view. errorHandler is assigned afterwards through
 * ProductQuoteAddPresenter_MembersInjector, so it is null while the constructor runs.
 */
package com.quatatra.etamine.merchant.presenter;

import com.quatatra.etamine.merchant.contract.MerchantContract;
import com.quatatra.etamine.merchant.contract.ProductQuoteAddContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductQuoteAddPresenter_Factory implements Factory<ProductQuoteAddPresenter> {
  /**
   * Uses the general MerchantContract model type rather than a model from ProductQuoteAddContract.
   * Changing the presenter's constructor means changing this type to match.
   */
  private final Provider<MerchantContract.Model> modelProvider;

  private final Provider<ProductQuoteAddContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ProductQuoteAddPresenter_Factory(Provider<MerchantContract.Model> modelProvider,
      Provider<ProductQuoteAddContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ProductQuoteAddPresenter get() {
    ProductQuoteAddPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    ProductQuoteAddPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static ProductQuoteAddPresenter_Factory create(Provider<MerchantContract.Model> modelProvider,
      Provider<ProductQuoteAddContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ProductQuoteAddPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * Runs the constructor only; errorHandler must then be set separately, for example through
   * ProductQuoteAddPresenter_MembersInjector.injectErrorHandler.
   */
  public static ProductQuoteAddPresenter newInstance(MerchantContract.Model model, ProductQuoteAddContract.View rootView) {
    return new ProductQuoteAddPresenter(model, rootView);
  }
}
