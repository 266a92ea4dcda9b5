/*
 * Creates RefreshLoanStatusPresenter instances from providers for the model, the view and the
 * error handler. get() builds the presenter through its two-argument constructor and then sets the
 * error handler field directly. A new instance is made on each call, and every provider is queried
 * each time.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.RefreshLoanStatusContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a RefreshLoanStatusPresenter through its constructor and then sets its error handler
 * field. Each get() makes a new instance.
 */
public final class RefreshLoanStatusPresenter_Factory implements Factory<RefreshLoanStatusPresenter> {
  /**
   * Each provider is read again on every get().
   */
  private final Provider<RefreshLoanStatusContract.Model> modelProvider;

  private final Provider<RefreshLoanStatusContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RefreshLoanStatusPresenter_Factory(Provider<RefreshLoanStatusContract.Model> modelProvider,
      Provider<RefreshLoanStatusContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public RefreshLoanStatusPresenter get() {
    // Passing only the model and view leaves errorHandler unset; the next line fills it before the
    // instance is returned.
    RefreshLoanStatusPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // The field is package-visible, and this class shares its package, so the assignment works
    // without a setter.
    instance.errorHandler = errorHandlerProvider.get();
    return instance;
  }

  public static RefreshLoanStatusPresenter_Factory create(
      Provider<RefreshLoanStatusContract.Model> modelProvider,
      Provider<RefreshLoanStatusContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Stores the providers only; nothing is created until get().
    return new RefreshLoanStatusPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * The returned presenter has no error handler yet.
   */
  public static RefreshLoanStatusPresenter newInstance(RefreshLoanStatusContract.Model model,
      RefreshLoanStatusContract.View rootView) {
    return new RefreshLoanStatusPresenter(model, rootView);
  }
}
