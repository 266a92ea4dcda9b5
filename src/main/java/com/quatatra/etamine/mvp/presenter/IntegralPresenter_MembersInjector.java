/*
 * Supplies the errorHandler field of an IntegralPresenter from a Provider after the presenter has
 * been constructed.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IntegralPresenter_MembersInjector implements MembersInjector<IntegralPresenter> {
  /**
   * Kept as a Provider rather than resolved once, so each injectMembers call asks the provider
   * again.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public IntegralPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<IntegralPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new IntegralPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(IntegralPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.IntegralPresenter.errorHandler")
  public static void injectErrorHandler(IntegralPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
