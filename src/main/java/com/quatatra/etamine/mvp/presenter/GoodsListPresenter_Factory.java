/*
 * Creates GoodsListPresenter objects by calling the constructor with a model and a view from their
 * providers and then injecting errorHandler through GoodsListPresenter_MembersInjector. The
 * factory stores only providers, so each get() call returns a new presenter.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.GoodsListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsListPresenter_Factory implements Factory<GoodsListPresenter> {
  private final Provider<GoodsListContract.Model> modelProvider;

  private final Provider<GoodsListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public GoodsListPresenter_Factory(
      Provider<GoodsListContract.Model> modelProvider,
      Provider<GoodsListContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public GoodsListPresenter get() {
    GoodsListPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Runs once the presenter exists, because field injection needs a built object to write into.
    GoodsListPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Captures the providers; nothing is requested from them until get().
   */
  public static GoodsListPresenter_Factory create(
      Provider<GoodsListContract.Model> modelProvider,
      Provider<GoodsListContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new GoodsListPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * Constructor only; errorHandler is left for a separate injection step.
   */
  public static GoodsListPresenter newInstance(
      GoodsListContract.Model model, GoodsListContract.View rootView) {
    return new GoodsListPresenter(model, rootView);
  }
}
