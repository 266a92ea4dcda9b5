/*
 * Sets the injected errorHandler field of an already built ProductQuoteAddPresenter. The field is
 * assigned directly, so it has to remain visible inside this package.
 */
package com.quatatra.etamine.merchant.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductQuoteAddPresenter_MembersInjector implements MembersInjector<ProductQuoteAddPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ProductQuoteAddPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<ProductQuoteAddPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
    return new ProductQuoteAddPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(ProductQuoteAddPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.merchant.presenter.ProductQuoteAddPresenter.errorHandler")
  public static void injectErrorHandler(ProductQuoteAddPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
