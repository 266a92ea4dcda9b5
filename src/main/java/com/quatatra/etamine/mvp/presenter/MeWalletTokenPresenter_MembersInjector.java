/*
 * Sets the error handler on a MeWalletTokenPresenter after construction, taking the value from the
 * injected provider on every injectMembers call.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class MeWalletTokenPresenter_MembersInjector
    implements MembersInjector<MeWalletTokenPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MeWalletTokenPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<MeWalletTokenPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MeWalletTokenPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(MeWalletTokenPresenter instance) {
    // injectMembers is the instance path; the static injectErrorHandler below lets other code set
    // the field without building an injector.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature(
      "com.quatatra.etamine.mvp.presenter.MeWalletTokenPresenter.errorHandler")
  public static void injectErrorHandler(
      MeWalletTokenPresenter instance, RxErrorHandler errorHandler) {
    // Overwrites whatever handler the instance already holds, with no null check on the new value.
    instance.errorHandler = errorHandler;
  }
}
