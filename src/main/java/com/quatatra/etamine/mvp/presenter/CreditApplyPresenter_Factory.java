/*
 * Builds CreditApplyPresenter objects for dependency injection by combining constructor injection
 * with field injection. get() asks the model and view providers for values, passes them to the
 * constructor through newInstance, then fills errorHandler through
 * CreditApplyPresenter_MembersInjector. The factory holds only the three providers, so every get()
 * call makes a new presenter and asks each provider again.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.CreditApplyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreditApplyPresenter_Factory implements Factory<CreditApplyPresenter> {
  private final Provider<CreditApplyContract.Model> modelProvider;

  private final Provider<CreditApplyContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CreditApplyPresenter_Factory(Provider<CreditApplyContract.Model> modelProvider,
      Provider<CreditApplyContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CreditApplyPresenter get() {
    CreditApplyPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // This runs after the constructor returns, so the handler is not yet set by this factory while
    // the constructor runs.
    CreditApplyPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static CreditApplyPresenter_Factory create(Provider<CreditApplyContract.Model> modelProvider,
      Provider<CreditApplyContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CreditApplyPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * Calls the constructor only; a presenter made this way has no errorHandler until something
   * injects it.
   */
  public static CreditApplyPresenter newInstance(CreditApplyContract.Model model, CreditApplyContract.View rootView) {
    return new CreditApplyPresenter(model, rootView);
  }
}
