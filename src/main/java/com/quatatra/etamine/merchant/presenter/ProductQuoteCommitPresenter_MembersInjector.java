/*
 * Fills the errorHandler field of an already constructed ProductQuoteCommitPresenter.
 * injectMembers takes one handler from the stored provider on each call and passes it to the
 * static injectErrorHandler, which other code can also call directly with a handler it already
 * holds.
 */
package com.quatatra.etamine.merchant.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductQuoteCommitPresenter_MembersInjector implements MembersInjector<ProductQuoteCommitPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ProductQuoteCommitPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<ProductQuoteCommitPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
    return new ProductQuoteCommitPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(ProductQuoteCommitPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.merchant.presenter.ProductQuoteCommitPresenter.errorHandler")
  public static void injectErrorHandler(ProductQuoteCommitPresenter instance, RxErrorHandler errorHandler) {
    // A null instance throws NullPointerException here; a null handler is stored as is.
    instance.errorHandler = errorHandler;
  }
}
