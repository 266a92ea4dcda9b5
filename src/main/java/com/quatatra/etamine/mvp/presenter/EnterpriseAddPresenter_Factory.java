/*
 * Provides EnterpriseAddPresenter objects by calling its constructor with a model and a view, then
 * setting its errorHandler field. get() reads each of the three providers once per call and builds
 * a new presenter every time; the factory itself keeps no presenter.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.EnterpriseAddContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EnterpriseAddPresenter_Factory implements Factory<EnterpriseAddPresenter> {
  private final Provider<EnterpriseAddContract.Model> modelProvider;

  private final Provider<EnterpriseAddContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public EnterpriseAddPresenter_Factory(Provider<EnterpriseAddContract.Model> modelProvider,
      Provider<EnterpriseAddContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public EnterpriseAddPresenter get() {
    EnterpriseAddPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Field injection has to follow construction, because the presenter object must exist before
    // its field can be written.
    EnterpriseAddPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is fetched from them until get() is called.
   */
  public static EnterpriseAddPresenter_Factory create(
      Provider<EnterpriseAddContract.Model> modelProvider,
      Provider<EnterpriseAddContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new EnterpriseAddPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * Skips field injection, so callers must set errorHandler themselves before any request runs.
   */
  public static EnterpriseAddPresenter newInstance(EnterpriseAddContract.Model model,
      EnterpriseAddContract.View rootView) {
    return new EnterpriseAddPresenter(model, rootView);
  }
}
