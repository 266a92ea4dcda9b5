/*
 * Injects the RxErrorHandler field of an OrderSucceedPresenter once it exists. injectMembers takes
 * a handler from the provider and hands it to the static injectErrorHandler.
 * OrderSucceedPresenter_Factory also calls that static helper directly, right after construction.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderSucceedPresenter_MembersInjector implements MembersInjector<OrderSucceedPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public OrderSucceedPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<OrderSucceedPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new OrderSucceedPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(OrderSucceedPresenter instance) {
    // Takes a handler from the provider on each call rather than caching one in this injector.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.OrderSucceedPresenter.errorHandler")
  public static void injectErrorHandler(OrderSucceedPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
