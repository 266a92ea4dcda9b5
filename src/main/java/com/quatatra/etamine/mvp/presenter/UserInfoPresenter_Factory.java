/*
 * Supplies UserInfoPresenter instances: get() resolves a model and a view, constructs the
 * presenter through newInstance, then resolves an RxErrorHandler and passes it with that presenter
 * to UserInfoPresenter_MembersInjector.injectErrorHandler. The static create() and the constructor
 * only keep the three providers, so resolution waits until get().
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.UserInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final Provider<UserInfoContract.Model> modelProvider;

  private final Provider<UserInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public UserInfoPresenter_Factory(
      Provider<UserInfoContract.Model> modelProvider,
      Provider<UserInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // Every call resolves the providers again and builds a separate presenter.
    UserInfoPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Comes after construction, which is why the presenter's errorHandler field cannot be used
    // from its constructor.
    UserInfoPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static UserInfoPresenter_Factory create(
      Provider<UserInfoContract.Model> modelProvider,
      Provider<UserInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new UserInfoPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static UserInfoPresenter newInstance(
      UserInfoContract.Model model, UserInfoContract.View rootView) {
    return new UserInfoPresenter(model, rootView);
  }
}
