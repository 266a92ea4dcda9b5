/*
 * Sets the error handler field on an existing RegisterPresenter. injectMembers reads the handler
 * from the stored provider. The static injectErrorHandler takes the value directly and is what
 * RegisterPresenter_Factory calls after construction.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes fields only; it never creates a presenter, so the instance must already exist.
 */
public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RegisterPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Wraps the provider; no handler is fetched until injectMembers.
   */
  public static MembersInjector<RegisterPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new RegisterPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    // Asks the provider afresh on each call, so injecting twice may assign a different handler.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * The annotation names the exact field this method writes.
   */
  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.RegisterPresenter.errorHandler")
  public static void injectErrorHandler(
      RegisterPresenter instance, RxErrorHandler errorHandler) {
    // Overwrites any handler already set on the instance.
    instance.errorHandler = errorHandler;
  }
}
