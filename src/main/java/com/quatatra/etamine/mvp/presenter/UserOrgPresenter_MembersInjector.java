/*
 * Fills the RxErrorHandler field of UserOrgPresenter: the provider is stored once, and every
 * injectMembers call takes a handler from it and sets the presenter's errorHandler field through
 * injectErrorHandler.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserOrgPresenter_MembersInjector implements MembersInjector<UserOrgPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public UserOrgPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<UserOrgPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new UserOrgPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(UserOrgPresenter instance) {
    // The static injectErrorHandler can also be called with a chosen handler, bypassing the stored
    // provider.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.UserOrgPresenter.errorHandler")
  public static void injectErrorHandler(UserOrgPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
