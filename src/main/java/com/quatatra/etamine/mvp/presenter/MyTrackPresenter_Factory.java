/*
 * Hands Dagger a new MyTrackPresenter each time get() runs. It combines a model and view passed to
 * the constructor with an RxErrorHandler written into a field afterwards. The providers are only
 * kept by the constructor and are read in get(), once each per call. create builds the factory
 * from the same three providers, while newInstance only constructs, so its result still lacks the
 * handler.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.MyTrackContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyTrackPresenter_Factory implements Factory<MyTrackPresenter> {
  private final Provider<MyTrackContract.Model> modelProvider;

  private final Provider<MyTrackContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MyTrackPresenter_Factory(
      Provider<MyTrackContract.Model> modelProvider,
      Provider<MyTrackContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MyTrackPresenter get() {
    // Construction comes first because the handler can only be assigned to an existing object.
    MyTrackPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    MyTrackPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static MyTrackPresenter_Factory create(
      Provider<MyTrackContract.Model> modelProvider,
      Provider<MyTrackContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MyTrackPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static MyTrackPresenter newInstance(
      MyTrackContract.Model model, MyTrackContract.View rootView) {
    return new MyTrackPresenter(model, rootView);
  }
}
