/*
 * Creates ProductQuoteCommitPresenter objects by passing a MerchantContract model and a
 * ProductQuoteCommitContract view to the constructor. It then fills errorHandler through
 * ProductQuoteCommitPresenter_MembersInjector. Since the handler arrives only after construction,
 * the constructor cannot use it.
 */
package com.quatatra.etamine.merchant.presenter;

import com.quatatra.etamine.merchant.contract.MerchantContract;
import com.quatatra.etamine.merchant.contract.ProductQuoteCommitContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductQuoteCommitPresenter_Factory implements Factory<ProductQuoteCommitPresenter> {
  /**
   * The model here is MerchantContract.Model, the same type ProductQuoteAddPresenter_Factory
   * provides. Only the view contract differs between the two.
   */
  private final Provider<MerchantContract.Model> modelProvider;

  private final Provider<ProductQuoteCommitContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ProductQuoteCommitPresenter_Factory(Provider<MerchantContract.Model> modelProvider,
      Provider<ProductQuoteCommitContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ProductQuoteCommitPresenter get() {
    ProductQuoteCommitPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    ProductQuoteCommitPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static ProductQuoteCommitPresenter_Factory create(Provider<MerchantContract.Model> modelProvider,
      Provider<ProductQuoteCommitContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ProductQuoteCommitPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * Does no field injection: the returned presenter lacks errorHandler until
   * ProductQuoteCommitPresenter_MembersInjector.injectErrorHandler, or equivalent code, assigns
   * it.
   */
  public static ProductQuoteCommitPresenter newInstance(MerchantContract.Model model, ProductQuoteCommitContract.View rootView) {
    return new ProductQuoteCommitPresenter(model, rootView);
  }
}
