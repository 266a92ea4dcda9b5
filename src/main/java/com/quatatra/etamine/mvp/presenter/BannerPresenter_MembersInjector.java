/*
 * Fills BannerPresenter's errorHandler field. create wraps a Provider, and each injectMembers call
 * takes one RxErrorHandler from it and hands it to the static injectErrorHandler, which assigns
 * the package-private field directly.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BannerPresenter_MembersInjector implements MembersInjector<BannerPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public BannerPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<BannerPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new BannerPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(BannerPresenter instance) {
    // The provider is asked again on every call, so whether presenters share one handler depends
    // on how that provider is scoped.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.BannerPresenter.errorHandler")
  public static void injectErrorHandler(BannerPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
