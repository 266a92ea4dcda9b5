/*
 * Sets the RxErrorHandler field of an OrderDetailPresenter after the object has been built.
 * injectMembers takes a handler from the stored Provider and passes it to the static
 * injectErrorHandler, which does the assignment. Because that helper is static, a factory can call
 * it without first creating an injector.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailPresenter_MembersInjector implements MembersInjector<OrderDetailPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public OrderDetailPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<OrderDetailPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new OrderDetailPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(OrderDetailPresenter instance) {
    // The provider is asked on every call, so each instance gets whatever handler the provider
    // returns at that moment.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.OrderDetailPresenter.errorHandler")
  public static void injectErrorHandler(OrderDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
