/*
 * Builds a MeFragmentPresenter in two steps: construct it with a model and view from their
 * providers, then assign the error handler from the third provider. Each get call builds a new
 * presenter and calls all three providers again.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.MeFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeFragmentPresenter_Factory implements Factory<MeFragmentPresenter> {
  private final Provider<MeFragmentContract.Model> modelProvider;

  private final Provider<MeFragmentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MeFragmentPresenter_Factory(
      Provider<MeFragmentContract.Model> modelProvider,
      Provider<MeFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MeFragmentPresenter get() {
    // Construction has to come first because the field exists only on the created instance;
    // without the next line errorHandler would stay null.
    MeFragmentPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    MeFragmentPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static MeFragmentPresenter_Factory create(
      Provider<MeFragmentContract.Model> modelProvider,
      Provider<MeFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MeFragmentPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  // Plain constructor call with no field injection, for callers that assign errorHandler
  // themselves.
  public static MeFragmentPresenter newInstance(
      MeFragmentContract.Model model, MeFragmentContract.View rootView) {
    return new MeFragmentPresenter(model, rootView);
  }
}
