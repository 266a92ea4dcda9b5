/*
 * Builds CommentListPresenter objects for Dagger from a model provider and a view provider. After
 * construction it sets the presenter's RxErrorHandler field from a third provider. The static
 * create and newInstance methods expose the same steps to other wiring.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.CommentListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentListPresenter_Factory implements Factory<CommentListPresenter> {
  /**
   * Providers are kept instead of instances, so each get() asks them again.
   */
  private final Provider<CommentListContract.Model> modelProvider;

  private final Provider<CommentListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CommentListPresenter_Factory(Provider<CommentListContract.Model> modelProvider,
      Provider<CommentListContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CommentListPresenter get() {
    // The error handler is set only after the constructor has returned.
    CommentListPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    CommentListPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static CommentListPresenter_Factory create(Provider<CommentListContract.Model> modelProvider,
      Provider<CommentListContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CommentListPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * Leaves the presenter's errorHandler unset; get() is where it is filled in.
   */
  public static CommentListPresenter newInstance(CommentListContract.Model model, CommentListContract.View rootView) {
    return new CommentListPresenter(model, rootView);
  }
}
