/*
 * Sets the presenter's errorHandler field from a provider; this is the step that runs after the
 * presenter has been constructed.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentSucceedPresenter_MembersInjector implements MembersInjector<CommentSucceedPresenter> {
  /**
   * Queried once per injectMembers call, so whether presenters share a handler depends on what the
   * provider returns.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CommentSucceedPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<CommentSucceedPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CommentSucceedPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(CommentSucceedPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.CommentSucceedPresenter.errorHandler")
  public static void injectErrorHandler(CommentSucceedPresenter instance,
      RxErrorHandler errorHandler) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.errorHandler = errorHandler;
  }
}
