/*
 * Fills the errorHandler field of an already constructed ProductQuotePresenter. injectMembers
 * takes one handler from the stored provider on each call and hands it to the static
 * injectErrorHandler. ProductQuotePresenter_Factory.get also calls that method right after it
 * constructs a presenter.
 */
package com.quatatra.etamine.merchant.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductQuotePresenter_MembersInjector implements MembersInjector<ProductQuotePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ProductQuotePresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<ProductQuotePresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
    return new ProductQuotePresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(ProductQuotePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.merchant.presenter.ProductQuotePresenter.errorHandler")
  public static void injectErrorHandler(ProductQuotePresenter instance, RxErrorHandler errorHandler) {
    // A null instance throws NullPointerException here; a null handler is stored unchanged.
    instance.errorHandler = errorHandler;
  }
}
