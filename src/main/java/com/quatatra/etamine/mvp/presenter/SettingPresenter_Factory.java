/*
 * Builds SettingPresenter objects on request from three stored providers. get() takes a model and
 * a view, constructs the presenter through newInstance, then takes an RxErrorHandler and passes it
 * with the new presenter to SettingPresenter_MembersInjector.injectErrorHandler. create() and the
 * constructor only store the providers, so nothing is resolved until get() runs.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.SettingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<SettingContract.Model> modelProvider;

  private final Provider<SettingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SettingPresenter_Factory(
      Provider<SettingContract.Model> modelProvider,
      Provider<SettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SettingPresenter get() {
    // Both providers are asked again on every call and a new presenter is constructed each time;
    // the factory never holds on to an instance.
    SettingPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // This step runs after the constructor has returned, so the error handler given here cannot be
    // used by the presenter's constructor.
    SettingPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static SettingPresenter_Factory create(
      Provider<SettingContract.Model> modelProvider,
      Provider<SettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new SettingPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static SettingPresenter newInstance(
      SettingContract.Model model, SettingContract.View rootView) {
    return new SettingPresenter(model, rootView);
  }
}
