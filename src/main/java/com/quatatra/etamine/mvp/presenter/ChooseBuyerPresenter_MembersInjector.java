/*
 * Fills ChooseBuyerPresenter's errorHandler field, which the presenter hands to the subscriber of
 * every visa list request. injectMembers draws one RxErrorHandler from the provider per call and
 * passes it to the static injectErrorHandler, which assigns it directly.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChooseBuyerPresenter_MembersInjector implements MembersInjector<ChooseBuyerPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ChooseBuyerPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<ChooseBuyerPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ChooseBuyerPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(ChooseBuyerPresenter instance) {
    // Must run before getEnterPriseVisaList; otherwise a null handler reaches the subscriber's
    // constructor.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.ChooseBuyerPresenter.errorHandler")
  public static void injectErrorHandler(ChooseBuyerPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
