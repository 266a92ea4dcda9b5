/*
 * Fills the RxErrorHandler field of SettingPresenter for Dagger's MembersInjector contract: the
 * provider given to create or the constructor is kept, and each injectMembers call takes a handler
 * from it and assigns it straight to the presenter's errorHandler field through
 * injectErrorHandler.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SettingPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<SettingPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new SettingPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    // A new get() runs on every call, so whether presenters share one handler depends on the
    // provider's scope, not on this class.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.SettingPresenter.errorHandler")
  public static void injectErrorHandler(SettingPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
