/*
 * Builds AddressActivityPresenter instances for Dagger. get() asks the model and root-view
 * providers for fresh values and constructs the presenter through newInstance. It then sets the
 * error handler with AddressActivityPresenter_MembersInjector before returning the presenter.
 * Every get() call queries all three providers again, so any sharing of instances is decided by
 * the providers, not here.
 */
package com.quatatra.etamine.address;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressActivityPresenter_Factory implements Factory<AddressActivityPresenter> {
  private final Provider<AddressActivityContract.Model> modelProvider;

  private final Provider<AddressActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AddressActivityPresenter_Factory(
      Provider<AddressActivityContract.Model> modelProvider,
      Provider<AddressActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AddressActivityPresenter get() {
    // Constructor injection comes first and the error handler is set only after the object exists,
    // so the presenter's constructor cannot use it yet.
    AddressActivityPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    AddressActivityPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  // Static entry point a component uses to wire the three providers; it only stores them and calls
  // none of them.
  public static AddressActivityPresenter_Factory create(
      Provider<AddressActivityContract.Model> modelProvider,
      Provider<AddressActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new AddressActivityPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static AddressActivityPresenter newInstance(
      AddressActivityContract.Model model, AddressActivityContract.View rootView) {
    return new AddressActivityPresenter(model, rootView);
  }
}
