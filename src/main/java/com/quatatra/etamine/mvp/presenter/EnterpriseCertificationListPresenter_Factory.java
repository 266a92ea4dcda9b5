/*
 * Builds EnterpriseCertificationListPresenter objects in two steps: newInstance calls the
 * constructor with a model and view from their providers, then
 * EnterpriseCertificationListPresenter_MembersInjector writes the errorHandler field. Each get()
 * call asks all three providers again and returns a new presenter, since the factory stores
 * nothing but the providers.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.EnterpriseCertificationListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EnterpriseCertificationListPresenter_Factory implements Factory<EnterpriseCertificationListPresenter> {
  private final Provider<EnterpriseCertificationListContract.Model> modelProvider;

  private final Provider<EnterpriseCertificationListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public EnterpriseCertificationListPresenter_Factory(Provider<EnterpriseCertificationListContract.Model> modelProvider,
      Provider<EnterpriseCertificationListContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public EnterpriseCertificationListPresenter get() {
    EnterpriseCertificationListPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Runs after construction, so the constructor itself cannot rely on errorHandler from this
    // factory.
    EnterpriseCertificationListPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without calling them; values are fetched lazily in get().
   */
  public static EnterpriseCertificationListPresenter_Factory create(
      Provider<EnterpriseCertificationListContract.Model> modelProvider,
      Provider<EnterpriseCertificationListContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new EnterpriseCertificationListPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * Constructor only; without a later injection the presenter's errorHandler is not set.
   */
  public static EnterpriseCertificationListPresenter newInstance(EnterpriseCertificationListContract.Model model,
      EnterpriseCertificationListContract.View rootView) {
    return new EnterpriseCertificationListPresenter(model, rootView);
  }
}
