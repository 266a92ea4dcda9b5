/*
 * Assigns the errorHandler field of a LoginMobilePresenter from a Provider, either through
 * injectMembers or through the static injectErrorHandler.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginMobilePresenter_MembersInjector implements MembersInjector<LoginMobilePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public LoginMobilePresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<LoginMobilePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Equivalent to the public constructor; returning the MembersInjector interface lets callers
    // hold it without naming this class.
    return new LoginMobilePresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(LoginMobilePresenter instance) {
    // Each call fetches a handler from the provider and stores it, replacing any handler the
    // instance already held.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.LoginMobilePresenter.errorHandler")
  public static void injectErrorHandler(LoginMobilePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
