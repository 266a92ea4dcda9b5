/*
 * Creates ServiceGoodsPresenter instances from providers for the model, the view and the error
 * handler. get() builds the presenter through its constructor and then sets the error handler
 * through ServiceGoodsPresenter_MembersInjector. Each call returns a new presenter from fresh
 * provider reads.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.ServiceGoodsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ServiceGoodsPresenter_Factory implements Factory<ServiceGoodsPresenter> {
  /**
   * Each provider is read again on every get().
   */
  private final Provider<ServiceGoodsContract.Model> modelProvider;

  private final Provider<ServiceGoodsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ServiceGoodsPresenter_Factory(Provider<ServiceGoodsContract.Model> modelProvider, Provider<ServiceGoodsContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ServiceGoodsPresenter get() {
    // Only the model and view go through the constructor; errorHandler is still null at this
    // point.
    ServiceGoodsPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Must run before the presenter is returned, since both request methods pass this field to
    // their subscribers.
    ServiceGoodsPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; nothing is built until get().
   */
  public static ServiceGoodsPresenter_Factory create(Provider<ServiceGoodsContract.Model> modelProvider,
      Provider<ServiceGoodsContract.View> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new ServiceGoodsPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * The returned presenter still needs its error handler set before either request method is
   * called.
   */
  public static ServiceGoodsPresenter newInstance(ServiceGoodsContract.Model model, ServiceGoodsContract.View rootView) {
    return new ServiceGoodsPresenter(model, rootView);
  }
}
