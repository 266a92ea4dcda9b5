package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets errorHandler on a MyTrackPresenter that is already constructed, because constructor
 * injection does not fill this field.
 */
public final class MyTrackPresenter_MembersInjector implements MembersInjector<MyTrackPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MyTrackPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<MyTrackPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MyTrackPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(MyTrackPresenter instance) {
    // Provider.get is called once for each instance injected.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.MyTrackPresenter.errorHandler")
  public static void injectErrorHandler(MyTrackPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
