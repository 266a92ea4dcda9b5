/*
 * Sets the error handler field on an existing ServiceGoodsPresenter. injectMembers reads the
 * handler from the stored provider, while the static injectErrorHandler takes the value directly;
 * ServiceGoodsPresenter_Factory calls the static form.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only writes the field; the presenter must already exist.
 */
public final class ServiceGoodsPresenter_MembersInjector implements MembersInjector<ServiceGoodsPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ServiceGoodsPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<ServiceGoodsPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
    return new ServiceGoodsPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(ServiceGoodsPresenter instance) {
    // Reads the provider each time, so repeated calls may assign a different handler.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * The annotation names the field written below; any earlier value is replaced.
   */
  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.ServiceGoodsPresenter.errorHandler")
  public static void injectErrorHandler(ServiceGoodsPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
