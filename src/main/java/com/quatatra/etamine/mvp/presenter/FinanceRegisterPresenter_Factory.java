/*
 * Produces FinanceRegisterPresenter objects by constructor injection of a model and view, followed
 * by field injection of the RxErrorHandler through FinanceRegisterPresenter_MembersInjector. The
 * factory keeps only its three providers, so every get() call yields a new presenter built from
 * freshly requested values.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.FinanceRegisterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FinanceRegisterPresenter_Factory implements Factory<FinanceRegisterPresenter> {
  private final Provider<FinanceRegisterContract.Model> modelProvider;

  private final Provider<FinanceRegisterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public FinanceRegisterPresenter_Factory(Provider<FinanceRegisterContract.Model> modelProvider,
      Provider<FinanceRegisterContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FinanceRegisterPresenter get() {
    FinanceRegisterPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Follows construction because it sets a field on the existing instance; the constructor
    // therefore cannot use errorHandler from this factory.
    FinanceRegisterPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Does not touch the providers; they are read later inside get().
   */
  public static FinanceRegisterPresenter_Factory create(Provider<FinanceRegisterContract.Model> modelProvider,
      Provider<FinanceRegisterContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new FinanceRegisterPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * A bare constructor call; errorHandler stays unset unless injected afterwards.
   */
  public static FinanceRegisterPresenter newInstance(FinanceRegisterContract.Model model, FinanceRegisterContract.View rootView) {
    return new FinanceRegisterPresenter(model, rootView);
  }
}
