/*
 * Writes MyQuoteManagePresenter's one injected field, errorHandler, into an existing object. The
 * direct assignment needs the field to stay visible within this package.
 */
package com.quatatra.etamine.merchant.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyQuoteManagePresenter_MembersInjector implements MembersInjector<MyQuoteManagePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MyQuoteManagePresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<MyQuoteManagePresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
    return new MyQuoteManagePresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(MyQuoteManagePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.merchant.presenter.MyQuoteManagePresenter.errorHandler")
  public static void injectErrorHandler(MyQuoteManagePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
