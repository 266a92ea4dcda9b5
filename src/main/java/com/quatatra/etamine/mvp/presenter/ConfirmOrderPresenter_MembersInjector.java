/*
 * Sets the errorHandler field of an already constructed ConfirmOrderPresenter from a Provider of
 * RxErrorHandler. injectMembers fetches one handler from the provider on each call and passes it
 * to the static injectErrorHandler, which a factory can also call directly after building a
 * presenter.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConfirmOrderPresenter_MembersInjector implements MembersInjector<ConfirmOrderPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ConfirmOrderPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<ConfirmOrderPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ConfirmOrderPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(ConfirmOrderPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.ConfirmOrderPresenter.errorHandler")
  public static void injectErrorHandler(ConfirmOrderPresenter instance,
      RxErrorHandler errorHandler) {
    // A plain field write that overwrites whatever handler the presenter held before; injecting
    // the same instance twice simply replaces the field again.
    instance.errorHandler = errorHandler;
  }
}
