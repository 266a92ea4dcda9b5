/*
 * Produces CirclesListPresenter objects for Dagger. get() creates the presenter from the model and
 * view providers and then injects an RxErrorHandler into its field. create() and newInstance() are
 * static shortcuts for building the factory or a presenter without the error handler.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.CirclesListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CirclesListPresenter_Factory implements Factory<CirclesListPresenter> {
  private final Provider<CirclesListContract.Model> modelProvider;

  private final Provider<CirclesListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Only stores the providers; nothing is fetched until get() is called.
   */
  public CirclesListPresenter_Factory(
      Provider<CirclesListContract.Model> modelProvider,
      Provider<CirclesListContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CirclesListPresenter get() {
    CirclesListPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Set after construction because the error handler is a field, not a constructor argument.
    CirclesListPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static CirclesListPresenter_Factory create(
      Provider<CirclesListContract.Model> modelProvider,
      Provider<CirclesListContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CirclesListPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * Performs no injection, so the returned presenter has no error handler yet.
   */
  public static CirclesListPresenter newInstance(
      CirclesListContract.Model model, CirclesListContract.View rootView) {
    return new CirclesListPresenter(model, rootView);
  }
}
