/*
 * Sets CompareGoodsPresenter's errorHandler field from a provider once the presenter has been
 * constructed.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CompareGoodsPresenter_MembersInjector implements MembersInjector<CompareGoodsPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CompareGoodsPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<CompareGoodsPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CompareGoodsPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(CompareGoodsPresenter instance) {
    // Calls the provider on each injection, so presenters share a handler only if the provider
    // returns the same one.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.CompareGoodsPresenter.errorHandler")
  public static void injectErrorHandler(CompareGoodsPresenter instance,
      RxErrorHandler errorHandler) {
    // Direct assignment works because the field is package-private and both classes are in the
    // same package.
    instance.errorHandler = errorHandler;
  }
}
