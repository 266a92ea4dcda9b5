/*
 * Supplies a new IntegralPresenter on each get() call, taking one model, one view and one
 * RxErrorHandler from the stored providers. Construction goes through newInstance, and the handler
 * is then assigned through IntegralPresenter_MembersInjector. A presenter made by newInstance
 * alone has no handler until it is injected.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.IntegralContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IntegralPresenter_Factory implements Factory<IntegralPresenter> {
  private final Provider<IntegralContract.Model> modelProvider;

  private final Provider<IntegralContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Stores the providers rather than their values, so nothing is resolved until get() runs.
   */
  public IntegralPresenter_Factory(
      Provider<IntegralContract.Model> modelProvider,
      Provider<IntegralContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public IntegralPresenter get() {
    IntegralPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Injected after construction because the handler is a field, not a constructor argument.
    IntegralPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static IntegralPresenter_Factory create(
      Provider<IntegralContract.Model> modelProvider,
      Provider<IntegralContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new IntegralPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static IntegralPresenter newInstance(
      IntegralContract.Model model, IntegralContract.View rootView) {
    return new IntegralPresenter(model, rootView);
  }
}
