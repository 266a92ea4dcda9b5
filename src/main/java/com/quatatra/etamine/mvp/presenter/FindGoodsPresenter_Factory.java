/*
 * Builds a FindGoodsPresenter: get() pulls a model and view from their providers, constructs the
 * presenter through newInstance, and only then sets its RxErrorHandler field, so the handler is
 * absent during construction. create() and newInstance() let callers build the factory or a bare
 * presenter without the field step.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.FindGoodsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FindGoodsPresenter_Factory implements Factory<FindGoodsPresenter> {
  private final Provider<FindGoodsContract.Model> modelProvider;

  private final Provider<FindGoodsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public FindGoodsPresenter_Factory(
      Provider<FindGoodsContract.Model> modelProvider,
      Provider<FindGoodsContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FindGoodsPresenter get() {
    // A model and view are requested from the providers on every get() call; whether they are new
    // objects depends on the providers.
    FindGoodsPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    FindGoodsPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static FindGoodsPresenter_Factory create(
      Provider<FindGoodsContract.Model> modelProvider,
      Provider<FindGoodsContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new FindGoodsPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static FindGoodsPresenter newInstance(
      FindGoodsContract.Model model, FindGoodsContract.View rootView) {
    return new FindGoodsPresenter(model, rootView);
  }
}
