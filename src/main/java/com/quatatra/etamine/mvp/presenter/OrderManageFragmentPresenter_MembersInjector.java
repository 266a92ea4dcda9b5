package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderManageFragmentPresenter_MembersInjector implements MembersInjector<OrderManageFragmentPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public OrderManageFragmentPresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<OrderManageFragmentPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new OrderManageFragmentPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(OrderManageFragmentPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.OrderManageFragmentPresenter.errorHandler")
  public static void injectErrorHandler(OrderManageFragmentPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
