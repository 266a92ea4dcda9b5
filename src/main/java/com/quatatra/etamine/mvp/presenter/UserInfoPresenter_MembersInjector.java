/*
 * Fills the RxErrorHandler field of UserInfoPresenter: create or the constructor keeps the
 * provider, and injectMembers fetches a handler and assigns it directly through the static
 * injectErrorHandler.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserInfoPresenter_MembersInjector implements MembersInjector<UserInfoPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public UserInfoPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<UserInfoPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new UserInfoPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(UserInfoPresenter instance) {
    // The field is written on an existing instance, so the presenter stays without a handler until
    // this call completes.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.UserInfoPresenter.errorHandler")
  public static void injectErrorHandler(UserInfoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
