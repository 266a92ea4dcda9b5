/*
 * Builds ConfirmOrderPresenter objects for Dagger. get() constructs the presenter from the model
 * and view providers, then sets its RxErrorHandler field from the third provider through the
 * members injector's static method. create() and newInstance() offer the same steps as static
 * calls.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.ConfirmOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConfirmOrderPresenter_Factory implements Factory<ConfirmOrderPresenter> {
  /**
   * The providers are stored rather than their values, so each get() fetches fresh ones.
   */
  private final Provider<ConfirmOrderContract.Model> modelProvider;

  private final Provider<ConfirmOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ConfirmOrderPresenter_Factory(Provider<ConfirmOrderContract.Model> modelProvider,
      Provider<ConfirmOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ConfirmOrderPresenter get() {
    ConfirmOrderPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Runs after construction, since the handler is written into the new instance's field.
    ConfirmOrderPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static ConfirmOrderPresenter_Factory create(Provider<ConfirmOrderContract.Model> modelProvider,
      Provider<ConfirmOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ConfirmOrderPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * Builds the presenter without injection, so its errorHandler is still null.
   */
  public static ConfirmOrderPresenter newInstance(ConfirmOrderContract.Model model, ConfirmOrderContract.View rootView) {
    return new ConfirmOrderPresenter(model, rootView);
  }
}
