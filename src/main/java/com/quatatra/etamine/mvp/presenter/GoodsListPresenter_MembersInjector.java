/*
 * Assigns the RxErrorHandler field of a constructed GoodsListPresenter: injectMembers draws a
 * handler from the stored provider and delegates to the static injectErrorHandler, which other
 * code can also call with a handler it already holds.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsListPresenter_MembersInjector implements MembersInjector<GoodsListPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public GoodsListPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<GoodsListPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new GoodsListPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(GoodsListPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.GoodsListPresenter.errorHandler")
  public static void injectErrorHandler(GoodsListPresenter instance, RxErrorHandler errorHandler) {
    // Plain field assignment, possible because the presenter field has package access and this
    // class is in the same package.
    instance.errorHandler = errorHandler;
  }
}
