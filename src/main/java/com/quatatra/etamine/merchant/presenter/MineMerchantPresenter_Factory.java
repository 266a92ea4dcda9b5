/*
 * Builds a MineMerchantPresenter from three providers. The model and view go to the constructor,
 * and the error handler is then set on the presenter's field through
 * MineMerchantPresenter_MembersInjector, so get returns a fully wired presenter.
 */
package com.quatatra.etamine.merchant.presenter;

import com.quatatra.etamine.merchant.contract.MineMerchanContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MineMerchantPresenter_Factory implements Factory<MineMerchantPresenter> {
  private final Provider<MineMerchanContract.Model> modelProvider;

  private final Provider<MineMerchanContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MineMerchantPresenter_Factory(Provider<MineMerchanContract.Model> modelProvider,
      Provider<MineMerchanContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MineMerchantPresenter get() {
    // Each call builds a new presenter. The error handler is assigned only after construction, so
    // the presenter's constructor cannot yet rely on errorHandler.
    MineMerchantPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    MineMerchantPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static MineMerchantPresenter_Factory create(Provider<MineMerchanContract.Model> modelProvider,
      Provider<MineMerchanContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MineMerchantPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * Constructs the presenter without the error handler, for callers that inject that field
   * themselves.
   */
  public static MineMerchantPresenter newInstance(MineMerchanContract.Model model, MineMerchanContract.View rootView) {
    return new MineMerchantPresenter(model, rootView);
  }
}
