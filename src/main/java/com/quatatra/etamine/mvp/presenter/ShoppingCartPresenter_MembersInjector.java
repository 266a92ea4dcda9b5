/*
 * Fills the RxErrorHandler field of ShoppingCartPresenter for Dagger: the stored provider supplies
 * a handler on each injectMembers call, and injectErrorHandler writes it into the presenter's
 * package-visible errorHandler field.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShoppingCartPresenter_MembersInjector
    implements MembersInjector<ShoppingCartPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ShoppingCartPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<ShoppingCartPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ShoppingCartPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(ShoppingCartPresenter instance) {
    // The instance is passed in already built, so this runs after the constructor; until it does,
    // errorHandler is null and the presenter's request methods would hand null to their
    // subscribers.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.ShoppingCartPresenter.errorHandler")
  public static void injectErrorHandler(
      ShoppingCartPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
