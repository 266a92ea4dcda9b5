/*
 * Fills the RxErrorHandler field of SplashPresenter: the provider is kept from create or the
 * constructor, and each injectMembers call takes one handler from it and assigns it through
 * injectErrorHandler.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SplashPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new SplashPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // get() is called once per injected presenter, so sharing of the handler follows the
    // provider's own scope.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.SplashPresenter.errorHandler")
  public static void injectErrorHandler(SplashPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
