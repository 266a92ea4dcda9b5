/*
 * Creates CommentSucceedPresenter objects for Dagger. get() constructs the presenter with a model
 * and a view taken from their providers. It then writes an RxErrorHandler from the third provider
 * into the presenter's field. create() builds the factory itself, and newInstance() builds a
 * presenter without any field injection.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.CommentSucceedContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentSucceedPresenter_Factory implements Factory<CommentSucceedPresenter> {
  /**
   * These providers are read on each get(), not once at construction.
   */
  private final Provider<CommentSucceedContract.Model> modelProvider;

  private final Provider<CommentSucceedContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CommentSucceedPresenter_Factory(Provider<CommentSucceedContract.Model> modelProvider,
      Provider<CommentSucceedContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CommentSucceedPresenter get() {
    // The model is fetched before the view, following Java's left-to-right argument order.
    CommentSucceedPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    CommentSucceedPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static CommentSucceedPresenter_Factory create(Provider<CommentSucceedContract.Model> modelProvider,
      Provider<CommentSucceedContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CommentSucceedPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * The returned presenter has no error handler until one is injected.
   */
  public static CommentSucceedPresenter newInstance(CommentSucceedContract.Model model, CommentSucceedContract.View rootView) {
    return new CommentSucceedPresenter(model, rootView);
  }
}
