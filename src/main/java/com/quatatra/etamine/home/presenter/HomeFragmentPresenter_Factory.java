/*
 * Builds HomeFragmentPresenter in two steps. The constructor takes the model and view from their
 * providers, then HomeFragmentPresenter_MembersInjector sets errorHandler on the new instance.
 * Each get() asks all three providers again, so whether instances are shared depends on how those
 * providers are scoped.
 */
package com.quatatra.etamine.home.presenter;

import com.quatatra.etamine.home.contract.HomeFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeFragmentPresenter_Factory implements Factory<HomeFragmentPresenter> {
  private final Provider<HomeFragmentContract.Model> modelProvider;

  private final Provider<HomeFragmentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public HomeFragmentPresenter_Factory(Provider<HomeFragmentContract.Model> modelProvider, Provider<HomeFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public HomeFragmentPresenter get() {
    // The field must be injected after construction, because errorHandler is a field rather than a
    // constructor parameter. A presenter returned by newInstance alone still has a null
    // errorHandler.
    HomeFragmentPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    HomeFragmentPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static HomeFragmentPresenter_Factory create(Provider<HomeFragmentContract.Model> modelProvider,
      Provider<HomeFragmentContract.View> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new HomeFragmentPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static HomeFragmentPresenter newInstance(HomeFragmentContract.Model model, HomeFragmentContract.View rootView) {
    return new HomeFragmentPresenter(model, rootView);
  }
}
