/*
 * Assigns the RxErrorHandler field of a PostMessagePresenter after construction. injectMembers
 * pulls a handler from the stored provider, and the static injectErrorHandler writes it straight
 * into the package-private field. A factory can therefore reuse the static helper without creating
 * an injector.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PostMessagePresenter_MembersInjector implements MembersInjector<PostMessagePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public PostMessagePresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<PostMessagePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new PostMessagePresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(PostMessagePresenter instance) {
    // The handler is fetched on each call; this class keeps only the provider, not a handler.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.PostMessagePresenter.errorHandler")
  public static void injectErrorHandler(PostMessagePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
