/*
 * Supplies ChooseBuyerPresenter objects to Dagger. get() asks the model and view providers for
 * their values and builds the presenter with them. It then stores an RxErrorHandler from the third
 * provider in the new presenter.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.ChooseBuyerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChooseBuyerPresenter_Factory implements Factory<ChooseBuyerPresenter> {
  /**
   * Each provider is queried on every get(), so whether the same object comes back is decided by
   * the provider, not by this factory.
   */
  private final Provider<ChooseBuyerContract.Model> modelProvider;

  private final Provider<ChooseBuyerContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ChooseBuyerPresenter_Factory(Provider<ChooseBuyerContract.Model> modelProvider,
      Provider<ChooseBuyerContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ChooseBuyerPresenter get() {
    ChooseBuyerPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    ChooseBuyerPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static ChooseBuyerPresenter_Factory create(
      Provider<ChooseBuyerContract.Model> modelProvider,
      Provider<ChooseBuyerContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ChooseBuyerPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * Builds the presenter with the model and view only; the error handler is added afterwards in
   * get().
   */
  public static ChooseBuyerPresenter newInstance(ChooseBuyerContract.Model model,
      ChooseBuyerContract.View rootView) {
    return new ChooseBuyerPresenter(model, rootView);
  }
}
