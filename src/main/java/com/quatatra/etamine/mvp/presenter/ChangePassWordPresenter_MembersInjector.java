/*
 * Fills the errorHandler field of ChangePassWordPresenter. create wraps a Provider of
 * RxErrorHandler, injectMembers takes one handler from it per call, and the static
 * injectErrorHandler assigns it straight into the field, which must therefore be visible from this
 * package.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePassWordPresenter_MembersInjector implements MembersInjector<ChangePassWordPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ChangePassWordPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<ChangePassWordPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ChangePassWordPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(ChangePassWordPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.ChangePassWordPresenter.errorHandler")
  public static void injectErrorHandler(ChangePassWordPresenter instance,
      RxErrorHandler errorHandler) {
    // Can also be called on its own with any handler, without going through a Provider.
    instance.errorHandler = errorHandler;
  }
}
