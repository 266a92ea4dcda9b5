/*
 * Produces MyPublishtPresenter objects for Dagger. get() resolves the model and view, builds the
 * presenter with them, and then injects the RxErrorHandler that both of its request methods pass
 * to their subscribers. The static newInstance skips that last step and leaves the handler unset.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.MyPublishContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyPublishtPresenter_Factory implements Factory<MyPublishtPresenter> {
  private final Provider<MyPublishContract.Model> modelProvider;

  private final Provider<MyPublishContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MyPublishtPresenter_Factory(
      Provider<MyPublishContract.Model> modelProvider,
      Provider<MyPublishContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MyPublishtPresenter get() {
    MyPublishtPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Without this call errorHandler stays null, and getMyPublishList and deleteCircle would build
    // their subscribers with that null.
    MyPublishtPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static MyPublishtPresenter_Factory create(
      Provider<MyPublishContract.Model> modelProvider,
      Provider<MyPublishContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MyPublishtPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static MyPublishtPresenter newInstance(
      MyPublishContract.Model model, MyPublishContract.View rootView) {
    return new MyPublishtPresenter(model, rootView);
  }
}
