/*
 * Creates EnterpriseDetailPresenter objects for injection: get() builds the presenter through
 * newInstance from the model and view providers, then sets its errorHandler through
 * EnterpriseDetailPresenter_MembersInjector. A new presenter is built and all three providers are
 * queried on every get() call.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.EnterpriseDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EnterpriseDetailPresenter_Factory implements Factory<EnterpriseDetailPresenter> {
  private final Provider<EnterpriseDetailContract.Model> modelProvider;

  private final Provider<EnterpriseDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public EnterpriseDetailPresenter_Factory(Provider<EnterpriseDetailContract.Model> modelProvider,
      Provider<EnterpriseDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public EnterpriseDetailPresenter get() {
    EnterpriseDetailPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Must follow newInstance because it writes a field on the object the constructor just made.
    EnterpriseDetailPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Keeps the three providers only; no value is requested from them here.
   */
  public static EnterpriseDetailPresenter_Factory create(
      Provider<EnterpriseDetailContract.Model> modelProvider,
      Provider<EnterpriseDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new EnterpriseDetailPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * Does not inject errorHandler, so a presenter made only through this method has that field
   * unset.
   */
  public static EnterpriseDetailPresenter newInstance(EnterpriseDetailContract.Model model,
      EnterpriseDetailContract.View rootView) {
    return new EnterpriseDetailPresenter(model, rootView);
  }
}
