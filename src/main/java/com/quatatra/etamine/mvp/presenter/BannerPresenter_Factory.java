/*
 * Builds BannerPresenter instances for Dagger. get() pulls a model and a view from their providers
 * and constructs the presenter with them. It then sets the presenter's RxErrorHandler field. That
 * field is set after construction, so the presenter's constructor cannot use the error handler.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.BannerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BannerPresenter_Factory implements Factory<BannerPresenter> {
  /**
   * Providers are held rather than values, so every get() call asks all three providers again for
   * fresh objects.
   */
  private final Provider<BannerContract.Model> modelProvider;

  private final Provider<BannerContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public BannerPresenter_Factory(Provider<BannerContract.Model> modelProvider, Provider<BannerContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public BannerPresenter get() {
    // Java evaluates the arguments left to right, so the model is fetched before the view.
    BannerPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    BannerPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static BannerPresenter_Factory create(Provider<BannerContract.Model> modelProvider,
      Provider<BannerContract.View> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new BannerPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static BannerPresenter newInstance(BannerContract.Model model, BannerContract.View rootView) {
    return new BannerPresenter(model, rootView);
  }
}
