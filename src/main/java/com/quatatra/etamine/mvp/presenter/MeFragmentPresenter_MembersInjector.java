/*
 * Assigns MeFragmentPresenter's error handler field. The factory calls the static
 * injectErrorHandler directly, while injectMembers first reads the provider for callers holding
 * only an instance.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class MeFragmentPresenter_MembersInjector
    implements MembersInjector<MeFragmentPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MeFragmentPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<MeFragmentPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MeFragmentPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(MeFragmentPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.MeFragmentPresenter.errorHandler")
  public static void injectErrorHandler(MeFragmentPresenter instance, RxErrorHandler errorHandler) {
    // Direct field write, so the field must stay package-visible in this package for the
    // assignment to compile; any handler already set is replaced.
    instance.errorHandler = errorHandler;
  }
}
