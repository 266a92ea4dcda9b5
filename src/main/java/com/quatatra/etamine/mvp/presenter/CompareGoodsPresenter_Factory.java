/*
 * Supplies CompareGoodsPresenter objects to Dagger. It constructs each presenter from the model
 * and view providers, then injects an RxErrorHandler into its field. The static helpers create and
 * newInstance repeat these steps for callers that need the factory or a bare presenter.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.CompareGoodsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CompareGoodsPresenter_Factory implements Factory<CompareGoodsPresenter> {
  private final Provider<CompareGoodsContract.Model> modelProvider;

  private final Provider<CompareGoodsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Stores the providers only; no object is created until get() runs.
   */
  public CompareGoodsPresenter_Factory(
      Provider<CompareGoodsContract.Model> modelProvider,
      Provider<CompareGoodsContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CompareGoodsPresenter get() {
    CompareGoodsPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Field injection has to follow construction, because it writes into the instance just built.
    CompareGoodsPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static CompareGoodsPresenter_Factory create(
      Provider<CompareGoodsContract.Model> modelProvider,
      Provider<CompareGoodsContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CompareGoodsPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * No error handler is set here, unlike get().
   */
  public static CompareGoodsPresenter newInstance(
      CompareGoodsContract.Model model, CompareGoodsContract.View rootView) {
    return new CompareGoodsPresenter(model, rootView);
  }
}
