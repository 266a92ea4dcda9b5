/*
 * Sets the errorHandler field of a MyLikePresenter after it is constructed. injectMembers takes a
 * value from the provider on each call and writes it straight to the package-private field. The
 * static injectErrorHandler sets the field from a handler it is given, and create wraps a provider
 * in a new injector.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyLikePresenter_MembersInjector implements MembersInjector<MyLikePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MyLikePresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<MyLikePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MyLikePresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(MyLikePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.MyLikePresenter.errorHandler")
  public static void injectErrorHandler(MyLikePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
