/*
 * Fills the errorHandler field of an already constructed FindGoodsPresenter, either through an
 * instance holding a provider or through the static injectErrorHandler that the factory calls
 * directly.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FindGoodsPresenter_MembersInjector implements MembersInjector<FindGoodsPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public FindGoodsPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<FindGoodsPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new FindGoodsPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(FindGoodsPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.FindGoodsPresenter.errorHandler")
  public static void injectErrorHandler(FindGoodsPresenter instance, RxErrorHandler errorHandler) {
    // Direct field write, possible because the field has package access and this class shares the
    // presenter's package.
    instance.errorHandler = errorHandler;
  }
}
