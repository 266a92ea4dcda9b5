/*
 * Creates HomeMerchantPresenter objects for Dagger in two steps. First, get() pulls a model and a
 * root view from their providers and runs the two-argument constructor. Then it sets the
 * errorHandler field through HomeMerchantPresenter_MembersInjector. Because field injection comes
 * after construction, errorHandler is still null while the presenter's constructor body runs.
 */
package com.quatatra.etamine.merchant.presenter;

import com.quatatra.etamine.merchant.contract.MerchantHomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeMerchantPresenter_Factory implements Factory<HomeMerchantPresenter> {
  private final Provider<MerchantHomeContract.Model> modelProvider;

  private final Provider<MerchantHomeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public HomeMerchantPresenter_Factory(Provider<MerchantHomeContract.Model> modelProvider,
      Provider<MerchantHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public HomeMerchantPresenter get() {
    HomeMerchantPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    HomeMerchantPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static HomeMerchantPresenter_Factory create(Provider<MerchantHomeContract.Model> modelProvider,
      Provider<MerchantHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new HomeMerchantPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * Runs only the constructor and skips field injection. A caller who uses this directly must set
   * errorHandler afterwards, for example through
   * HomeMerchantPresenter_MembersInjector.injectErrorHandler.
   */
  public static HomeMerchantPresenter newInstance(MerchantHomeContract.Model model, MerchantHomeContract.View rootView) {
    return new HomeMerchantPresenter(model, rootView);
  }
}
