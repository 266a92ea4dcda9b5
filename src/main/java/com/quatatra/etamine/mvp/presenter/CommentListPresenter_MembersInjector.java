/*
 * Fills CommentListPresenter's errorHandler field from a Provider. create builds the injector,
 * injectMembers draws one RxErrorHandler per call, and the static injectErrorHandler assigns it
 * directly, so the field must be reachable from this package.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentListPresenter_MembersInjector implements MembersInjector<CommentListPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CommentListPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<CommentListPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CommentListPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(CommentListPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.CommentListPresenter.errorHandler")
  public static void injectErrorHandler(CommentListPresenter instance,
      RxErrorHandler errorHandler) {
    // Overwrites any handler already in the field. Calling injectMembers twice on one presenter
    // replaces the first handler with a fresh one from the provider.
    instance.errorHandler = errorHandler;
  }
}
