/*
 * Sets the presenter's errorHandler field after construction. It does so either through
 * injectMembers, which reads the provider, or through the static injectErrorHandler, which the
 * presenter's factory calls directly.
 */
package com.quatatra.etamine.home.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeFragmentPresenter_MembersInjector implements MembersInjector<HomeFragmentPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public HomeFragmentPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<HomeFragmentPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
    return new HomeFragmentPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(HomeFragmentPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * The annotation names the field this method writes. The method assigns that field directly, so
   * the field must stay visible to this package.
   */
  @InjectedFieldSignature("com.quatatra.etamine.home.presenter.HomeFragmentPresenter.errorHandler")
  public static void injectErrorHandler(HomeFragmentPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
