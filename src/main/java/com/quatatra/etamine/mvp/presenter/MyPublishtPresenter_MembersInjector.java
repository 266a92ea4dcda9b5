/*
 * Writes an RxErrorHandler into the errorHandler field of a MyPublishtPresenter once the presenter
 * exists. On each injectMembers call a value is fetched from the provider and assigned directly.
 * injectErrorHandler can also be called on its own with a ready handler, and create builds an
 * injector around a provider.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyPublishtPresenter_MembersInjector implements MembersInjector<MyPublishtPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MyPublishtPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<MyPublishtPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MyPublishtPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(MyPublishtPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.MyPublishtPresenter.errorHandler")
  public static void injectErrorHandler(MyPublishtPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
