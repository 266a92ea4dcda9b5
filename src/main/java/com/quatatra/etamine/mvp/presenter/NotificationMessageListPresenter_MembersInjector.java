/*
 * Fills the errorHandler field of a NotificationMessageListPresenter after the presenter is
 * constructed. injectMembers asks the provider for a handler on every call and assigns it straight
 * to the field. The static injectErrorHandler does the same with a handler passed in directly, and
 * create returns a new injector for a provider.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NotificationMessageListPresenter_MembersInjector implements MembersInjector<NotificationMessageListPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public NotificationMessageListPresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<NotificationMessageListPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new NotificationMessageListPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(NotificationMessageListPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.NotificationMessageListPresenter.errorHandler")
  public static void injectErrorHandler(NotificationMessageListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
