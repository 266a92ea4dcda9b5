/*
 * Supplies new PostMessagePresenter instances. get() constructs one from the model and view
 * providers and then passes it, with a handler from the error handler provider, to
 * PostMessagePresenter_MembersInjector.injectErrorHandler. Nothing is cached between calls, so two
 * get() calls give two presenters. Callers that use newInstance directly get a presenter whose
 * handler field is still unset.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.PostMessageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PostMessagePresenter_Factory implements Factory<PostMessagePresenter> {
  private final Provider<PostMessageContract.Model> modelProvider;

  private final Provider<PostMessageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public PostMessagePresenter_Factory(
      Provider<PostMessageContract.Model> modelProvider,
      Provider<PostMessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PostMessagePresenter get() {
    // Both providers are read on every call, and whatever they return, null included, goes to the
    // constructor as is.
    PostMessagePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    PostMessagePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static PostMessagePresenter_Factory create(
      Provider<PostMessageContract.Model> modelProvider,
      Provider<PostMessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new PostMessagePresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static PostMessagePresenter newInstance(
      PostMessageContract.Model model, PostMessageContract.View rootView) {
    return new PostMessagePresenter(model, rootView);
  }
}
