/*
 * Builds a ready OrderSucceedPresenter from three providers. get() first constructs the presenter
 * with a model and a view. It then sets the errorHandler field through the members injector's
 * static helper. The two steps must run in that order, because the constructor does not take the
 * handler.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.OrderSucceedContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderSucceedPresenter_Factory implements Factory<OrderSucceedPresenter> {
  private final Provider<OrderSucceedContract.Model> modelProvider;

  private final Provider<OrderSucceedContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public OrderSucceedPresenter_Factory(Provider<OrderSucceedContract.Model> modelProvider,
      Provider<OrderSucceedContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public OrderSucceedPresenter get() {
    // Inside the constructor, and until the next statement, the presenter's errorHandler field is
    // still null.
    OrderSucceedPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    OrderSucceedPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static OrderSucceedPresenter_Factory create(
      Provider<OrderSucceedContract.Model> modelProvider,
      Provider<OrderSucceedContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new OrderSucceedPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * Only constructs the presenter and leaves errorHandler unset, so a caller using this directly
   * must inject the handler before starting any request.
   */
  public static OrderSucceedPresenter newInstance(OrderSucceedContract.Model model,
      OrderSucceedContract.View rootView) {
    return new OrderSucceedPresenter(model, rootView);
  }
}
