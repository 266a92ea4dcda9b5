/*
 * Creates RefreshAccessTokenPresenter instances from three providers, one each for the model, the
 * view and the error handler. get() calls the constructor with the model and view, then writes the
 * error handler straight into the presenter's package-visible field. A fresh presenter comes back
 * from every get(), and each provider is asked again on every call.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.RefreshAccessTokenContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a RefreshAccessTokenPresenter through its constructor and then sets its error handler
 * field. Each get() makes a new instance.
 */
public final class RefreshAccessTokenPresenter_Factory implements Factory<RefreshAccessTokenPresenter> {
  /**
   * Each provider is queried on every get(), so any reuse of these values depends on how the
   * providers were built.
   */
  private final Provider<RefreshAccessTokenContract.Model> modelProvider;

  private final Provider<RefreshAccessTokenContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RefreshAccessTokenPresenter_Factory(Provider<RefreshAccessTokenContract.Model> modelProvider,
      Provider<RefreshAccessTokenContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public RefreshAccessTokenPresenter get() {
    // The presenter's constructor only takes the model and view; the field write on the next line
    // is needed before the presenter is used.
    RefreshAccessTokenPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Direct field assignment works because the factory shares the presenter's package and the
    // field has no access modifier.
    instance.errorHandler = errorHandlerProvider.get();
    return instance;
  }

  /**
   * Only wraps the providers; nothing is fetched from them until get() is called.
   */
  public static RefreshAccessTokenPresenter_Factory create(
      Provider<RefreshAccessTokenContract.Model> modelProvider,
      Provider<RefreshAccessTokenContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new RefreshAccessTokenPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * Builds a presenter whose error handler is still null; callers of this method must set it
   * themselves.
   */
  public static RefreshAccessTokenPresenter newInstance(RefreshAccessTokenContract.Model model,
      RefreshAccessTokenContract.View rootView) {
    return new RefreshAccessTokenPresenter(model, rootView);
  }
}
