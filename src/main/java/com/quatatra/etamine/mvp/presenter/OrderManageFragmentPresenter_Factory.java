/*
 * Gives Dagger a way to make OrderManageFragmentPresenter objects. The three providers are held
 * untouched until get(). get() takes the model and view for the constructor and then the
 * RxErrorHandler for the presenter's field, once each per call, so each call returns a different
 * presenter. The static newInstance performs only the construction step, and create is the static
 * counterpart of the constructor.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.OrderManageFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderManageFragmentPresenter_Factory implements Factory<OrderManageFragmentPresenter> {
  private final Provider<OrderManageFragmentContract.Model> modelProvider;

  private final Provider<OrderManageFragmentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public OrderManageFragmentPresenter_Factory(Provider<OrderManageFragmentContract.Model> modelProvider,
      Provider<OrderManageFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public OrderManageFragmentPresenter get() {
    // If the model or view provider throws, the exception leaves get() here, before the handler
    // provider is read.
    OrderManageFragmentPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    OrderManageFragmentPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static OrderManageFragmentPresenter_Factory create(Provider<OrderManageFragmentContract.Model> modelProvider,
      Provider<OrderManageFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new OrderManageFragmentPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static OrderManageFragmentPresenter newInstance(OrderManageFragmentContract.Model model, OrderManageFragmentContract.View rootView) {
    return new OrderManageFragmentPresenter(model, rootView);
  }
}
