/*
 * Creates MyQuoteManagePresenter objects: get() runs the two-argument constructor with a model and
 * a root view taken from providers, then fills errorHandler through
 * MyQuoteManagePresenter_MembersInjector. Because of this order, the handler only becomes usable
 * after the constructor has returned.
 */
package com.quatatra.etamine.merchant.presenter;

import com.quatatra.etamine.merchant.contract.MyQuoteManageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyQuoteManagePresenter_Factory implements Factory<MyQuoteManagePresenter> {
  private final Provider<MyQuoteManageContract.Model> modelProvider;

  private final Provider<MyQuoteManageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MyQuoteManagePresenter_Factory(Provider<MyQuoteManageContract.Model> modelProvider,
      Provider<MyQuoteManageContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MyQuoteManagePresenter get() {
    MyQuoteManagePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    MyQuoteManagePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static MyQuoteManagePresenter_Factory create(Provider<MyQuoteManageContract.Model> modelProvider,
      Provider<MyQuoteManageContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MyQuoteManagePresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * Skips field injection, so errorHandler stays null unless the caller sets it with
   * MyQuoteManagePresenter_MembersInjector.injectErrorHandler.
   */
  public static MyQuoteManagePresenter newInstance(MyQuoteManageContract.Model model, MyQuoteManageContract.View rootView) {
    return new MyQuoteManagePresenter(model, rootView);
  }
}
