/*
 * Sets the RxErrorHandler field of a ForgetPassWordPresenter after it has been built, using either
 * a provider-backed instance via injectMembers or the static injectErrorHandler with a ready
 * handler.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgetPassWordPresenter_MembersInjector implements MembersInjector<ForgetPassWordPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ForgetPassWordPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<ForgetPassWordPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ForgetPassWordPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(ForgetPassWordPresenter instance) {
    // Takes a handler from the provider on every call, so each injected presenter gets whatever
    // that provider returns at that moment.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.ForgetPassWordPresenter.errorHandler")
  public static void injectErrorHandler(
      ForgetPassWordPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
