/*
 * Builds ProductQuotePresenter objects for dependency injection. get first constructs the
 * presenter from a model and a root view, then sets its errorHandler field through
 * ProductQuotePresenter_MembersInjector. Each call to get draws once from each of the three
 * providers and returns a new, fully injected presenter. newInstance on its own skips the field
 * step and leaves errorHandler unset.
 */
package com.quatatra.etamine.merchant.presenter;

import com.quatatra.etamine.merchant.contract.MerchantContract;
import com.quatatra.etamine.merchant.contract.ProductQuoteContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductQuotePresenter_Factory implements Factory<ProductQuotePresenter> {
  private final Provider<MerchantContract.Model> modelProvider;

  private final Provider<ProductQuoteContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ProductQuotePresenter_Factory(Provider<MerchantContract.Model> modelProvider,
      Provider<ProductQuoteContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ProductQuotePresenter get() {
    ProductQuotePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Field injection has to follow construction because errorHandler is not a constructor
    // parameter; without this step the field keeps its default value.
    ProductQuotePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static ProductQuotePresenter_Factory create(Provider<MerchantContract.Model> modelProvider,
      Provider<ProductQuoteContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ProductQuotePresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static ProductQuotePresenter newInstance(MerchantContract.Model model, ProductQuoteContract.View rootView) {
    return new ProductQuotePresenter(model, rootView);
  }
}
