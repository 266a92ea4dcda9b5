/*
 * Creates MyLikePresenter instances from three providers. The model and view feed the constructor,
 * and the RxErrorHandler is set afterwards on the presenter's field. Each get() call yields a new
 * object and reads each provider once. create and newInstance are static entry points for building
 * the factory, or a presenter without its handler.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.MyLikeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyLikePresenter_Factory implements Factory<MyLikePresenter> {
  private final Provider<MyLikeContract.Model> modelProvider;

  private final Provider<MyLikeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MyLikePresenter_Factory(
      Provider<MyLikeContract.Model> modelProvider,
      Provider<MyLikeContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MyLikePresenter get() {
    // The model and view are read in constructor argument order, and the handler is read only
    // after the object exists.
    MyLikePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    MyLikePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static MyLikePresenter_Factory create(
      Provider<MyLikeContract.Model> modelProvider,
      Provider<MyLikeContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MyLikePresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static MyLikePresenter newInstance(
      MyLikeContract.Model model, MyLikeContract.View rootView) {
    return new MyLikePresenter(model, rootView);
  }
}
