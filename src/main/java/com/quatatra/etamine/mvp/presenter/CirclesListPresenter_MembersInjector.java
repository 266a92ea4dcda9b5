/*
 * Fills CirclesListPresenter's errorHandler field, the handler that every request subscriber in
 * that presenter is built with. injectMembers draws one RxErrorHandler from the provider and
 * passes it to the static injectErrorHandler, which assigns the field directly.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CirclesListPresenter_MembersInjector implements MembersInjector<CirclesListPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CirclesListPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<CirclesListPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CirclesListPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(CirclesListPresenter instance) {
    // A new get is made for each presenter instance injected, so the presenter receives whatever
    // the provider's own scope yields.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.CirclesListPresenter.errorHandler")
  public static void injectErrorHandler(CirclesListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
