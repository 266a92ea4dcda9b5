/*
 * Builds OrderDetailPresenter objects on demand. Each get() call reads one model and one view from
 * their providers, constructs the presenter, and then fills its error handler field from the third
 * provider, so each returned presenter is new and has the handler set. create is a static way to
 * make the factory, and newInstance constructs a presenter without that field.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.OrderDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<OrderDetailContract.Model> modelProvider;

  private final Provider<OrderDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public OrderDetailPresenter_Factory(Provider<OrderDetailContract.Model> modelProvider,
      Provider<OrderDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    OrderDetailPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Done after construction because the handler is injected into a field rather than passed to
    // the constructor.
    OrderDetailPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static OrderDetailPresenter_Factory create(Provider<OrderDetailContract.Model> modelProvider,
      Provider<OrderDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new OrderDetailPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static OrderDetailPresenter newInstance(OrderDetailContract.Model model, OrderDetailContract.View rootView) {
    return new OrderDetailPresenter(model, rootView);
  }
}
